package com.nw.app.checklistvacance.API.WeatherAPI.Container;

/**
 * Condition météo de l'application : texte, URL de l'icône et code.
 */
public class ConditionMeteo {
    private final String texte;
    private final String urlIcone;
    private final int code;

    public ConditionMeteo(String texte, String urlIcone, int code) {
        this.texte = texte;
        this.urlIcone = urlIcone;
        this.code = code;
    }
}
