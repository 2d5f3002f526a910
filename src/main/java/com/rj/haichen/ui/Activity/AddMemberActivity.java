/*
 * First step of adding a member to a family. The family id comes from the launching intent. The
 * user enters a phone number, asks for a verification code, then taps Next to pass the id, phone
 * and code to ChangeMemberInfoActivity as JSON. The code request goes through the presenter, and
 * only its success callback starts the countdown on the code button.
 */
package com.rj.haichen.ui.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.ChangeMemberInfoBean;
import com.rj.haichen.ui.contract.AddMemberContract;
import com.rj.haichen.ui.presenter.AddMemberPresenter;
import com.rj.haichen.utils.RegistUtils;
import com.rj.haichen.widget.TimerTextView;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

public class AddMemberActivity extends ToolbarActivity<AddMemberPresenter> implements AddMemberContract.Display {


    @BindView(R.id.etPhone)
    AppCompatEditText etPhone;
    @BindView(R.id.etPhoneCode)
    AppCompatEditText etPhoneCode;
    @BindView(R.id.ttvGetCode)
    TimerTextView ttvGetCode;
    @BindView(R.id.tvNext)
    TextView tvNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_member;
    }

    @Override
    @Nullable
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("添加成员")
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    @Override
    protected void initialize() {
        // Read under the same "familyId" key that start writes; null when the activity is launched
        // without that extra.
        mFamilyId = getIntent().getStringExtra("familyId");
    }

    @Override
    public AddMemberPresenter createPresenter() {
        return new AddMemberPresenter();
    }

    /**
     * Family id from the intent, copied into the JSON handed to the next screen.
     */
    String mFamilyId;

    @OnClick({R.id.ttvGetCode, R.id.tvNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ttvGetCode:
                String phone1 = etPhone.getText().toString().trim();
                // checkPhone gates the request, and "1" is passed as the second argument. The
                // countdown does not start here but in getVCode, after the presenter reports
                // success.
                if (RegistUtils.checkPhone(phone1)) {

                    getPresenter().getVCode(phone1, "1");
                }
                break;

            case R.id.tvNext:
                String phone = etPhone.getText().toString().trim();
                String code = etPhoneCode.getText().toString().trim();
                // The phone is checked before the code, so an invalid number stops the flow even
                // when a code is entered. An empty code only shows a toast.
                if (RegistUtils.checkPhone(phone)) {
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.s("请输入验证码");
                        return;
                    }

                    ChangeMemberInfoBean changeMemberInfoBean = new ChangeMemberInfoBean();
                    changeMemberInfoBean.setFamily_id(mFamilyId);
                    changeMemberInfoBean.setPhone(phone);
                    changeMemberInfoBean.setCode(code);
                    // The next screen receives the three values as a single JSON string rather
                    // than as separate extras.
                    String json = new Gson().toJson(changeMemberInfoBean);
                    ChangeMemberInfoActivity.start(getActivity(), json);
                }

                break;
        }
    }

    @Override
    public void getVCode() {
        // Starts the countdown only after a code request has succeeded, so a failed request leaves
        // the button ready to tap again.
        ttvGetCode.start();
    }

    public static void start(Context context, String familyId) {
        Intent intent = new Intent(context, AddMemberActivity.class);
        intent.putExtra("familyId", familyId);
        context.startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only when a result comes back with request code 1 and RESULT_OK;
        // other results leave it open.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            finish();
        }
    }
}
