/*
 * Binds IndexFragment's two text views and hooks the message entry to onClick(View). unbind()
 * works only once, clearing both fields and the entry's listener.
 */
package com.rj.haichen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rj.haichen.R;

/**
 * Binds IndexFragment's family name and unread count, and sends taps on the message entry to
 * onClick.
 */
public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * Held only here, since the fragment keeps no field for the message entry.
   */
  private View llMessageView;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    target.tvFamilyName = Utils.findRequiredViewAsType(source, R.id.tvFamilyName, "field 'tvFamilyName'", TextView.class);
    target.tvUnReadNum = Utils.findRequiredViewAsType(source, R.id.tvUnReadNum, "field 'tvUnReadNum'", TextView.class);
    // A missing llMessage id throws when the fragment is bound, naming the method instead of a
    // field.
    view = Utils.findRequiredView(source, R.id.llMessage, "method 'onClick'");
    llMessageView = view;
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
    IndexFragment target = this.target;
    // A second unbind() hits this because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFamilyName = null;
    target.tvUnReadNum = null;

    llMessageView.setOnClickListener(null);
    llMessageView = null;
  }
}
