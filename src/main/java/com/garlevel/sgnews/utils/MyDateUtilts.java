/*
 * Turns date-time strings into display text and checks them against the current clock. formatDate
 * produces relative labels (minutes or hours ago, yesterday) or an absolute date, dropping the
 * year within the current year via iscureentyears. isxiangcha and its negation iscureentyear
 * compare a date's whole-day distance from now with the reading-day limit stored through
 * MMKVUtils. The remaining methods reformat timestamps or durations and fall back to an empty
 * string, or to the input, when parsing fails.
 */
package com.garlevel.sgnews.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MyDateUtilts {
    // 设置日期和时间和输出格式
    public static String formatDate(String date) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd"+" HH:mm", Locale.getDefault());
        // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over. Such input goes to the catch and yields an empty string.
        formatter.setLenient(false);
        try {
            // 解析输入的日期
            Date createDate = formatter.parse(date);

            Calendar createTime = Calendar.getInstance();
            createTime.setTime(createDate);

            // 获取当前时间
            Calendar nowTime = Calendar.getInstance();
            long diff = nowTime.getTimeInMillis() - createTime.getTimeInMillis();

            // days counts whole 24-hour periods, not calendar days. A time 30 hours ago gives days
            // 1 and hours 6, so the 昨天 branch covers 24 up to 48 hours ago.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff % (1000 * 60 * 60)) / (1000 * 60);

            // 比较日期
            if (days == 0) {
                // 同一天
                if (hours > 0) {
                    return hours + "小时前";
                }
                // A future time under one day ahead gives days 0, hours not above 0 and negative
                // minutes, so Math.max shows 0分钟前. For comparison, 40 minutes ago shows 40分钟前 and
                // 3 hours 20 minutes ago shows 3小时前.
                return Math.max(minutes, 0) + "分钟前";
            } else if (days == 1) {
                // 昨天
                return "昨天 " + String.format("%02d", createTime.get(Calendar.HOUR_OF_DAY)) + ":" + String.format("%02d", createTime.get(Calendar.MINUTE));
            } else {
                // Reached at two or more days apart, in either direction. The year is left out
                // when the date falls in the current year.
                if(iscureentyears(date)){
                    formatter.applyPattern("MM-dd HH:mm");
                }else{
                    formatter.applyPattern("yyyy-MM-dd HH:mm");
                }

                return formatter.format(createDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    // 带毫秒的时间格式化为 yyyy-MM-dd HH:mm:ss
    public static String formatBzDate(String time) {
        try {
            // Drops the milliseconds part; unparsable input yields an empty string.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
            Date nd = sdf.parse(time);
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.format(nd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatHHMMDate(String date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date nd = sdf.parse(date);
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(nd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike formatBzDate, a failed parse returns the input unchanged.
        return date;
    }

    // 判断日期是否在可读天数范围内
    public static boolean iscureentyear(String date) {
        // Also true when no limit is stored or the date cannot be parsed, since isxiangcha returns
        // false in both cases.
        return !isxiangcha(date);
    }

    public static boolean iscureentyears(String dateString) {

        // Only the leading yyyy-MM-dd part is parsed for the year comparison; an unparsable string
        // gives false.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            // 解析日期字符串
            Date date = sdf.parse(dateString);

            // 获取当前日期
            Calendar calendar = Calendar.getInstance();
            int currentlyYear = calendar.get(calendar.YEAR);// 获得当前年份
            if (calendar.getTimeZone().inDaylightTime(date)) {// 判断是否实行了夏令时。
                calendar.getActualMaximum(Calendar.YEAR);
            } else {
                calendar.getActualMinimum(Calendar.YEAR);
            }

            // 设置日期字符串对应的日期
            calendar.setTime(date);
            int date2Year = calendar.get(calendar.YEAR);// 获得年份

            // 比较年份
            if (date2Year == currentlyYear) {
                // 同一年
                return true;
            } else {
                return false;
            }

        } catch (ParseException e) {
            // 处理日期解析异常
            e.printStackTrace();
        }
        return false;
    }

    // 获取今天日期,yyyy-MM-dd
    public static String gettoday() {
        Date currentDate = new Date();

        // 设置日期格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // 格式化当前日期为字符串
        return dateFormat.format(currentDate);
    }

    public static String convertSecondsToHMS(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }

        // Example: 3725 gives 1 hour with 125 seconds left, then 2 minutes and 5 seconds, shown as
        // 1:02:05; 125 alone shows 2:05. Non-numeric text throws NumberFormatException to the
        // caller.
        int hours = Integer.parseInt(seconds) / 3600;
        int remainingSeconds = Integer.parseInt(seconds) % 3600;
        int minutes = remainingSeconds / 60;
        int secs = remainingSeconds % 60;

        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, secs);
        } else {
            return String.format("%d:%02d", minutes, secs);
        }
    }

    public static boolean isxiangcha(String time) {
        // 将时间字符串转换为Date对象
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(time);
            int daysDifference = calculateDaysDifference(Calendar.getInstance().getTime(), date);
            // A stored -1 means no limit, so no date is out of range. Otherwise, a date 10 days
            // away with a limit of 7 gives true.
            if(MMKVUtils.getreadDays()==-1){
                return false;
            }else{
                if (Math.abs(daysDifference) > MMKVUtils.getreadDays()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /*** 计算两个日期之间的天数差*/
    private static int calculateDaysDifference(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        // The parsed date sits at midnight and the gap is floored to whole days. For example,
        // midnight two days back seen at 15:00 is 63 hours, which gives 2.
        long diffInMillis = Math.abs(cal1.getTimeInMillis() - cal2.getTimeInMillis());

        return (int) (diffInMillis / (24 * 60 * 60 * 1000));
    }

}
