/*
 * Checks DateUtil's day-precision comparison, its conversion between Date and "dd-MM-yyyy" text,
 * and its count of whole days until a date.
 */
package com.nw.app.checklistvacance.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtilTest {

    /**
     * Month is zero-based as in Calendar; minutes, seconds and milliseconds are zero, so hour 0
     * equals a parsed date.
     */
    private static Date date(int annee, int mois, int jour, int heure) {
        return new GregorianCalendar(annee, mois, jour, heure, 0).getTime();
    }

    @Test
    public void laSecondeDateAvantLaPremiereAuJourPres() {
        assertTrue(DateUtil.isDateInferieur("10-07-2030", "09-07-2030"));
        assertFalse(DateUtil.isDateInferieur("10-07-2030", "11-07-2030"));
        assertFalse(DateUtil.isDateInferieur("10-07-2030", "10-07-2030"));
        assertTrue(DateUtil.isDateInferieur("01-01-2031", "31-12-2030"));
        // Hours are ignored: 18h and 8h on one day compare as equal, yet 1h on the 10th counts as
        // after 23h on the 9th.
        assertFalse(DateUtil.isDateInferieur(date(2030, Calendar.JULY, 10, 18), date(2030, Calendar.JULY, 10, 8)));
        assertTrue(DateUtil.isDateInferieur(date(2030, Calendar.JULY, 10, 1), date(2030, Calendar.JULY, 9, 23)));
    }

    @Test
    public void lectureEtEcritureAuFormatDesSelecteurs() {
        assertEquals(date(2030, Calendar.MARCH, 5, 0), DateUtil.convertir("05-03-2030"));
        assertEquals("05-03-2030", DateUtil.convertir(date(2030, Calendar.MARCH, 5, 17)));
        // An impossible day and year-first text both give null rather than a rolled-over date.
        assertNull(DateUtil.convertir("31-02-2030"));
        assertNull(DateUtil.convertir("2030-03-05"));
    }

    @Test
    public void joursEntiersJusquALaDate() {
        Calendar calendar = Calendar.getInstance();
        assertEquals(0, DateUtil.compterJourJusquaDate(calendar.getTime()));
        calendar.add(Calendar.DAY_OF_MONTH, 100);
        // Hour 0 puts the target earlier in its day than now, yet the count stays 100, so only
        // calendar days count.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        assertEquals(100, DateUtil.compterJourJusquaDate(calendar.getTime()));
    }
}
