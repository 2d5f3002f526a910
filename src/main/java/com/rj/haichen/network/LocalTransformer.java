package com.rj.haichen.network;

import com.softgarden.baselibrary.base.IBaseDisplay;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 本地耗时操作 (SDK 调用等)：io 线程执行，主线程回调，随页面生命周期取消
 */
public class LocalTransformer<T> implements ObservableTransformer<T, T> {
    private IBaseDisplay mView;

    public LocalTransformer(IBaseDisplay view) {
        this.mView = view;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // subscribeOn runs the upstream work on the io pool, and observeOn delivers results on the
        // main thread. bindToLifecycle stops the stream with the page. Unlike the network
        // transformers, values pass through as they are.
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mView.bindToLifecycle());
    }
}
