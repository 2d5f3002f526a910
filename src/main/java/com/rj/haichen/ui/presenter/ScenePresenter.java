/*
 * Loads a family's scenes and submits changes to one scene, forwarding each reply to the matching
 * method on the held view. Both calls go through RetrofitClient's service and a NetworkTransformer
 * wrapping the view. Only onSuccess is overridden, so failures take RxCallback's inherited
 * handling.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.SceneBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.SceneContract;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class ScenePresenter extends BasePresenter<SceneContract.Display> implements SceneContract.Presenter {

    @Override
    public void sceneList(String familyId) {
        RetrofitClient.getMService().sceneList(familyId)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<SceneBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<SceneBean> data) {
                        // The list may be null, as the @Nullable parameter allows, and is passed
                        // on unchecked, so the view's sceneList has to cope with null.
                        mView.sceneList(data);
                    }

                });
    }

    /**
     * Every trigger, linkage and time flag travels as a String, so the caller decides their
     * textual form, and this method does no validation or conversion.
     */
    @Override
    public void changeScene(String sceneId, String isOpen, String indoorDetectionTrigger, String outdoorDetectionTrigger,
                            String indoorInfraredTrigger, String outdoorInfrarednTrigger, String smokeInductionTrigger,
                            String indoorDetectionLinkage, String outdoorDetectionLinkage, String protectiveNetLinkage,
                            String isExecTime, String startTime, String endTime) {
        // All thirteen strings go to the service in the order received.
        RetrofitClient.getMService().changeScene(sceneId, isOpen, indoorDetectionTrigger, outdoorDetectionTrigger,
                indoorInfraredTrigger, outdoorInfrarednTrigger, smokeInductionTrigger, indoorDetectionLinkage,
                outdoorDetectionLinkage, protectiveNetLinkage, isExecTime, startTime, endTime)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String data) {
                        mView.changeScene(data);
                    }

                });
    }
}
