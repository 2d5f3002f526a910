/*
 * Process-wide holder of the one Context that init stores. getColor and getString resolve
 * resources through it, and SPUtil, ToastUtil and PromptDialog reach it the same way.
 */
package com.softgarden.baselibrary.utils;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

/**
 * 保存 Application 的 Context，供工具类取颜色、字符串
 */
public class ContextUtil {

    /**
     * Stays null until init runs, and every method below depends on it.
     */
    private static Context sContext;

    /**
     * 在 Application.onCreate 中调用
     */
    public static void init(Context appContext) {
        sContext = appContext;
    }

    public static Context getContext() {
        return sContext;
    }

    public static int getColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(sContext, colorRes);
    }

    public static String getString(@StringRes int stringRes) {
        return sContext.getString(stringRes);
    }
}
