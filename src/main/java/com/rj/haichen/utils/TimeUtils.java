/*
 * Formats a millisecond timestamp string with a given pattern.
 */
package com.rj.haichen.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtils {

    /**
     * 毫秒时间戳字符串按 pattern 格式化，如 ("1700000000000", "yyyy.MM.dd HH:mm")
     */
    public static String timeStr2Str(String timeMillis, String pattern) {
        // A null or non-numeric string throws NumberFormatException; the default locale and time
        // zone are used.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(timeMillis)));
    }
}
