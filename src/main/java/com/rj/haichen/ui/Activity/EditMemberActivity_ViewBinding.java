/*
 * Binds five views of the edit-member layout to EditMemberActivity and sends taps on the code
 * button to its onClick. unbind nulls the fields and detaches that listener, and it may run only
 * once.
 */
package com.rj.haichen.ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rj.haichen.R;
import com.rj.haichen.widget.TimerTextView;

public class EditMemberActivity_ViewBinding implements Unbinder {
    private EditMemberActivity target;

    private View ttvGetCodeClickView;

    @UiThread
    public EditMemberActivity_ViewBinding(EditMemberActivity target) {
        // Searches the whole window's decor view, so the content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditMemberActivity_ViewBinding(final EditMemberActivity target, View source) {
        this.target = target;

        target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", AppCompatEditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", AppCompatEditText.class);
        target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.etPhoneCode, "field 'etPhoneCode'", AppCompatEditText.class);
        View view;
        // Found as a plain View and then cast to TimerTextView, so one object serves as both field
        // and click source; either step throws IllegalStateException naming the field if the
        // layout does not match.
        view = Utils.findRequiredView(source, R.id.ttvGetCode, "field 'ttvGetCode' and method 'onClick'");
        target.ttvGetCode = Utils.castView(view, R.id.ttvGetCode, "field 'ttvGetCode'", TimerTextView.class);
        ttvGetCodeClickView = view;
        // Debouncing lets one tap through per main-thread cycle, so a double tap sends one code
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", AppCompatEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind finds target null and throws at the check above.
        this.target = null;

        target.etUserName = null;
        target.etPhone = null;
        target.etPhoneCode = null;
        target.ttvGetCode = null;
        target.etPassword = null;

        // Detaching the listener removes the view's path to the activity the listener captured.
        ttvGetCodeClickView.setOnClickListener(null);
        ttvGetCodeClickView = null;
    }
}
