/*
 * Binds one group of device recordings: its time and title go into text views, and its getVideos2
 * records fill a nested four-column grid of VideoAdapter2 cells. Tapping a record starts
 * FullScreenPlayActivity with the beanStr from the constructor and that record serialized to JSON
 * by Gson.
 */
package com.rj.haichen.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rj.haichen.R;
import com.rj.haichen.bean.VideosBean;
import com.rj.haichen.ui.Activity.FullScreenPlayActivity;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.widget.GridDividerDecoration;

public class VideosAdapter2 extends BaseRVAdapter<VideosBean> {
    Context mContext;
    /**
     * Passed unchanged as the second argument of every FullScreenPlayActivity launch from this
     * adapter.
     */
    String beanStr;

    public VideosAdapter2(Context mContext, String beanStr) {
        super(R.layout.item_videos);
        this.mContext = mContext;
        this.beanStr = beanStr;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, VideosBean item, int position) {
        holder.setText(R.id.tvTime, item.getTime());
        holder.setText(R.id.tvTitle, item.getTitle());

        RecyclerView mRecyclerView = holder.getView(R.id.mRecyclerView);

        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));

        // Guards against stacking another divider each time a recycled holder is bound again.
        if (mRecyclerView.getItemDecorationCount() <= 0) {
            mRecyclerView.addItemDecoration(new GridDividerDecoration(32, ContextUtil.getColor(R.color.white)));
        }

        // Final so the click listener can read the child adapter's data list.
        final VideoAdapter2 mAdapter = new VideoAdapter2(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(item.getVideos2());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the child adapter's data, so exactly the tapped record is
                // turned into a JSON string for the player.
                FullScreenPlayActivity.start(mContext, beanStr, new Gson().toJson(mAdapter.getData().get(position)));
            }
        });

    }
}
