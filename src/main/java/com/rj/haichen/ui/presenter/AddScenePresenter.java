/*
 * Uploads a scene image and returns the server's ImagesBean to the view. The request goes through
 * NetworkTransformer bound to mView and an RxCallback whose onSuccess passes on the result, which
 * may be null.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.ImagesBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.AddSceneContract;
import com.softgarden.baselibrary.base.BasePresenter;

public class AddScenePresenter extends BasePresenter<AddSceneContract.Display> implements AddSceneContract.Presenter {

    /**
     * 上传图片
     */
    @Override
    public void uploadImage(String icon) {
        // icon is passed to the service as its only string argument, with no local check.
        RetrofitClient.getMService().uploadImage(icon)
                .compose(new NetworkTransformer<ImagesBean>(mView))
                .subscribe(new RxCallback<ImagesBean>() {
                    @Override
                    public void onSuccess(@Nullable ImagesBean result) {
                        mView.uploadImage(result);
                    }
                });
    }
}
