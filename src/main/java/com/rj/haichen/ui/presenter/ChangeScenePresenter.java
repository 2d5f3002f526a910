package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.SceneDetailBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.ChangeSceneContract;
import com.softgarden.baselibrary.base.BasePresenter;

/**
 * Presenter for viewing, editing and deleting one scene by sceneId.
 */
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
        RetrofitClient.getMService().deleteScene(sceneId)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        // The view is told once the scene is deleted. Nothing is reloaded here.
                        mView.deleteScene(result);
                    }
                });
    }

    /**
     * 修改场景
     */
    @Override
    public void changeScene(String sceneId, String sceneName, String image, String cycle, String startDay, String finalDay, String startTime, String finalTime, String timeFrequency, String deviceId, String deviceType, String content, String statusChange) {
        // Arguments are passed in declaration order. All are Strings, so swapping two of them
        // still compiles but sends the wrong fields.
        RetrofitClient.getMService().changeScene(sceneId,sceneName,image,cycle,startDay,finalDay,startTime,finalTime,timeFrequency,deviceId,deviceType,content,statusChange)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.changeScene(result);
                    }
                });
    }
}
