/*
 * Adds a device to an existing group. A caller starts this screen for a result with request code 1
 * and a groupId. Each of six rows forwards that id and a device-type code from 2 to 7 to
 * InputDeviceCodeActivity. When a request-code-1 result returns RESULT_OK, the screen passes
 * RESULT_OK to its own caller and closes, so success travels back up the chain.
 */
package com.rj.haichen.ui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.softgarden.baselibrary.utils.ContextUtil;

public class AddDeviceActivity extends ToolbarActivity {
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
     * Set once in initialize and read by every row click.
     */
    int mGroupId;

    public static void start(Activity activity, int groupId) {
        Intent intent = new Intent(activity, AddDeviceActivity.class);
        intent.putExtra("groupId", groupId);
        // Request code 1 is what the starting activity must check for in its own onActivityResult.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    @Nullable
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder
                .setTitle("添加设备")
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    @Override
    protected void initialize() {
        // getIntExtra falls back to 0 when no "groupId" extra was supplied.
        mGroupId = getIntent().getIntExtra("groupId", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_device;
    }


    /**
     * Unlike the add-group screen there is no name check, so every row proceeds at once with
     * mGroupId; the codes match that screen: InWatch 2, OutWatch 3, InRed 4, OutRed 5, Smoker 6,
     * Net 7.
     */
    @OnClick({R.id.llAddInWatch, R.id.llAddOutWatch, R.id.llAddInRed, R.id.llAddOutRed, R.id.llAddSmoker, R.id.llAddNet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llAddInWatch:
                InputDeviceCodeActivity.start(getActivity(), mGroupId, 2);
                break;

            case R.id.llAddOutWatch:
                InputDeviceCodeActivity.start(getActivity(), mGroupId, 3);
                break;

            case R.id.llAddInRed:
                InputDeviceCodeActivity.start(getActivity(), mGroupId, 4);
                break;

            case R.id.llAddOutRed:
                InputDeviceCodeActivity.start(getActivity(), mGroupId, 5);
                break;

            case R.id.llAddSmoker:
                InputDeviceCodeActivity.start(getActivity(), mGroupId, 6);
                break;

            case R.id.llAddNet:
                InputDeviceCodeActivity.start(getActivity(), mGroupId, 7);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // Passing RESULT_OK on lets the activity that started this one with request code 1
                // see the success as well.
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
