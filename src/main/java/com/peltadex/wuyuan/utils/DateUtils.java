package com.peltadex.wuyuan.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers.
 */
public class DateUtils {

    /**
     * Weekday names, Sunday first, in the order of Calendar.DAY_OF_WEEK.
     */
    public static final String[] ZHOU = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Returns the weekday name from names for a date written as year-month-day, padded or not
     * (e.g. "2024-3-5"); "" when the text is not such a date.
     */
    public static String getWeekOfDate(String date, String[] names) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        // Non-lenient, so "2024-2-30" fails instead of rolling over into March.
        format.setLenient(false);
        try {
            Date d = format.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so names must hold seven entries with Sunday
            // first.
            return names[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return "";
        }
    }
}
