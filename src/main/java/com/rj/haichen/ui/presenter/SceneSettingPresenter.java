package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.ImagesBean;
import com.rj.haichen.bean.SceneSettingBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.SceneSettingContract;
import com.softgarden.baselibrary.base.BasePresenter;

/**
 * Uploads a scene image and creates a scene, and both results go to the view as received.
 */
public class SceneSettingPresenter extends BasePresenter<SceneSettingContract.Display> implements SceneSettingContract.Presenter {

    @Override
    public void uploadImage(String file) {
        // Upload and scene creation are separate requests that nothing here chains, so the caller
        // decides their order.
        RetrofitClient.getMService().uploadImage(file)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<ImagesBean>() {
                    @Override
                    public void onSuccess(@Nullable ImagesBean data) {
                        mView.uploadImage(data);
                    }

                });
    }

    @Override
    public void addScene(String image, String name, String temp_begin, String temp_end,
                         String hum_begin, String hum_end, String lgt_begin, String lgt_end,
                         String familyId, String mapping_floor, String mapping_dalcony, String switches, String mws_condition, String ami_condition, String linkages) {
        // The fifteen String parameters are forwarded by position; swapping two still compiles but
        // sends the wrong fields, so keep this order matched to the service method.
        RetrofitClient.getMService().addScene(image, name, temp_begin, temp_end,
                hum_begin, hum_end, lgt_begin, lgt_end,
                familyId, mapping_floor, mapping_dalcony, switches, mws_condition, ami_condition, linkages)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<SceneSettingBean>() {
                    @Override
                    public void onSuccess(@Nullable SceneSettingBean data) {
                        mView.addScene(data);
                    }

                });
    }
}
