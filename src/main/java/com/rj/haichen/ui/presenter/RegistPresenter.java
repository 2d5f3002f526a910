/*
 * Connects the registration screen's view to the remote service. Each method makes one service
 * call, composes it with a NetworkTransformer built around the inherited mView, and hands the
 * decoded payload to the view method of the same name. The three calls are independent, and
 * nothing here orders them or keeps state besides the held view.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.UserInfoBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.RegistContract;
import com.softgarden.baselibrary.base.BasePresenter;

public class RegistPresenter extends BasePresenter<RegistContract.Display> implements RegistContract.Presenter {

    @Override
    public void getVCode(String phoneNum, String type) {
        RetrofitClient.getMService().getVCode(phoneNum, type)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String data) {
                        // The verification-code reply string is discarded, so the view only learns
                        // that the request succeeded.
                        mView.getVCode();
                    }

                });
    }

    @Override
    public void regist(String account, String password, String confirmPassword, String vCode) {
        RetrofitClient.getMService().regist(account, password, confirmPassword, vCode)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(@Nullable UserInfoBean data) {
                        mView.regist(data);
                    }

                });
    }

    @Override
    public void login(String account, String password) {
        // Unlike getVCode and regist, login passes false as a second NetworkTransformer argument.
        RetrofitClient.getMService().login(account, password)
                .compose(new NetworkTransformer<>(mView, false))
                .subscribe(new RxCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(@Nullable UserInfoBean bean) {
                        mView.login(bean);
                    }

                });
    }
}
