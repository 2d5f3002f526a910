/*
 * Opens a toolbar screen with an empty title and a bottom divider over the activity_device_detail
 * layout; initialize does nothing and no presenter type is given.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.softgarden.baselibrary.utils.ContextUtil;

public class DeviceDetailActivity extends ToolbarActivity {


    /**
     * Adds no extras, so the screen gets no device data from its caller.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DeviceDetailActivity.class);

        context.startActivity(starter);
    }


    @Override
    @Nullable
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder
                .setTitle("")
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_detail;
    }
}
