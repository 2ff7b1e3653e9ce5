/*
 * Converts timestamp strings, counts and traffic amounts into display text for Chinese-locale
 * screens, and adds a few small view and ID helpers. The date methods accept either the compact
 * "yyyyMMddHHmmss" form or the "yyyy-MM-dd HH:mm:ss" form. They build their SimpleDateFormat
 * instances inside each call, so no formatter is shared between calls. Empty or unparseable input
 * becomes "" or null after the exception is passed to Logger. The relative-date methods compare
 * the parsed time with midnight boundaries taken from the current clock, and formatDateTime
 * supplies the form that RedDotHelper compares against stored history records.
 */
package com.cn21.flow800.util;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.model.TrafficQueryResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class DateUtils {
    
    /**
     * True for null, empty or whitespace-only input; TextUtils.isEmpty runs first, so trim is
     * never called on null.
     */
    public static boolean isBlank(String value) {
        return TextUtils.isEmpty(value) || value.trim().isEmpty();
    }
    
    /**
     * Shortens a numeric count with 万 (10,000) or 亿 (100,000,000) units and one truncated decimal;
     * null or non-numeric input makes Long.valueOf throw NumberFormatException, which yields "0".
     */
    public static String formatCount(String value) {
        long longValue = 0;
        try {
            longValue = Long.valueOf(value);
        } catch (NumberFormatException e) {
            Logger.logException(e);
            return "0";
        }
        
        // eg: 144796 -> 14.4万
        if (longValue < 10000) {
            // Negative counts also land here and are printed unchanged.
            return Long.toString(longValue);
        } else if (longValue >= 10000 && longValue < 100000000) {
            // Digits past the first decimal are dropped, not rounded: 149999 gives 14 and 9999 /
            // 1000 = 9, so "14.9万".
            return (longValue / 10000) + "." + (longValue % 10000 / 1000) + "万";
        } else if (longValue > 9900000000l) {
            return "99.9亿";
        } else {
            // eg: 230050234-> 2.3亿
           return (longValue / 100000000) + "." + (longValue % 100000000 / 10000000) + "亿";
        }
    }
    
    /**
     * Uses the same thresholds and truncation as formatCount, but the unit suffixes come from
     * string resources; on a parse failure only the base suffix is returned, with no number in
     * front.
     */
    public static String formatCountLocalized(String value, Context context) {
        long longValue = 0;
        try {
            longValue = Long.valueOf(value);
        } catch (NumberFormatException e) {
            Logger.logException(e);
            return context.getString(R.string.participants_browse_text);
        }
        
        // eg: 144796 -> 14.4万
        if (longValue < 10000) {
            // Below 10,000 the raw number is followed by the base suffix, e.g. 520 gives "520"
            // plus participants_browse_text.
            return longValue + context.getString(R.string.participants_browse_text);
        } else if (longValue >= 10000 && longValue < 100000000) {
            return (longValue / 10000) + "." + (longValue % 10000 / 1000) + context.getString(R.string.participants_browse_text_th);
        } else if (longValue > 9900000000l) {
            return "99.9" + context.getString(R.string.participants_browse_text_yi);
        } else {
            // eg: 230050234-> 2.3亿
           return (longValue / 100000000) + "." + (longValue % 100000000 / 10000000) + context.getString(R.string.participants_browse_text_yi);
        }
    }
    
    /**
     * Keeps only the clock time of a compact timestamp: a string ending in 153045 gives "15:30";
     * seconds are dropped, and empty or unparseable input gives "".
     */
    public static String formatTimeHourMinute(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        
        SimpleDateFormat sourceDf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.SIMPLIFIED_CHINESE);
        SimpleDateFormat targetDf = new SimpleDateFormat("HH:mm", Locale.SIMPLIFIED_CHINESE);
        try {
            return targetDf.format(sourceDf.parse(time));
        } catch (NullPointerException | ParseException ex) {
            Logger.logException(ex);
            return "";
        }
    }
    
    /**
     * Labels a compact timestamp as today ("今天 ") or yesterday ("昨天 "), both with a trailing space
     * and no time, and otherwise prints yyyy-MM-dd.
     */
    public static String formatDateRelative(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        
        //format: yyyyMMddHHmmss to a relative day label or yyyy-MM-dd
        SimpleDateFormat sourceDf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.SIMPLIFIED_CHINESE);
        SimpleDateFormat targetDfGp1 = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);
        // Both target formats use the same pattern, so dates earlier this year and dates from
        // earlier years print alike.
        SimpleDateFormat targetDfGp2 = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);
        Date date = null;
        try {
            date = sourceDf.parse(time);
        } catch (ParseException ex) {
            Logger.logException(ex);
        }
        
        if (date == null) {
            return "";
        }
        
        // curCal is read for every boundary below and only afterwards reused as inputCal, because
        // setTime overwrites it; moving the setTime call up would build the boundaries from the
        // input instead of the current clock.
        Calendar curCal = Calendar.getInstance();
        Calendar startOfToday = Calendar.getInstance();
        startOfToday.set(Calendar.YEAR, curCal.get(Calendar.YEAR));
        startOfToday.set(Calendar.MONTH, curCal.get(Calendar.MONTH));
        startOfToday.set(Calendar.DAY_OF_MONTH, curCal.get(Calendar.DAY_OF_MONTH));
        startOfToday.set(Calendar.HOUR_OF_DAY, 0);
        startOfToday.set(Calendar.MINUTE, 0);
        startOfToday.set(Calendar.SECOND, 0);
        
        Calendar startOfYesterday = Calendar.getInstance();
        startOfYesterday.set(Calendar.YEAR, curCal.get(Calendar.YEAR));
        startOfYesterday.set(Calendar.MONTH, curCal.get(Calendar.MONTH));
        // On the first of a month, the lenient Calendar resolves day 0 to the last day of the
        // previous month, so yesterday still works across month and year ends.
        startOfYesterday.set(Calendar.DAY_OF_MONTH, curCal.get(Calendar.DAY_OF_MONTH) - 1);
        startOfYesterday.set(Calendar.HOUR_OF_DAY, 0);
        startOfYesterday.set(Calendar.MINUTE, 0);
        startOfYesterday.set(Calendar.SECOND, 0);
        
        Calendar startOfYear = Calendar.getInstance();
        startOfYear.set(Calendar.YEAR, curCal.get(Calendar.YEAR));
        startOfYear.set(Calendar.MONTH, Calendar.JANUARY);
        startOfYear.set(Calendar.DAY_OF_MONTH, 1);
        startOfYear.set(Calendar.HOUR_OF_DAY, 0);
        startOfYear.set(Calendar.MINUTE, 0);
        startOfYear.set(Calendar.SECOND, 0);
        
        Calendar inputCal = curCal;
        inputCal.setTime(date);
        
        String output;
        // Any time after midnight today counts as today, including times later than now.
        if (inputCal.after(startOfToday)) {// in today
            output = "今天 ";
        } else if (inputCal.before(startOfToday) && inputCal.after(startOfYesterday)) {// before today but in yesterday time range
            output = "昨天 ";
        } else if (inputCal.after(startOfYear)) {// before yesterday but in this year
            output = targetDfGp2.format(date);
        } else {// before this year
            output = targetDfGp1.format(date);
        }
        
        return output;
    }
    
    /**
     * Variant of formatDateRelative for "yyyy-MM-dd HH:mm:ss" input; today's entries also show
     * HH:mm (e.g. "今天 09:05"), yesterday stays a bare label, and any exception in the whole body
     * leaves the result "".
     */
    public static String formatDateTimeRelative(String time) {
        String output = "";
        if (TextUtils.isEmpty(time)) {
            return output;
        }
        
        try {
            //format: yyyy-MM-dd HH:mm:ss to a relative day label or yyyy-MM-dd
            SimpleDateFormat sourceDf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE);
            SimpleDateFormat targetDfGp1 = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);
            SimpleDateFormat targetDfGp2 = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);
            SimpleDateFormat targetDfGp3 = new SimpleDateFormat("HH:mm", Locale.SIMPLIFIED_CHINESE);
            Date date = null;
            try {
                date = sourceDf.parse(time);
            } catch (ParseException ex) {
                Logger.logException(ex);
            }

            if (date == null) {
                return output;
            }

            Calendar curCal = Calendar.getInstance();
            Calendar startOfToday = Calendar.getInstance();
            startOfToday.set(Calendar.YEAR, curCal.get(Calendar.YEAR));
            startOfToday.set(Calendar.MONTH, curCal.get(Calendar.MONTH));
            startOfToday.set(Calendar.DAY_OF_MONTH, curCal.get(Calendar.DAY_OF_MONTH));
            startOfToday.set(Calendar.HOUR_OF_DAY, 0);
            startOfToday.set(Calendar.MINUTE, 0);
            startOfToday.set(Calendar.SECOND, 0);

            Calendar startOfYesterday = Calendar.getInstance();
            startOfYesterday.set(Calendar.YEAR, curCal.get(Calendar.YEAR));
            startOfYesterday.set(Calendar.MONTH, curCal.get(Calendar.MONTH));
            startOfYesterday.set(Calendar.DAY_OF_MONTH, curCal.get(Calendar.DAY_OF_MONTH) - 1);
            startOfYesterday.set(Calendar.HOUR_OF_DAY, 0);
            startOfYesterday.set(Calendar.MINUTE, 0);
            startOfYesterday.set(Calendar.SECOND, 0);

            Calendar startOfYear = Calendar.getInstance();
            startOfYear.set(Calendar.YEAR, curCal.get(Calendar.YEAR));
            startOfYear.set(Calendar.MONTH, Calendar.JANUARY);
            startOfYear.set(Calendar.DAY_OF_MONTH, 1);
            startOfYear.set(Calendar.HOUR_OF_DAY, 0);
            startOfYear.set(Calendar.MINUTE, 0);
            startOfYear.set(Calendar.SECOND, 0);

            Calendar inputCal = curCal;
            inputCal.setTime(date);

            
            if (inputCal.after(startOfToday)) {// in today
                output = "今天 " + targetDfGp3.format(date);

            } else if (inputCal.before(startOfToday) && inputCal.after(startOfYesterday)) {// before today but in yesterday time range
                output = "昨天 ";
            } else if (inputCal.after(startOfYear)) {// before yesterday but in this year
                output = targetDfGp2.format(date);
            } else {// before this year
                output = targetDfGp1.format(date);
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
        return output;
    }
    
    /**
     * Returns true when the timestamp is earlier than midnight seven days before today, and also
     * for empty or unparseable input; a later time gives false. Example: on day D, a time at noon
     * on D-3 is not before midnight of D-7, so the result is false.
     */
    public static boolean isWithinLastWeek(String time) {
        if (TextUtils.isEmpty(time)) {
            return true;
        }
        
        SimpleDateFormat sourceDf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.SIMPLIFIED_CHINESE);
        Date date = null;
        try {
            // A failed parse leaves date null, which is then treated like empty input.
            date = sourceDf.parse(time);
        } catch (ParseException ex) {
            Logger.logException(ex);
        }
        
        if (date == null) {
            return true;
        }
        
        Calendar curCal = Calendar.getInstance();
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.set(Calendar.YEAR, curCal.get(Calendar.YEAR));
        weekAgo.set(Calendar.MONTH, curCal.get(Calendar.MONTH));
        // The lenient Calendar turns a zero or negative day into the matching day of the previous
        // month.
        weekAgo.set(Calendar.DAY_OF_MONTH, curCal.get(Calendar.DAY_OF_MONTH) - 7);
        weekAgo.set(Calendar.HOUR_OF_DAY, 0);
        weekAgo.set(Calendar.MINUTE, 0);
        weekAgo.set(Calendar.SECOND, 0);
        
        // The boundary is built before curCal is overwritten with the input time, as in
        // formatDateRelative.
        Calendar inputCal = curCal;
        inputCal.setTime(date);
        
        return inputCal.before(weekAgo);
    }
    
    /**
     * Returns midnight on the same day-of-month one month back as "yyyy-MM-dd HH:mm:ss"; in
     * January the month -1 is resolved by the lenient Calendar to December of the previous year.
     */
    public static String getOneMonthAgo() {
        SimpleDateFormat targetDf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE);
        
        Calendar curCal = Calendar.getInstance();
        Calendar monthAgo = Calendar.getInstance();
        monthAgo.set(Calendar.YEAR, curCal.get(Calendar.YEAR));
        monthAgo.set(Calendar.MONTH, curCal.get(Calendar.MONTH) - 1);
        monthAgo.set(Calendar.DAY_OF_MONTH, curCal.get(Calendar.DAY_OF_MONTH));
        monthAgo.set(Calendar.HOUR_OF_DAY, 0);
        monthAgo.set(Calendar.MINUTE, 0);
        monthAgo.set(Calendar.SECOND, 0);
        return targetDf.format(monthAgo.getTime());
    }
    
    /**
     * Builds a traffic label from the month value (type "1") or the year value (type "2"); any
     * other type gives "". Values above 1024 are divided by 1024 and printed with two decimals
     * plus "G", so 2048.5 gives "2.00G". Smaller values keep their original string followed by
     * "M", so "512.0" stays "512.0M". A null or non-numeric value returns the label alone.
     */
    public static String formatTrafficRecord(Context context, TrafficQueryResult trafficQueryResult, String type) {
        String output = "";
        if ("1".equals(type)) {// month traffic
            String monthTraffic = trafficQueryResult.getMonth_traffic();
            double monthTrafficValue = 0.0;
            try {
                monthTrafficValue = Double.valueOf(monthTraffic);
            } catch (NumberFormatException | NullPointerException e) {
                Logger.logException(e);
                return context.getString(R.string.exchange_record_month_text);
            }
            if (monthTrafficValue > 1024) {
                output = String.format(context.getString(R.string.exchange_record_month_text) + "%.2fG", monthTrafficValue / 1024);
            } else {
                output = context.getString(R.string.exchange_record_month_text) + monthTraffic + "M";
            }
        } else if ("2".equals(type)) {// year traffic
            String yearTraffic = trafficQueryResult.getYear_traffic();
            double yearTrafficValue = 0.0;
            try {
                yearTrafficValue = Double.valueOf(yearTraffic);
            } catch (NumberFormatException | NullPointerException e) {
                Logger.logException(e);
                return context.getString(R.string.exchange_record_total_text);
            }
            if (yearTrafficValue > 1024) {
                output = String.format(context.getString(R.string.exchange_record_total_text) + "%.2fG", yearTrafficValue / 1024);
            } else {
                output = context.getString(R.string.exchange_record_total_text) + yearTraffic + "M";
            }
        }
        return output;
    }
    
    /**
     * Returns "uuid_" followed by the 32 hex digits of a random UUID, with the four hyphens of its
     * usual 36-character form removed.
     */
    public static String generateUuid() {
        String uuid = "";
        try {
            uuid = "uuid_" + UUID.randomUUID().toString().replace("-", "");
        } catch (NullPointerException e) {
            Logger.logException(e);
        }
        
        return uuid;
    }
    
    /**
     * Does nothing for a null view and shows null HTML as empty text; if rendering throws, the
     * exception is logged and the view keeps its previous text.
     */
    public static void setHtmlText(TextView textView, String htmlText) {
        if (textView == null) {
            return;
        }
        
        try {
            htmlText = (htmlText == null) ? "" : htmlText;
            textView.setText(Html.fromHtml(htmlText));

        } catch (Exception e) {
            Logger.logException(e);
        }
    }
    
    /**
     * Reformats a compact timestamp to dotted yyyy.MM.dd, or returns "" when the input is empty or
     * unparseable.
     */
    public static String formatDateDots(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        
        SimpleDateFormat sourceDf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.SIMPLIFIED_CHINESE);
        SimpleDateFormat targetDf = new SimpleDateFormat("yyyy.MM.dd", Locale.SIMPLIFIED_CHINESE);
        try {
            return targetDf.format(sourceDf.parse(time));
        } catch (NullPointerException | ParseException ex) {
            Logger.logException(ex);
            return "";
        }
    }
    
    /**
     * The output here is the "yyyy-MM-dd HH:mm:ss" form that RedDotHelper matches against history
     * records, so changing the target pattern changes which items it treats as already seen.
     */
    public static String formatDateTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        
        SimpleDateFormat sourceDf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.SIMPLIFIED_CHINESE);
        SimpleDateFormat targetDf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE);
        try {
            return targetDf.format(sourceDf.parse(time));
        } catch (ParseException ex) {
            Logger.logException(ex);
        } 
        return "";
    }
    
    /**
     * Null dates give "" instead of an exception.
     */
    public static String formatDate(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat targetDf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE);
        try {
            return targetDf.format(date);
        } catch (NullPointerException ex) {
            Logger.logException(ex);
            return "";
        } 
    }
    
    /**
     * Inverse of formatDate: returns null for empty or unparseable input, so callers must check
     * for null before using the result.
     */
    public static Date parseDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        SimpleDateFormat targetDf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE);
        try {
            return targetDf.parse(time);
        } catch (NullPointerException | ParseException ex) {
            Logger.logException(ex);
            return null;
        } 
    }

    /**
     * Gives the same output as formatDateTime for the same input.
     */
    public static String formatDateTimeFull(String time) {
        
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        
        SimpleDateFormat sourceDf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.SIMPLIFIED_CHINESE);
        SimpleDateFormat targetDf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE);
        
        try {
            return targetDf.format(sourceDf.parse(time));
        } catch (NullPointerException | ParseException ex) {
            Logger.logException(ex);
            return "";
        } 
    }

}
