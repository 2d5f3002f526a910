/*
 * Regex checks on input text; the phone check must match the whole sequence.
 */
package com.softgarden.baselibrary.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegularUtil {

    /**
     * 简单的手机号校验：1 开头的 11 位数字
     */
    public static boolean isMobileSimple(CharSequence input) {
        return Pattern.matches("^1\\d{10}$", input);
    }
}
