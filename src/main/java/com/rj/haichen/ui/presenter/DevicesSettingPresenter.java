/*
 * Saves and reads device settings. setDevice updates the device record on the app's server, while
 * setEZDevice and getEZDeviceInfo write to and read from the camera through EZRetrofitClient using
 * an access token the caller supplies. Every call composes NetworkTransformer with mView and
 * passes the success result to the view method of the same name. Both EZ calls also log the error
 * message after RxCallback's own onError has run.
 */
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

public class DevicesSettingPresenter extends BasePresenter<DevicesSettingContract.Display> implements DevicesSettingContract.Presenter {

    @Override
    public void setDevice(int familyEquipmentId, String cameraNo, String verifyCode, String isDeploy, String isWarning, String isVideotape, String protectRate) {
        // familyEquipmentId is an int, and the six string settings are sent as given with no local
        // check.
        RetrofitClient.getMService().setDevice(familyEquipmentId, cameraNo, verifyCode, isDeploy, isWarning,isVideotape, protectRate)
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
    public void setEZDevice(String accessToken, String deviceSerial, int isDefence) {
        // isDefence is sent as an int, and the EZ service decides what its values mean.
        EZRetrofitClient.getMService().setEZDevice(accessToken, deviceSerial, isDefence)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.setEZDevice(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling super first keeps RxCallback's error handling, and the log only
                        // adds the message, which getMessage may return as null and which the
                        // concatenation then prints as "null".
                        super.onError(e);
                        LogUtils.i("onError","onError = " + e.getMessage());
                    }
                });
    }

    /**
     * 获取监控信息
     */
    @Override
    public void getEZDeviceInfo(String accessToken, String deviceSerial) {
        // accessToken and deviceSerial are passed straight to the EZ service.
        EZRetrofitClient.getMService().getEZDeviceInfo(accessToken, deviceSerial)
                .compose(new NetworkTransformer<EZDeviceBean>(mView))
                .subscribe(new RxCallback<EZDeviceBean>() {
                    @Override
                    public void onSuccess(@Nullable EZDeviceBean result) {
                        // The EZDeviceBean goes to the view unchanged, even when it is null.
                        mView.getEZDeviceInfo(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.i("onError","onError = " + e.getMessage());
                    }
                });
    }
}
