/*
 * Collects a group name and, when one of six option rows is tapped, opens InputDeviceCodeActivity
 * with that name and a number chosen by the row. Each row branch first calls isHasName, which
 * shows a toast and stops the branch when the trimmed name is empty, so no screen opens for a
 * blank name. The toolbar gets a title and a one-unit bottom divider. The activity closes itself
 * only when a result comes back with request code 1 and RESULT_OK.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

public class FullScreenActivity extends ToolbarActivity {

    @BindView(R.id.etDalconyName)
    AppCompatEditText etDalconyName;
    @BindView(R.id.llAddInWatch)
    LinearLayout llAddInWatch;
    @BindView(R.id.llAddOutWatch)
    LinearLayout llAddOutWatch;
    @BindView(R.id.llAddInRed)
    LinearLayout llAddInRed;
    @BindView(R.id.llAddOutRed)
    LinearLayout llAddOutRed;
    @BindView(R.id.llAddSmoker)
    LinearLayout llAddSmoker;
    @BindView(R.id.llAddNet)
    LinearLayout llAddNet;

    /**
     * Launches with no extras, so the screen needs no input from its caller.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FullScreenActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_dalcony;
    }

    @Override
    protected void initialize() {
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("添加分组")
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    /**
     * Dispatches on the clicked view's id, and each branch passes a different code from 2 to 7 to
     * InputDeviceCodeActivity; for example, tapping llAddSmoker sends 6. An id outside these six
     * matches no case and does nothing.
     */
    @OnClick({R.id.llAddInWatch, R.id.llAddOutWatch, R.id.llAddInRed, R.id.llAddOutRed, R.id.llAddSmoker, R.id.llAddNet})
    public void onClick(View view) {
        String groupName;
        switch (view.getId()) {
            case R.id.llAddInWatch:
                if(!isHasName())return;
                // Trimmed the same way isHasName checks it, so a name typed as "  A  " is passed
                // on as "A".
                groupName = etDalconyName.getText().toString().trim();
                InputDeviceCodeActivity.start(getActivity(), groupName, 2);
                break;
            case R.id.llAddOutWatch:
                if(!isHasName())return;
                groupName = etDalconyName.getText().toString().trim();
                InputDeviceCodeActivity.start(getActivity(), groupName, 3);
                break;
            case R.id.llAddInRed:
                if(!isHasName())return;
                groupName = etDalconyName.getText().toString().trim();
                InputDeviceCodeActivity.start(getActivity(), groupName, 4);
                break;
            case R.id.llAddOutRed:
                if(!isHasName())return;
                groupName = etDalconyName.getText().toString().trim();
                InputDeviceCodeActivity.start(getActivity(), groupName, 5);
                break;

            case R.id.llAddSmoker:
                if(!isHasName())return;
                groupName = etDalconyName.getText().toString().trim();
                InputDeviceCodeActivity.start(getActivity(), groupName, 6);
                break;
            case R.id.llAddNet:
                if(!isHasName())return;
                groupName = etDalconyName.getText().toString().trim();
                InputDeviceCodeActivity.start(getActivity(), groupName, 7);
                break;
        }
    }
    /**
     * Returns true only if the field holds at least one non-whitespace character. On false it has
     * already shown the toast, so callers just return.
     */
    public  boolean isHasName () {
        if (TextUtils.isEmpty(etDalconyName.getText().toString().trim())) {
            ToastUtil.s("请输入组别名称");
            return false;
        }
        return true;

    }
    /**
     * Finishes only for RESULT_OK with request code 1. Cancelled results and other request codes
     * leave this screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            finish();
        }
    }

}
