/*
 * Presenter that fetches the family list from the server and hands it to the view. The request
 * takes no parameters and is composed with a NetworkTransformer bound to the view. The list, which
 * may be null, goes straight to the view's familyList, and errors are left to RxCallback's
 * defaults.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.FamilyBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.FamilyListContract;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class FamilyListPresenter extends BasePresenter<FamilyListContract.Display> implements FamilyListContract.Presenter {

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
}
