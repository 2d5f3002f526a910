/*
 * Shows settings for one device, identified by the serial number from the intent. At startup it
 * fetches the device's info with the stored access token. The reply sets the switch from the
 * device's defence value, and only then attaches the listener that writes user changes back as 1
 * or 0. A tap on the format row asks for confirmation in a dialog, then formats the SD card
 * through the presenter, and a toast reports the result.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.EZDeviceBean;
import com.rj.haichen.ui.contract.VideoSettingContract;
import com.rj.haichen.ui.presenter.VideoSettingPresenter;
import com.rj.haichen.utils.SPManager;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.suke.widget.SwitchButton;

/**
 * 录像设置
 */
public class VideoSettingActivity extends ToolbarActivity<VideoSettingPresenter> implements VideoSettingContract.Display {
    @BindView(R.id.mSwitchBtn)
    SwitchButton mSwitchBtn;
    @BindView(R.id.llFormatSDCard)
    LinearLayout llFormatSDCard;

    String deviceSerial;

    public static void start(Context context, String deviceSerial) {
        Intent intent = new Intent(context, VideoSettingActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_setting;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("录像设置")
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    @Override
    protected void initialize() {
        deviceSerial = getIntent().getStringExtra("deviceSerial");
        // The access token is read from stored preferences; the switch shows nothing fetched until
        // getEZDeviceInfo answers.
        getPresenter().getEZDeviceInfo(SPManager.getAccessToken().getAccessToken(), deviceSerial);

    }

    @OnClick(R.id.llFormatSDCard)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llFormatSDCard://格式化SD卡
                showFormatDialog();
                break;
        }
    }

    /**
     * Created on the first tap and reused afterwards, so its setup runs only once.
     */
    PromptDialog promptDia;

    private void showFormatDialog() {
        if (promptDia == null) {
            promptDia = new PromptDialog(getContext());
            promptDia.setContent("是否格式化SD卡");
            promptDia.setNegativeButton("取消", R.color.textRegist);
            promptDia.setPositiveButton("确定", R.color.positiveColor);
            promptDia.setCanceledOnTouchOutside(false);
            promptDia.setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(PromptDialog dialog, boolean positive) {
                    // Only the positive button formats the card, but either button closes the
                    // dialog.
                    if (positive) {
                        getPresenter().clearSDCard(deviceSerial);
                    }
                    dialog.dismiss();
                }
            });

        }
        promptDia.show();
    }

    @Override
    public VideoSettingPresenter createPresenter() {
        return new VideoSettingPresenter();
    }

    @Override
    public void setEZDevice(String data) {
        ToastUtil.s("设置成功");
    }

    @Override
    public void getEZDeviceInfo(EZDeviceBean ezDeviceBean) {
        initViews(ezDeviceBean);
    }

    @Override
    public void clearSDCard(boolean result) {
        // The presenter reports only success or failure, and each case gets its own toast.
        if (result) {
            ToastUtil.s("格式化成功");
        } else {
            ToastUtil.s("格式化失败");
        }
    }

    private void initViews(EZDeviceBean ezDeviceBean) {
        // Values other than 0 and 1 leave the switch in its current state.
        if (ezDeviceBean.getDefence() == 0) {
            mSwitchBtn.setChecked(false);
        } else if (ezDeviceBean.getDefence() == 1) {
            mSwitchBtn.setChecked(true);
        }

        // The listener is attached after the initial setChecked, so showing the fetched value does
        // not send it back to the device; only later changes call setEZDevice. Calling initViews
        // again replaces this listener instead of adding a second one.
        mSwitchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    getPresenter().setEZDevice(SPManager.getAccessToken().getAccessToken(), deviceSerial, 1);
                } else {
                    getPresenter().setEZDevice(SPManager.getAccessToken().getAccessToken(), deviceSerial, 0);
                }
            }
        });
    }
}
