package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.EZDeviceBean;
import com.rj.haichen.network.EZRetrofitClient;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.DevicesSettingContract;
import com.rj.haichen.utils.LogUtils;
import com.softgarden.baselibrary.base.BasePresenter;

/**
 * Presenter for device settings. It sends changes to the app server or to the EZ service.
 */
public class DevicesSettingPresenter extends BasePresenter<DevicesSettingContract.Display> implements DevicesSettingContract.Presenter {

    @Override
    public void setDevice(int deviceId, String pic, String type, String name, String state, String controlType, String extend) {
        RetrofitClient.getMService().setDevice(deviceId, pic, type, name, state,controlType, extend)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.setDevice(result);
                    }
                });
    }

    /**
     * 修改设备信息
     */
    @Override
    public void setEZDevice(String pic, String username, int deviceId) {
        // This call goes through EZRetrofitClient, not RetrofitClient.
        EZRetrofitClient.getMService().setEZDevice(pic, username, deviceId)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.setEZDevice(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs before logging. A missing message is logged as
                        // "null".
                        super.onError(e);
                        LogUtils.i("onError","onError = " + e.getMessage());
                    }
                });
    }

    /**
     * 获取监控信息
     */
    @Override
    public void getEZDeviceInfo(String pic, String deviceVersion) {
        // pic and deviceVersion are passed straight to the EZ service.
        EZRetrofitClient.getMService().getEZDeviceInfo(pic, deviceVersion)
                .compose(new NetworkTransformer<EZDeviceBean>(mView))
                .subscribe(new RxCallback<EZDeviceBean>() {
                    @Override
                    public void onSuccess(@Nullable EZDeviceBean result) {
                        mView.getEZDeviceInfo(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This logs the same way as setEZDevice, with the same tag, so failures of
                        // the two calls cannot be told apart in the log.
                        LogUtils.i("onError","onError = " + e.getMessage());
                    }
                });
    }
}
