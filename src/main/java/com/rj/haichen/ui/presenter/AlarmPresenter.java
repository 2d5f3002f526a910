package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.AlarmBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.AlarmContract;
import com.softgarden.baselibrary.base.BasePresenter;

/**
 * Presenter for the alarm messages of a family.
 */
public class AlarmPresenter extends BasePresenter<AlarmContract.Display> implements AlarmContract.Presenter {

    /**
     * 报警详情
     */
    @Override
    public void alarmDetail(String familyId, String messageId) {
        // The detail request needs the family id as well as the message id.
        RetrofitClient.getMService().alarmDetail(familyId,messageId)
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
    public void alarm(String familyId) {
        RetrofitClient.getMService().alarm(familyId)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        // The server's reply string is forwarded as is and may be null.
                        mView.alarm(result);
                    }
                });
    }
}
