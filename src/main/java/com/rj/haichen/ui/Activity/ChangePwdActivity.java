/*
 * Lets the user set a new password either by giving the old password or, if it is forgotten, by
 * verifying a phone number with a code. Two text watchers keep the modes exclusive: typing an old
 * password clears the phone and code fields, and typing a phone clears the old password. Submit
 * checks the new password pair, picks the mode from which field is filled, and calls the
 * presenter. Both success callbacks clear the stored user and family data and open LoginActivity.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.ui.contract.ChangePwdContract;
import com.rj.haichen.ui.presenter.ChangePwdPresenter;
import com.rj.haichen.utils.RegistUtils;
import com.rj.haichen.utils.SPManager;
import com.rj.haichen.widget.TimerTextView;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

public class ChangePwdActivity extends ToolbarActivity<ChangePwdPresenter> implements ChangePwdContract.Display {
    @BindView(R.id.etOldPwd)
    AppCompatEditText etOldPwd;
    @BindView(R.id.etPhone)
    AppCompatEditText etPhone;
    @BindView(R.id.etPhoneCode)
    AppCompatEditText etPhoneCode;
    @BindView(R.id.ttvGetCode)
    TimerTextView ttvGetCode;
    @BindView(R.id.etNewPwd)
    AppCompatEditText etNewPwd;
    @BindView(R.id.etPwdAgain)
    AppCompatEditText etPwdAgain;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangePwdActivity.class);
        context.startActivity(intent);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("修改密码")
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine),1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initialize() {
        etOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The non-empty guard prevents a loop. Clearing etPhone here fires etPhone's
                // watcher with empty text, which then does nothing instead of clearing etOldPwd in
                // turn.
                if(!TextUtils.isEmpty(s.toString())){
                    etPhone.setText("");
                    etPhoneCode.setText("");
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the old password is cleared here; etPhoneCode keeps whatever it holds.
                if(!TextUtils.isEmpty(s.toString())){
                    etOldPwd.setText("");
                }
            }
        });
    }

    @OnClick({R.id.ttvGetCode, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ttvGetCode:
                String getCodeAccount = etPhone.getText().toString().trim();
                if (RegistUtils.checkPhone(getCodeAccount)) {
                    // The countdown starts only when the presenter calls getVCode back, not on the
                    // tap itself.
                    getPresenter().getVCode(getCodeAccount,"2");
                }
                break;
            case R.id.tvSubmit:
                String oldPwd = etOldPwd.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String phoneCode = etPhoneCode.getText().toString().trim();
                String newPwd = etNewPwd.getText().toString().trim();
                String newPwdAgain = etPwdAgain.getText().toString().trim();

                // The new password and its repeat are checked first, so neither mode is tried
                // until checkPwd accepts the pair.
                if(RegistUtils.checkPwd(newPwd,newPwdAgain)){
                    if(TextUtils.isEmpty(phone) && TextUtils.isEmpty(oldPwd)){
                        ToastUtil.s("请选择一种方式修改");
                        return;
                    }
                    // Reaching here with the old password empty means the phone is non-empty,
                    // because the check above already returned when both were empty.
                    if(TextUtils.isEmpty(oldPwd)){//忘记密码
                        if(TextUtils.isEmpty(phoneCode)){
                            ToastUtil.s("请输入验证码");
                            return;
                        }
                        getPresenter().forgetPwd(phone,newPwd,newPwdAgain,phoneCode);
                    }else{//修改密码
                        // Any phone or code text is ignored on this path; only the old and new
                        // passwords are sent.
                        getPresenter().changePwd(oldPwd,newPwd,newPwdAgain);
                    }

                }
                break;
        }
    }

    @Override
    public ChangePwdPresenter createPresenter() {
        return new ChangePwdPresenter();
    }



    @Override
    public void getVCode() {
        ttvGetCode.start();
    }

    @Override
    public void forgetPwd(String result) {
        // Stored user and family data are cleared before LoginActivity opens, so the login screen
        // starts without them; this activity is not finished here.
        SPManager.removeUserInfo();
        SPManager.removeFamilyBean();
        LoginActivity.start(getContext(), "");
    }

    @Override
    public void changePwd(String result) {
        // Same cleanup as forgetPwd, so both modes leave the same stored state.
        SPManager.removeUserInfo();
        SPManager.removeFamilyBean();
        LoginActivity.start(getContext(), "");
    }
}
