/*
 * Turns epoch-millisecond times and date strings into display text, mostly relative phrases such
 * as 3分钟前 or 昨天, and reads parts of the current local date. The relative formatters measure the
 * gap between a given instant and now and pick a band by comparing that gap with fixed millisecond
 * limits. They turn the gap into a count through the toSeconds…toYears chain, which divides by
 * 1000, 60, 60, 24, 30 and 12 in turn. The String entry points first parse with stringToLong, so
 * their input must parse as yyyy-MM-dd HH:mm. All methods are static and no formatter is shared
 * between calls; dates use the default time zone, and the default locale unless Locale.CHINA is
 * given.
 */
package cn.cyvotor.project.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期转换
 */

public class DateUtils {
    /*
     * 一分钟的毫秒数值
     */
    private static final long ONE_MINUTE = 1000 * 60;
    /*
     * 一小时的毫秒数值
     */
    private static final long ONE_HOUR = ONE_MINUTE * 60;
    /*
     * 一天的毫秒数值
     */
    private static final long ONE_DAY = ONE_HOUR * 24;

    /**
     * 一周的毫秒数值
     */
    private static final long ONE_WEEK = ONE_HOUR * 24 * 7;

    /**
     * Suffixes appended after a count by the relative formatters, so a count of 3 followed by
     * ONE_MINUTE_AGO reads 3分钟前.
     */
    private static final String ONE_SECOND_AGO = "秒前";
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";
    /**
     * 天前
     */
    private static final String ONE_DAY_AGO = "天前";

    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_YEAR_AGO = "年前";

    /**
     * 资讯时间格式化处理
     */
    public static String formatNewsTime(long time) {
        // 判断是否是今年的时间
        if (compareYear(time)) {
            SimpleDateFormat format = new SimpleDateFormat("MM-dd");
            Date d1 = new Date(time);
            Date d2 = new Date();
            // 差多少毫秒
            long diff = d2.getTime() - d1.getTime();
            // A time later than now gives a negative diff, which is below the five-minute limit
            // and so reads 刚刚.
            long minute = diff;
            // 按相差时间返回描述
            if (minute < 5 * 60 * 1000) {  // 刚刚
                return "刚刚";
            } else if (minute < 59 * 60 * 1000) {  // 57分钟前
                minute = toMinutes(diff);
                return (minute <= 0 ? 1 : minute) + ONE_MINUTE_AGO;
            } else if (minute < 24 * 60 * 60 * 1000) {  // 10小时前
                // Whole hours come from truncation: a 90-minute gap is 5400 s, then 90 min, then 1
                // h, so the text is 1小时前.
                minute = toHours(diff);
                return (minute <= 0 ? 1 : minute) + ONE_HOUR_AGO;
            }
            // Gaps of a day or more within the current year show only month and day;
            // format(Object) accepts the long directly as epoch milliseconds.
            return format.format(time);
        } else {
            // Times in any other year, earlier or later, show the full date, so no relative text
            // is produced across a year boundary.
            return new SimpleDateFormat("yyyy-MM-dd").format(time);
        }
    }

    /**
     * 用于判断是否是同一年
     */
    public static boolean compareYear(long time) {
        // Only the YEAR fields of now and of the given instant are compared, both in the default
        // calendar and time zone, so a time late on the last day of a year, seen just after
        // midnight, counts as a different year.
        Date dateAfter;
        Calendar c1 = Calendar.getInstance();
        dateAfter = new Date();
        c1.setTime(dateAfter);
        int year1 = c1.get(Calendar.YEAR);
        Date dateBefore = new Date(time);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(dateBefore);
        int year2 = c2.get(Calendar.YEAR);
        if (year1 == year2)
            return true;
        return false;
    }


    /**
     * 资讯时间格式化处理
     */
    public static String formatNewsTime(String datetime) throws ParseException {
        // 将传入时间转为毫秒
        long todayTime = stringToLong(datetime, "yyyy-MM-dd HH:mm");

        // 判断是否是今年的时间
        if (compareYear(todayTime)) {
            // Same bands and output as formatNewsTime(long), applied to the parsed string; a
            // string the pattern cannot parse throws ParseException from stringToLong before any
            // of this runs.
            SimpleDateFormat format = new SimpleDateFormat("MM-dd");
            Date d1 = new Date(todayTime);
            Date d2 = new Date();
            // 差多少毫秒
            long diff = d2.getTime() - d1.getTime();
            long minute = diff;
            // 按相差时间返回描述
            if (minute < 5 * 60 * 1000) {  // 刚刚
                return "刚刚";
            } else if (minute < 59 * 60 * 1000) {  // 57分钟前
                minute = toMinutes(diff);
                return (minute <= 0 ? 1 : minute) + ONE_MINUTE_AGO;
            } else if (minute < 24 * 60 * 60 * 1000) {  // 10小时前
                minute = toHours(diff);
                return (minute <= 0 ? 1 : minute) + ONE_HOUR_AGO;
            }
            return format.format(todayTime);
        } else {
            return new SimpleDateFormat("yyyy-MM-dd").format(todayTime);
        }
    }

    /**
     * 物流订单时间
     */
    public static String formatLogisticsTimeState(String datetime) throws ParseException {
        // 将传入时间转为毫秒
        long todayTime = stringToLong(datetime, "yyyy-MM-dd HH:mm");

        // 判断是否是今年的时间
        if (compareYear(todayTime)) {
            // Goes by calendar day: the time is measured back from local midnight today, so
            // 23:00 yesterday viewed at 22:00 today reads "昨天".
            SimpleDateFormat format = new SimpleDateFormat("MM-dd");
            Date d1 = new Date(todayTime);
            // Local midnight at the start of today, from getNowDateShort, is the reference point
            // instead of the current instant.
            Date d2 = getNowDateShort();
            // 差多少毫秒
            long diff = d2.getTime() - d1.getTime();
            long minute = diff;
            // 按相差时间返回描述
            if (minute <= 0) {  // 今天
                return "今天";
            } else if (minute <= 24 * 60 * 60 * 1000) {  // 昨天
                return "昨天";
            }
            return format.format(todayTime);
        } else {
            // Any other year reads 去年 whatever the gap.
            return "去年";
        }
    }

    /**
     * 物流订单时间
     */
    public static String formatLogisticsTime(String datetime) throws ParseException {
        // 将传入时间转为毫秒
        long todayTime = stringToLong(datetime, "yyyy-MM-dd HH:mm");

        // 判断是否是今年的时间
        if (compareYear(todayTime)) {
            // Current-year times show only the clock time and other years only month and day, so
            // neither output carries the year.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            return format.format(todayTime);
        } else {
            return new SimpleDateFormat("MM-dd").format(todayTime);
        }
    }


    /**
     * 将字符串转为Date
     */
    public static Date stringToDate(String dateString, String pattern) throws ParseException {
        // 时间格式
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over (month 13
        // becomes January of the next year); text that cannot be read at all throws
        // ParseException.
        return df.parse(dateString);
    }

    /**
     * 字符串转成时间戳
     */
    public static long stringToLong(String strTime, String pattern)
            throws ParseException {
        // Parse failures reach the caller as ParseException; on success the result is the epoch
        // milliseconds of the parsed local time.
        Date date = stringToDate(strTime, pattern); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            return dateToLong(date); // date类型转成long类型
        }
    }

    /**
     * date转时间戳
     */
    public static long dateToLong(Date date)  {
        return date.getTime();
    }

    /*保留前10位*/
    public static String dataOne(String data) {
        // Uses Locale.CHINA; any exception is printed and leaves realData null, so callers get
        // null instead of an exception.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String realData = null;
        try {
            Date date = sdr.parse(data);
            long l = date.getTime();
            // Keeping ten characters equals dividing by 1000 only while the millisecond value has
            // 13 digits; a shorter string makes substring throw, which the catch turns into a null
            // result.
            String str = String.valueOf(l).substring(0, 10);
            realData = str;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return realData;
    }

    /**
     * 时间格式转换
     */
    public static String formatTime(long time) {
        // Relative text with wider bands than formatNewsTime: seconds under a minute, minutes
        // under 45, hours under a day, 昨天 under two days, days under 30, 30-day months under 336
        // days, then 360-day years.
        Date d1 = new Date(time);
        Date d2 = new Date();
        // 差多少毫秒
        long diff = d2.getTime() - d1.getTime();
        long diffSecond = diff;
        // 按相差时间返回描述
        if (diffSecond < ONE_MINUTE) {  // 小于一分钟
            // A future time also lands here because its diff is negative; the clamp then prints
            // 1秒前, as it does for gaps under one second.
            diffSecond = toSeconds(diff);
            return (diffSecond <= 0 ? 1 : diffSecond) + ONE_SECOND_AGO;
        }
        if (diffSecond < 45 * ONE_MINUTE) {  // 45分钟之内显示分钟
            diffSecond = toMinutes(diff);
            return (diffSecond <= 0 ? 1 : diffSecond) + ONE_MINUTE_AGO;
        }
        if (diffSecond < ONE_DAY) {  // 一天之内按小时
            diffSecond = toHours(diff);
            return (diffSecond <= 0 ? 1 : diffSecond) + ONE_HOUR_AGO;
        }
        if (diffSecond < ONE_DAY * 2) {  // 刚好隔一天（昨天....）
            return "昨天";
        }
        if (diffSecond < ONE_DAY * 30) {  // 30天之内按天
            diffSecond = toDays(diff);
            return (diffSecond <= 0 ? 1 : diffSecond) + ONE_DAY_AGO;
        }
        // Example: a 100-day gap gives toDays 100 and toMonths 3, so the text is 3月前.
        if (diffSecond < ONE_DAY * 336) {  // 336天之内按月
            diffSecond = toMonths(diff);
            return (diffSecond <= 0 ? 1 : diffSecond) + ONE_MONTH_AGO;
        }
        // Gaps from 336 up to 360 days are 11 months, so toYears is 0 and the clamp prints 1年前.
        diffSecond = toYears(diff);
        return (diffSecond <= 0 ? 1 : diffSecond) + ONE_YEAR_AGO;
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转为 yyyy-MM-dd
     */
    public static String getFormarTimeToString(String time) {
        // Only strings matching yyyy-MM-dd HH:mm:ss are accepted; the time part is dropped, and a
        // failure is printed and yields an empty string.
        SimpleDateFormat dd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = dd.parse(time);
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转为 yyyy-MM-dd HH:mm
     */
    public static String getFormarTimeToString2(String time) {
        // Drops only the seconds; an empty string marks a parse failure.
        SimpleDateFormat dd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = dd.parse(time);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取选中的时间几号   2016-12-16   16
     */
    public static int getDay(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date = null;
        try {
            date = sdf.parse(time);
            String date1 = sdf.format(date);
            // Parsing and formatting back with the same pattern zero-pads each field, so
            // characters 8 and 9 always hold the day even when the input wrote it with one digit;
            // a parse failure returns 0.
            String day = date1.substring(8, 10);
            return Integer.valueOf(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取选中的时间的年份   2016-12
     */
    public static int getYear(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date = null;
        try {
            date = sdf.parse(time);
            String date1 = sdf.format(date);
            // Characters 0 to 3 of the reformatted text are the year; 0 signals a parse failure.
            String year2 = date1.substring(0, 4);
            return Integer.valueOf(year2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取选中的时间的月份   2016-12
     */
    public static int getMonth(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date = null;
        try {
            date = sdf.parse(time);
            String date1 = sdf.format(date);
            // Characters 5 and 6 hold the zero-padded month, and Integer.valueOf turns 01 into 1;
            // 0 signals a parse failure.
            String month = date1.substring(5, 7);
            return Integer.valueOf(month);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * yyyy-MM-dd HH:mm 格式的选择时间规范化
     */
    public static String getFormarSelectTime(String time) {
        // Round-trips through one pattern, so one-digit fields come back zero-padded and lenient
        // overflow such as minute 75 is carried into the hour; a failure gives an empty string.
        SimpleDateFormat dd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = dd.parse(time);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取当前的时间
     */
    public static Date getNowDateShort() {

        // Formats now as yyyy-MM-dd and parses it back, dropping the time of day, so the result is
        // local midnight at the start of today.
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(currentTime);
        ParsePosition pos = new ParsePosition(0);
        return formatter.parse(dateString, pos);
    }

    /**
     * 获取当前时间(yyyy-MM-dd HH:mm:ss)
     */
    public static String getStringDate() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(currentTime);
    }

    /**
     * 获取当前时间(HH:mm:ss)
     */
    public static String getHMSDate() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        return formatter.format(currentTime);
    }


    private static long toSeconds(long date) {
        // Each step of the chain divides the previous result with integer division, truncating
        // toward zero: 59 999 ms is 59 s but 0 min.
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        // A month is taken as 30 days, so 59 days is 1 month.
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        // A year is 12 such months, that is 360 days, not a calendar year.
        return toMonths(date) / 12L;
    }


    /**
     * 获取年
     */
    public static int getYear() {
        Calendar ca = Calendar.getInstance();
        return ca.get(Calendar.YEAR);//获取年份
    }

    /**
     * 获取月
     */
    public static int getMonth() {
        Calendar ca = Calendar.getInstance();
        int month = ca.get(Calendar.MONTH);//获取月份,0表示1月份
        return month + 1;
    }

    /**
     * 获取日
     */
    public static int getDay() {
        Calendar ca = Calendar.getInstance();
        return ca.get(Calendar.DATE);//获取日
    }

    /**
     * 获取小时
     */
    public static int getHour() {
        Calendar ca = Calendar.getInstance();
        // Calendar.HOUR_OF_DAY is the 24-hour field (0–23), so 14:30 returns 14.
        return ca.get(Calendar.HOUR_OF_DAY);//小时
    }

    /**
     * 获取分钟
     */
    public static int getMinute() {
        Calendar ca = Calendar.getInstance();
        return ca.get(Calendar.MINUTE);//分钟
    }

    /**
     * 获取(yyyy-MM-dd)格式时间
     */
    public static String getYMDDate() {
        // Month and day below 10 get a leading zero, so month 3 gives 03; each getter reads the
        // clock again.
        return getYear() + "-" + (getMonth() < 10 ? "0" + getMonth() : getMonth()) + "-" + (getDay() < 10 ? "0" + getDay() : getDay());
    }

    /**
     * 获取星期
     */
    public static String getWeek() {
        String date = null;
        //定义一个数组，用于存放周日、周1、、周六，对应 calendar.DAY_OF_WEEK 的 1-7
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六",};
        // 1.创建一个Calendar的实例   调用它的 get()方法 传入参数 Calendar.DAY_OF_WEEK
        Calendar calendar = Calendar.getInstance();
        //2.从数组中返回指定索引的字符串  注意:calendar.get(Calendar.DAY_OF_WEEK) 返回的是int 类型。其中 1代表周日，2代表周1 如此类推
        date = weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        return date;
    }
}
