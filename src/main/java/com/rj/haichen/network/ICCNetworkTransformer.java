package com.rj.haichen.network;

import com.softgarden.baselibrary.base.IBaseDisplay;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * 身份证识别请求的统一处理：code 0 成功，否则抛出 ApiException；其余同 NetworkTransformer
 */
public class ICCNetworkTransformer<T> implements ObservableTransformer<ICCBaseBean<T>, T> {
    private IBaseDisplay mView;

    public ICCNetworkTransformer(IBaseDisplay view) {
        this.mView = view;
    }

    @Override
    public ObservableSource<T> apply(Observable<ICCBaseBean<T>> upstream) {
        // A non-zero code ends the stream with ApiException carrying code and msg. A zero code is
        // rewrapped as a BaseBean.
        return upstream.map(bean -> {
            if (bean.code != 0) {
                throw new ApiException(bean.code, bean.msg);   // 识别服务器异常
            }
            BaseBean<T> result = new BaseBean<>();
            // Status 1 marks success. The rewrapped BaseBean lets the shared NetworkTransformer
            // unwrap data and apply the same handling it uses for app-server replies.
            result.status = 1;
            result.data = bean.data;
            return result;
        }).compose(new NetworkTransformer<>(mView));
    }
}
