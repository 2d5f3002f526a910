/*
 * Shows a member form with name, phone, verification code and password fields, and requests a code
 * for the entered phone. A tap on the code button checks the phone locally and asks the presenter
 * for a code. Only when the presenter answers through getVCode does the button's countdown start.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.ui.contract.EditMemberContract;
import com.rj.haichen.ui.presenter.EditMemberPresenter;
import com.rj.haichen.utils.RegistUtils;
import com.rj.haichen.widget.TimerTextView;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

public class EditMemberActivity extends ToolbarActivity<EditMemberPresenter> implements EditMemberContract.Display {
    public static void start(Context context) {
        Intent intent = new Intent(context, EditMemberActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.etUserName)
    AppCompatEditText etUserName;
    @BindView(R.id.etPhone)
    AppCompatEditText etPhone;
    @BindView(R.id.etPhoneCode)
    AppCompatEditText etPhoneCode;
    @BindView(R.id.ttvGetCode)
    TimerTextView ttvGetCode;
    @BindView(R.id.etPassword)
    AppCompatEditText etPassword;

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("成员编辑")
                .addRightText("保存 ", ContextUtil.getColor(R.color.mainColor), 14, view -> rightClick())
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    private void rightClick() {
        ToastUtil.s("保存");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_member;
    }

    @Override
    protected void initialize() {

    }

    @OnClick({R.id.ttvGetCode})
    public void onClick(View view) {
        if (view.getId() == R.id.ttvGetCode) {
            // The phone is trimmed before the check, so surrounding spaces do not make a valid
            // number fail.
            String phone = etPhone.getText().toString().trim();
            // If the check fails, no request is sent and the countdown does not start.
            if (RegistUtils.checkPhone(phone)) {
                getPresenter().getVCode(phone, "1");
            }
        }
    }

    @Override
    public EditMemberPresenter createPresenter() {
        return new EditMemberPresenter();
    }

    /**
     * The countdown starts only when the presenter reports back, so a request that never reports
     * back leaves the button unchanged.
     */
    @Override
    public void getVCode() {
        ttvGetCode.start();
    }
}
