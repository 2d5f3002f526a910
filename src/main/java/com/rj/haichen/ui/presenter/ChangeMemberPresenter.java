/*
 * Adds a member to a family by sending familyId, phone, password, nickname and verification code
 * in one request, then passes the server's String reply to the view. The request goes through
 * NetworkTransformer bound to mView, and failures are left to RxCallback's own handling.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.ChangeMemberContract;
import com.softgarden.baselibrary.base.BasePresenter;

public class ChangeMemberPresenter extends BasePresenter<ChangeMemberContract.Display> implements ChangeMemberContract.Presenter {
    @Override
    public void addMember(String familyId, String phone, String password, String nickname, String code) {
        RetrofitClient.getMService().addMember(familyId, phone, password, nickname, code)
                .compose(new NetworkTransformer<String>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.addMember(result);
                    }
                });
    }
}
