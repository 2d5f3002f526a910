/*
 * Binds the PhotoView to ShowBigPicActivity's field and sends its clicks, debounced, to the
 * activity's onClick, which closes the screen. unbind clears the field and the listener, and
 * throws if called again.
 */
package com.rj.haichen.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.rj.haichen.R;

public class ShowBigPicActivity_ViewBinding implements Unbinder {
  private ShowBigPicActivity target;

  /**
   * Same view as target.mPhotoView, kept separately so the listener can be removed after that
   * field is nulled.
   */
  private View mPhotoViewView;

  @UiThread
  public ShowBigPicActivity_ViewBinding(ShowBigPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowBigPicActivity_ViewBinding(final ShowBigPicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mPhotoView, "field 'mPhotoView' and method 'onClick'");
    target.mPhotoView = Utils.castView(view, R.id.mPhotoView, "field 'mPhotoView'", PhotoView.class);
    mPhotoViewView = view;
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
    ShowBigPicActivity target = this.target;
    // A null target means an earlier unbind already cleared everything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;

    mPhotoViewView.setOnClickListener(null);
    mPhotoViewView = null;
  }
}
