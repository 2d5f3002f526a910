/*
 * Wires the RealNameActivity layout views into the activity's fields and routes clicks on the four
 * tappable views to its onClick, then undoes both in unbind. The constructor looks up each id in
 * the source view and fails when a view is missing or of the wrong type. Tappable views are also
 * kept in this object's own fields, so unbind can still remove their listeners after the
 * activity's fields are nulled. Clicks go through DebouncingOnClickListener, which ignores clicks
 * arriving in quick succession. unbind may run once; a second call throws.
 */
package com.rj.haichen.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rj.haichen.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RealNameActivity target;

  /**
   * Held here, not read back from the activity, because unbind clears the activity's fields before
   * detaching listeners.
   */
  private View ivPhotoView;

  private View ivPrePhotoView;

  private View ivBackPhotoView;

  private View tvSubmitView;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // Uses the window's decor view as the source, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view is not an AppCompatEditText; the quoted text names
    // the field in that error.
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.etCardNumber, "field 'etCardNumber'", AppCompatEditText.class);
    // One view object serves as both the field and the click source, so the lookup is done once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = Utils.castView(view, R.id.ivPhoto, "field 'ivPhoto'", AppCompatImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.ivPrePhoto, "field 'ivPrePhoto' and method 'onClick'");
    target.ivPrePhoto = Utils.castView(view, R.id.ivPrePhoto, "field 'ivPrePhoto'", AppCompatImageView.class);
    ivPrePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackPhoto, "field 'ivBackPhoto' and method 'onClick'");
    target.ivBackPhoto = Utils.castView(view, R.id.ivBackPhoto, "field 'ivBackPhoto'", AppCompatImageView.class);
    ivBackPhotoView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    // Guards against a repeated unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardNumber = null;
    target.ivPhoto = null;
    target.etName = null;
    target.ivPrePhoto = null;
    target.ivBackPhoto = null;
    target.tvSubmit = null;

    // Removing listeners drops their reference to the activity held through the anonymous classes.
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    ivPrePhotoView.setOnClickListener(null);
    ivPrePhotoView = null;
    ivBackPhotoView.setOnClickListener(null);
    ivBackPhotoView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
