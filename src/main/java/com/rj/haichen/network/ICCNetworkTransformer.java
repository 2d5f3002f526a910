package com.rj.haichen.network;

import com.rj.haichen.utils.NetworkUtil;
import com.softgarden.baselibrary.base.IBaseDisplay;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 身份证识别请求的统一处理，同 NetworkTransformer，但外层是 ICCBaseBean
 */
public class ICCNetworkTransformer<T> implements ObservableTransformer<ICCBaseBean<T>, T> {
    private IBaseDisplay mView;

    public ICCNetworkTransformer(IBaseDisplay view) {
        this.mView = view;
    }

    @Override
    public ObservableSource<T> apply(Observable<ICCBaseBean<T>> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (!NetworkUtil.isConnected(mView.getContext())) {
                        NetworkUtil.showNoNetWorkDialog(mView.getContext());
                        disposable.dispose();
                    } else {
                        mView.showProgressDialog();
                    }
                })
                .doFinally(() -> mView.hideProgressDialog())
                .map(bean -> {
                    if (bean.code != 0) {
                        throw new ApiException(bean.code, bean.msg);   // 识别服务器异常
                    }
                    if (bean.data == null) {
                        throw new RxJava2NullException();
                    }
                    return bean.data;
                })
                .compose(mView.bindToLifecycle());
    }
}
