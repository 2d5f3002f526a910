/*
 * Pages through a fixed list of ImageView objects: each page is the list entry at that position,
 * added to and removed from the pager container directly.
 */
package com.rj.haichen.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 图片页面适配器
 */
public class MyPagerAdapter extends PagerAdapter {

    /**
     * The same ImageView instances are reused as the pages, so each can sit in only one container
     * at a time.
     */
    List<ImageView> mDataList;

    public MyPagerAdapter(List<ImageView> dataList){
        this.mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The returned key is the view itself, which is why isViewFromObject can compare with ==.
        container.addView(mDataList.get(position));
        return mDataList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view here lets instantiateItem add the same instance again later without it
        // already having a parent.
        container.removeView(mDataList.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
