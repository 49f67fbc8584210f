/*
 * Builds a new ConditionMeteo from a Condition's text, icon and code through one static call; a
 * null argument throws NullPointerException.
 */
package com.nw.app.checklistvacance.API.WeatherAPI.Mapper;

import com.nw.app.checklistvacance.API.WeatherAPI.Container.Condition;
import com.nw.app.checklistvacance.API.WeatherAPI.Container.ConditionMeteo;

/**
 * Mapper pour convertir Condition en ConditionMeteo
 */
public class ConditionToConditionMeteoMapper {

    public static ConditionMeteo convertir(Condition condition) {
        return new ConditionMeteo(condition.getText(),condition.getIcon(), condition.getCode());
    }
}
