/*
 * Handles password changes in two ways: a reset for a forgotten password that uses a phone
 * verification code, and a change made with the old password. getVCode supplies the code that
 * forgetPwd later sends as vCode, but the presenter keeps nothing between calls. Each request is
 * composed with NetworkTransformer bound to mView, and its success result goes to the view.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.ChangePwdContract;
import com.softgarden.baselibrary.base.BasePresenter;

public class ChangePwdPresenter extends BasePresenter<ChangePwdContract.Display> implements ChangePwdContract.Presenter {

    /**
     * 获取验证码
     */
    @Override
    public void getVCode(String phone, String type) {
        RetrofitClient.getMService().getVCode(phone,type)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        // The reply string is dropped, because the view's getVCode takes no
                        // argument.
                        mView.getVCode();
                    }
                });
    }

    /**
     * 忘记密码
     */
    @Override
    public void forgetPwd(String phone, String password, String confirmPassword, String vCode) {
        // Both password and confirmPassword are sent, and nothing here checks that they match.
        RetrofitClient.getMService().forgetPwd(phone,password,confirmPassword,vCode)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.forgetPwd(result);
                    }
                });
    }

    /**
     * 修改密码
     */
    @Override
    public void changePwd(String oldPassword, String newPassword, String confirmPassword) {
        RetrofitClient.getMService().changePwd(oldPassword,newPassword,confirmPassword)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.changePwd(result);
                    }
                });
    }
}
