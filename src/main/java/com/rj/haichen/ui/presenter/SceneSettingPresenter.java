/*
 * Backs the scene settings screen. uploadImage sends a file reference and gets back an ImagesBean,
 * while addScene creates a scene from fifteen string fields and gets back a SceneSettingBean. No
 * state links the two calls, so any value passed as coverImage comes from the caller. Both results
 * go straight to the view method of the same name.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.ImagesBean;
import com.rj.haichen.bean.SceneSettingBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.SceneSettingContract;
import com.softgarden.baselibrary.base.BasePresenter;

public class SceneSettingPresenter extends BasePresenter<SceneSettingContract.Display> implements SceneSettingContract.Presenter {

    @Override
    public void uploadImage(String file) {
        // file is a String passed through as is, and this presenter never opens or checks it.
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
    public void addScene(String familyId, String sceneName, String coverImage, String isOpen,
                         String indoorDetectionTrigger, String outdoorDetectionTrigger, String indoorInfraredTrigger, String outdoorInfrarednTrigger,
                         String smokeInductionTrigger, String indoorDetectionLinkage, String outdoorDetectionLinkage, String protectiveNetLinkage, String isExecTime, String startTime, String endTime) {
        // Arguments keep the parameter order, with familyId, sceneName, coverImage and isOpen
        // ahead of the same trigger, linkage and time fields that ScenePresenter.changeScene
        // sends.
        RetrofitClient.getMService().addScene(familyId, sceneName, coverImage, isOpen,
                indoorDetectionTrigger, outdoorDetectionTrigger, indoorInfraredTrigger, outdoorInfrarednTrigger,
                smokeInductionTrigger, indoorDetectionLinkage, outdoorDetectionLinkage, protectiveNetLinkage, isExecTime, startTime, endTime)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<SceneSettingBean>() {
                    @Override
                    public void onSuccess(@Nullable SceneSettingBean data) {
                        mView.addScene(data);
                    }

                });
    }
}
