package com.dranolor.toptodaytv.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * Formats a time given in epoch seconds.
     */
    public static String formatData(String pattern, long seconds) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    /**
     * Whole days from startTime to endTime, both in the given format. A date that can't be
     * parsed (an empty expiry, for one) gives 0.
     */
    public long dateDiff(String startTime, String endTime, String format) {
        SimpleDateFormat sd = new SimpleDateFormat(format);
        try {
            return (sd.parse(endTime).getTime() - sd.parse(startTime).getTime()) / (1000 * 60 * 60 * 24);
        } catch (ParseException e) {
            return 0;
        }
    }
}
