/*
 * Finds the four TextViews of the offline-detail layout by id and assigns them to
 * MessageLogoutActivity's fields. Each lookup throws if its view is missing or is not a TextView.
 * unbind() clears the target reference and then the four fields, so it succeeds only once; any
 * later call throws IllegalStateException.
 */
package com.rj.haichen.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rj.haichen.R;

public class MessageLogoutActivity_ViewBinding implements Unbinder {
  private MessageLogoutActivity target;

  @UiThread
  public MessageLogoutActivity_ViewBinding(MessageLogoutActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageLogoutActivity_ViewBinding(MessageLogoutActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageLogoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first; the local copy is then used to set each bound field to null.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvNumber = null;
    target.tvStatus = null;
  }
}
