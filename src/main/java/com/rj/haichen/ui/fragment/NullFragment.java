/*
 * Shows the splash layout under a toolbar titled "Null Fragment", with no data loading and no
 * event handling.
 */
package com.rj.haichen.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarFragment;

public class NullFragment extends ToolbarFragment{

    public static NullFragment newInstance() {

        Bundle args = new Bundle();

        NullFragment fragment = new NullFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    @Nullable
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // Unlike the other fragments here, this returns a configured builder, so a toolbar title
        // is set.
        return builder.setTitle("Null Fragment");
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void lazyLoad() {

    }
}
