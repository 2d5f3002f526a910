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

/**
 * Server calls go through EZRetrofitClient, not the RetrofitClient used elsewhere, and device
 * storage goes through the SDK.
 */
public class VideoSettingPresenter extends BasePresenter<VideoSettingContract.Display> implements VideoSettingContract.Presenter {

    @Override
    public void setEZDevice(String terminalCode, String terminalPwd, int state) {
        EZRetrofitClient.getMService().setEZDevice(terminalCode, terminalPwd, state)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        mView.setEZDevice(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the message is logged, and
                        // setEZDevice on the view is not called on error.
                        super.onError(e);
                        LogUtils.i("onError", "onError = " + e.getMessage());
                    }
                });
    }

    @Override
    public void getEZDeviceInfo(String id, String index) {
        EZRetrofitClient.getMService().getEZDeviceInfo(id, index)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<EZDeviceBean>() {
                    @Override
                    public void onSuccess(@Nullable EZDeviceBean s) {
                        mView.getEZDeviceInfo(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // As in setEZDevice, the base handling runs first and the view gets no
                        // getEZDeviceInfo call on error.
                        LogUtils.i("onError", "onError = " + e.getMessage());
                    }
                });
    }


    @Override
    public void clearSDCard(String deviceSerial) {
        // Formats the device storage through the SDK, off the main thread
        Observable.create((ObservableOnSubscribe<Boolean>) e -> {
            // Exactly one Boolean is emitted, then completion.
            e.onNext(App.getOpenSDK().formatStorage(deviceSerial, 0));
            e.onComplete();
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
