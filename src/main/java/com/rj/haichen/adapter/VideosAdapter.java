/*
 * Binds one video group: its time and title go into text views, and its videos fill a nested
 * four-column grid of VideoAdapter cells. Tapping any cell in that grid starts VideoPlayActivity.
 */
package com.rj.haichen.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.haichen.R;
import com.rj.haichen.bean.VideosBean;
import com.rj.haichen.ui.Activity.VideoPlayActivity;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.widget.GridDividerDecoration;

public class VideosAdapter extends BaseRVAdapter<VideosBean> {
    Context mContext;
    String beanStr;

    public VideosAdapter(Context mContext, String beanStr) {
        super(R.layout.item_videos);
        this.mContext = mContext;
        this.beanStr = beanStr;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, VideosBean item, int position) {
        holder.setText(R.id.tvTime, item.getTime());
        holder.setText(R.id.tvTitle, item.getTitle());

        RecyclerView mRecyclerView = holder.getView(R.id.mRecyclerView);

        // A new layout manager is set on every bind, replacing the one from the holder's previous
        // item.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));

        // The nested list is reused with its holder, so the divider is added only once instead of
        // once per bind.
        if (mRecyclerView.getItemDecorationCount() <= 0) {
            mRecyclerView.addItemDecoration(new GridDividerDecoration(32, ContextUtil.getColor(R.color.white)));
        }

        // Each bind creates and fills a new child adapter for this group's videos.
        VideoAdapter mAdapter = new VideoAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(item.getVideos());
        // This listener belongs to the child adapter, so its position parameter is the tapped
        // cell's index in the grid, not the group's position.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoPlayActivity.start(mContext, "123");
            }
        });

    }
}
