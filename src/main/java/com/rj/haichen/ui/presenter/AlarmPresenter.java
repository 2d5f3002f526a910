/*
 * Fetches one alarm's details and sends an alarm action, each as a single request through the
 * shared API service. Both compose NetworkTransformer with mView and pass the success result,
 * which may be null, to the matching view method. The two calls share no state and need no order.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.AlarmBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.AlarmContract;
import com.softgarden.baselibrary.base.BasePresenter;

public class AlarmPresenter extends BasePresenter<AlarmContract.Display> implements AlarmContract.Presenter {

    /**
     * 报警详情
     */
    @Override
    public void alarmDetail(String jumpId, String messageId) {
        // Both jumpId and messageId are sent, and the AlarmBean goes to the view's alarmDetail.
        RetrofitClient.getMService().alarmDetail(jumpId,messageId)
                .compose(new NetworkTransformer<AlarmBean>(mView))
                .subscribe(new RxCallback<AlarmBean>() {
                    @Override
                    public void onSuccess(@Nullable AlarmBean result) {
                        mView.alarmDetail(result);
                    }
                });
    }

    /**
     * 报警
     */
    @Override
    public void alarm(String alarmId) {
        RetrofitClient.getMService().alarm(alarmId)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        // The server's String reply is passed on to the view's alarm method.
                        mView.alarm(result);
                    }
                });
    }
}
