/*
 * Converts times to text: epoch milliseconds to a local date and time, millisecond durations to
 * clock strings, and UTC ISO timestamps to a local 12-hour time.
 */
package com.pelvovik.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtils {

    public static String getDate(long time) {
        // The time is formatted in the device time zone. Each call builds a new formatter, so
        // callers never share SimpleDateFormat's mutable state.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    public static String stringForTime(int ms) {
        int totalSeconds = ms / 1000;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds / 60) % 60;
        int seconds = totalSeconds % 60;
        // Hours appear only when nonzero. For example, 3,723,000 ms gives "1:02:03" and 125,000 ms
        // gives "02:05".
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static String stringForTimeSM(long ms) {
        long totalSeconds = ms / 1000;
        // Minutes are never folded into hours, so 3,723,000 ms gives "62:03".
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    public static String convertDateFormat(String date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        // The input is read as UTC, while the output formatter uses the device time zone and adds
        // an AM/PM marker.
        input.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(input.parse(date));
        } catch (ParseException e) {
            // Text that does not match the pattern is returned unchanged.
            return date;
        }
    }
}
