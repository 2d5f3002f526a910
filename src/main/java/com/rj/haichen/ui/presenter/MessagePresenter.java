/*
 * Presenter for messages: paged loading by type, deleting one message by id and deleting all
 * messages of a type. Each is an independent server request whose result goes to a view callback
 * of the same name. The deletes return the server's result string and do not reload the list.
 */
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
     * The returned list may be null.
     */
    @Override
    public void messageList(int type, int page, int pageSize) {
        // type, page and pageSize pass through unchanged. The presenter keeps no page counter, so
        // the view tracks which page to ask for next.
        RetrofitClient.getMService().messageList(type,  page,  pageSize)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<MessageBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<MessageBean> list) {
                        mView.messageList(list);
                    }
                });
    }

    @Override
    public void messageDelete(String id) {
        RetrofitClient.getMService().messageDelete(id)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.messageDelete(result);
                    }
                });
    }

    @Override
    public void messageDeleteAll(String type) {
        // Here type is a String, while messageList takes an int type, so the caller converts
        // between them.
        RetrofitClient.getMService().messageDeleteAll(type).compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.messageDeleteAll(result);
                    }
                });
    }
}
