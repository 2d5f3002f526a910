/*
 * Wires the views of a DevicesSettingActivity2 layout into the activity's fields, sends taps on
 * four of them to the activity's single onClick method, and undoes all of it on unbind. The
 * constructor looks up each id under a root view, casts it and stores it on the target. The four
 * clickable views are also kept in this object's own fields so unbind can detach their listeners.
 * Construction must come after the layout exists, and unbind may run only once.
 */
package com.rj.haichen.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rj.haichen.R;
import com.suke.widget.SwitchButton;

public class DevicesSettingActivity2_ViewBinding implements Unbinder {
    private DevicesSettingActivity2 target;

    /**
     * Held apart from the target's fields because unbind nulls those before it detaches the
     * listeners.
     */
    private View startPlayerClickView;
    private View voiceImageClickView;
    private View changeClickView;
    private View fullScreenClickView;

    @UiThread
    public DevicesSettingActivity2_ViewBinding(DevicesSettingActivity2 target) {
        // Uses the window's decor view as the search root, so each id is looked up across the
        // whole activity window; the content view must already be set or the lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DevicesSettingActivity2_ViewBinding(final DevicesSettingActivity2 target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the quoted field if the id is
        // missing under source or the view is of another type, so a layout change that drops or
        // retypes a view fails at bind time rather than later with a null.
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
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.mSurfaceView, "field 'mSurfaceView'", SurfaceView.class);
        View view;
        // Clickable views are found as plain Views and then cast, because the same object serves
        // both as the field and as the listener host; the description names the onClick method
        // too, so a missing view reports both uses.
        view = Utils.findRequiredView(source, R.id.ivStartPlayer, "field 'ivStartPlayer' and method 'onClick'");
        target.ivStartPlayer = Utils.castView(view, R.id.ivStartPlayer, "field 'ivStartPlayer'", AppCompatImageView.class);
        startPlayerClickView = view;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
        // fast double tap reaches onClick once; the listener holds the final target, which is why
        // unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivVoiceImage, "field 'ivVoiceImage' and method 'onClick'");
        target.ivVoiceImage = Utils.castView(view, R.id.ivVoiceImage, "field 'ivVoiceImage'", AppCompatImageView.class);
        voiceImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvChange, "field 'tvChange' and method 'onClick'");
        target.tvChange = Utils.castView(view, R.id.tvChange, "field 'tvChange'", TextView.class);
        changeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFullScreen, "field 'tvFullScreen' and method 'onClick'");
        // The layout must declare this id as an AppCompatImageView or a subclass of it, or
        // castView throws.
        target.tvFullScreen = Utils.castView(view, R.id.tvFullScreen, "field 'tvFullScreen'", AppCompatImageView.class);
        fullScreenClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.mCardView, "field 'mCardView'", CardView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", AppCompatImageView.class);
        target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.llBottomLayout, "field 'llBottomLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DevicesSettingActivity2 target = this.target;
        // target doubles as the bound flag: it is null after the first unbind, so a repeated call
        // throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that runs past unbind sees null in each of these fields.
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
        target.mSurfaceView = null;
        target.ivStartPlayer = null;
        target.ivVoiceImage = null;
        target.tvChange = null;
        target.tvFullScreen = null;
        target.mCardView = null;
        target.ivImage = null;
        target.llBottomLayout = null;

        // Detaching each listener breaks the path from the view back to the activity through the
        // anonymous listener, which would otherwise keep the target reachable for as long as the
        // view is.
        startPlayerClickView.setOnClickListener(null);
        startPlayerClickView = null;
        voiceImageClickView.setOnClickListener(null);
        voiceImageClickView = null;
        changeClickView.setOnClickListener(null);
        changeClickView = null;
        fullScreenClickView.setOnClickListener(null);
        fullScreenClickView = null;
    }
}
