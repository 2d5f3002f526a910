/*
 * Registers an account by phone number: the register button validates phone, SMS code and the
 * password pair, then asks the presenter to register. On success the regist callback logs in at
 * once with the same phone and password, and the login callback stores the user info and offers
 * real-name verification in a dialog. The get-code button checks only the phone, and the countdown
 * starts from the getVCode callback. Accepting the dialog opens RealNameActivity for result with
 * type "1" and request code 666, and a RESULT_OK answer opens MainActivity.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.UserInfoBean;
import com.rj.haichen.ui.contract.RegistContract;
import com.rj.haichen.ui.presenter.RegistPresenter;
import com.rj.haichen.utils.RegistUtils;
import com.rj.haichen.utils.SPManager;
import com.rj.haichen.widget.TimerTextView;
import com.softgarden.baselibrary.dialog.PromptDialog;

public class RegistActivity extends ToolbarActivity<RegistPresenter> implements RegistContract.Display {
    @BindView(R.id.etAccount)
    AppCompatEditText etAccount;
    @BindView(R.id.etCode)
    AppCompatEditText etCode;
    @BindView(R.id.ttvGetCode)
    TimerTextView ttvGetCode;
    @BindView(R.id.etPassword)
    AppCompatEditText etPassword;
    @BindView(R.id.ivEyes)
    AppCompatImageView ivEyes;
    @BindView(R.id.etPwdAgain)
    AppCompatEditText etPwdAgain;
    @BindView(R.id.tvProtocol)
    TextView tvProtocol;
    @BindView(R.id.tvRegist)
    TextView tvRegist;
    /**
     * Kept as a field; created anew each time showRealNameDialog runs.
     */
    PromptDialog promptDia;

    public static void start(Context context) {
        Intent intent = new Intent(context, RegistActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    @Nullable
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder;
    }

    @Override
    protected void initialize() {


    }

    @Override
    public RegistPresenter createPresenter() {
        return new RegistPresenter();
    }

    /**
     * For registration the checks run phone, code, password pair, and the first one that returns
     * false ends the click with nothing sent.
     */
    @OnClick({R.id.tvRegist, R.id.ivEyes, R.id.tvProtocol, R.id.ttvGetCode})
    public void onClick(View view) {
        String phone;
        switch (view.getId()) {
            case R.id.tvRegist:
                phone = etAccount.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String pwd = etPassword.getText().toString().trim();
                String pwdAgain = etPwdAgain.getText().toString().trim();
                if (!RegistUtils.checkPhone(phone)) {
                    return;
                }
                if (!RegistUtils.checkCode(code)) {
                    return;
                }
                if (!RegistUtils.checkPwd(pwd, pwdAgain)) {
                    return;
                }
                //提交
                getPresenter().regist(phone, pwd, pwdAgain, code);
                break;
            case R.id.ivEyes:
                changeSeePwd(view);
                break;
            case R.id.tvProtocol:
                WebViewActivity.start(getContext(), WebViewActivity.TYPE_AGREEMENT);
                break;
            // Only the phone is checked and "1" is passed as the code kind; the timer starts in
            // getVCode, so a failed request leaves the button ready to tap again.
            case R.id.ttvGetCode:
                phone = etAccount.getText().toString().trim();
                if (!RegistUtils.checkPhone(phone)) {
                    return;
                }
                getPresenter().getVCode(phone, "1");
                break;
        }

    }

    /**
     * Flips the eye icon's selected state; selected shows both password fields as plain text,
     * unselected masks them, and both fields always switch together.
     */
    private void changeSeePwd(View view) {
        boolean selected = !view.isSelected();
        view.setSelected(selected);
        etPassword.setTransformationMethod(selected ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        etPassword.setSelection(etPassword.getText().length());//将光标移至文字末尾

        etPwdAgain.setTransformationMethod(selected ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        etPwdAgain.setSelection(etPwdAgain.getText().length());//将光标移至文字末尾
    }

    @Override
    public void getVCode() {
        // Countdown begins only once the presenter reports the code request succeeded.
        ttvGetCode.start();
    }

    /**
     * Reads the phone and password from the fields again and logs in straight away, so the login
     * callback is the next step.
     */
    @Override
    public void regist(UserInfoBean bean) {
        String phone = etAccount.getText().toString().trim();
        String pwd = etPassword.getText().toString().trim();
        getPresenter().login(phone,pwd);
    }

    /**
     * Touching outside cannot cancel, so a button must be chosen; the positive button opens
     * RealNameActivity for result and dismisses, the negative one opens MainActivity without
     * dismissing.
     */
    private void showRealNameDialog(UserInfoBean bean) {
        promptDia = new PromptDialog(getContext());
        promptDia.setTitle("注册成功");
        promptDia.setContent("实名认证后可创建家庭");
        promptDia.setNegativeButton("取消", R.color.textRegist);
        promptDia.setPositiveButton("确定", R.color.positiveColor);
        promptDia.setCanceledOnTouchOutside(false);
        promptDia.setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(PromptDialog dia, boolean isPositive) {
                if (isPositive) {
                    // Request code 666 must match the check in onActivityResult.
                    RealNameActivity.start(getActivity(), "1",666);
                    dia.dismiss();
                } else {
                    MainActivity.start(getContext());
                }
            }
        });
        promptDia.show();
    }

    @Override
    public void login(UserInfoBean bean) {
        // User info is saved before the dialog, so it is stored whichever button is pressed.
        SPManager.setUserInfo(bean);
        // Dialog is shown only while isActivity is true.
        if (isActivity) {
            showRealNameDialog(bean);
        }
    }

    /**
     * RealNameActivity returns RESULT_OK only from its back press when launched with type "1"; its
     * successful submission opens MainActivity itself instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK&&requestCode == 666){
            MainActivity.start(getContext());
        }
    }
}
