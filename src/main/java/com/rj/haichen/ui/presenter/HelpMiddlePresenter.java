/*
 * Presenter that fetches the app's configuration from the server with no parameters. It passes the
 * ConfigBean, which may be null, to the view's getConfig. Error handling is left to RxCallback's
 * defaults, since no failure method is overridden.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.ConfigBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.HelpMiddleContract;
import com.softgarden.baselibrary.base.BasePresenter;

public class HelpMiddlePresenter extends BasePresenter<HelpMiddleContract.Display> implements HelpMiddleContract.Presenter {

    @Override
    public void getConfig() {
        RetrofitClient.getMService().getConfig()
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<ConfigBean>() {
                    @Override
                    public void onSuccess(@Nullable ConfigBean configBean) {
                        mView.getConfig(configBean);
                    }
                });
    }
}
