/*
 * Routes tagged log calls to the Logger library, each method forwarding only while the shared
 * static isDebug flag is true.
 */
package com.rj.haichen.utils;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.Map;

/**
 * logger工具类
 */

public class LogUtils {

    /**
     * Public and mutable, so any caller can switch all of these methods off at run time.
     */
    public static boolean isDebug = true;//Logger库的日志开关

    public static void d(String tag, String message) {
        if (isDebug)
            Logger.t(tag).d(message);
    }

    public static void i(String tag, String message) {
        if (isDebug)
            Logger.t(tag).i(message);
    }

    public static void v(String tag, String message) {
        if (isDebug)
            Logger.t(tag).v(message);
    }

    public static void w(String tag, String message) {
        if (isDebug)
            Logger.t(tag).w(message);
    }

    public static void e(String tag, String message) {
        if (isDebug)
            Logger.t(tag).e(message);
    }

    public static void json(String tag, String message) {
        if (isDebug)
            Logger.t(tag).json(message);
    }

    public static void xml(String tag, String message) {
        if (isDebug)
            Logger.t(tag).xml(message);
    }

    public static void logBean(String tag, Object object) {
        if (isDebug)
            Logger.t(tag).json(new Gson().toJson(object));
    }

    public static void logMap(String tag, Map<String, String> map) {
        // The text is built before isDebug is checked, so the loop runs even with logging off; a
        // map {"a":"1"} gives "a = 1\n", an empty map gives an empty string, and a null map throws
        // here.
        String printString = "";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            printString += entry.getKey() + " = " + entry.getValue() + "\n";
        }
        if (isDebug)
            Logger.t(tag).i(printString);
    }
}
