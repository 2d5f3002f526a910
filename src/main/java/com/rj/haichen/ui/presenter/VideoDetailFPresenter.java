/*
 * Sends one device-settings update and reports the server's string reply to the view's setDevice.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.VideoDetailFContract;
import com.softgarden.baselibrary.base.BasePresenter;

/**
 * Sends device settings: familyEquipmentId is an int and the other six fields are strings, all
 * forwarded in order.
 */
public class VideoDetailFPresenter extends BasePresenter<VideoDetailFContract.Display> implements VideoDetailFContract.Presenter {

    @Override
    public void setDevice(int familyEquipmentId, String cameraNo, String verifyCode, String isDeploy, String isWarning, String isVideotape, String protectRate) {
        // No field is checked or converted before sending, so verifyCode, the flag strings and
        // protectRate reach the service exactly as the caller built them. Failures take
        // RxCallback's inherited handling.
        RetrofitClient.getMService().setDevice(familyEquipmentId, cameraNo, verifyCode, isDeploy, isWarning, isVideotape, protectRate)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String data) {
                        mView.setDevice(data);
                    }

                });
    }
}
