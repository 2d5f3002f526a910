/*
 * Lists a family's groups and creates a new named group. Each is one service call whose decoded
 * result goes straight to the matching view method, and the two calls share nothing but the held
 * view.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.AddGroupBean;
import com.rj.haichen.bean.DalconyBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.SelectGroupContract;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class SelectGroupPresenter extends BasePresenter<SelectGroupContract.Display> implements SelectGroupContract.Presenter {

    @Override
    public void groupList(int familyId) {
        // familyId is an int here while addGroup takes familyId as a String, and these types follow
        // the service signatures.
        RetrofitClient.getMService().groupList(familyId)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<List<DalconyBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<DalconyBean> data) {
                        // data may be null and is forwarded unchecked, so the view's groupList
                        // decides what a missing or empty list shows.
                        mView.groupList(data);
                    }

                });
    }

    @Override
    public void addGroup(String familyId, String name) {
        RetrofitClient.getMService().addGroup(familyId, name)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<AddGroupBean>() {
                    @Override
                    public void onSuccess(@Nullable AddGroupBean data) {
                        // The new group arrives as an AddGroupBean, and groupList is not reloaded
                        // afterwards, so any refresh of the list is up to the view.
                        mView.addGroup(data);
                    }

                });
    }
}
