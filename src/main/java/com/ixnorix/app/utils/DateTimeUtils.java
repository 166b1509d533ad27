/*
 * Formats, parses and compares times for display through one shared instance. The constructor
 * builds SimpleDateFormat objects with the default locale and, apart from one UTC parser, the
 * default time zone, then loads localized relative-time phrases from the App's resources.
 * onLocaleChanged replaces the shared instance so both are rebuilt. Most methods wrap one
 * formatter, while convertTimeToEasyString, getStandardBenchmarkDate, julianDay and the age checks
 * work from millisecond arithmetic and Calendar fields.
 */
package com.ixnorix.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.Timestamp;
import com.ixnorix.app.App;
import com.ixnorix.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtils {
    public static final long MILLI_SECOND_IN_MINUTE = 60 * 1000;
    public static final long MILLI_SECOND_IN_HOUR = 60 * MILLI_SECOND_IN_MINUTE;
    public static final long MILLI_SECOND_IN_TWO_HOUR = 2 * MILLI_SECOND_IN_HOUR;
    /**
     * A day is a fixed 86,400,000 ms, so the day counts below ignore daylight-saving shifts.
     */
    public static final long MILLI_SECOND_IN_DAY = 24 * MILLI_SECOND_IN_HOUR;
    /**
     * Built when the class loads, and the constructor reads string resources, so App.getInstance
     * must already return the application by then.
     */
    private static DateTimeUtils instance = new DateTimeUtils();
    /**
     * These formatters are shared by every call on the instance, and SimpleDateFormat is not
     * synchronized, so use them from one thread at a time.
     */
    private SimpleDateFormat DF_TIME_hh_mm_aa;
    private SimpleDateFormat DF_TIME_yyyy_MM_dd;
    private SimpleDateFormat DF_TIME_dd_MMM_yy;
    private SimpleDateFormat DF_MMMM_dd_yyyy_HHmmaa;
    private SimpleDateFormat DF_MMM_dd_yyyy_HHmmaa;
    private SimpleDateFormat DF_TIME_MMM_dd_yyyy;
    private SimpleDateFormat DF_TIME_dd_MMMM_yyyy;
    private SimpleDateFormat DF_ISO_8601;
    private SimpleDateFormat DF_ISO_8601_NEW;
    private SimpleDateFormat DF_ISO_8601_NO_SEPARATOR;
    private SimpleDateFormat DF_MM_dd_yyyy;

    private String msgTimeTextAnHourAgo;
    private String msgTimeTextTodayAt;
    private String msgTimeTextYesterdayAt;

    private DateTimeUtils() {
        loadFormatter();
        loadFormatterText();
    }

    void onLocaleChanged() {
        // Replaces the shared instance; anyone still holding a reference from getInstance keeps
        // the old formats and phrases.
        this.instance = new DateTimeUtils();
    }

    public static DateTimeUtils getInstance() {
        return instance;
    }

    public String formatTimeSeconds(long totalSecs) {

        // Hours wrap at 24: 90061 s is 25 h 1 min 1 s and prints "01:01:01".
        long hours = totalSecs / 3600 % 24;
        long minutes = totalSecs / 60 % 60;
        long seconds = totalSecs % 60;

        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    public String formatTimeSecondsReturnsMin(long totalSecs) {

        // Whole hours are dropped: 3725 s prints "02:05".
        long minutes = totalSecs / 60 % 60;
        long seconds = totalSecs % 60;

        return String.format("%02d:%02d", minutes, seconds);
    }

    public void loadFormatter() {
        DF_TIME_hh_mm_aa = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        DF_TIME_hh_mm_aa.setTimeZone(TimeZone.getDefault());
        DF_TIME_yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        DF_TIME_yyyy_MM_dd.setTimeZone(TimeZone.getDefault());
        DF_TIME_dd_MMM_yy = new SimpleDateFormat("dd MMM yy", Locale.getDefault());
        DF_TIME_dd_MMM_yy.setTimeZone(TimeZone.getDefault());
        DF_MMMM_dd_yyyy_HHmmaa = new SimpleDateFormat("MMMM dd yyyy hh:mm aa", Locale.getDefault());
        DF_MMMM_dd_yyyy_HHmmaa.setTimeZone(TimeZone.getDefault());
        DF_MMM_dd_yyyy_HHmmaa = new SimpleDateFormat("MMM dd yyyy hh:mm aa", Locale.getDefault());
        DF_MMM_dd_yyyy_HHmmaa.setTimeZone(TimeZone.getDefault());
        DF_TIME_MMM_dd_yyyy = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        DF_TIME_MMM_dd_yyyy.setTimeZone(TimeZone.getDefault());
        DF_TIME_dd_MMMM_yyyy = new SimpleDateFormat("dd MMMM, yyyy", Locale.getDefault());
        DF_TIME_dd_MMMM_yyyy.setTimeZone(TimeZone.getDefault());
        // The 'Z' is quoted, so the text must contain it but it is not read as a zone; this parser
        // and the no-separator one treat the time as device-local.
        DF_ISO_8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        DF_ISO_8601.setTimeZone(TimeZone.getDefault());
        DF_ISO_8601_NEW = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.getDefault());
        // The only formatter that reads its text as UTC; its pattern has no seconds field.
        DF_ISO_8601_NEW.setTimeZone(TimeZone.getTimeZone("utc"));
        DF_ISO_8601_NO_SEPARATOR =
                new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.getDefault());
        DF_ISO_8601_NO_SEPARATOR.setTimeZone(TimeZone.getDefault());
        // No zone is set here, so SimpleDateFormat's default zone applies.
        DF_MM_dd_yyyy = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
    }

    /**
     * The "today at" and "yesterday at" phrases are String.format templates that
     * convertTimeToEasyString fills with the formatted clock time.
     */
    public void loadFormatterText() {
        Context app = App.getInstance();
        msgTimeTextAnHourAgo = app.getString(R.string.msg_time_an_hour_ago);
        msgTimeTextTodayAt = app.getString(R.string.msg_time_today_at);
        msgTimeTextYesterdayAt = app.getString(R.string.msg_time_yesterday_at);
    }

    /**
     * A utility method to parse an ISO 8601 encoded date string into a valid java date.
     */
    public Date parseISO8601Date(String isoDateString) {
        Date date = null;
        // Returns null for null or empty input and for text that fails to parse; failures are not
        // logged.
        if (!TextUtils.isEmpty(isoDateString))
            try {
                date = DF_ISO_8601.parse(isoDateString);
            } catch (ParseException e) {
            }
        return date;
    }

    /**
     * A utility method to parse an ISO 8601 encoded date string into a valid java date.
     */
    public Date parseISO8601NoSeparatorDate(String isoDateString) {
        Date date = null;
        // Expects the compact yyyyMMdd'T'HHmmss'Z' form; returns null on empty or unparsable text.
        if (!TextUtils.isEmpty(isoDateString))
            try {
                date = DF_ISO_8601_NO_SEPARATOR.parse(isoDateString);
            } catch (ParseException e) {
            }
        return date;
    }

    /**
     * A utility method to parse an ISO 8601 encoded date string into a valid java date.
     */
    public Date parseISO8601_NewDate(String isoDateString) {
        Date date = null;
        // Same null rules as above, but parse failures are logged.
        if (!TextUtils.isEmpty(isoDateString))
            try {
                date = DF_ISO_8601_NEW.parse(isoDateString);
            } catch (ParseException e) {
                Log.e("ParseException", e.getMessage());
            }
        return date;
    }

    /**
     * Converts a Gregorian year, month 1-12 and day to a Julian Day Number. a is 1 for January and
     * February and 0 otherwise, so m counts months from March (March 0, February 11) and any leap
     * day falls at the end of the counted year. (153*m+2)/5 gives the days before month m in that
     * year; m=1 gives 31.
     */
    public int julianDay(int year, int month, int day) {
        int a = (14 - month) / 12;
        int y = year + 4800 - a;
        int m = month + (12 * a) - 3;
        return day + (153 * m + 2) / 5 + y * 365 + y / 4 - y / 100 + y / 400 - 32045;
    }

    public int julianDay(Calendar now) {
        // Calendar.MONTH is zero-based, hence the +1.
        return julianDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now
                .get(Calendar.DAY_OF_MONTH));
    }

    public int julianToday() {
        // Uses the default time zone to decide which day today is.
        return julianDay(Calendar.getInstance());
    }

    public String convertTimeToEasyString(Date originDate, final long currentMilliSecond) {
        long origMilli = originDate.getTime();
        Calendar originCal = Calendar.getInstance();
        Calendar currentCal = Calendar.getInstance();
        originCal.setTime(originDate);
        currentCal.setTimeInMillis(currentMilliSecond);
        String easyTime = "";
        // Same calendar day: under an hour prints the clock time, between one and two hours prints
        // the "an hour ago" phrase, and over two hours prints "today at" with the time. A
        // difference of exactly one or two hours matches no branch and returns "".
        if (originCal.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR) && originCal
                .get(Calendar.DAY_OF_YEAR) == currentCal.get(Calendar.DAY_OF_YEAR)) {
            long difference = currentMilliSecond - origMilli;
            if (difference < MILLI_SECOND_IN_HOUR)
                easyTime = DF_TIME_hh_mm_aa.format(originDate);
            if (difference > MILLI_SECOND_IN_HOUR && difference < MILLI_SECOND_IN_TWO_HOUR) {
                easyTime = msgTimeTextAnHourAgo;
            }
            if (difference > MILLI_SECOND_IN_TWO_HOUR) {
                easyTime = String.format(msgTimeTextTodayAt, DF_TIME_hh_mm_aa.format(originDate));
            }
        } else {
            // On a different calendar day, under 24 hours still counts as yesterday: 23:30 against
            // 00:10 now is 40 minutes and prints the "yesterday at" phrase. Anything older prints
            // yyyy-MM-dd.
            if ((currentMilliSecond - origMilli) < MILLI_SECOND_IN_DAY) {
                easyTime = String.format(msgTimeTextYesterdayAt, DF_TIME_hh_mm_aa.format
                        (originDate));
            } else
                easyTime = DF_TIME_yyyy_MM_dd.format(originDate);
        }
        return easyTime;
    }

    /**
     * Moves forward to the next half-hour mark with seconds zeroed and milliseconds kept: 10:00
     * gives 10:30, 10:12 gives 10:30, 10:29 gives 11:00 and 10:45 gives 11:00. Minute 59 skips a
     * mark, so 10:59 gives 12:00.
     */
    public Date getStandardBenchmarkDate(long startTime) {
        Calendar calInstance = Calendar.getInstance();
        calInstance.setTimeInMillis(startTime);
        calInstance.set(Calendar.SECOND, 0);
        int unitMinute = calInstance.get(Calendar.MINUTE);
        if (unitMinute < 29)
            calInstance.add(Calendar.MINUTE, 30 - unitMinute);
        else if (unitMinute < 59)
            calInstance.add(Calendar.MINUTE, 60 - unitMinute);
        else
            calInstance.add(Calendar.MINUTE, (60 * 2) - unitMinute);
        return calInstance.getTime();
    }

    public String formatSimpleDate(Date date) {
        return DF_TIME_dd_MMM_yy.format(date);
    }

    public String formatSimpleDateMonthFirst(Date date) {
        return DF_TIME_MMM_dd_yyyy.format(date);
    }

    public String formatSimpleBirthDate(Date date) {
        return DF_TIME_dd_MMMM_yyyy.format(date);
    }

    public String formatSimpleTime(Date date) {
        return DF_TIME_hh_mm_aa.format(date);
    }

    public String formatSimpleDateTime(Date date) {
        return DF_MMMM_dd_yyyy_HHmmaa.format(date);
    }

    public String formatSimpleDate_Time(Date date) {
        return DF_MMM_dd_yyyy_HHmmaa.format(date);
    }

    public String reminderDateTimeFormat(Date date) {
        // Uses the same formatter as formatSimpleDateTime, so both return identical text.
        return DF_MMMM_dd_yyyy_HHmmaa.format(date);
    }

    public String simpleDateFormatWithSlash(Date date) {
        return DF_MM_dd_yyyy.format(date);
    }

    /**
     * Tells whether a post is older than 30 days.
     *
     * @param firestoreTimestamp timestamp of post
     * @return true if the post is more than 30 days old (24 hours is a day)
     */
    public boolean isPostOld(Timestamp firestoreTimestamp) {
        // Counts whole elapsed days, truncated, and needs more than 30: 30 days 23 hours counts as
        // 30 and returns false. A null timestamp throws NullPointerException.
        int DAYS_THRESHOLD = 30;
        long timestamp = firestoreTimestamp.toDate().getTime();
        Date postDate = new Date(timestamp),
                current = new Date();
        int days = (int) ((current.getTime() - postDate.getTime()) / MILLI_SECOND_IN_DAY);
        return days > DAYS_THRESHOLD;
    }

    public boolean isPostOld(long postTime) {
        // Same rule for epoch milliseconds; a future post time gives negative days and returns
        // false.
        int DAYS_THRESHOLD = 30;
        Date postDate = new Date(postTime),
                current = new Date();
        int days = (int) ((current.getTime() - postDate.getTime()) / MILLI_SECOND_IN_DAY);
        return days > DAYS_THRESHOLD;
    }

    public boolean isPastTime(long startTime, long endTime) {
        try {
            // True only when startTime is strictly earlier; equal times give false.
            return new Date(startTime).before(new Date(endTime));
        } catch (Exception ex) {
            return false;
        }
    }

    public boolean isTimePassed(long startTime, long endTime, int numDaysThreshold) {
        Date startDate = new Date(startTime),
                endDate = new Date(endTime);
        // Same truncated whole-day count as isPostOld with a caller-chosen threshold; an end
        // before the start gives a negative count.
        int days = (int) ((endDate.getTime() - startDate.getTime()) / MILLI_SECOND_IN_DAY);
        return days > numDaysThreshold;
    }

}
