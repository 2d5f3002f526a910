/*
 * Lists groups by name and shows a circle on at most one row, the one whose position equals
 * mSelectPosi.
 */
package com.rj.haichen.adapter;

import android.content.Context;
import android.view.View;

import com.rj.haichen.R;
import com.rj.haichen.bean.DalconyBean;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class SelectGroupAdapter extends BaseRVAdapter<DalconyBean> {

    Context mContext;
    /**
     * -1 matches no position, so no row is marked. The setter does not refresh the list, so the
     * caller must notify the adapter for the mark to move.
     */
    int mSelectPosi = -1;

    public SelectGroupAdapter(Context mContext) {
        super(R.layout.item_select_group);
        this.mContext = mContext;
    }

    public int getmSelectPosi() {
        return mSelectPosi;
    }

    public void setmSelectPosi(int mSelectPosi) {
        this.mSelectPosi = mSelectPosi;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, DalconyBean item, int position) {
        holder.setText(R.id.tvGroupName, item.getName());
        View vCircle = holder.getView(R.id.vCircle);
        if (mSelectPosi == position) {
            vCircle.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the circle's space, so names stay aligned whether a
            // row is marked or not.
            vCircle.setVisibility(View.INVISIBLE);
        }
    }
}
