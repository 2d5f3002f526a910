/*
 * Collects a username and password for a family member whose other details arrive as a JSON string
 * in the starting Intent. It sends them to the presenter to add the member. The JSON is parsed
 * once in initialize into mCmiBean, which supplies the family id, phone and code for the request.
 * On the presenter's addMember callback it posts an event, reports RESULT_OK and finishes.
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
import com.rj.haichen.ui.contract.ChangeMemberContract;
import com.rj.haichen.ui.presenter.ChangeMemberPresenter;
import com.rj.haichen.utils.EventBusUtils;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

public class ChangeMemberInfoActivity extends ToolbarActivity<ChangeMemberPresenter> implements ChangeMemberContract.Display {
     @BindView(R.id.etUserName)
     AppCompatEditText etUserName;
     @BindView(R.id.etPassword)
     AppCompatEditText etPassword;
     @BindView(R.id.tvSubmit)
     TextView tvSubmit;
     ChangeMemberInfoBean mCmiBean;

     public static void start(Context context,String jsonStr) {
          Intent intent = new Intent(context, ChangeMemberInfoActivity.class);
          intent.putExtra("jsonBean",jsonStr);
          context.startActivity(intent);
     }
     /**
      * Unlike the Context overload, this starts for a result with request code 1, so the caller's
      * onActivityResult receives the RESULT_OK set in addMember.
      */
     public static void start(Activity activity,String jsonStr) {
          Intent intent = new Intent(activity, ChangeMemberInfoActivity.class);
          intent.putExtra("jsonBean",jsonStr);
          activity.startActivityForResult(intent,1);
     }

     @Nullable
     @Override
     protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
          return builder.setTitle("完善资料")
                  .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
     }

     @Override
     protected void initialize() {
          String jsonBeanStr = getIntent().getStringExtra("jsonBean");
          // Parsed once here, so every submit reuses the same family id, phone and code however
          // many times it is tapped.
          mCmiBean = new Gson().fromJson(jsonBeanStr, ChangeMemberInfoBean.class);
     }

     @Override
     protected int getLayoutId() {
          return R.layout.activity_change_member_info;
     }

     @OnClick(R.id.tvSubmit)
     public void onClick(View view) {
          switch (view.getId()) {
               case R.id.tvSubmit:
                    // Both inputs are trimmed. A value made only of spaces therefore counts as
                    // empty and is rejected below with a toast, and the password is sent without
                    // leading or trailing spaces.
                    final String userName = etUserName.getText().toString().trim();
                    final String pwd = etPassword.getText().toString().trim();

                    if (TextUtils.isEmpty(userName)) {
                         ToastUtil.s("请输入用户名");
                         return;
                    }
                    if (TextUtils.isEmpty(pwd)) {
                         ToastUtil.s("请输入密码");
                         return;
                    }
                    // Runs only after both checks pass; the order of the checks means a missing
                    // username is reported before a missing password.
                    getPresenter().addMember(mCmiBean.getFamily_id(),mCmiBean.getPhone(), pwd, userName, mCmiBean.getCode());
                    break;
          }
     }


     @Override
     public ChangeMemberPresenter createPresenter() {
          return new ChangeMemberPresenter();
     }

     @Override
     public void addMember(String result) {
          // The event is posted before finishing, so subscribers are told even when the screen was
          // opened through the Context overload, where setResult has no receiver.
          EventBusUtils.post(11, null);
          setResult(RESULT_OK);
          finish();
     }
}
