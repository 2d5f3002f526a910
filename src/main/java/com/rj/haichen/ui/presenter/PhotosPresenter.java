/*
 * Presenter that pages through the alarm records of one camera device from the EZRetrofitClient
 * service and passes the list to the view. The caller supplies the access token, device serial,
 * page size and start, time range, status and alarm type. The presenter keeps none of these
 * between calls, so the view holds the paging state.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.AlarmListBean;
import com.rj.haichen.network.EZRetrofitClient;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.PhotosContract;
import com.rj.haichen.utils.LogUtils;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class PhotosPresenter extends BasePresenter<PhotosContract.Display> implements PhotosContract.Presenter {

    @Override
    public void alarmList(String accessToken, String deviceSerial, int pageSize, int pageStart, long startTime, long endTime, int status, int alarmType) {
        // Start and end times are already in milliseconds, as the cloud takes them.
        EZRetrofitClient.getMService().alarmList(accessToken,  deviceSerial,  pageSize,  pageStart,  startTime, endTime,  status,  alarmType)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<AlarmListBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<AlarmListBean> list) {
                        mView.alarmList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so that RxCallback's usual error handling still
                        // happens; the message is then logged as well.
                        super.onError(e);
                        LogUtils.i("onError","onError = "+e.getMessage());
                    }
                });
    }
}
