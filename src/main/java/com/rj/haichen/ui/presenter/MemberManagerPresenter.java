/*
 * Presenter that lists the members of one family and removes a member from it. familyMember
 * returns a MemberManagerBean, and deleteMember returns the server's result string; each is passed
 * to the view.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.MemberManagerBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.MemberManagerContract;
import com.softgarden.baselibrary.base.BasePresenter;

public class MemberManagerPresenter extends BasePresenter<MemberManagerContract.Display> implements MemberManagerContract.Presenter {

    @Override
    public void familyMember(String familyId) {
        RetrofitClient.getMService().familyMember(familyId)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<MemberManagerBean>() {
                    @Override
                    public void onSuccess(@Nullable MemberManagerBean memberManagerBean) {
                        mView.familyMember(memberManagerBean);
                    }
                });
    }

    @Override
    public void deleteMember(String familyId, String userId) {
        // Both the family id and the user id are needed. The view gets only the result string and
        // must call familyMember again if it wants an updated member list.
        RetrofitClient.getMService().deleteMember(familyId,  userId)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.deleteMember(result);
                    }
                });
    }
}
