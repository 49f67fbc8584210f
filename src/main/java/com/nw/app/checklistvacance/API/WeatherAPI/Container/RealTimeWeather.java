/*
 * Holds the weather service's current-conditions reply as Jackson maps it: a Location with the
 * place name and a Current with measurements kept as strings plus a nested Condition. Unknown JSON
 * fields are skipped at every level, so extra fields in the reply do not make the mapping fail.
 */
package com.nw.app.checklistvacance.API.WeatherAPI.Container;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Réponse du service météo (current.json) ; seuls les champs lus par l'application sont gardés.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RealTimeWeather {
    private Location location;
    private Current current;

    public Location getLocation() {
        return location;
    }

    public Current getCurrent() {
        return current;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Location {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Les valeurs sont gardées en texte, comme dans MeteoTempsReel.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Current {
        /**
         * Jackson takes the property name from the getter, so getTemp_c binds the key temp_c.
         * Renaming a field together with its getter changes the JSON key it reads.
         */
        private String temp_c;
        private String temp_f;
        private String wind_kph;
        private String wind_mph;
        private String humidity;
        private String cloud;
        private String uv;
        private Condition condition;

        public String getTemp_c() {
            return temp_c;
        }

        public String getTemp_f() {
            return temp_f;
        }

        public String getWind_kph() {
            return wind_kph;
        }

        public String getWind_mph() {
            return wind_mph;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getCloud() {
            return cloud;
        }

        public String getUv() {
            return uv;
        }

        public Condition getCondition() {
            return condition;
        }
    }
}
