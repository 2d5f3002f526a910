/*
 * Shows each device on an item_devices_setting row as an icon and a fixed Chinese label chosen by
 * type_id, with no on/off styling. Types 2 to 7 each have their own plain icon and label, and -1
 * gets the add icon with no text.
 */
package com.rj.haichen.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;

import com.rj.haichen.R;
import com.rj.haichen.bean.DeviceBean;
import com.rj.haichen.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;

public class DevicesSettingAdapter extends BaseRVAdapter<DeviceBean> {

    Context mContext;
    public DevicesSettingAdapter(Context context){
        super(R.layout.item_devices_setting);
        mContext = context;
    }

    @Override
    public void onBindVH(BaseRVHolder helper, DeviceBean item, int position) {

        AppCompatImageView ivImage = helper.getView(R.id.ivImage);
        // When type_id matches no case these defaults stay, so the row shows an empty label and
        // resource id 0 is passed to ImageUtil.load.
        String name = "";
        int imageResId = 0;
        switch (item.getType_id()) {
            case 2:
                imageResId = R.mipmap.in_watch;
                name = "室内侦测";
                break;
            case 3:
                imageResId = R.mipmap.out_watch;
                name = "室外侦测";
                break;
            case 4:
                imageResId = R.mipmap.in_red;
                name = "室内红外";
                break;
            case 5:
                imageResId = R.mipmap.out_red;
                name = "室外红外";
                break;
            case 6:
                imageResId = R.mipmap.smoker;
                name = "烟雾感应";
                break;
            case 7:
                imageResId = R.mipmap.net;
                name = "防护网";
                break;
            case -1:
                imageResId = R.mipmap.add;
                break;
        }
        // The icon and name are set on every bind, which overwrites whatever a recycled row showed
        // before.
        ImageUtil.load(ivImage, imageResId);
        helper.setText(R.id.tvName, name);
    }
}
