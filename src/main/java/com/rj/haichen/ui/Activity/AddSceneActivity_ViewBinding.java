/*
 * Assigns AddSceneActivity's name, picture, Next and placeholder fields from the layout. Clicks on
 * the picture and on Next go to the activity's onClick, which tells them apart by view id. unbind
 * clears all four fields and both listeners and may be called only once.
 */
package com.rj.haichen.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rj.haichen.R;

public class AddSceneActivity_ViewBinding implements Unbinder {
  private AddSceneActivity target;

  private View ivImageView;

  private View tvNextView;

  @UiThread
  public AddSceneActivity_ViewBinding(AddSceneActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSceneActivity_ViewBinding(final AddSceneActivity target, View source) {
    this.target = target;

    View view;
    target.etSceneName = Utils.findRequiredViewAsType(source, R.id.etSceneName, "field 'etSceneName'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onClick'");
    target.ivImage = Utils.castView(view, R.id.ivImage, "field 'ivImage'", AppCompatImageView.class);
    ivImageView = view;
    // Debounced, so rapid taps on the picture open the source dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // Debounced as well, so a double tap on Next does not start SceneSettingActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llAddImage gets no click listener here; the activity only hides it once a picture loads.
    target.llAddImage = Utils.findRequiredViewAsType(source, R.id.llAddImage, "field 'llAddImage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSceneActivity target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSceneName = null;
    target.ivImage = null;
    target.tvNext = null;
    target.llAddImage = null;

    // Removing both listeners releases their inner-class references to the activity.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
