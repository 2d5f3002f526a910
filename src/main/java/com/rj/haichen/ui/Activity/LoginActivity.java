/*
 * Signs the user in with an account and password, or through WeChat or QQ via the UMeng share SDK,
 * and makes sure a valid access token is stored before opening MainActivity. Each successful path
 * sets the push alias from the user id and then either reuses the saved token, if it has not
 * expired, or asks the presenter for a new one. These paths are a saved user found at startup,
 * login and loginThird. The presenter answers in getACcessToken, which saves the token, hands it
 * to the open SDK and opens MainActivity. Third-party accounts without a bound phone go to
 * BindPhoneActivity instead.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.rj.haichen.ui.contract.LoginContract;
import com.rj.haichen.ui.presenter.LoginPresenter;
import com.rj.haichen.utils.RegistUtils;
import com.rj.haichen.utils.SPManager;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

/**
 * 登录
 */
public class LoginActivity extends ToolbarActivity<LoginPresenter> implements LoginContract.Display, UMAuthListener {


    @BindView(R.id.etAccount)
    AppCompatEditText etAccount;
    @BindView(R.id.etPassword)
    AppCompatEditText etPassword;
    @BindView(R.id.ivEyes)
    AppCompatImageView ivEyes;
    @BindView(R.id.tvFogetPwd)
    TextView tvFogetPwd;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvRegist)
    TextView tvRegist;
    @BindView(R.id.civWeChat)
    CircleImageView civWeChat;
    @BindView(R.id.civQq)
    CircleImageView civQq;


    /**
     * Remembers which button started the third-party login, 1 for WeChat and 2 for QQ, because
     * onComplete maps it to the provider name sent to the presenter.
     */
    int platform;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, String platform) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Clearing the task together with a new task leaves this screen as the only one on the
        // back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initialize() {
        String loginAccount = SPManager.getLoginAccount();
        // Prefills the last account saved by login or loginThird.
        etAccount.setText(loginAccount);

        // Runs after the prefill. With a saved user it can go straight to MainActivity without the
        // form being used.
        judgeLogin();
    }

    private void judgeLogin() {
        UserInfoBean userInfo = SPManager.getUserInfo();
        if (userInfo != null) {
            // Registers the user id as the JPush alias before the token check.
            JPushInterface.setAlias(getContext(), userInfo.getUser_id(), userInfo.getUser_id() + "");

            AccessTokenBean accessToken = SPManager.getAccessToken();
            if (accessToken == null) {
                getPresenter().getACcessToken();
            } else {
                // Expiry is compared in epoch milliseconds. A token whose expire time equals the
                // current time counts as expired.
                if (System.currentTimeMillis() >= accessToken.getExpireTime()) {
                    getPresenter().getACcessToken();
                } else {
                    MainActivity.start(getContext());
                }
            }
        }

    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }


    @OnClick({R.id.tvLogin, R.id.tvRegist, R.id.ivEyes, R.id.tvFogetPwd, R.id.civQq, R.id.civWeChat})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLogin:
                String account = etAccount.getText().toString().trim();
                String password = etPassword.getText().toString().trim();

                if (TextUtils.isEmpty(account)) {
                    ToastUtil.s("请输入手机号或用户名");
                    return;
                }

                // Login goes ahead only if RegistUtils.checkPwd returns true.
                if (RegistUtils.checkPwd(password)) {
                    getPresenter().login(account, password);
                }
                break;
            case R.id.tvRegist:
                RegistActivity.start(getContext());
                break;
            case R.id.ivEyes:
                changeSeePwd(v);
                break;
            case R.id.tvFogetPwd:
                ForgetPwdActivity.start(getContext());
                break;
            case R.id.civWeChat:
                platform = 1;
                getThirdUserInfo(platform);
                break;
            case R.id.civQq:
                platform = 2;
                getThirdUserInfo(platform);
                break;
        }
    }


    /**
     * 第三方登录 获取第三方用户信息
     */
    private void getThirdUserInfo(int platform) {
        SHARE_MEDIA share_media = null;
        switch (platform) {
            case 1:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case 2:
                share_media = SHARE_MEDIA.QQ;
                break;
            case 3:
                share_media = SHARE_MEDIA.SINA;
                break;
        }

        // Configures the SDK to authorize before it returns the user profile. The answer arrives
        // in onComplete, onError or onCancel on this activity.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(getActivity()).setShareConfig(config);
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), share_media, this);
    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {
        L.i("三方登录", "开始调起三方平台");
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
        // Only the uid from the returned map is used, sent with the provider name chosen by the
        // platform field.
        String uid = map.get("uid");
        switch (platform) {
            case 1:
                getPresenter().loginThird("wechat", uid);
                break;
            case 2:
                getPresenter().loginThird("qq", uid);
                break;
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
        // Shows a retry toast, while a cancellation is only logged.
        ToastUtil.s("登录出错，请重试");
        L.i("三方登录", "调起三方平台出错 = " + throwable.toString());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int action) {
        L.i("三方登录", "取消调起三方平台 = " + action);
    }

    /**
     * 改变密码显示方式
     */
    private void changeSeePwd(View view) {
        // The icon's selected state tracks visibility: selected shows the password as plain text
        // and unselected masks it.
        boolean selected = !view.isSelected();
        view.setSelected(selected);

        etPassword.setTransformationMethod(selected ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Changing the transformation method moves the cursor, so it is put back at the end of the
        // text.
        etPassword.setSelection(etPassword.getText().length());
    }

    @Override
    public void login(UserInfoBean bean) {
        SPManager.setLoginAccount(bean.getPhone());
        // User info is saved before the token check so that judgeLogin finds this user on the next
        // launch.
        SPManager.setUserInfo(bean);
        JPushInterface.setAlias(getContext(), bean.getUser_id(), bean.getUser_id() + "");

        AccessTokenBean accessToken = SPManager.getAccessToken();
        if (accessToken == null) {
            getPresenter().getACcessToken();
        } else {
            if (System.currentTimeMillis() >= accessToken.getExpireTime()) {
                getPresenter().getACcessToken();
            } else {
                MainActivity.start(getContext());
            }
        }
    }

    @Override
    public void getACcessToken(AccessTokenBean bean) {
        SPManager.setAccessToken(bean);
        // The token is also set on the open SDK so that its calls can use it right away, before
        // MainActivity starts.
        App.getOpenSDK().setAccessToken(bean.getAccessToken());
        MainActivity.start(getContext());
    }

    @Override
    public void loginThird(UserInfoBean bean) {

        // An unbound account with no phone stops here without saving user info, so the next launch
        // still shows the login screen.
        if (bean.getIs_binding() == 0 && TextUtils.isEmpty(bean.getPhone())) {
            BindPhoneActivity.start(getContext(), bean.getType(), bean.getUnique_code());
            return;
        }

        SPManager.setLoginAccount(bean.getPhone());
        SPManager.setUserInfo(bean);
        JPushInterface.setAlias(getContext(), bean.getUser_id(), bean.getUser_id() + "");

        AccessTokenBean accessToken = SPManager.getAccessToken();
        if (accessToken == null) {
            getPresenter().getACcessToken();
        } else {
            if (System.currentTimeMillis() >= accessToken.getExpireTime()) {
                getPresenter().getACcessToken();
            } else {
                MainActivity.start(getContext());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the UMeng SDK pass the third-party app's reply to the
        // UMAuthListener callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
