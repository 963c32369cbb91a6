/*
 * Formats dates for display and reads single fields from them. Most formatters take Unix seconds,
 * multiply by 1000 into a Date and format it with a new SimpleDateFormat in the default time zone,
 * so no format object is shared between threads. The get* methods read one field by formatting
 * with a single-field pattern and parsing the digits back. addDays rebuilds a calendar from those
 * fields before shifting it. timeAgo is the exception: it expects milliseconds.
 */
package app.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    public final static String DATE_PATTERN = "yyyy-MM-dd";

    public final static String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    public final static String DATE_TIME_SECONDS_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public final static String CHINESE_DATE_TIME_PATTERN = "yyyy年MM月dd日 HH:mm:ss";

    public final static String CHINESE_MONTH_DAY_PATTERN = "MM月dd日";

    /**
     * Zero-pads one-character month and day, so "3" and "7" become "03" and "07"; longer strings
     * pass through untouched.
     */
    public static String formatDate(String year, String monthOfYear, String dayOfMonth) {
        return year + "-" + (monthOfYear.length() == 1 ? "0" + monthOfYear : monthOfYear) + "-"
                + (dayOfMonth.length() == 1 ? "0" + dayOfMonth : dayOfMonth);

    }

    public static String getDayOfMonth() {
        Calendar calender = Calendar.getInstance();
        String dayOfMonth = String.valueOf(calender.get(Calendar.DAY_OF_MONTH));
        dayOfMonth = dayOfMonth.length() == 1 ? "0" + dayOfMonth
                : dayOfMonth;//Calendar.DAY_OF_MONTH,一个月中的某一天，不用再-1
        return dayOfMonth;
    }

    public static String formatChineseMonthDay(long timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat(CHINESE_MONTH_DAY_PATTERN, Locale.CANADA);
        // timestamp is in seconds; the long multiply gives milliseconds for Date.
        Date date = new Date(timestamp * 1000);
        return formatter.format(date);
    }

    /**
     * Returns today as yyyyMMdd; Calendar.MONTH counts from 0, hence the +1.
     */
    public static String getCompactDate() {
        Calendar calender = Calendar.getInstance();
        String year = String.valueOf(calender.get(Calendar.YEAR));
        String month = String.valueOf(calender.get(Calendar.MONTH) + 1);
        month = month.length() == 1 ? "0" + month : month;
        String day = String.valueOf(calender.get(Calendar.DAY_OF_MONTH));
        day = day.length() == 1 ? "0" + day : day;
        return year + month + day;
    }

    public static String formatMonthDayTime(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CANADA);
        Date date = new Date(timestamp * 1000);
        return format.format(date);
    }

    public static String formatTime(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.CANADA);
        Date date = new Date(timestamp * 1000);
        return format.format(date);
    }

    public static String formatMinuteSecond(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.CANADA);
        Date date = new Date(timestamp * 1000);
        return format.format(date);
    }

    /**
     * Drops one leading zero so 09:05 shows as 9:05; the minutes keep their padding.
     */
    public static String getCurrentHourMinute() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        String date = format.format(new Date(System.currentTimeMillis()));
        if (date.startsWith("0")) {
            date = date.substring(1);
        }
        return date;
    }

    /**
     * A null date means now; the two-digit text parses to 0–59.
     */
    public static int getSecond(Date date) {
        return Integer.parseInt(DateUtil.formatWithPattern(date != null ? date : new Date(), "ss"));
    }

    public static int getYear(Date date) {
        return Integer.parseInt(DateUtil.formatWithPattern(date != null ? date : new Date(), "yyyy"));
    }

    public static String formatChineseDateTime(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat(CHINESE_DATE_TIME_PATTERN, Locale.CANADA);
        Date date = new Date(timestamp * 1000);
        return format.format(date);
    }

    /**
     * span is whole seconds and every bound is strict. Exactly 3600 s falls through to minutes as
     * 60分钟前, and 90000 s gives 1天前 by integer division. A future timestamp gives a negative span
     * and 刚刚.
     */
    public static String timeAgo(long timestamp) {
        long millisecondMultiplier = 1000;
        long span = (System.currentTimeMillis() - timestamp) / millisecondMultiplier;
        long minute = 60;
        long hour = 3600;
        long day = hour * 24;
        if (span > day) {
            long dayTime = span / day;
            return dayTime + "天前";
        } else if (span > hour) {
            long hourTime = span / hour;
            return hourTime + "小时前";
        } else if (span > minute) {
            long minuteTime = span / minute;
            return minuteTime + "分钟前";
        }
        return "刚刚";
    }

    public static int getHour(Date date) {
        return Integer.parseInt(DateUtil.formatWithPattern(date != null ? date : new Date(), "HH"));
    }

    public static int getMinute(Date date) {
        return Integer.parseInt(DateUtil.formatWithPattern(date != null ? date : new Date(), "mm"));
    }

    public static String formatSeconds(long timestamp, String format) {
        SimpleDateFormat f = new SimpleDateFormat(format, Locale.CANADA);
        Date date = new Date(timestamp * 1000);
        return f.format(date);
    }

    public static String formatDateTime(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_SECONDS_PATTERN, Locale.CANADA);
        Date date = new Date(timestamp * 1000);
        return format.format(date);
    }

    /**
     * Hour of day, 0–23, in the default time zone.
     */
    public static int getCurrentHour() {
        SimpleDateFormat format = new SimpleDateFormat("HH", Locale.CHINA);
        String date = format.format(new Date(System.currentTimeMillis()));
        if (date.startsWith("0")) {
            date = date.substring(1);
        }
        return Integer.parseInt(date);
    }

    public static int getMonth(Date date) {
        return Integer.parseInt(DateUtil.formatWithPattern(date != null ? date : new Date(), "MM"));
    }

    /**
     * seconds * 1000L is computed in long, so large int values do not overflow before reaching the
     * calendar.
     */
    public static Date dateFromSeconds(int seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000L);
        return calendar.getTime();
    }

    /**
     * Non-lenient, so parsing with this format rejects out-of-range fields instead of rolling them
     * over; formatting is unaffected.
     */
    public static SimpleDateFormat createFormat(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        TimeZone zone = TimeZone.getDefault();
        format.setTimeZone(zone);
        format.setLenient(false);
        return format;
    }

    public static String formatWithPattern(Date date, String format) {
        return createFormat(format).format(date);
    }

    /**
     * Zero is read as no time and gives an empty string, not the epoch.
     */
    public static String formatSecondsOrEmpty(int seconds, String format) {
        if (seconds == 0) {
            return "";
        }

        return formatWithPattern(dateFromSeconds(seconds), format);
    }

    /**
     * month here is 1–12 and is converted to Calendar's zero-based month.
     */
    public static Calendar newCalendar(int year, int month, int day, int hour, int minute, int second) {
        return new GregorianCalendar(year, month - 1, day, hour, minute, second);
    }

    /**
     * Unlike the other getters, a null date is not replaced with now.
     */
    public static int getDayOfMonth(Date date) {
        return Integer.parseInt(DateUtil.formatWithPattern(date, "dd"));
    }

    /**
     * Rebuilds the date from its fields in the default zone, which drops milliseconds;
     * Calendar.add then rolls over month and year, so 3 days after the 30th of a 31-day month is
     * the 2nd of the next.
     */
    public static Date addDays(Date date, int days) throws Exception {
        int year = DateUtil.getYear(date);
        int month = DateUtil.getMonth(date);
        int day = DateUtil.getDayOfMonth(date);
        int hour = DateUtil.getHour(date);
        int minute = DateUtil.getMinute(date);
        int second = DateUtil.getSecond(date);

        Calendar calendar = DateUtil.newCalendar(year, month, day, hour, minute, second);
        calendar.add(Calendar.DATE, days);//把日期往后增加n天.整数往后推,负数往前移动
        date = calendar.getTime(); //这个时间就是日期往后加n天的结果
        return date;
    }

    /**
     * ".#" keeps one fraction digit with DecimalFormat's default HALF_EVEN rounding; US symbols
     * keep a dot so parseFloat reads it back. 1.26f gives "1.3", 0.25f gives ".2" and 3f gives
     * "3".
     */
    public static float roundOneDecimal(float ratio) {
        DecimalFormat df = new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.US));
        return Float.parseFloat(df.format(ratio));
    }
}
