/*
 * Binds each DeviceBean of a device group to an item_group_detail row showing its name, its serial
 * number, a delete button styled by admin rights and an online label. The online state comes from
 * is_video_inLine for types 2 and 3 and from is_deploy for all other types, the same rule
 * DeviceAdapter uses for its styling.
 */
package com.rj.haichen.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.TextView;

import com.rj.haichen.R;
import com.rj.haichen.bean.DeviceBean;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.ContextUtil;

/**
 * 设备分组设备列表的适配器
 */
public class GroupDetailAdapter extends BaseRVAdapter<DeviceBean> {

    Context mContext;
    public GroupDetailAdapter(Context context){
        super(R.layout.item_group_detail);
        mContext = context;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onBindVH(BaseRVHolder helper, DeviceBean item, int position) {
        helper.setText(R.id.tvName,item.getName());
        helper.setText(R.id.tvNumber, "序列号：" + item.getEquipment_code());
        TextView tvDelete = helper.getView(R.id.tvDelete);
        // tvDelete is registered for child clicks only when is_admin is 1; other rows just get the
        // greyed text and the second background shape.
        if(item.getIs_admin() == 1){ // 可以删除
            tvDelete.setTextColor(ContextUtil.getColor(R.color.mainColor));
            tvDelete.setBackgroundResource(R.drawable.shape_delete_device);
            helper.addOnClickListener(R.id.tvDelete);

        }else{ // 不可删除
            tvDelete.setTextColor(ContextUtil.getColor(R.color.textHint));
            tvDelete.setBackgroundResource(R.drawable.shape_delete_device1);
        }

        TextView tvStatus = helper.getView(R.id.tvStatus);
        // A type 2 device with is_video_inLine 1 shows 在线 even when is_deploy is 0, because only
        // the video flag is consulted for these types.
        if(item.getType_id() == 2 || item.getType_id() == 3){ // 为监控视频设备

            if(item.getIs_video_inLine() == 1 ){
                tvStatus.setText("在线");
                tvStatus.setTextColor(ContextUtil.getColor(R.color.mainColor));
            }else{
                tvStatus.setText("离线");
                tvStatus.setTextColor(ContextUtil.getColor(R.color.textRegist));
            }

        }else{ // 普通设备

            // Any is_deploy other than 1 is shown as 离线 in textRegist.
            if(item.getIs_deploy() == 1){
                tvStatus.setText("在线");
                tvStatus.setTextColor(ContextUtil.getColor(R.color.mainColor));
            }else{
                tvStatus.setText("离线");
                tvStatus.setTextColor(ContextUtil.getColor(R.color.textRegist));
            }
        }
    }
}
