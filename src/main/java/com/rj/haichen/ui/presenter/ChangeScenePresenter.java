/*
 * Loads, deletes and updates one scene, identified by sceneId. sceneDetail returns a
 * SceneDetailBean, while deleteScene and changeScene return strings. Each request passes through
 * NetworkTransformer bound to mView, and its success result, which may be null, goes to the view
 * method of the same name. The presenter holds no scene state, so the caller must supply every
 * value that changeScene sends.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.SceneDetailBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.ChangeSceneContract;
import com.softgarden.baselibrary.base.BasePresenter;

public class ChangeScenePresenter extends BasePresenter<ChangeSceneContract.Display> implements ChangeSceneContract.Presenter {
    /**
     * 场景详情
     */
    @Override
    public void sceneDetail(String sceneId) {
        RetrofitClient.getMService().sceneDetail(sceneId)
                .compose(new NetworkTransformer<SceneDetailBean>(mView))
                .subscribe(new RxCallback<SceneDetailBean>() {
                    @Override
                    public void onSuccess(@Nullable SceneDetailBean result) {
                        mView.sceneDetail(result);
                    }
                });
    }

    /**
     * 删除 场景
     */
    @Override
    public void deleteScene(String sceneId) {
        // Only sceneId is sent, and the String reply goes to the view's deleteScene.
        RetrofitClient.getMService().deleteScene(sceneId)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.deleteScene(result);
                    }
                });
    }

    /**
     * 修改场景
     */
    @Override
    public void changeScene(String sceneId, String isOpen, String indoorDetectionTrigger, String outdoorDetectionTrigger, String indoorInfraredTrigger, String outdoorInfrarednTrigger, String smokeInductionTrigger, String indoorDetectionLinkage, String outdoorDetectionLinkage, String protectiveNetLinkage, String isExecTime, String startTime, String endTime) {
        // All thirteen strings are passed by position in the same order as the parameters, so they
        // must match the service's argument order. Because every value is a String, swapping two
        // triggers or linkages would send each value under the other's name with no type error.
        RetrofitClient.getMService().changeScene(sceneId,isOpen,indoorDetectionTrigger,outdoorDetectionTrigger,indoorInfraredTrigger,outdoorInfrarednTrigger,smokeInductionTrigger,indoorDetectionLinkage,outdoorDetectionLinkage,protectiveNetLinkage,isExecTime,startTime,endTime)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.changeScene(result);
                    }
                });
    }
}
