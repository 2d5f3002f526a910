/*
 * Attaches VideosAndPhotosActivity's tab bar, pager and hidden layout block from its layout and
 * clears them on unbind.
 */
package com.rj.haichen.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rj.haichen.R;

public class VideosAndPhotosActivity_ViewBinding implements Unbinder {
  private VideosAndPhotosActivity target;

  @UiThread
  public VideosAndPhotosActivity_ViewBinding(VideosAndPhotosActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideosAndPhotosActivity_ViewBinding(VideosAndPhotosActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another class.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosAndPhotosActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to these views.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.llLayout = null;
  }
}
