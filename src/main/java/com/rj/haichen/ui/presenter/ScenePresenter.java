package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.SceneBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.SceneContract;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

/**
 * Loads a family's scene list and saves scene edits, passing each result unchanged to the view.
 */
public class ScenePresenter extends BasePresenter<SceneContract.Display> implements SceneContract.Presenter {

    @Override
    public void sceneList(String familyId) {
        RetrofitClient.getMService().sceneList(familyId)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<SceneBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<SceneBean> data) {
                        // The list is marked Nullable and passed without a check, so the view must
                        // cope with null as well as an empty list.
                        mView.sceneList(data);
                    }

                });
    }

    @Override
    public void changeScene(String familyId, String sceneId, String name, String image, String familyName,
                            String tempBegin, String tempEnd, String humBegin, String humEnd, String lightBegin,
                            String lightEnd, String condition, String switches) {
        // All thirteen strings go to the service in the order received, and the range bounds
        // travel as text, so no numeric checks happen here.
        RetrofitClient.getMService().changeScene(familyId, sceneId, name, image, familyName, tempBegin, tempEnd,
                humBegin, humEnd, lightBegin, lightEnd, condition, switches)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String data) {
                        mView.changeScene(data);
                    }

                });
    }
}
