/*
 * Looks up a family by number and asks to join one by id, reporting each result to the view. Both
 * calls use RetrofitClient's service with a NetworkTransformer around the view.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.FamilyBean;
import com.rj.haichen.network.ApiException;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.SearchFamilyContract;
import com.softgarden.baselibrary.base.BasePresenter;

public class SearchFamilyPresenter extends BasePresenter<SearchFamilyContract.Display> implements SearchFamilyContract.Presenter {

    @Override
    public void searchFamily(String number) {
        RetrofitClient.getMService().searchFamily(number)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<FamilyBean>() {
                    @Override
                    public void onSuccess(@Nullable FamilyBean data) {
                        mView.searchFamily(data);
                    }

                    // searchFamily alone overrides onApiException and passes the ApiException to
                    // the view, so the screen handles a failed lookup itself. joinFamily keeps
                    // RxCallback's inherited handling.
                    @Override
                    public void onApiException(ApiException e) {
                        mView.onApiException(e);
                    }
                });
    }

    @Override
    public void joinFamily(String familyId) {
        RetrofitClient.getMService().joinFamily(familyId)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String data) {
                        // The reply string is forwarded as is, possibly null.
                        mView.joinFamily(data);
                    }

                });
    }
}
