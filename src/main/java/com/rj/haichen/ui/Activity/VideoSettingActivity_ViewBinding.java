/*
 * Attaches VideoSettingActivity's switch and format row from its layout and routes clicks on the
 * row to the activity's onClick. The row view is also kept here so that unbind can remove its
 * click listener.
 */
package com.rj.haichen.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rj.haichen.R;
import com.suke.widget.SwitchButton;

public class VideoSettingActivity_ViewBinding implements Unbinder {
  private VideoSettingActivity target;

  private View llFormatSDCardView;

  @UiThread
  public VideoSettingActivity_ViewBinding(VideoSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSettingActivity_ViewBinding(final VideoSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mSwitchBtn = Utils.findRequiredViewAsType(source, R.id.mSwitchBtn, "field 'mSwitchBtn'", SwitchButton.class);
    // The row is needed both as a field and as a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.llFormatSDCard, "field 'llFormatSDCard' and method 'onClick'");
    target.llFormatSDCard = Utils.castView(view, R.id.llFormatSDCard, "field 'llFormatSDCard'", LinearLayout.class);
    llFormatSDCardView = view;
    // The debouncing listener filters out rapid repeated clicks before it calls onClick, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSettingActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchBtn = null;
    target.llFormatSDCard = null;

    // Removing the listener stops clicks from reaching the activity after unbinding.
    llFormatSDCardView.setOnClickListener(null);
    llFormatSDCardView = null;
  }
}
