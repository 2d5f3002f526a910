/*
 * Drives a camera device from its settings screen. Defence mode and device info go through
 * EZRetrofitClient with an access token and a device serial. Storage formatting instead calls the
 * Open SDK held by App inside an Observable composed with LocalTransformer. Each path ends in the
 * view method of the same name, and nothing is kept between calls beyond the held view.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.app.App;
import com.rj.haichen.bean.EZDeviceBean;
import com.rj.haichen.network.EZRetrofitClient;
import com.rj.haichen.network.LocalTransformer;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.VideoSettingContract;
import com.rj.haichen.utils.LogUtils;
import com.softgarden.baselibrary.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class VideoSettingPresenter extends BasePresenter<VideoSettingContract.Display> implements VideoSettingContract.Presenter {

    @Override
    public void setEZDevice(String accessToken, String deviceSerial, int isDefence) {
        // Unlike the other presenters here, this uses EZRetrofitClient, and the access token is
        // passed explicitly on each call.
        EZRetrofitClient.getMService().setEZDevice(accessToken, deviceSerial, isDefence)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.setEZDevice(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so RxCallback's inherited error handling still
                        // happens before the message is logged. The view's setEZDevice is not
                        // called on failure.
                        super.onError(e);
                        LogUtils.i("onError", "onError = " + e.getMessage());
                    }
                });
    }

    @Override
    public void getEZDeviceInfo(String accessToken, String deviceSerial) {
        EZRetrofitClient.getMService().getEZDeviceInfo(accessToken, deviceSerial)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<EZDeviceBean>() {
                    @Override
                    public void onSuccess(@Nullable EZDeviceBean result) {
                        mView.getEZDeviceInfo(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same pattern as setEZDevice: inherited handling, then a log line,
                        // with the view reached only on success.
                        super.onError(e);
                        LogUtils.i("onError", "onError = " + e.getMessage());
                    }
                });
    }


    @Override
    public void clearSDCard(String deviceSerial) {
        // Formats the device storage through the SDK, off the main thread
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            // The SDK's Boolean is emitted once, before completion. An exception thrown here
            // reaches the error consumer below, because Observable.create routes throws from its
            // body to onError.
            emitter.onNext(App.getOpenSDK().formatStorage(deviceSerial, 0));
            emitter.onComplete();
        }).compose(new LocalTransformer<>(mView))
                .subscribe(result -> {
                    // A false result is dropped; the view hears about a successful format, and
                    // about a format that threw, as false.
                    if (result) {
                        mView.clearSDCard(result);
                    }
                }, throwable -> mView.clearSDCard(false));
    }
}
