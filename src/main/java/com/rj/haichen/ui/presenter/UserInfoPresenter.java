/*
 * Reads and edits the current user's profile through four independent service calls. Each is
 * composed with a NetworkTransformer around the view and ends in the view method of the same name.
 * uploadImage and changeUserHeader are separate calls, so the headImg that changeUserHeader sends
 * comes from its caller and not from an ImagesBean held here. Failures in every call take
 * RxCallback's inherited handling.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.ImagesBean;
import com.rj.haichen.bean.UserInfoBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.UserInfoContract;
import com.softgarden.baselibrary.base.BasePresenter;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.Display> implements UserInfoContract.Presenter {

    @Override
    public void uploadImage(String file) {
        RetrofitClient.getMService().uploadImage(file)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<ImagesBean>() {
                    @Override
                    public void onSuccess(@Nullable ImagesBean data) {
                        mView.uploadImage(data);
                    }

                });
    }

    @Override
    public void changeUserHeader(String headImg) {
        // headImg is sent as given and the reply string reaches the view. No getUserInfo reload
        // follows, so any refresh of the shown avatar happens in the view.
        RetrofitClient.getMService().changeUserHeader(headImg)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String data) {
                        mView.changeUserHeader(data);
                    }

                });
    }

    @Override
    public void getUserInfo() {
        // No user id is passed, since the service method takes no arguments. The returned
        // UserInfoBean, possibly null, goes to the view.
        RetrofitClient.getMService().getUserInfo()
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(@Nullable UserInfoBean data) {
                        mView.getUserInfo(data);
                    }

                });
    }

    @Override
    public void changeUserInfo(String nickname, String sex, String qq, String email) {
        // The reply is typed as UserInfoBean and goes straight to the view, so no getUserInfo call
        // follows here.
        RetrofitClient.getMService().changeUserInfo(nickname, sex, qq, email)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(@Nullable UserInfoBean data) {
                        mView.changeUserInfo(data);
                    }

                });
    }
}
