/*
 * Static helpers that format millisecond timestamps and parse them back with the pattern
 * yyyy.MM.dd HH:mm:ss in the default locale and time zone. Strings from getFormatNowTime(long) and
 * get7DaysAgoTime can be passed directly to compareDate and compare7Date.
 */
package com.fensavel.medicalwaste.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UtilDateTime {
    public static String getFormatNowTime(long nowTime) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());

        return sdf.format(nowTime);
    }

    public static String getFormatNowTime(long nowTime,String formatString) {

        SimpleDateFormat sdf = new SimpleDateFormat(formatString, Locale.getDefault());

        return sdf.format(nowTime);
    }

    public static long compareDate(String time1, String time2) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());
            Date dt1 = sdf.parse(time1);
            Date dt2 = sdf.parse(time2);


            // The result is time1 minus time2 in milliseconds, for example 3600000 when time1 is
            // one hour later.
            return dt1.getTime() - dt2.getTime();
        } catch (Exception e) {
            e.printStackTrace();

            // A parse failure also yields 0, which cannot be told apart from equal times.
            return 0;
        }

    }

    public static boolean compare7Date(String time1, String time2) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());
            Date dt1 = sdf.parse(time1);
            Date dt2 = sdf.parse(time2);


            // The difference must be strictly greater than 604800000 ms (7 × 24 hours). Times
            // exactly seven days apart give false.
            return dt1.getTime() - dt2.getTime()>1000*60*60*24*7;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static boolean compare7Date(String time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());
            Date dt1 = sdf.parse(time);


            // The same threshold, measured from the current clock back to time.
            return System.currentTimeMillis() - dt1.getTime()>1000*60*60*24*7;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static String get7DaysAgoTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());

        return sdf.format(System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 7);
    }

    public static String get7DaysAgoTime(long nowTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());

        // A fixed 604800000 ms is subtracted, rather than seven calendar days.
        return sdf.format(nowTime - 1000 * 60 * 60 * 24 * 7);
    }
}
