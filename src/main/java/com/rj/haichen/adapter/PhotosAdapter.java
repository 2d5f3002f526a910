/*
 * Binds one photo group: its time and title go into text views, and its photos fill a nested
 * four-column grid driven by a new PhotoAdapter. Taps on those photos are handled inside
 * PhotoAdapter.
 */
package com.rj.haichen.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.rj.haichen.R;
import com.rj.haichen.bean.PhotosBean;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.widget.GridDividerDecoration;

public class PhotosAdapter extends BaseRVAdapter<PhotosBean> {
    Context mContext;

    public PhotosAdapter(Context mContext) {
        super(R.layout.item_photos);
        this.mContext = mContext;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, PhotosBean item, int position) {
        holder.setText(R.id.tvTime, item.getTime());
        holder.setText(R.id.tvTitle, item.getTitle());

        RecyclerView mRecyclerView = holder.getView(R.id.mRecyclerView);

        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The nested RecyclerView comes back with recycled holders, so without this check every
        // bind would stack one more 32-pixel white divider.
        if (mRecyclerView.getItemDecorationCount() <= 0) {
            mRecyclerView.addItemDecoration(new GridDividerDecoration(32, ContextUtil.getColor(R.color.white)));
        }

        // Each bind makes a fresh child adapter that shares this context and is filled with the
        // group's photos after it is attached.
        PhotoAdapter mAdapter = new PhotoAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(item.getPhotos());
    }
}
