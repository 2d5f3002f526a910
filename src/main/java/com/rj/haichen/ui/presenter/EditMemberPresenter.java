/*
 * Presenter that asks the server to send a verification code for a phone number and then tells the
 * view.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.EditMemberContract;
import com.softgarden.baselibrary.base.BasePresenter;

public class EditMemberPresenter extends BasePresenter<EditMemberContract.Display> implements EditMemberContract.Presenter {

    @Override
    public void getVCode(String phone, String type) {
        RetrofitClient.getMService().getVCode(phone,  type)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        // The server's result string is dropped; the view's getVCode takes no
                        // argument, so it only learns that the request succeeded.
                        mView.getVCode();
                    }
                });
    }
}
