/*
 * Fetches one system message by id and passes the resulting MessageBean, which may be null, to the
 * view's messageDetail.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.MessageBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.SystemMessageContract;
import com.softgarden.baselibrary.base.BasePresenter;

public class SystemMessagePresenter extends BasePresenter<SystemMessageContract.Display> implements SystemMessageContract.Presenter {

    @Override
    public void messageDetail(String systemMessageId) {
        // The id is sent unchanged. Errors fall to RxCallback's inherited handling because only
        // onSuccess is overridden.
        RetrofitClient.getMService().messageDetail(systemMessageId)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<MessageBean>() {
                    @Override
                    public void onSuccess(@Nullable MessageBean data) {
                        mView.messageDetail(data);
                    }

                });
    }
}
