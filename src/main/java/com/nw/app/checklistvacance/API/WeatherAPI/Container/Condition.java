package com.nw.app.checklistvacance.API.WeatherAPI.Container;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Condition météo telle que le service la donne : texte, icône (//...png) et code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Condition {
    private String text;
    private String icon;
    private int code;

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }

    public int getCode() {
        return code;
    }
}
