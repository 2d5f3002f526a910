/*
 * Requests a verification code for a phone number and tells the view when the request succeeds.
 * The server's String result is dropped, because the view's getVCode takes no argument.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.AddMemberContract;
import com.softgarden.baselibrary.base.BasePresenter;

public class AddMemberPresenter extends BasePresenter<AddMemberContract.Display> implements AddMemberContract.Presenter {
    /**
     * 获取验证码
     */
    @Override
    public void getVCode(String phone, String type) {
        // phone and type are sent unchanged, and nothing is checked here.
        RetrofitClient.getMService().getVCode(phone, type)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.getVCode();
                    }
                });
    }
}
