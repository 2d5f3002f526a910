/*
 * Saves device settings both to the app's server and to the EZ cloud service. setDevice sends the
 * family device record through RetrofitClient, and setEZDevice sends the defence flag for a camera
 * serial through EZRetrofitClient with an access token the caller supplies. Each passes its String
 * reply to the view, and the EZ call also logs the error message after RxCallback's own handling.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.network.EZRetrofitClient;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.DeviceDetailContract;
import com.rj.haichen.utils.LogUtils;
import com.softgarden.baselibrary.base.BasePresenter;

public class DeviceDetailPresenter extends BasePresenter<DeviceDetailContract.Display> implements DeviceDetailContract.Presenter {

    @Override
    public void setDevice(int familyEquipmentId, String cameraNo, String verifyCode, String isDeploy, String isWarning, String isVideotape, String protectRate) {
        // familyEquipmentId is an int here. The other values are strings sent unchanged.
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
     * 萤石云 修改设备信息
     */
    @Override
    public void setEZDevice(String accessToken, String deviceSerial, int isDefence) {
        // accessToken comes in as a parameter, so the caller must obtain one first; nothing here
        // checks whether it is empty.
        EZRetrofitClient.getMService().setEZDevice(accessToken, deviceSerial, isDefence)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.setEZDevice(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so RxCallback's usual error handling still
                        // happens and the log line only adds to it.
                        super.onError(e);
                        LogUtils.i("onError", "onError = " + e.getMessage());
                    }
                });
    }
}
