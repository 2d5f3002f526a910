/*
 * Turns a stream of BaseBean<T> into a stream of T for a view. The request runs on an io thread
 * and results arrive on the main thread. Connectivity is checked and a progress dialog is shown on
 * subscribe and hidden on finish. Each reply is then judged by status and code, its data is
 * unwrapped, and the stream ends with the view's lifecycle.
 */
package com.rj.haichen.network;

import com.rj.haichen.utils.LogUtils;
import com.rj.haichen.utils.NetworkUtil;
import com.softgarden.baselibrary.base.IBaseDisplay;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求api的统一处理
 */
public class NetworkTransformer<T> implements ObservableTransformer<BaseBean<T>, T> {
    private IBaseDisplay mView;
    private boolean showLoading = false;

    public NetworkTransformer(IBaseDisplay view, boolean showLoading) {
        if (view == null) {
            throw new RuntimeException("IBaseDisplay is not NULL");
        }
        this.mView = view;
        this.showLoading = showLoading;
    }

    public NetworkTransformer(IBaseDisplay view) {
        this(view, true);
    }

    @Override
    public ObservableSource<T> apply(Observable<BaseBean<T>> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (!NetworkUtil.isConnected(mView.getContext())) {
                        NetworkUtil.showNoNetWorkDialog(mView.getContext());
                        // Disposing here cancels the request before it is sent, so no item or
                        // error reaches the subscriber.
                        disposable.dispose();
                    } else if (showLoading) {
                        LogUtils.i("showLoading", "showLoading");
                        mView.showProgressDialog();
                    }
                })
                .doFinally(() -> {
                    if (showLoading) {
                        mView.hideProgressDialog();
                    }
                })
                .map(bean -> {
                    // Checks run in order. Status -1 shows the relogin dialog, then falls through
                    // to ApiException(-1, info), even when code is "20018". Status 0 with code
                    // "20018" gives ApiException(20018, msg).
                    if (bean.status == 1) {       // 请求成功
                        return bean;
                    } else if ("200".equals(bean.code)) {
                        return bean;
                    } else if (bean.status == -1) {  // 需要重新登录
                        mView.showReLoginDialog();
                    } else if ("20018".equals(bean.code)) {
                        throw new ApiException(20018, bean.msg);
                    }
                    throw new ApiException(bean.status, bean.info);   // 抛出服务器异常
                })
                .map(bean -> {
                    // RxJava2 cannot emit null, so missing data becomes an exception that
                    // RxCallback turns back into onSuccess(null).
                    if (bean.data == null) {
                        throw new RxJava2NullException();
                    }
                    return bean.data;
                })
                .compose(mView.bindToLifecycle());
    }
}
