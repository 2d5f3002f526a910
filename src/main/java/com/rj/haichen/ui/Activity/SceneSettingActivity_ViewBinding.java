/*
 * Binds SceneSettingActivity's views and click handling for the layout it inflates. The
 * constructor looks up the eight switches, three TextViews and the segment layout and stores them
 * in the Activity's fields. It routes taps on the start, end and submit texts to target.onClick.
 * unbind must run at most once; it nulls those fields and removes the three listeners.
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

public class SceneSettingActivity_ViewBinding implements Unbinder {
  private SceneSettingActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the Activity
   * fields are nulled.
   */
  private View tvStartTimeView;

  private View tvOverTimeView;

  private View tvSubmitView;

  @UiThread
  public SceneSettingActivity_ViewBinding(SceneSettingActivity target) {
    // With no explicit source, lookups search the window's decor view, which holds the Activity's
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SceneSettingActivity_ViewBinding(final SceneSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent from the
    // layout or is not a SwitchButton.
    target.mSwitchBtn_1 = Utils.findRequiredViewAsType(source, R.id.mSwitchBtn_1, "field 'mSwitchBtn_1'", SwitchButton.class);
    target.mSwitchBtn_2 = Utils.findRequiredViewAsType(source, R.id.mSwitchBtn_2, "field 'mSwitchBtn_2'", SwitchButton.class);
    target.mSwitchBtn_3 = Utils.findRequiredViewAsType(source, R.id.mSwitchBtn_3, "field 'mSwitchBtn_3'", SwitchButton.class);
    target.mSwitchBtn_4 = Utils.findRequiredViewAsType(source, R.id.mSwitchBtn_4, "field 'mSwitchBtn_4'", SwitchButton.class);
    target.mSwitchBtn_5 = Utils.findRequiredViewAsType(source, R.id.mSwitchBtn_5, "field 'mSwitchBtn_5'", SwitchButton.class);
    target.mSwitchBtn_6 = Utils.findRequiredViewAsType(source, R.id.mSwitchBtn_6, "field 'mSwitchBtn_6'", SwitchButton.class);
    target.mSwitchBtn_7 = Utils.findRequiredViewAsType(source, R.id.mSwitchBtn_7, "field 'mSwitchBtn_7'", SwitchButton.class);
    target.mSwitchBtn_8 = Utils.findRequiredViewAsType(source, R.id.mSwitchBtn_8, "field 'mSwitchBtn_8'", SwitchButton.class);
    // One lookup serves both the tvStartTime field and its click binding; the view is then cast to
    // TextView separately.
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
    // double tap reaches onClick once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneSettingActivity target = this.target;
    // target is set to null on the first call, so a second unbind fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners drops their references to the Activity through the anonymous classes.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvOverTimeView.setOnClickListener(null);
    tvOverTimeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
