/*
 * Binds the views of a ChangeSceneActivity's layout into that activity's fields and wires its
 * click handling, then releases both on request. The constructor looks up eight switch buttons,
 * three text views, a segment tab layout and a plain view by resource id; every lookup is
 * required, so a missing or wrongly typed view throws at bind time. The start-time, over-time and
 * submit text views all send debounced clicks to the same target.onClick. unbind nulls the fields
 * and detaches the listeners, and may run only once per binding.
 */
package com.rj.haichen.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.rj.haichen.R;
import com.suke.widget.SwitchButton;

public class ChangeSceneActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value is how a second unbind call is detected.
     */
    private ChangeSceneActivity target;

    /**
     * Kept apart from the target's fields because unbind nulls those first and still needs these
     * views to remove their click listeners.
     */
    private View tvStartTimeView;
    private View tvOverTimeView;
    private View tvSubmitView;

    @UiThread
    public ChangeSceneActivity_ViewBinding(ChangeSceneActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeSceneActivity_ViewBinding(final ChangeSceneActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredViewAsType throws if the id is absent or the view is not a
        // SwitchButton, so layout and field types must match.
        target.mSwitchBtn_1 = Utils.findRequiredViewAsType(source, R.id.mSwitchBtn_1, "field 'mSwitchBtn_1'", SwitchButton.class);
        target.mSwitchBtn_2 = Utils.findRequiredViewAsType(source, R.id.mSwitchBtn_2, "field 'mSwitchBtn_2'", SwitchButton.class);
        target.mSwitchBtn_3 = Utils.findRequiredViewAsType(source, R.id.mSwitchBtn_3, "field 'mSwitchBtn_3'", SwitchButton.class);
        target.mSwitchBtn_4 = Utils.findRequiredViewAsType(source, R.id.mSwitchBtn_4, "field 'mSwitchBtn_4'", SwitchButton.class);
        target.mSwitchBtn_5 = Utils.findRequiredViewAsType(source, R.id.mSwitchBtn_5, "field 'mSwitchBtn_5'", SwitchButton.class);
        target.mSwitchBtn_6 = Utils.findRequiredViewAsType(source, R.id.mSwitchBtn_6, "field 'mSwitchBtn_6'", SwitchButton.class);
        target.mSwitchBtn_7 = Utils.findRequiredViewAsType(source, R.id.mSwitchBtn_7, "field 'mSwitchBtn_7'", SwitchButton.class);
        target.mSwitchBtn_8 = Utils.findRequiredViewAsType(source, R.id.mSwitchBtn_8, "field 'mSwitchBtn_8'", SwitchButton.class);
        // Lookup and cast are split here because the same view also gets a listener; the
        // description names both field and method for the error message.
        view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onClick'");
        target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
        // Debouncing suppresses rapid repeat clicks before they reach target.onClick, which must
        // tell the three views apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOverTime, "field 'tvOverTime' and method 'onClick'");
        target.tvOverTime = Utils.castView(view, R.id.tvOverTime, "field 'tvOverTime'", TextView.class);
        tvOverTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SegmentTabLayout.class);
        // Bound as a plain View, so no type check applies.
        target.mView = Utils.findRequiredView(source, R.id.mView, "field 'mView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeSceneActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a later unbind fails fast instead of touching released
        // views.
        this.target = null;

        target.mSwitchBtn_1 = null;
        target.mSwitchBtn_2 = null;
        target.mSwitchBtn_3 = null;
        target.mSwitchBtn_4 = null;
        target.mSwitchBtn_5 = null;
        target.mSwitchBtn_6 = null;
        target.mSwitchBtn_7 = null;
        target.mSwitchBtn_8 = null;
        target.tvStartTime = null;
        target.tvOverTime = null;
        target.tvSubmit = null;
        target.mTabLayout = null;
        target.mView = null;

        // Removing the listener drops the anonymous class's reference to the activity held by the
        // view.
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvOverTimeView.setOnClickListener(null);
        tvOverTimeView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
