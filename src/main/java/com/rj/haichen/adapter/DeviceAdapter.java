/*
 * Binds each DeviceBean to an item_device cell: it builds the label, sets the icon padding, then
 * picks text colour, background shape and icon from the device type and its on/off flag. Types 2
 * and 3 take their state from is_video_inLine; every other type takes it from is_deploy. An active
 * device gets the main colour, the inline background and the icon variant ending in _1; an
 * inactive one gets textText, the plain background and the plain icon. Of the two fields the
 * owning screen sets, only posi changes what is drawn.
 */
package com.rj.haichen.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.widget.TextView;

import com.rj.haichen.R;
import com.rj.haichen.bean.DeviceBean;
import com.rj.haichen.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.DisplayUtil;

public class DeviceAdapter extends BaseRVAdapter<DeviceBean> {

    Context mContext;
    //设备分组是要展示分组名
    int posi;
    /**
     * Stored and returned by its accessors; onBindVH does not read it.
     */
    String typeStr;

    public DeviceAdapter(Context context) {
        super(R.layout.item_device);
        mContext = context;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onBindVH(BaseRVHolder helper, DeviceBean item, int position) {
        TextView tvName = helper.getView(R.id.tvName);
        // A null or empty group name is replaced by "" so nothing is prefixed, and no separator is
        // placed between the two names.
        if(posi == 0){
            helper.setText(R.id.tvName, (TextUtils.isEmpty(item.getGroup_name())?"":item.getGroup_name()) + item.getName());
        }else{
            helper.setText(R.id.tvName, item.getName());
        }

        AppCompatImageView ivImage = helper.getView(R.id.ivImage);

        // The add tile is recognised only when it is the last item and its name is exactly 添加设备;
        // it is drawn with no padding so its icon fills the cell, while every other icon is inset
        // 12dp on each side, converted to pixels with DisplayUtil.
        if(position == getData().size()-1 && "添加设备".equals(item.getName())){
            ivImage.setPadding(0,0,0,0);
        }else{
            ivImage.setPadding(DisplayUtil.dip2px(mContext,12),DisplayUtil.dip2px(mContext,12),DisplayUtil.dip2px(mContext,12),
                    DisplayUtil.dip2px(mContext,12));
        }

        // Video devices report their online state through is_video_inLine, so they are styled from
        // that flag instead of is_deploy.
        if(item.getType_id() == 2 || item.getType_id() == 3){ // 为监控视频设备
            if(item.getIs_video_inLine() == 1 ){
                tvName.setTextColor(ContextUtil.getColor(R.color.mainColor));
                ivImage.setBackgroundResource(R.drawable.shape_add_dalcony_inline);
                // If type_id matches no case, imageResId stays 0 and is handed to ImageUtil.load
                // unchanged.
                int imageResId = 0;

                switch (item.getType_id()) {
                    case 2:
                        imageResId = R.mipmap.in_watch_1;
                        break;
                    case 3:
                        imageResId = R.mipmap.out_watch_1;
                        break;
                    case 4:
                        imageResId = R.mipmap.in_red_1;
                        break;
                    case 5:
                        imageResId = R.mipmap.out_red_1;
                        break;
                    case 6:
                        imageResId = R.mipmap.smoker_1;
                        break;
                    case 7:
                        imageResId = R.mipmap.net_1;
                        break;
                    case -1:
                        imageResId = R.mipmap.add;
                        break;
                }
                ImageUtil.load(ivImage, imageResId);
            }else{
                // Any is_video_inLine other than 1, including 0, gives the inactive style.
                tvName.setTextColor(ContextUtil.getColor(R.color.textText));
                ivImage.setBackgroundResource(R.drawable.shape_add_dalcony);
                int imageResId = 0;

                switch (item.getType_id()) {
                    case 2:
                        imageResId = R.mipmap.in_watch;
                        break;
                    case 3:
                        imageResId = R.mipmap.out_watch;
                        break;
                    case 4:
                        imageResId = R.mipmap.in_red;
                        break;
                    case 5:
                        imageResId = R.mipmap.out_red;
                        break;
                    case 6:
                        imageResId = R.mipmap.smoker;
                        break;
                    case 7:
                        imageResId = R.mipmap.net;
                        break;
                    case -1:
                        imageResId = R.mipmap.add;
                        break;
                }
                ImageUtil.load(ivImage, imageResId);
            }


        }else{
            // Non-video devices count as active only when is_deploy is 1; for example type 6 with
            // is_deploy 1 gets mainColor and the smoker_1 icon, and with 0 the smoker icon.
            if(item.getIs_deploy() == 1){
                tvName.setTextColor(ContextUtil.getColor(R.color.mainColor));
                ivImage.setBackgroundResource(R.drawable.shape_add_dalcony_inline);
                int imageResId = 0;

                // Same type-to-icon mapping as the video branch: the _1 icons mark an active
                // device, -1 maps to the add icon, and an unmatched type leaves the id at 0.
                switch (item.getType_id()) {
                    case 2:
                        imageResId = R.mipmap.in_watch_1;
                        break;
                    case 3:
                        imageResId = R.mipmap.out_watch_1;
                        break;
                    case 4:
                        imageResId = R.mipmap.in_red_1;
                        break;
                    case 5:
                        imageResId = R.mipmap.out_red_1;
                        break;
                    case 6:
                        imageResId = R.mipmap.smoker_1;
                        break;
                    case 7:
                        imageResId = R.mipmap.net_1;
                        break;
                    case -1:
                        imageResId = R.mipmap.add;
                        break;
                }
                ImageUtil.load(ivImage, imageResId);
            }else {
                // Any is_deploy other than 1 gives the plain background and textText colour.
                tvName.setTextColor(ContextUtil.getColor(R.color.textText));
                ivImage.setBackgroundResource(R.drawable.shape_add_dalcony);
                int imageResId = 0;

                switch (item.getType_id()) {
                    case 2:
                        imageResId = R.mipmap.in_watch;
                        break;
                    case 3:
                        imageResId = R.mipmap.out_watch;
                        break;
                    case 4:
                        imageResId = R.mipmap.in_red;
                        break;
                    case 5:
                        imageResId = R.mipmap.out_red;
                        break;
                    case 6:
                        imageResId = R.mipmap.smoker;
                        break;
                    case 7:
                        imageResId = R.mipmap.net;
                        break;
                    case -1:
                        imageResId = R.mipmap.add;
                        break;
                }
                ImageUtil.load(ivImage, imageResId);
            }
        }
    }

    /**
     * Only stores the flag; rows already on screen keep their labels until they are bound again.
     */
    public void setPosi(int posi) {
        this.posi = posi;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }
}
