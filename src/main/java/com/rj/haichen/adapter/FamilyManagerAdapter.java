/*
 * Binds each FamilyBean to an item_family_manager card showing its name, gateway code, address and
 * online status, with role-dependent actions. Five action views are registered for child clicks,
 * and edit and share are shown only to administrators.
 */
package com.rj.haichen.adapter;

import android.content.Context;

import com.rj.haichen.R;
import com.rj.haichen.bean.FamilyBean;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class FamilyManagerAdapter extends BaseRVAdapter<FamilyBean> {

    Context mContext;
    public FamilyManagerAdapter(Context context){
        super(R.layout.item_family_manager);
        mContext = context;
    }

    @Override
    public void onBindVH(BaseRVHolder helper, FamilyBean item, int position) {
        helper.setText(R.id.tvFamilyName, item.getFamily_name());
        helper.setText(R.id.tvFamilyCode, "网关名称：" + item.getEquipment_code());
        helper.setText(R.id.tvFamilyAddress, "家庭地址：" + item.getAddress());
        // Level 1 shows edit and share and level 2 hides them; any other level leaves whatever
        // visibility the recycled view had.
        if(item.getLevel() == 1){ // 管理员
            helper.setVisible(R.id.tvFamilyEdit,true);
            helper.setVisible(R.id.tvFamilyShare,true);
        }else if(item.getLevel() == 2){ // 成员
            helper.setVisible(R.id.tvFamilyEdit,false);
            helper.setVisible(R.id.tvFamilyShare,false);
        }
        helper.addOnClickListener(R.id.tvFamilyNetSet);
        helper.addOnClickListener(R.id.tvFamilyEdit);
        helper.addOnClickListener(R.id.tvFamilyDel);
        helper.addOnClickListener(R.id.tvFamilyShare);

        // Any is_online value other than 1, not only 0, is shown as 离线.
        if(item.getIs_online() == 1){ // 在线
            helper.setText(R.id.tvFamilyStatus, "在线");
        }else{ // 离线
            helper.setText(R.id.tvFamilyStatus, "离线");
        }
        helper.addOnClickListener(R.id.tvFamilyStatus);
    }
}
