/*
 * Shows the signed-in user's avatar and nickname from cached user info and sends taps on the
 * profile rows to their screens. initViews reads SPManager.getUserInfo at setup and again when a
 * bus event with code 9 arrives, so the header picks up later edits. Logout goes through a
 * confirmation dialog that ends the OpenSDK session, clears the cached token, user info and family
 * data, and opens the login screen.
 */
package com.rj.haichen.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.app.App;
import com.rj.haichen.base.EventBusBean;
import com.rj.haichen.base.ToolbarFragment;
import com.rj.haichen.bean.UserInfoBean;
import com.rj.haichen.ui.Activity.ChangePwdActivity;
import com.rj.haichen.ui.Activity.FamilyManagerActivity;
import com.rj.haichen.ui.Activity.HelpMiddleActivity;
import com.rj.haichen.ui.Activity.LoginActivity;
import com.rj.haichen.ui.Activity.MemberManagerActivity;
import com.rj.haichen.ui.Activity.UserInfoActivity;
import com.rj.haichen.ui.Activity.WebViewActivity;
import com.rj.haichen.utils.ImageUtil;
import com.rj.haichen.utils.SPManager;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.softgarden.baselibrary.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends ToolbarFragment {


    @BindView(R.id.ivHeader)
    CircleImageView ivHeader;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llFamilyManager)
    LinearLayout llFamilyManager;
    @BindView(R.id.llFamilyMember)
    LinearLayout llFamilyMember;
    @BindView(R.id.llChangePwd)
    LinearLayout llChangePwd;
    @BindView(R.id.llUserBack)
    LinearLayout llUserBack;
    @BindView(R.id.llLogout)
    LinearLayout llLogout;
    @BindView(R.id.llAboutWe)
    LinearLayout llAboutWe;

    /**
     * Holds the latest logout dialog; each logout tap builds a new one.
     */
    PromptDialog promptDia;

    public static MyFragment newInstance() {

        Bundle args = new Bundle();

        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    @Nullable
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // Returns null instead of configuring the supplied builder.
        return null;
    }

    @Override
    protected void initEventAndData() {
        initViews();

    }

    private void initViews() {
        // Requires user info to be cached already; the avatar path is passed through
        // ImageUtil.handlePath before loading.
        UserInfoBean bean = SPManager.getUserInfo();
        ImageUtil.load(ivHeader, ImageUtil.handlePath(bean.getHead_image()));
        tvName.setText(bean.getNickname());
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick({R.id.ivHeader, R.id.tvName, R.id.llFamilyManager, R.id.llFamilyMember, R.id.llChangePwd, R.id.llUserBack, R.id.llLogout, R.id.llAboutWe})
    public void onClick(View view) {
        // The avatar and the name both open the user info screen.
        switch (view.getId()) {
            case R.id.ivHeader:
            case R.id.tvName:
                UserInfoActivity.start(getContext());
                break;
            case R.id.llFamilyManager:
                FamilyManagerActivity.start(getContext());
                break;
            case R.id.llFamilyMember:
                // If no family is cached, a toast is shown and the member screen doesn't open;
                // otherwise the cached family is passed to it as JSON.
                if (SPManager.getFamilyBean() == null) {
                    ToastUtil.s("你还没有家庭");
                    return;
                }
                MemberManagerActivity.start(getContext(), new Gson().toJson(SPManager.getFamilyBean()));
                break;
            case R.id.llChangePwd:
                ChangePwdActivity.start(getContext());
                break;
            case R.id.llUserBack:
                HelpMiddleActivity.start(getContext());
                break;
            case R.id.llLogout:
                showLogOutDialog();
                break;
            case R.id.llAboutWe:
                WebViewActivity.start(getContext(), WebViewActivity.TYPE_ABOUT_US);
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusBean bean) {
        // Only code 9 is handled; other codes are ignored.
        if (bean.getCode() == 9) {
            //更新用户信息
            initViews();
        }
    }

    private void showLogOutDialog() {
        promptDia = new PromptDialog(getContext());
        promptDia.setTitle("");
        promptDia.setContent("退出登录？");
        promptDia.setNegativeButton("取消", R.color.textRegist);
        promptDia.setPositiveButton("确定", R.color.positiveColor);
        promptDia.setCanceledOnTouchOutside(false);
        promptDia.setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(PromptDialog dialog, boolean positiveClick) {
                if (positiveClick) {
                    // The SDK session ends before local data is cleared, and the login screen is
                    // started last with an empty string argument.
                    App.getOpenSDK().logout();
                    SPManager.setAccessToken(null);
                    SPManager.removeUserInfo();
                    SPManager.removeFamilyBean();
                    LoginActivity.start(getContext(), "");

                }
                // Either button closes the dialog; touches outside it are disabled.
                dialog.dismiss();
            }
        });
        promptDia.show();
    }
}
