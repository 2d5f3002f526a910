/*
 * Presenter for resetting a password. One request asks the server to send a verification code. The
 * other submits the phone, the new password, its confirmation and the received code. The two
 * requests are independent here, so the view must call getVCode before forgetPwd for the user to
 * have a code.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.ForgetPwdContract;
import com.softgarden.baselibrary.base.BasePresenter;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdContract.Display> implements ForgetPwdContract.Presenter {

    @Override
    public void getVCode(String phone, String type) {
        RetrofitClient.getMService().getVCode(phone,  type)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        // The result string is dropped; the view is only told the code request
                        // succeeded.
                        mView.getVCode();
                    }
                });
    }

    /**
     * The view receives the server's result string, which may be null.
     */
    @Override
    public void forgetPwd(String phone, String password, String confirmPassword, String code) {
        // The presenter does not compare password and confirmPassword; both go to the server
        // unchanged.
        RetrofitClient.getMService().forgetPwd(phone,  password, confirmPassword,  code)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.forgetPwd(result);
                    }
                });
    }
}
