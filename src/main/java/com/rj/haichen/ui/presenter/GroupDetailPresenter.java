/*
 * Presenter that loads the full device list of one family from the server by its numeric id and
 * hands it to the view's completeDeviceList. The request is composed with a NetworkTransformer
 * built from the attached view, and failures are left to RxCallback, since no error method is
 * overridden.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.DalconyDeviceBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.GroupDetailContract;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class GroupDetailPresenter extends BasePresenter<GroupDetailContract.Display> implements GroupDetailContract.Presenter {

    /**
     * The list may be null and goes to the view unchanged.
     */
    @Override
    public void completeDeviceList(int familyId) {
        RetrofitClient.getMService().completeDeviceList(familyId)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<DalconyDeviceBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<DalconyDeviceBean> list) {
                        mView.completeDeviceList(list);
                    }
                });
    }
}
