/*
 * Gets an EZ access token, requests a verification code and binds a phone number, each as one
 * request whose success result goes to the view. The token call uses EZRetrofitClient with
 * App.AppKey and App.Secret, while the other two use RetrofitClient. All three compose
 * NetworkTransformer with mView and pass on their onSuccess results. No state is kept between
 * calls, so the caller must supply the code the user enters to bindPhone.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.app.App;
import com.rj.haichen.bean.AccessTokenBean;
import com.rj.haichen.bean.UserInfoBean;
import com.rj.haichen.network.EZRetrofitClient;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.BindPhoneContract;
import com.softgarden.baselibrary.base.BasePresenter;

/**
 * Presenter for binding a phone number, using a verification code plus type and uniqueCode.
 */
public class BindPhonePresenter extends BasePresenter<BindPhoneContract.Display> implements BindPhoneContract.Presenter {

    /**
     * 获取萤石云令牌
     */
    @Override
    public void getACcessToken() {
        // The key and secret come from App fields, not from parameters, so every call asks for a
        // token with the same credentials.
        EZRetrofitClient.getMService().getAccessToken(App.AppKey,App.Secret)
                .compose(new NetworkTransformer<AccessTokenBean>(mView))
                .subscribe(new RxCallback<AccessTokenBean>() {
                    @Override
                    public void onSuccess(@Nullable AccessTokenBean result) {
                        mView.getACcessToken(result);
                    }
                });
    }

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
                        // The String reply is ignored, and the view's getVCode only learns that
                        // the request succeeded.
                        mView.getVCode();
                    }
                });
    }

    @Override
    public void bindPhone(String type, String uniqueCode, String phone, String code) {
        RetrofitClient.getMService().bindPhone(type, uniqueCode, phone, code)
                .compose(new NetworkTransformer<UserInfoBean>(mView))
                .subscribe(new RxCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(@Nullable UserInfoBean result) {
                        mView.bindPhone(result);
                    }
                });
    }
}
