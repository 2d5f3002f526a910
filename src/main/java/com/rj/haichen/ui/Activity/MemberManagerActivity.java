/*
 * Shows the members of one family, passed in as JSON, and lets a level-1 member add, edit or
 * delete members. initialize() decodes the FamilyBean from the intent, puts its name in the title
 * and asks the presenter for the member list. The familyMember callback stores the result in
 * mMmBean and mData and hands the same list to the adapter. Pull-to-refresh, event code 11 and
 * every completed delete reload through that same familyMember request, so the screen rebuilds
 * from the server each time.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.adapter.MemberManagerAdapter;
import com.rj.haichen.base.EventBusBean;
import com.rj.haichen.base.RefreshActivity;
import com.rj.haichen.bean.FamilyBean;
import com.rj.haichen.bean.MemberManagerBean;
import com.rj.haichen.ui.contract.MemberManagerContract;
import com.rj.haichen.ui.presenter.MemberManagerPresenter;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecorationPX;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberManagerActivity extends RefreshActivity<MemberManagerPresenter> implements MemberManagerContract.Display {
    MemberManagerAdapter mAdapter;

    List<MemberManagerBean.MemberBean> mData = new ArrayList<>();
    PromptDialog promptDia;
    MemberManagerBean mMmBean;
    FamilyBean mFamilyBean;

    /**
     * familyBeanStr must be FamilyBean serialized as JSON, because initialize() parses it with
     * Gson and reads its id and name right away.
     */
    public static void start(Context context,String familyBeanStr){
        Intent intent = new Intent(context, MemberManagerActivity.class);
        intent.putExtra("familyBeanStr",familyBeanStr);
        context.startActivity(intent);
    }



    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder
                .setTitle("成员管理")
                .addRightImage(R.mipmap.add_black, view -> rightClick())
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine),1);

    }

    private void rightClick() {
        // mMmBean is set only in familyMember(): until the member list has loaded, the tap does
        // nothing.
        if (mMmBean == null) {
            return;
        }
        // Only level 1 may add members; any other level gets a toast and nothing is opened.
        if (mMmBean.getLevel()!=1) {
            ToastUtil.s("你不是管理员");
            return;
        }
        // The numeric family id is passed on as a string built with +"".
        AddMemberActivity.start(getContext(),mFamilyBean.getFamily_id()+"");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_manager;
    }

    @Override
    protected void initialize() {
        initRefreshLayout();
        initRecyclerView();
        // Adds an 11dp transparent divider, converted to pixels, as a gap between member rows.
        mRecyclerView.addItemDecoration(new ColorDividerDecorationPX(getContext(), ContextUtil.getColor(R.color.transparent), DisplayUtil.dip2px(getContext(), 11.0F)));
        mAdapter = new MemberManagerAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvMemberDel:
                        // Delete and edit follow the same rule as the add button: only level 1 may
                        // use them.
                        if (mMmBean.getLevel()!=1){
                            ToastUtil.s("你不是管理员!");
                            return;
                        }
                        showDeleteDialog(position);
                        break;
                    case R.id.tvMemberEdit:
                        if (mMmBean.getLevel()!=1){
                            ToastUtil.s("你不是管理员!");
                            return;
                        }
                        EditMemberActivity.start(getContext());
                        break;
                    default:
                        break;
                }
            }
        });

        // The family must be parsed before the title, the first load, onRefresh and onEventBus,
        // because each of these reads mFamilyBean.
        mFamilyBean = new Gson().fromJson(getIntent().getStringExtra("familyBeanStr"),FamilyBean.class);
        mBaseToolbar.setTitle("成员管理("+mFamilyBean.getFamily_name()+")");
        getPresenter().familyMember(mFamilyBean.getFamily_id()+"");
    }






    @Override
    public MemberManagerPresenter createPresenter() {
        return new MemberManagerPresenter();
    }

    @Override
    public void onRefresh() {
        // Refresh reloads the same family. familyMember later stops the spinner.
        getPresenter().familyMember(mFamilyBean.getFamily_id()+"");
    }

    /**
     * Runs on the main thread. Code 11 reloads the member list; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBus(EventBusBean bean) {
        switch (bean.getCode()) {
            case 11:
                getPresenter().familyMember(mFamilyBean.getFamily_id()+"");
                break;
        }
    }

    /**
     * The tapped position is looked up in mData only when the user confirms, so it reads whatever
     * list is current at that moment.
     */
    private void showDeleteDialog(int position) {
        promptDia = new PromptDialog(getContext());
        promptDia.setContent("删除成员？");
        promptDia.setNegativeButton("取消", R.color.textRegist);
        promptDia.setPositiveButton("确定", R.color.positiveColor);
        promptDia.setCanceledOnTouchOutside(false);
        promptDia.setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(PromptDialog dialog, boolean isPositiveClick) {
                if (isPositiveClick) {
                    MemberManagerBean.MemberBean bean = mData.get(position);
                    // Sends the family id and user id of the chosen member as strings. The list is
                    // reloaded once deleteMember reports back.
                    getPresenter().deleteMember(bean.getFamily_id()+"",bean.getUser_id()+"");
                }
                // Dismisses the dialog for both buttons; only the positive one sends a request.
                dialog.dismiss();
            }
        });
        promptDia.show();
    }

    @Override
    public void familyMember(MemberManagerBean bean) {
        mMmBean = bean;
        // The refresh spinner is stopped only if it is showing, because this callback also serves
        // the first load, event reloads and reloads after a delete.
        if (mRefreshLayout.isRefreshing()) finishRefresh();
        mData = bean.getList();
        mAdapter.setNewData(mData);

    }

    @Override
    public void deleteMember(String result) {
        // The result string is not examined; the list is fetched again so it shows the deletion.
        getPresenter().familyMember(mFamilyBean.getFamily_id()+"");
    }
}
