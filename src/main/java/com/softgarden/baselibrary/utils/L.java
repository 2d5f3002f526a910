/*
 * Thin static wrapper that passes the tag and message to Log.i.
 */
package com.softgarden.baselibrary.utils;

import android.util.Log;

/**
 * 日志
 */
public class L {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
