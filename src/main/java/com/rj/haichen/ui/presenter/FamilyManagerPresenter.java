/*
 * Presenter for a screen that lists families and deletes one by id. Both calls use the shared
 * Retrofit service through a NetworkTransformer tied to the view. The list request has no
 * arguments, while the delete request forwards the server's result string.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.FamilyBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.FamilyManagerContract;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class FamilyManagerPresenter extends BasePresenter<FamilyManagerContract.Display> implements FamilyManagerContract.Presenter {

    @Override
    public void familyList() {
        RetrofitClient.getMService().familyList()
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<FamilyBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<FamilyBean> list) {
                        mView.familyList(list);
                    }
                });
    }

    @Override
    public void deleteFamily(String familyId) {
        RetrofitClient.getMService().deleteFamily(familyId)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        // Nothing here reloads the list after a delete, so the view has to call
                        // familyList again if it needs current data.
                        mView.deleteFamily(result);
                    }
                });
    }
}
