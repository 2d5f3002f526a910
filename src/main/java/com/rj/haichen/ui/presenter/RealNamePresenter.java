/*
 * Presenter for real-name verification. It uploads images, reads an identity card image through a
 * separate ICC client and transformer, and submits the name, card number and front and reverse
 * images. Nothing here chains these calls. The view decides their order and what it passes as
 * frontImg and reverseImg.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.ImagesBean;
import com.rj.haichen.bean.ImagesUploadBean;
import com.rj.haichen.network.ICCBean;
import com.rj.haichen.network.ICCNetworkTransformer;
import com.rj.haichen.network.ICCRetrofitClient;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.RealNameContract;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class RealNamePresenter extends BasePresenter<RealNameContract.Display> implements RealNameContract.Presenter {

    @Override
    public void realName(String realName, String identityCardNum, String frontImg, String reverseImg) {
        RetrofitClient.getMService().realName(realName,  identityCardNum,  frontImg,  reverseImg)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.realName(result);
                    }
                });
    }

    @Override
    public void uploadImages(ImagesUploadBean imagesUploadBean) {
        // The whole ImagesUploadBean goes to the service in one request, and the view receives the
        // returned ImagesBean list, which may be null.
        RetrofitClient.getMService().uploadImages(imagesUploadBean)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<ImagesBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<ImagesBean> list) {
                        mView.uploadImages(list);
                    }
                });
    }

    @Override
    public void ICCard(String image) {
        // This path uses ICCRetrofitClient with ICCNetworkTransformer instead of the shared client
        // and NetworkTransformer, and it returns an ICCBean to the view.
        ICCRetrofitClient.getMService().ICCard(image)
                .compose(new ICCNetworkTransformer<>(mView))
                .subscribe(new RxCallback<ICCBean>() {
                    @Override
                    public void onSuccess(@Nullable ICCBean iccBean) {
                        mView.ICCard(iccBean);
                    }
                });
    }

    @Override
    public void uploadImage(String filePath) {
    }
}
