/*
 * Returns today's date, in the default time zone, as a zero-padded year-month-day string.
 */
package com.qw1000.xinli.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    public static String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date());
    }
}
