/*
 * Fills each item_family_list row with only the FamilyBean's family name; the stored context is
 * not read while binding.
 */
package com.rj.haichen.adapter;

import android.content.Context;

import com.rj.haichen.R;
import com.rj.haichen.bean.FamilyBean;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class FamilyListAdapter extends BaseRVAdapter<FamilyBean> {

    Context mContext;
    public FamilyListAdapter(Context context){
        super(R.layout.item_family_list);
        mContext = context;
    }

    @Override
    public void onBindVH(BaseRVHolder helper, FamilyBean item, int position) {
        helper.setText(R.id.tvFamilyName, item.getFamily_name());
    }
}
