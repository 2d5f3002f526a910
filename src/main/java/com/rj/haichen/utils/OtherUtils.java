/*
 * Holds two static helpers: one returns a view's drawing-cache bitmap, and the other checks an
 * identity-card number by its shape and its embedded birth date. The card check first requires 15
 * or 18 characters, all digits except a last character that may be a letter. It then reads year,
 * month and day from the digits after the first six. It rejects a year outside the last hundred
 * years, a month outside 1 to 12, or a day past that month's length.
 */
package com.rj.haichen.utils;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OtherUtils {

    //获取View bitmap
    public static Bitmap getViewBitmap(View view) {
        // Enabling and building the cache before reading it makes getDrawingCache return a
        // rendered bitmap; the cache stays enabled afterwards.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * 验证身份证
     * @param identity 身份证号
     * @return true：符合 false：不符合
     */
    public static boolean checkIdCard(String identity) {
        // The first pattern makes the length exactly 15 or 18, so one of the two branches below
        // always runs; a null identity makes matcher throw.
        String regex = "(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])";
        if (!Pattern.compile(regex).matcher(identity).matches()) {
            return false;
        }

        int year = 0, month = 0, date = 0;
        if (identity.length() == 15) {
            System.out.println("一代身份证：" + identity);
            regex = "\\d{6}(\\d{2})(\\d{2})(\\d{2}).*";
            Matcher matcher = Pattern.compile(regex).matcher(identity);
            if (matcher.find()) {
                // A 15-character number stores only two year digits, so prefixing 19 always gives
                // a year in the 1900s.
                year = Integer.valueOf("19" + matcher.group(1));
                month = Integer.valueOf(matcher.group(2));
                date = Integer.valueOf(matcher.group(3));
            }
        } else if (identity.length() == 18) {
            System.out.println("二代身份证：" + identity);
            regex = "\\d{6}(\\d{4})(\\d{2})(\\d{2}).*";
            Matcher matcher = Pattern.compile(regex).matcher(identity);
            if (matcher.find()) {
                year = Integer.valueOf(matcher.group(1));
                month = Integer.valueOf(matcher.group(2));
                date = Integer.valueOf(matcher.group(3));
            }
        }

        //获取当前系统时间，判断日期是否小于当前时间
        int curYear = Calendar.getInstance().get(Calendar.YEAR);
        // The year must lie within the 99 years up to the current one: both curYear minus 100 and
        // any future year are rejected.
        if (year <= (curYear - 100) || year > curYear) {
            // 判断年份
            return false;
        }

        if (month < 1 || month > 12) {
            // 判断月份
            return false;
        }
        int dateNum = 31;
        switch (month) {
            case 2:
                // 平年与闰年
                if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                    dateNum = 29;
                } else {
                    dateNum = 28;
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                dateNum = 30;
                break;
        }
        System.out.println(String.format("生日：%d年%d月%d日", year, month, date));
        System.out.println(month + "月份有：" + dateNum + "天");

        if (date < 1 || date > dateNum) {
            // 判断日期
            return false;
        }
        return true;
    }
}
