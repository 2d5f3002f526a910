/*
 * Screen for creating a new group. The user types a group name, then taps one of six device rows
 * to continue to InputDeviceCodeActivity with that name and a device-type code from 2 to 7. Every
 * row first checks that the trimmed name is not empty. The screen closes itself once a result with
 * request code 1 comes back as RESULT_OK.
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

public class AddDalconyActivity extends ToolbarActivity {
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
     * Left empty because this screen reads no intent extras; the layout comes from getLayoutId and
     * the toolbar from setToolbar.
     */
    @Override
    protected void initialize() {
    }

    /**
     * Uses plain startActivity with no request code, so the caller receives no result from this
     * screen.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AddDalconyActivity.class));
    }

    @Override
    @Nullable
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // The title reads "add group", under a bottom divider of size 1 in the bottomLine colour.
        return builder
                .setTitle("添加分组")
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_dalcony;
    }


    /**
     * Row ids map to type codes: llAddInWatch 2, llAddOutWatch 3, llAddInRed 4, llAddOutRed 5,
     * llAddSmoker 6, llAddNet 7. When the name check fails, the toast from isHasName is the only
     * feedback and nothing is started.
     */
    @OnClick({R.id.llAddInWatch, R.id.llAddOutWatch, R.id.llAddInRed, R.id.llAddOutRed, R.id.llAddSmoker, R.id.llAddNet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llAddInWatch:
                if (!isHasName()) return;
                // Reads and trims the field again after validation, so input such as "  Balcony "
                // is passed on as "Balcony".
                String balconyInName = etDalconyName.getText().toString().trim();
                InputDeviceCodeActivity.start(getActivity(), balconyInName, 2);
                break;

            case R.id.llAddOutWatch:
                if (!isHasName()) return;
                String balconyOutnName = etDalconyName.getText().toString().trim();
                InputDeviceCodeActivity.start(getActivity(), balconyOutnName, 3);
                break;

            case R.id.llAddInRed:
                if (!isHasName()) return;
                String balconyNameInRed = etDalconyName.getText().toString().trim();
                InputDeviceCodeActivity.start(getActivity(), balconyNameInRed, 4);
                break;

            case R.id.llAddOutRed:
                if (!isHasName()) return;
                String balconyNameOutRed = etDalconyName.getText().toString().trim();
                InputDeviceCodeActivity.start(getActivity(), balconyNameOutRed, 5);
                break;

            case R.id.llAddSmoker:
                if (!isHasName()) return;
                String balconyName = etDalconyName.getText().toString().trim();
                InputDeviceCodeActivity.start(getActivity(), balconyName, 6);
                break;

            case R.id.llAddNet:
                if (!isHasName()) return;
                String balconyNameNet = etDalconyName.getText().toString().trim();
                InputDeviceCodeActivity.start(getActivity(), balconyNameNet, 7);
                break;
        }
    }

    /**
     * Trims before testing, so a name made only of spaces counts as empty and gets the "please
     * enter a group name" toast with false. Any other name returns true without a toast.
     */
    public boolean isHasName() {
        String balconyName = etDalconyName.getText().toString().trim();
        if (TextUtils.isEmpty(balconyName)) {
            ToastUtil.s("请输入组别名称");
            return false;
        }
        return true;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK closes this screen; a cancelled or other result
        // leaves it open, so the user can choose another row.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                finish();
            }
        }
    }
}
