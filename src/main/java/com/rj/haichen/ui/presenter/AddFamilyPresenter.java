/*
 * Sends the two family-setup requests through the shared API service and hands each response to
 * the attached view. Each method builds a request, composes it with NetworkTransformer bound to
 * mView, and subscribes an RxCallback whose onSuccess passes on the result unchanged, even when it
 * is null. Only the gateway check also passes ApiException to the view.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.AddFamilyBean;
import com.rj.haichen.bean.GateWayBean;
import com.rj.haichen.network.ApiException;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.AddFamilyContract;
import com.softgarden.baselibrary.base.BasePresenter;

public class AddFamilyPresenter extends BasePresenter<AddFamilyContract.Display> implements AddFamilyContract.Presenter {
    /**
     * 添加家庭
     *
     * @param gatewayId
     * @param name
     */
    @Override
    public void addFamily(String gatewayId, String name) {
        // gatewayId and name go to the service unchanged, and the AddFamilyBean result, null
        // included, is passed to the view's addFamily.
        RetrofitClient.getMService().addFamily(gatewayId,name)
                .compose(new NetworkTransformer<AddFamilyBean>(mView))
                .subscribe(new RxCallback<AddFamilyBean>() {
                    @Override
                    public void onSuccess(@Nullable AddFamilyBean result) {
                        mView.addFamily(result);
                    }
                });
    }

    @Override
    public void checkGateWay(String gateWayId) {
        RetrofitClient.getMService().checkGateWay(gateWayId)
                .compose(new NetworkTransformer<GateWayBean>(mView))
                .subscribe(new RxCallback<GateWayBean>() {
                    @Override
                    public void onSuccess(@Nullable GateWayBean result) {
                        mView.checkGateWay(result);
                    }

                    /**
                     * 处理异常情况（针对需要特殊处理的情况）
                     *
                     * @param e
                     */
                    @Override
                    public void onApiException(ApiException e) {
                        // The ApiException goes to the view rather than to RxCallback's own
                        // handling, so the view decides how a rejected gateway check is shown.
                        mView.onApiException(e);
                    }
                });
    }
}
