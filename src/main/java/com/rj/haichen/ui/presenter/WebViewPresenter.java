/*
 * Fetches the page description for the web view screen and passes the WebViewBean, possibly null,
 * to the view's getPage.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.WebViewBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.WebViewContract;
import com.softgarden.baselibrary.base.BasePresenter;

public class WebViewPresenter extends BasePresenter<WebViewContract.Display> implements WebViewContract.Presenter {


    @Override
    public void getPage() {
        // The call takes no arguments, so the same request is made every time, and failures take
        // RxCallback's inherited handling.
        RetrofitClient.getMService().getPage()
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<WebViewBean>() {
                    @Override
                    public void onSuccess(@Nullable WebViewBean data) {
                        mView.getPage(data);
                    }

                });
    }
}
