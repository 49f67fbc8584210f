package com.nw.app.checklistvacance.API.WeatherAPI.Container;

/**
 * Cette classe représente les données relatives à la météo en temps réel.
 */
public class MeteoTempsReel {
    /** L'URL de l'image. */
    private String urlImage;
    /** Le lieu. */
    private String lieu;
    /** La température en Celsius. */
    private String temperatureCelsius;
    /** La température en Fahrenheit. */
    private String temperatureFahrenheit;
    /** La condition météo. */
    private ConditionMeteo conditionMeteo;
    /** La vitesse du vent en km/h. */
    private String ventKmh;
    /** La vitesse du vent en mph. */
    private String ventMph;
    /** L'humidité. */
    private String humidite;
    /** La couverture nuageuse. */
    private String cloud;
    /** L'indice UV. */
    private String uv;

    /**
     * Récupérer l'URL de l'image.
     *
     * @return L'URL de l'image.
     */
    public String getUrlImage() {
        // All fields start as null until set, and there is no constructor or validation. Callers
        // must handle any unset value.
        return urlImage;
    }

    /**
     * Définir l'URL de l'image.
     *
     * @param urlImage L'URL de l'image.
     */
    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    /**
     * Récupérer le lieu.
     *
     * @return Le lieu.
     */
    public String getLieu() {
        return lieu;
    }

    /**
     * Définir le lieu.
     *
     * @param lieu Le lieu.
     */
    public void setLieu(String lieu) {
        this.lieu = lieu;
    }

    /**
     * Récupérer la température en Celsius.
     *
     * @return La température en Celsius.
     */
    public String getTemperatureCelsius() {
        // Temperatures are kept as text rather than numbers, so callers must parse them before
        // doing any arithmetic or comparison. The Celsius and Fahrenheit values are stored
        // separately and nothing here keeps them in agreement.
        return temperatureCelsius;
    }

    /**
     * Définir la température en Celsius.
     *
     * @param temperatureCelsius La température en Celsius.
     */
    public void setTemperatureCelsius(String temperatureCelsius) {
        this.temperatureCelsius = temperatureCelsius;
    }

    /**
     * Récupérer la température en Fahrenheit.
     *
     * @return La température en Fahrenheit.
     */
    public String getTemperatureFahrenheit() {
        return temperatureFahrenheit;
    }

    /**
     * Définir la température en Fahrenheit.
     *
     * @param temperatureFahrenheit La température en Fahrenheit.
     */
    public void setTemperatureFahrenheit(String temperatureFahrenheit) {
        this.temperatureFahrenheit = temperatureFahrenheit;
    }

    /**
     * Récupérer la condition météo.
     *
     * @return La condition météo.
     */
    public ConditionMeteo getConditionMeteo() {
        // The condition is the only structured field. It is stored by reference, so later changes
        // to that object show through this getter.
        return conditionMeteo;
    }

    /**
     * Définir la condition météo.
     *
     * @param conditionMeteo La condition météo.
     */
    public void setConditionMeteo(ConditionMeteo conditionMeteo) {
        this.conditionMeteo = conditionMeteo;
    }

    /**
     * Récupérer la vitesse du vent en km/h.
     *
     * @return La vitesse du vent en km/h.
     */
    public String getVentKmh() {
        // The wind speeds in km/h and mph are independent strings. Setting one does not convert or
        // update the other, so both must be filled from the same source.
        return ventKmh;
    }

    /**
     * Définir la vitesse du vent en km/h.
     *
     * @param ventKmh La vitesse du vent en km/h.
     */
    public void setVentKmh(String ventKmh) {
        this.ventKmh = ventKmh;
    }

    /**
     * Récupérer la vitesse du vent en mph.
     *
     * @return La vitesse du vent en mph.
     */
    public String getVentMph() {
        return ventMph;
    }

    /**
     * Définir la vitesse du vent en mph.
     *
     * @param ventMph La vitesse du vent en mph.
     */
    public void setVentMph(String ventMph) {
        this.ventMph = ventMph;
    }

    /**
     * Récupérer l'humidité.
     *
     * @return L'humidité.
     */
    public String getHumidite() {
        // Humidity, cloud cover and UV are stored as text exactly as received. No unit, range or
        // format is enforced here, so empty or non-numeric strings are accepted.
        return humidite;
    }

    /**
     * Définir l'humidité.
     *
     * @param humidite L'humidité.
     */
    public void setHumidite(String humidite) {
        this.humidite = humidite;
    }

    /**
     * Récupérer la couverture nuageuse.
     *
     * @return La couverture nuageuse.
     */
    public String getCloud() {
        return cloud;
    }

    /**
     * Définir la couverture nuageuse.
     *
     * @param cloud La couverture nuageuse.
     */
    public void setCloud(String cloud) {
        this.cloud = cloud;
    }

    /**
     * Récupérer l'indice UV.
     *
     * @return L'indice UV.
     */
    public String getUv() {
        return uv;
    }

    /**
     * Définir l'indice UV.
     *
     * @param uv L'indice UV.
     */
    public void setUv(String uv) {
        this.uv = uv;
    }
}
