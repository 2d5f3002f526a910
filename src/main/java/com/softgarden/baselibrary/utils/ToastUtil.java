package com.softgarden.baselibrary.utils;

import android.widget.Toast;

/**
 * 用 Application 的 Context 弹出短 Toast
 */
public class ToastUtil {

    public static void s(String text) {
        Toast.makeText(ContextUtil.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
