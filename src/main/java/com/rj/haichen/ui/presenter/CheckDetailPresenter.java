/*
 * Backs a group detail screen: it deletes a group, loads a family's device list, and looks up
 * camera info through the EZ SDK. The two network calls go through RetrofitClient and
 * NetworkTransformer. getVidoeInfo builds its own Rx chain that runs the SDK lookup on an io
 * thread and delivers the outcome on the main thread. Every path reports back through mView, and
 * only completeDeviceList checks that a view is attached before sending.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.DalconyDeviceBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.CheckDetailContract;
import com.softgarden.baselibrary.base.BasePresenter;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZDeviceInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CheckDetailPresenter extends BasePresenter<CheckDetailContract.Display> implements CheckDetailContract.Presenter {

    /**
     * 删除 阳台组
     */
    @Override
    public void deleteGroup(int groupId) {
        RetrofitClient.getMService().deleteGroup(groupId)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.deleteGroup(result);
                    }
                });
    }

    /**
     * 组下的设备
     */
    @Override
    public void completeDeviceList(int familyId) {
        // The request is sent only while a view is attached; when mView is null, nothing is
        // requested and the view is never called.
        if (mView != null) {
            // Here the transformer gets a second false argument, unlike in deleteGroup.
            RetrofitClient.getMService().completeDeviceList(familyId)
                    .compose(new NetworkTransformer<List<DalconyDeviceBean>>(mView,false))
                    .subscribe(new RxCallback<List<DalconyDeviceBean>>() {
                        @Override
                        public void onSuccess(@Nullable List<DalconyDeviceBean> result) {
                            mView.completeDeviceList(result);
                        }
                    });
        }
    }

    /**
     * 获取监控信息
     *
     * @param serial
     */
    @Override
    public void getVidoeInfo(String serial) {
        // The inner classes capture serial, so the value argument in map and serial are the same
        // string.
        Observable.just(serial)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, EZDeviceInfo>() {
                    @Override
                    public EZDeviceInfo apply(String value) throws Exception {
                        // This runs on the io scheduler set by subscribeOn, and any exception
                        // thrown here ends the chain in the error consumer below.
                        return EZOpenSDK.getInstance().getDeviceInfo(serial);

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EZDeviceInfo>() {
                    @Override
                    public void accept(EZDeviceInfo deviceInfo) throws Exception {
                        if (deviceInfo == null) {
                            mView.getVidoeInfo(serial, null);
                        } else {
                            mView.getVidoeInfo(serial, deviceInfo);
                        }
                    }
                    // A failed lookup (or a null info, which RxJava turns into an error) reaches
                    // the view as null.
                }, throwable -> mView.getVidoeInfo(serial, null));
    }

}
