/*
 * Binds each member of a family to an item_member_manager row with labelled name, role and phone,
 * plus edit and delete actions registered for child clicks.
 */
package com.rj.haichen.adapter;

import android.content.Context;

import com.rj.haichen.R;
import com.rj.haichen.bean.MemberManagerBean;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class MemberManagerAdapter extends BaseRVAdapter<MemberManagerBean.MemberBean> {

    Context mContext;
    public MemberManagerAdapter(Context context){
        super(R.layout.item_member_manager);
        mContext = context;
    }

    @Override
    public void onBindVH(BaseRVHolder helper, MemberManagerBean.MemberBean item, int position) {
        helper.setText(R.id.tvMemberName, "姓名：" + item.getNickname());
        // Level 1 reads 管理员; every other level value, not only 2, reads 成员.
        helper.setText(R.id.tvMemberIdentity, "家庭身份：" + (item.getLevel() == 1 ? "管理员" : "成员" ));
        helper.setText(R.id.tvMemberAccount, "账号：" + item.getPhone());
        // The password is never shown; every row displays the same fixed mask.
        helper.setText(R.id.tvMemberPwd, "密码：******");
        helper.addOnClickListener(R.id.tvMemberEdit);
        helper.addOnClickListener(R.id.tvMemberDel);
    }
}
