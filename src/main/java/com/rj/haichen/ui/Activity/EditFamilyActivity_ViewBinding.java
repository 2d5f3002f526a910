/*
 * Binds the edit-family layout's three text fields and scan icon to EditFamilyActivity and
 * forwards scan-icon taps to its onClick, keeping that view so unbind can detach the listener.
 */
package com.rj.haichen.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rj.haichen.R;

public class EditFamilyActivity_ViewBinding implements Unbinder {
    private EditFamilyActivity target;

    private View scanClickView;

    @UiThread
    public EditFamilyActivity_ViewBinding(EditFamilyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditFamilyActivity_ViewBinding(final EditFamilyActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the id is absent under source or the
        // view is not an AppCompatEditText.
        target.etGateWay = Utils.findRequiredViewAsType(source, R.id.etGateWay, "field 'etGateWay'", AppCompatEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onClick'");
        target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", AppCompatImageView.class);
        scanClickView = view;
        // The debouncing listener passes at most one tap per main-thread cycle to onClick, so a
        // fast double tap opens one scan.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etFamilyName = Utils.findRequiredViewAsType(source, R.id.etFamilyName, "field 'etFamilyName'", AppCompatEditText.class);
        target.etFamilyAddress = Utils.findRequiredViewAsType(source, R.id.etFamilyAddress, "field 'etFamilyAddress'", AppCompatEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditFamilyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw at the check above.
        this.target = null;

        target.etGateWay = null;
        target.ivScan = null;
        target.etFamilyName = null;
        target.etFamilyAddress = null;

        // Removes the listener, which captures the activity, so the view no longer keeps it
        // reachable.
        scanClickView.setOnClickListener(null);
        scanClickView = null;
    }
}
