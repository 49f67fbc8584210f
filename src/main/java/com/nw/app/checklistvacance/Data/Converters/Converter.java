/*
 * Room type converters that turn a Date into epoch milliseconds and back, passing null through
 * unchanged both ways.
 */
package com.nw.app.checklistvacance.Data.Converters;

import androidx.room.TypeConverter;

import java.util.Date;

public class Converter {
    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
