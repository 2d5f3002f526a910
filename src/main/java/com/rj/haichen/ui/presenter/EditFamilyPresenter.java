/*
 * Presenter that edits a family's name and gateway and looks up a gateway by id, each through one
 * request on the shared Retrofit service. Every request is composed with a NetworkTransformer
 * built from the attached view, and its result goes to a matching callback on that view. Only the
 * gateway check also forwards API errors to the view.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.GateWayBean;
import com.rj.haichen.network.ApiException;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.EditFamilyContract;
import com.softgarden.baselibrary.base.BasePresenter;

public class EditFamilyPresenter extends BasePresenter<EditFamilyContract.Display> implements EditFamilyContract.Presenter {

    /**
     * The server's result string may be null and reaches the view unchanged.
     */
    @Override
    public void editFamily(String familyId, String gatewayId, String familyName) {
        // The ids and the name go to the service in the order they arrive; the presenter checks
        // none of them.
        RetrofitClient.getMService().editFamily(familyId,  gatewayId,  familyName)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.editFamily(result);
                    }
                });
    }

    @Override
    public void checkGateWay(String gateWayId) {
        RetrofitClient.getMService().checkGateWay(gateWayId)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<GateWayBean>() {
                    @Override
                    public void onSuccess(@Nullable GateWayBean gateWayBean) {
                        mView.checkGateWay(gateWayBean);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        mView.onApiException(e);
                    }
                });
    }
}
