/*
 * initialize reads both intent extras, shows the serial and starts searchAndAdd at once, with no
 * user action needed. searchAndAdd wraps two SDK calls in one Observable, so both run inside the
 * transformer's scheduling. The subscriber then either hands the result onward and closes the
 * screen, or keeps the screen open to show the error.
 */
package com.rj.haichen.EZ;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.app.App;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.network.LocalTransformer;
import com.rj.haichen.utils.EventBusUtils;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.videogo.openapi.bean.EZDeviceInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

/**
 * 查找并添加摄像头：InputDeviceCodeActivity 带来序列号 (SerialNo) 和验证码 (very_code)，
 * 在摄像头平台上找到设备并加到账号下，再用 EventBus 15 把 EZDeviceInfo 交回去后关闭；
 * 失败时停在这里显示错误原因
 */
public class SeriesNumSearchActivity extends ToolbarActivity {

    TextView tvSerial;
    TextView tvStatus;
    ProgressBar mProgressBar;

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("添加设备")
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_series_num_search;
    }

    @Override
    protected void initialize() {
        tvSerial = findViewById(R.id.tvSerial);
        tvStatus = findViewById(R.id.tvStatus);
        mProgressBar = findViewById(R.id.mProgressBar);

        String serialNo = getIntent().getStringExtra("SerialNo");
        String veryCode = getIntent().getStringExtra("very_code");
        tvSerial.setText("序列号：" + serialNo);
        searchAndAdd(serialNo, veryCode);
    }

    /**
     * SDK 调用在 io 线程；成功后交回设备信息并关闭，BaseException 等错误显示其文字
     */
    private void searchAndAdd(String serialNo, String veryCode) {
        Observable.create((ObservableOnSubscribe<EZDeviceInfo>) e -> {
            // The probe runs before the add, so if it throws, addDevice is never reached and the
            // stream goes straight to the error branch.
            EZDeviceInfo info = App.getOpenSDK().probeDeviceInfo(serialNo);
            App.getOpenSDK().addDevice(serialNo, veryCode);
            // The emitted value is the probed info, not anything returned by addDevice.
            e.onNext(info);
            e.onComplete();
        })
                .compose(new LocalTransformer<>(this))
                .subscribe(info -> {
                    // The receiving side picks this event out by code 15, so the two numbers must
                    // stay equal.
                    EventBusUtils.post(15, info);
                    finish();
                }, throwable -> {
                    // The spinner is hidden only on error. On success the screen closes instead.
                    mProgressBar.setVisibility(View.GONE);
                    tvStatus.setText(throwable.getMessage());
                });
    }
}
