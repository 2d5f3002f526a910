/*
 * Attaches ShareAddressActivity's share button and map view to its fields, and forwards
 * share-button clicks to its onClick through a debouncing listener. unbind nulls both fields and
 * removes the click listener; calling it twice throws.
 */
package com.rj.haichen.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rj.haichen.R;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class ShareAddressActivity_ViewBinding implements Unbinder {
  private ShareAddressActivity target;

  /**
   * Only the clickable view is kept, because only it has a listener to remove later.
   */
  private View tvShareView;

  @UiThread
  public ShareAddressActivity_ViewBinding(ShareAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAddressActivity_ViewBinding(final ShareAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The map view is only looked up and assigned; it gets no listener, so unbind just nulls the
    // field.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAddressActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShare = null;
    target.mMapView = null;

    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
