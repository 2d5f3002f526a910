/*
 * Binds one video cell in the item_video layout, showing the item's time and a thumbnail loaded by
 * ImageUtil from its path. Clicks are attached by VideosAdapter.
 */
package com.rj.haichen.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;

import com.rj.haichen.R;
import com.rj.haichen.bean.VideoBean;
import com.rj.haichen.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class VideoAdapter extends BaseRVAdapter<VideoBean> {
    Context mContext;

    public VideoAdapter(Context mContext) {
        super(R.layout.item_video);
        this.mContext = mContext;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, VideoBean item, int position) {
        holder.setText(R.id.tvTime, item.getTime());
        AppCompatImageView ivImage = holder.getView(R.id.ivImage);
        ImageUtil.load(ivImage, item.getPath());
    }
}
