/*
 * Submits user feedback text and relays the server's string reply to the view.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.UserBackContract;
import com.softgarden.baselibrary.base.BasePresenter;

public class UserBackPresenter extends BasePresenter<UserBackContract.Display> implements UserBackContract.Presenter {

    @Override
    public void userBack(String content) {
        RetrofitClient.getMService().userBack(content)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String data) {
                        // The reply string is forwarded even when null. Failures are left to
                        // RxCallback, since only onSuccess is overridden.
                        mView.userBack(data);
                    }

                });
    }
}
