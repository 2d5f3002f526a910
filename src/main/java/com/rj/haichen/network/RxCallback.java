/*
 * Adapts Callback to an RxJava observer. Subscribing triggers onStart, an item goes to onSuccess,
 * and errors are sorted by type before onFinish. Because onNext and onComplete both call onFinish,
 * one item makes onFinish run twice.
 */
package com.rj.haichen.network;

import com.google.gson.JsonParseException;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class RxCallback<T> implements Callback<T> {

    private IBaseDisplay mView;

    public RxCallback() {

    }

    public RxCallback(IBaseDisplay mView) {
        this.mView = mView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        // Connection, host, timeout and parse failures end silently with only onFinish.
        if (e instanceof ConnectException ||
                e instanceof UnknownHostException ||
                e instanceof SocketTimeoutException ||
                e instanceof JsonParseException) {
            // 网络或解析错误不提示
        } else if (e instanceof RxJava2NullException) {
            onSuccess(null);
        } else if (e instanceof ApiException) {
            onApiException((ApiException) e);
        } else {
            ToastUtil.s(e.getMessage());
            e.printStackTrace();
        }
        onFinish();
    }

    @Override
    public void onApiException(ApiException e) {
        // Every ApiException is shown as a toast except the expired-login message, which is
        // skipped.
        if (!"登陆验证失效,请重新登录".equals(e.getMessage())){
            ToastUtil.s(e.getMessage());
        }
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

}
