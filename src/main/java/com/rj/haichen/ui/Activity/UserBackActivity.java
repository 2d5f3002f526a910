/*
 * Collects feedback text and submits it. Tapping submit trims the input and refuses an empty
 * result with a toast; otherwise it hands the text to UserBackPresenter. The presenter's userBack
 * callback then confirms with a toast and closes the screen.
 */
package com.rj.haichen.ui.Activity;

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

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.ui.contract.UserBackContract;
import com.rj.haichen.ui.presenter.UserBackPresenter;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

public class UserBackActivity extends ToolbarActivity<UserBackPresenter> implements UserBackContract.Display {

    public static void start(Context context) {
        Intent intent = new Intent(context, UserBackActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.etContent)
    AppCompatEditText etContent;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;


    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("意见反馈").setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_back;
    }

    /**
     * Nothing needs preparing here, because the screen only reacts to the submit click.
     */
    @Override
    protected void initialize() {

    }

    @OnClick(R.id.tvSubmit)
    public void onClick(View view) {
        // Only the submit button is routed here, so a single case suffices.
        switch (view.getId()) {
            case R.id.tvSubmit:
                // The input is trimmed before the check, so text of only spaces or line breaks
                // counts as empty and is refused with a toast.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.s("请输入反馈内容");
                    return;
                }
                // The trimmed text is what gets sent, not the raw input.
                getPresenter().userBack(content);

        }
    }

    @Override
    public UserBackPresenter createPresenter() {
        return new UserBackPresenter();
    }

    @Override
    public void userBack(String data) {
        // The returned data is not read. Every success shows the toast and finishes the activity,
        // so one screen instance submits once.
        ToastUtil.s("提交成功");
        finish();
    }
}
