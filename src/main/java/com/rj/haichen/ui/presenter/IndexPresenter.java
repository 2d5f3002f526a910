/*
 * Presenter that loads three pieces of data: the family list, the complete device list of one
 * family and the unread message count. Each comes from an independent request to the shared
 * Retrofit service and goes to a matching view callback. Nothing orders the requests, so a view
 * that needs a family id for completeDeviceList must obtain it first, for example from the
 * familyList result.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.DalconyDeviceBean;
import com.rj.haichen.bean.FamilyBean;
import com.rj.haichen.bean.UnReadMsgBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.IndexContract;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class IndexPresenter extends BasePresenter<IndexContract.Display> implements IndexContract.Presenter {

    @Override
    public void familyList() {
        // Unlike the other two requests, this one builds its NetworkTransformer with a second
        // argument of false; what that flag changes is decided inside NetworkTransformer.
        RetrofitClient.getMService().familyList()
                .compose(new NetworkTransformer<>(mView, false))
                .subscribe(new RxCallback<List<FamilyBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<FamilyBean> list) {
                        mView.familyList(list);
                    }
                });
    }

    /**
     * The list may be null and is handed over as it is.
     */
    @Override
    public void completeDeviceList(int familyId) {
        RetrofitClient.getMService().completeDeviceList(familyId)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<DalconyDeviceBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<DalconyDeviceBean> deviceBeans) {
                        mView.completeDeviceList(deviceBeans);
                    }
                });
    }

    @Override
    public void unReadMsgCount() {
        RetrofitClient.getMService().unReadMsgCount()
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<UnReadMsgBean>() {
                    @Override
                    public void onSuccess(@Nullable UnReadMsgBean unReadMsgBean) {
                        // The bean may be null and is passed on as it is.
                        mView.unReadMsgCount(unReadMsgBean);
                    }
                });
    }
}
