/*
 * Flattens a RealTimeWeather into a new MeteoTempsReel, taking the place name from its location
 * block and cloud, humidity, both temperatures, both wind speeds, UV and condition from its
 * current block.
 */
package com.nw.app.checklistvacance.API.WeatherAPI.Mapper;

import com.nw.app.checklistvacance.API.WeatherAPI.Container.MeteoTempsReel;
import com.nw.app.checklistvacance.API.WeatherAPI.Container.RealTimeWeather;

/**
 * Mapper pour convertir RealTimeWeather en MeteoTempsReel
 */
public class RealTimeWeatherToMeteoTempsReel {

    /**
     * getLocation(), getCurrent() and the current condition must all be non-null; a null at any
     * level throws NullPointerException before anything is returned.
     */
    public static MeteoTempsReel convertir(RealTimeWeather realTimeWeather) {
        MeteoTempsReel meteoTempsReel = new MeteoTempsReel();
        meteoTempsReel.setLieu(realTimeWeather.getLocation().getName());
        meteoTempsReel.setCloud(realTimeWeather.getCurrent().getCloud());
        meteoTempsReel.setHumidite(realTimeWeather.getCurrent().getHumidity());
        meteoTempsReel.setTemperatureCelsius(realTimeWeather.getCurrent().getTemp_c());
        meteoTempsReel.setTemperatureFahrenheit(realTimeWeather.getCurrent().getTemp_f());
        meteoTempsReel.setVentKmh(realTimeWeather.getCurrent().getWind_kph());
        meteoTempsReel.setVentMph(realTimeWeather.getCurrent().getWind_mph());
        meteoTempsReel.setUv(realTimeWeather.getCurrent().getUv());
        // The icon is stored twice: here as the image URL, and again inside the ConditionMeteo
        // built by ConditionToConditionMeteoMapper on the next line.
        meteoTempsReel.setUrlImage(realTimeWeather.getCurrent().getCondition().getIcon());
        meteoTempsReel.setConditionMeteo(ConditionToConditionMeteoMapper.convertir(realTimeWeather.getCurrent().getCondition()));
        return meteoTempsReel;
    }
}
