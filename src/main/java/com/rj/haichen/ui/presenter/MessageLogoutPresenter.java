/*
 * Presenter that fetches the logout detail for one message, identified by a jump id and a message
 * id, and passes the resulting LogoutBean to the view. It makes a single request on the shared
 * Retrofit service, composed with a NetworkTransformer tied to the view.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.LogoutBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.MessageLogoutContract;
import com.softgarden.baselibrary.base.BasePresenter;

public class MessageLogoutPresenter extends BasePresenter<MessageLogoutContract.Display> implements MessageLogoutContract.Presenter {

    /**
     * The bean may be null and is passed on unchecked.
     */
    @Override
    public void logoutDetail(String jumpId, String messageId) {
        RetrofitClient.getMService().logoutDetail(jumpId,  messageId)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<LogoutBean>() {
                    @Override
                    public void onSuccess(@Nullable LogoutBean logoutBean) {
                        mView.logoutDetail(logoutBean);
                    }
                });
    }
}
