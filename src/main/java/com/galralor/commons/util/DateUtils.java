/*
 * Date helpers built on SimpleDateFormat in the default locale. A new formatter is made on every
 * call because SimpleDateFormat is not thread-safe, so the helpers can be called from any thread.
 */
package com.galralor.commons.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String TAG = DateUtils.class.getSimpleName();

    /**
     * Whether date lies within [begin, end], both ends included.
     */
    public static boolean checkDate(Date date, Date begin, Date end) {
        if (date == null || begin == null || end == null) {
            return false;
        }
        // Written as not-before and not-after, so a date equal to either end counts as inside.
        return !date.before(begin) && !date.after(end);
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getDateOfToday() {
        return getDateOfToday("-");
    }

    /**
     * Today as year, month and day joined by the separator, e.g. 2024/05/01.
     */
    public static String getDateOfToday(String separator) {
        // An empty separator gives yyyyMMdd, e.g. 20240501.
        return new SimpleDateFormat("yyyy" + separator + "MM" + separator + "dd", Locale.getDefault())
                .format(new Date());
    }

    /**
     * The time of day now, HH:mm.
     */
    public static String getTiem() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }

    /**
     * Day of week of a yyyy-MM-dd date: 1 Monday … 7 Sunday; 0 when the date cannot be read.
     */
    public static int getDayOfWeek(String date) {
        try {
            // A null date makes parse throw NullPointerException, which is caught together with
            // ParseException, so both give 0.
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK); // 1 = Sunday
            // Shifts Calendar's Sunday-first numbering: Monday 2 becomes 1, Saturday 7 becomes 6,
            // and Sunday 1 becomes 7.
            return dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek - 1;
        } catch (ParseException | NullPointerException e) {
            LogUtils.error(TAG, "Invalid date: " + date, e);
            return 0;
        }
    }
}
