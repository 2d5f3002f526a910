/*
 * Wires three LinearLayouts of HelpMiddleActivity to its fields and sends their clicks to its
 * onClick, then undoes both in unbind. The constructor has to run after the activity's layout is
 * in place, because each view is looked up by id under the source view. unbind may be called only
 * once per binding.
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

public class HelpMiddleActivity_ViewBinding implements Unbinder {
  private HelpMiddleActivity target;

  /**
   * Kept so that unbind can still detach the click listener after the activity's own field has
   * been set to null.
   */
  private View llLayout1View;

  private View llLayout2View;

  private View llLayout3View;

  @UiThread
  public HelpMiddleActivity_ViewBinding(HelpMiddleActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpMiddleActivity_ViewBinding(final HelpMiddleActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, with the field and method named in the message,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.llLayout1, "field 'llLayout1' and method 'onClick'");
    target.llLayout1 = Utils.castView(view, R.id.llLayout1, "field 'llLayout1'", LinearLayout.class);
    llLayout1View = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLayout2, "field 'llLayout2' and method 'onClick'");
    target.llLayout2 = Utils.castView(view, R.id.llLayout2, "field 'llLayout2'", LinearLayout.class);
    llLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLayout3, "field 'llLayout3' and method 'onClick'");
    target.llLayout3 = Utils.castView(view, R.id.llLayout3, "field 'llLayout3'", LinearLayout.class);
    llLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpMiddleActivity target = this.target;
    // Target was set to null by the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLayout1 = null;
    target.llLayout2 = null;
    target.llLayout3 = null;

    llLayout1View.setOnClickListener(null);
    llLayout1View = null;
    llLayout2View.setOnClickListener(null);
    llLayout2View = null;
    llLayout3View.setOnClickListener(null);
    llLayout3View = null;
  }
}
