/*
 * Stand-in for Google Mobile Ads (not served here): only the members that the app calls. No ad is
 * ever served.
 */
package com.google.android.gms.ads;

public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
