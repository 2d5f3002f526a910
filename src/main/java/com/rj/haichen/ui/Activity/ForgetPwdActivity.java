/*
 * Resets a forgotten password using a phone number and an SMS code. The user enters a phone to
 * request a code. When the presenter confirms the request through getVCode(), the countdown widget
 * starts. Submitting checks the phone, code and matching passwords through RegistUtils before
 * calling the presenter. On success the forgetPwd() callback shows a toast and closes the screen.
 * The eye icon switches both password fields between hidden and plain text together.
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
import com.rj.haichen.ui.contract.ForgetPwdContract;
import com.rj.haichen.ui.presenter.ForgetPwdPresenter;
import com.rj.haichen.utils.RegistUtils;
import com.rj.haichen.widget.TimerTextView;
import com.softgarden.baselibrary.utils.ToastUtil;

public class ForgetPwdActivity extends ToolbarActivity<ForgetPwdPresenter> implements ForgetPwdContract.Display {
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
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    public static void start(Context context) {
        Intent starter = new Intent(context, ForgetPwdActivity.class);
        context.startActivity(starter);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // Returns the builder unchanged, so the toolbar keeps its default look.
        return builder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initialize() {

    }

    @Override
    public ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }


    @OnClick({R.id.ivEyes, R.id.ttvGetCode, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivEyes:
                changeSeePwd(view);
                break;
            case R.id.ttvGetCode:
                // Trimmed, so spaces around the number do not fail the phone check.
                String account = etAccount.getText().toString().trim();
                if (RegistUtils.checkPhone(account)) {
                    // Sends nothing if the phone check fails. The countdown starts only when the
                    // presenter reports success through getVCode(), not on the tap itself.
                    getPresenter().getVCode(account, "2");
                }
                break;
            case R.id.tvSubmit:
                String phone = etAccount.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                String passwordAgain = etPwdAgain.getText().toString().trim();
                // Uses && so it stops at the first failing check. Later fields are not checked
                // once an earlier one fails.
                if (RegistUtils.checkPhone(phone) && RegistUtils.checkCode(code) && RegistUtils.checkPwd(password, passwordAgain)) {
                    getPresenter().forgetPwd(phone, password, passwordAgain, code);
                }
                break;
        }
    }

    private void changeSeePwd(View ivSeePassword) {
        // The icon's selected state holds the visibility, so each tap flips it.
        boolean isSelected = !ivSeePassword.isSelected();
        ivSeePassword.setSelected(isSelected);// true为可见，否则不可见
        etPassword.setTransformationMethod(isSelected ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Changing the transformation moves the cursor, so it is put back at the end of the text.
        etPassword.setSelection(etPassword.getText().length());
        // The confirm field follows the same state, so both fields are always shown or hidden
        // together.
        etPwdAgain.setTransformationMethod(isSelected ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        etPwdAgain.setSelection(etPwdAgain.getText().length());
    }


    @Override
    public void getVCode() {
        // Starts the countdown on the code button only after the request succeeded.
        ttvGetCode.start();
    }


    @Override
    public void forgetPwd(String result) {
        ToastUtil.s("修改成功");
        // Closes after a successful reset, returning to the previous screen.
        finish();
    }
}
