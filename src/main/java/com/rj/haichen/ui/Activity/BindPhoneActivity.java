/*
 * Binds a phone number to an account identified by a type and a unique code passed in the starting
 * Intent, then continues to MainActivity. The user requests a verification code, and the presenter
 * reports back through getVCode, which starts the countdown. Submitting sends the type, unique
 * code, phone and code to the presenter. The bindPhone callback stores the user and registers a
 * push alias. It then either opens MainActivity or first fetches an access token through the
 * presenter, whose getACcessToken callback stores the token and opens MainActivity.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.app.App;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.AccessTokenBean;
import com.rj.haichen.bean.UserInfoBean;
import com.rj.haichen.ui.contract.BindPhoneContract;
import com.rj.haichen.ui.presenter.BindPhonePresenter;
import com.rj.haichen.utils.RegistUtils;
import com.rj.haichen.utils.SPManager;
import com.rj.haichen.widget.TimerTextView;

public class BindPhoneActivity extends ToolbarActivity<BindPhonePresenter> implements BindPhoneContract.Display {

    @BindView(R.id.etAccount)
    AppCompatEditText etAccount;
    @BindView(R.id.etCode)
    AppCompatEditText etCode;
    @BindView(R.id.ttvGetCode)
    TimerTextView ttvGetCode;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Set in initialize from the extras written by start; getStringExtra yields null for either
     * one if the activity was launched without it.
     */
    String typeStr;
    String uniqueCodeStr;
    public static void start(Context context,String type,String unique_code) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("unique_code",unique_code);
        context.startActivity(intent);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initialize() {
        typeStr = getIntent().getStringExtra("type");
        uniqueCodeStr = getIntent().getStringExtra("unique_code");
    }


    @OnClick({R.id.ttvGetCode, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ttvGetCode:
                String getCodeAccount = etAccount.getText().toString().trim();
                if (RegistUtils.checkPhone(getCodeAccount)) {
                    // Nothing is sent when checkPhone rejects the number, and the countdown does
                    // not start on the tap itself, only when the presenter calls getVCode back.
                    getPresenter().getVCode(getCodeAccount,"4");
                }
                break;
            case R.id.tvSubmit:
                String account = etAccount.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (RegistUtils.checkPhone(account) && RegistUtils.checkCode(code)) {
                    getPresenter().bindPhone(typeStr,uniqueCodeStr,account,code);
                }
                break;
        }
    }

    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    public void getVCode() {
        ttvGetCode.start();
    }

    @Override
    public void getACcessToken(AccessTokenBean result) {
        SPManager.setAccessToken(result);
        // The token is saved before being handed to the SDK, so the expiry check in a later
        // bindPhone finds it.
        App.getOpenSDK().setAccessToken(result.getAccessToken());
        MainActivity.start(getContext());
    }

    @Override
    public void bindPhone(UserInfoBean result) {
        SPManager.setLoginAccount(result.getPhone());
        SPManager.setUserInfo(result);
        // The user id is passed as the sequence argument and, converted to text, as the alias.
        JPushInterface.setAlias(getContext(),result.getUser_id(),result.getUser_id()+"");
        AccessTokenBean accessToken = SPManager.getAccessToken();
        // A missing token is fetched anew, and a stored one is refreshed once its expiry is
        // reached. For example, expireTime 5000 at current time 5000 refreshes because the test is
        // >=. Both fetch paths reach MainActivity through getACcessToken.
        if(accessToken == null){
            getPresenter().getACcessToken();
            return;
        }
        if (System.currentTimeMillis() >= accessToken.getExpireTime()) {
            getPresenter().getACcessToken();
        } else {
            MainActivity.start(getContext());
        }
    }
}
