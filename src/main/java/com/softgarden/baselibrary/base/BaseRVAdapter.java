/*
 * Single-layout list adapter on BaseQuickAdapter: the library's convert callback goes to onBindVH
 * with the row's position added, and rows are held in BaseRVHolder.
 */
package com.softgarden.baselibrary.base;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 单一布局的列表适配器，子类只实现 onBindVH（带上数据的位置）
 */
public abstract class BaseRVAdapter<T> extends BaseQuickAdapter<T, BaseRVHolder> {

    public BaseRVAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public abstract void onBindVH(BaseRVHolder holder, T item, int position);

    @Override
    protected void convert(BaseRVHolder helper, T item) {
        // The position is the holder's layout position, read each time the row is bound.
        onBindVH(helper, item, helper.getLayoutPosition());
    }

    @Override
    protected BaseRVHolder createBaseViewHolder(View view) {
        return new BaseRVHolder(view);
    }
}
