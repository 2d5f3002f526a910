/*
 * Loads a message's details and lets the user accept or refuse the request it carries.
 * messageDetail fetches a MessageBean, while agreeJoin and rejectJoin act on an applyId. Each
 * composes its request with NetworkTransformer bound to mView and passes the success result, which
 * may be null, to the view method of the same name. The presenter keeps no state, so the applyId
 * must come from the caller.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.MessageBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.ApplyDetailContract;
import com.softgarden.baselibrary.base.BasePresenter;

/**
 * Presenter for a join request message.
 */
public class ApplyDetailPresenter extends BasePresenter<ApplyDetailContract.Display> implements ApplyDetailContract.Presenter {
    /**
     * 消息详情
     */
    @Override
    public void messageDetail(String messageId) {
        // The MessageBean arrives in onSuccess and is passed on unchanged, null included.
        RetrofitClient.getMService().messageDetail(messageId)
                .compose(new NetworkTransformer<MessageBean>(mView))
                .subscribe(new RxCallback<MessageBean>() {
                    @Override
                    public void onSuccess(@Nullable MessageBean result) {
                        mView.messageDetail(result);
                    }
                });
    }

    /**
     * 同意成员加入
     */
    @Override
    public void agreeJoin(String applyId) {
        // Only applyId is sent, and the server's String reply goes to the view's agreeJoin.
        RetrofitClient.getMService().agreeJoin(applyId)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.agreeJoin(result);
                    }
                });
    }

    /**
     * 拒绝成员加入
     */
    @Override
    public void rejectJoin(String applyId, String reason, String isShield) {
        // reason and isShield are sent unchanged with applyId. No value is checked here.
        RetrofitClient.getMService().rejectJoin(applyId, reason, isShield)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.rejectJoin(result);
                    }
                });
    }

}
