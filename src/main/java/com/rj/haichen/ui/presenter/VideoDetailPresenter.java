/*
 * Loads the complete device list for a family, given as an int id, and hands the resulting List of
 * DalconyDeviceBean to the view.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.DalconyDeviceBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.VideoDetailContract;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class VideoDetailPresenter extends BasePresenter<VideoDetailContract.Display> implements VideoDetailContract.Presenter {

    @Override
    public void completeDeviceList(int familyId) {
        RetrofitClient.getMService().completeDeviceList(familyId)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<DalconyDeviceBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<DalconyDeviceBean> data) {
                        // The list may be null and is neither copied nor filtered here, so the
                        // view sees exactly what the service decoded.
                        mView.completeDeviceList(data);
                    }

                });
    }
}
