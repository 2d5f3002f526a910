/*
 * Presenter for signing in, either by phone and password or by a third-party type and open id,
 * plus a separate request for an access token from a second client, EZRetrofitClient. Both login
 * forms return a UserInfoBean to the view. The token request returns an AccessTokenBean. Each
 * request is independent, so the view decides whether and when to fetch the token relative to
 * logging in.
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
import com.rj.haichen.ui.contract.LoginContract;
import com.softgarden.baselibrary.base.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginContract.Display> implements LoginContract.Presenter {

    @Override
    public void login(String phone, String password) {
        RetrofitClient.getMService().login(phone, password)
                .compose(new NetworkTransformer<UserInfoBean>(mView))
                .subscribe(new RxCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(@Nullable UserInfoBean userInfoBean) {
                        mView.login(userInfoBean);
                    }
                });
    }

    @Override
    public void getACcessToken() {
        // The key and secret come from static fields on App, not from user input, and go to the
        // EZRetrofitClient service rather than RetrofitClient.
        EZRetrofitClient.getMService().getAccessToken(App.AppKey, App.Secret)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<AccessTokenBean>() {
                    @Override
                    public void onSuccess(@Nullable AccessTokenBean accessTokenBean) {
                        mView.getACcessToken(accessTokenBean);
                    }
                });
    }

    @Override
    public void loginThird(String type, String openId) {
        RetrofitClient.getMService().loginThird(type,  openId)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(@Nullable UserInfoBean bean) {
                        mView.loginThird(bean);
                    }
                });
    }
}
