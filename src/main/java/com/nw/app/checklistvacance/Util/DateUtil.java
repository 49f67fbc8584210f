package com.nw.app.checklistvacance.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Dates au format des sélecteurs de date (dd-MM-yyyy) ; les comparaisons se font au jour près.
 */
public class DateUtil {

    private static final String FORMAT = "dd-MM-yyyy";

    private DateUtil() {
    }

    public static String convertir(Date date) {
        return new SimpleDateFormat(FORMAT, Locale.FRANCE).format(date);
    }

    /**
     * Retourne la date d'un texte dd-MM-yyyy, ou null si le texte n'est pas une date.
     */
    public static Date convertir(String date) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.FRANCE);
        format.setLenient(false);
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Retourne vrai si la seconde date est avant la première
     */
    public static boolean isDateInferieur(String premiereDate, String secondeDate) {
        return isDateInferieur(convertir(premiereDate), convertir(secondeDate));
    }

    /**
     * Retourne vrai si le jour de la seconde date est avant celui de la première
     */
    public static boolean isDateInferieur(Date premiereDate, Date secondeDate) {
        return debutDuJour(secondeDate).before(debutDuJour(premiereDate));
    }

    /**
     * Nombre de jours entiers entre aujourd'hui et la date donnée
     */
    public static long compterJourJusquaDate(Date date) {
        long difference = debutDuJour(date).getTime() - debutDuJour(new Date()).getTime();
        // Arrondi : un changement d'heure rend une journée plus courte ou plus longue d'une heure.
        return Math.round(difference / (double) TimeUnit.DAYS.toMillis(1));
    }

    private static Date debutDuJour(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
