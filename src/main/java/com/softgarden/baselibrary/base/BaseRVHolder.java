package com.softgarden.baselibrary.base;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 列表行的 holder：getView / setText / setVisible / addOnClickListener 来自 BaseViewHolder
 */
public class BaseRVHolder extends BaseViewHolder {

    public BaseRVHolder(View view) {
        super(view);
    }
}
