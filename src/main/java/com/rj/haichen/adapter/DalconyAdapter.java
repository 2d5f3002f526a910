/*
 * Binds each DalconyBean to an item_dalcony row and highlights the one row whose position equals
 * mSelectPosi. That row gets the main text colour, a white background and a visible tag view,
 * while every other row gets the normal text colour, the dalconyColor background and a hidden tag.
 * The index is only stored here, so a caller that changes it must refresh the list itself.
 */
package com.rj.haichen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rj.haichen.R;
import com.rj.haichen.bean.DalconyBean;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.ContextUtil;

public class DalconyAdapter extends BaseRVAdapter <DalconyBean>{
    Context mContext;
    public int getmSelectPosi() {
        return mSelectPosi;
    }

    public void setmSelectPosi(int mSelectPosi) {
        this.mSelectPosi = mSelectPosi;
    }

    /**
     * Defaults to 0, so the first row is highlighted until a caller sets another index; an index
     * outside the list highlights no row.
     */
    int mSelectPosi;
    public DalconyAdapter(Context context){
        super(R.layout.item_dalcony);
        mContext = context;
    }


    @Override
    public void onBindVH(BaseRVHolder helper, DalconyBean item, int position) {
        TextView tvDalconyName = helper.getView(R.id.tvDalconyName);
        View vSelectTag = helper.getView(R.id.vSelectTag);
        tvDalconyName.setText(item.getName());

        // Both branches set all three properties, so a recycled row never keeps a highlight from
        // its earlier position.
        if(mSelectPosi == position) {
            tvDalconyName.setTextColor(ContextUtil.getColor(R.color.mainColor));
            vSelectTag.setVisibility(View.VISIBLE);
            tvDalconyName.setBackgroundColor(ContextUtil.getColor(R.color.white));
        }else{
            tvDalconyName.setTextColor(ContextUtil.getColor(R.color.textColor));
            vSelectTag.setVisibility(View.INVISIBLE);
            tvDalconyName.setBackgroundColor(ContextUtil.getColor(R.color.dalconyColor));
        }
    }


}
