/*
 * dp-sized front end to ColorDividerDecorationPX: it converts the size with DisplayUtil and passes
 * the orientation and color through unchanged.
 */
package com.softgarden.baselibrary.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.softgarden.baselibrary.utils.DisplayUtil;

/**
 * 线性列表的纯色分割线，尺寸单位 dp
 */
public class ColorDividerDecoration extends ColorDividerDecorationPX {

    /**
     * 竖向列表，1dp 的横线
     */
    public ColorDividerDecoration(Context context, int color) {
        this(context, LinearLayoutManager.VERTICAL, color, 1);
    }

    /**
     * @param orientation 列表方向 LinearLayoutManager.VERTICAL / HORIZONTAL
     */
    public ColorDividerDecoration(Context context, int orientation, int color, int sizeDp) {
        // sizeDp becomes pixels at the context's density, e.g. 1 dp at density 3 gives 3 px.
        super(orientation, color, DisplayUtil.dip2px(context, sizeDp));
    }
}
