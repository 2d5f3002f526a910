/*
 * Binds ten views of a DevicesSettingActivity layout to the activity's fields and clears them
 * again on unbind. No listeners are attached, so binding is only lookups and casts, and unbinding
 * is only nulling fields after a once-only guard.
 */
package com.rj.haichen.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rj.haichen.R;
import com.suke.widget.SwitchButton;

public class DevicesSettingActivity_ViewBinding implements Unbinder {
    private DevicesSettingActivity target;

    @UiThread
    public DevicesSettingActivity_ViewBinding(DevicesSettingActivity target) {
        // Looks up ids across the activity's whole window, so call this only after the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DevicesSettingActivity_ViewBinding(DevicesSettingActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent
        // under source or the view cannot be cast to the given class.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tvDeviceNum, "field 'tvDeviceNum'", TextView.class);
        target.llSwitch_1 = Utils.findRequiredViewAsType(source, R.id.llSwitch_1, "field 'llSwitch_1'", LinearLayout.class);
        target.llSwitch_2 = Utils.findRequiredViewAsType(source, R.id.llSwitch_2, "field 'llSwitch_2'", LinearLayout.class);
        target.llNet = Utils.findRequiredViewAsType(source, R.id.llNet, "field 'llNet'", LinearLayout.class);
        target.mSwitchBtn_1 = Utils.findRequiredViewAsType(source, R.id.mSwitchBtn_1, "field 'mSwitchBtn_1'", SwitchButton.class);
        target.mSwitchBtn_2 = Utils.findRequiredViewAsType(source, R.id.mSwitchBtn_2, "field 'mSwitchBtn_2'", SwitchButton.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", SeekBar.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DevicesSettingActivity target = this.target;
        // Since target is nulled on the first call, a second unbind throws here rather than
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every reference assigned in the constructor, so the activity holds none of these
        // views afterwards.
        target.mRecyclerView = null;
        target.tvDeviceNum = null;
        target.llSwitch_1 = null;
        target.llSwitch_2 = null;
        target.llNet = null;
        target.mSwitchBtn_1 = null;
        target.mSwitchBtn_2 = null;
        target.mSeekBar = null;
        target.mProgressBar = null;
        target.tvProgress = null;
    }
}
