/*
 * Date helpers that parse yyyy-MM-dd HH:mm:ss text in the default locale, compare two dates, and
 * shift a date by whole days with Calendar.
 */
package com.selvobex.focuscountdown.Handle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Handle_Time {
    public static Date convertStringToDate(String time) {
        try {
            // Unparseable text prints the stack trace and returns null, so callers must check for
            // null.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * date01 是否晚于 date02
     */
    public static boolean isLater(Date date01, Date date02) {
        return date01.after(date02);
    }

    public static Date addDaysToDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Negative days move backwards, and Calendar carries over months and years; e.g. the last
        // day of a month plus 1 gives the first day of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}
