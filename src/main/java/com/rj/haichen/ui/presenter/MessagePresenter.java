package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.MessageBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.MessageContract;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class MessagePresenter extends BasePresenter<MessageContract.Display> implements MessageContract.Presenter {


    /**
     * Family id, limit and type go to the server unchanged. The returned list may be null.
     */
    @Override
    public void messageList(int familyId, int limit, int type) {
        RetrofitClient.getMService().messageList(familyId,  limit,  type)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<MessageBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<MessageBean> list) {
                        mView.messageList(list);
                    }
                });
    }

    /**
     * Deletes a single message by id and forwards the result string.
     */
    @Override
    public void messageDelete(String id) {
        RetrofitClient.getMService().messageDelete(id)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        mView.messageDelete(s);
                    }
                });
    }

    /**
     * Clears all messages keyed by the given phone value rather than by a family or message id.
     */
    @Override
    public void messageDeleteAll(String phonee) {
        RetrofitClient.getMService().messageDeleteAll(phonee).compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.messageDeleteAll(result);
                    }
                });
    }
}
