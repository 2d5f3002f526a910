/*
 * Lists devices on item_device_detail rows, each with an icon, a fixed Chinese label chosen by
 * type_id and a SwitchButton that mirrors is_deploy. Each bind installs a switch listener that
 * forwards the toggle, together with the row position, to the MSwitchListener passed to the
 * constructor.
 */
package com.rj.haichen.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;

import com.rj.haichen.R;
import com.rj.haichen.bean.DeviceBean;
import com.rj.haichen.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.suke.widget.SwitchButton;

public class DeviceDetailAdapter extends BaseRVAdapter<DeviceBean> {
    Context mContext;
    MSwitchListener mListener;
    public DeviceDetailAdapter(Context context,MSwitchListener listener){
        super(R.layout.item_device_detail);
        mContext = context;
        mListener = listener;
    }

    /**
     * Adds the adapter position to the switch's own change event, so the receiver can find which
     * DeviceBean was toggled.
     */
    public interface MSwitchListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked,int position);
    }

    @Override
    public void onBindVH(BaseRVHolder helper, DeviceBean item, int position) {

        AppCompatImageView ivImage = helper.getView(R.id.ivImage);
        SwitchButton mSwitchBtn = helper.getView(R.id.mSwitchBtn);

        // These defaults remain when type_id matches no case: type -1 gets the add icon with an
        // empty name, and any other unmatched type keeps id 0 and an empty name.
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
        ImageUtil.load(ivImage, imageResId);
        helper.setText(R.id.tvName, name);

        // Only is_deploy values 0 and 1 set the switch; any other value leaves whatever checked
        // state the reused view already had.
        if(item.getIs_deploy() == 0){
            mSwitchBtn.setChecked(false);
        }else if(item.getIs_deploy() == 1 ){
            mSwitchBtn.setChecked(true);
        }

        // A new listener is installed on every bind, so a recycled switch reports the position it
        // is currently bound to, captured at bind time.
        mSwitchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The listener given to the constructor is called without a null check, so it must
                // be non-null.
                mListener.onCheckedChanged(view,isChecked,position);

            }
        });


    }
}
