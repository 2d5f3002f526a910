/*
 * Loads a family's groups and devices and fetches camera info from the EZ SDK for the device
 * screen. groupList and deviceList query RetrofitClient with the same familyId and pass their
 * lists to the view. getVidoeInfo runs the SDK call on an io thread and reports on the main
 * thread. The three calls are independent, so the view may receive the group and device lists in
 * either order.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.DalconyBean;
import com.rj.haichen.bean.DalconyDeviceBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.DeviceContract;
import com.softgarden.baselibrary.base.BasePresenter;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZDeviceInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DevicePresenter extends BasePresenter<DeviceContract.Display> implements DeviceContract.Presenter {

    /**
     * 阳台组
     */
    @Override
    public void groupList(int familyId) {
        // The transformer is built with a second false argument, as in deviceList.
        RetrofitClient.getMService().groupList(familyId)
                .compose(new NetworkTransformer<List<DalconyBean>>(mView, false))
                .subscribe(new RxCallback<List<DalconyBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<DalconyBean> result) {
                        mView.groupList(result);
                    }
                });
    }

    @Override
    public void deviceList(int familyId) {
        // Calls the same completeDeviceList endpoint as CheckDetailPresenter, but reports to deviceList.
        RetrofitClient.getMService().completeDeviceList(familyId)
                .compose(new NetworkTransformer<List<DalconyDeviceBean>>(mView, false))
                .subscribe(new RxCallback<List<DalconyDeviceBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<DalconyDeviceBean> result) {
                        mView.deviceList(result);
                    }
                });
    }

    /**
     * 获取监控信息
     */
    @Override
    public void getVidoeInfo(String serial) {
        // The anonymous classes capture serial and use it in place of value; both hold the same
        // string.
        Observable.just(serial)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, EZDeviceInfo>() {
                    @Override
                    public EZDeviceInfo apply(String value) {
                        // A BaseException from the SDK becomes a newly built EZDeviceInfo, so on
                        // that path the view gets a non-null info object instead of null.
                        // CheckDetailPresenter differs here, because it sends null when the lookup
                        // fails.
                        try {
                            return EZOpenSDK.getInstance().getDeviceInfo(serial);
                        } catch (BaseException e) {
                            return new EZDeviceInfo();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EZDeviceInfo>() {
                    // observeOn puts this on the main thread, so the view method is called there.
                    @Override
                    public void accept(EZDeviceInfo deviceInfo) throws Exception {
                        if (deviceInfo == null) {
                            mView.getVidoeInfo(serial, null);
                        } else {
                            mView.getVidoeInfo(serial, deviceInfo);

                        }
                    }
                });
    }
}
