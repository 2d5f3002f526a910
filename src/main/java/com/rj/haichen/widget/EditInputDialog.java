/*
 * A centered input dialog, three quarters of the screen wide, with an optional title, a text field
 * and up to two text buttons. Callers chain the setters to store labels, colors and the listener
 * in fields. When the dialog is first created, onCreate inflates the layout and initView copies
 * those fields onto the views, so the title, labels and colors must be set before that. Either
 * button passes the trimmed input to the listener, with a flag for which button was pressed, and
 * then closes the dialog.
 */
package com.rj.haichen.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.rj.haichen.R;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ScreenUtil;

/**
 * 自定义输入文本框
 *
 */
public class EditInputDialog extends Dialog implements View.OnClickListener {

    TextView tvTitle;
    AppCompatEditText etInput;
    TextView tvPositive;
    TextView tvNegative;

    private int icon;
    private String title;
    private String content;
    private String positiveLabel;
    private String negativeLabel;
    /**
     * Color resource ids. A value of 0, the field default, keeps the layout's own text color
     * because initView skips the call.
     */
    private int positiveTextColor;
    private int negativeTextColor;
    private OnButtonClickListener listener;

    ImageView ivIcon;

    /**
     * Generic findViewById. The type being assigned decides the cast, so callers need none, and a
     * mismatched type fails with ClassCastException at the assignment.
     */
    public <T extends View> T $(@IdRes int id) {
        return (T) findViewById(id);
    }

    /**
     * Uses the CustomDialog style as the theme.
     */
    public EditInputDialog(Context context) {
        this(context, R.style.CustomDialog);

    }

    public EditInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_edit_input);

        // The window is sized after setContentView to a fixed width, for example 810 px on a 1080
        // px wide screen, while its height follows the content.
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.75);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        initView();
    }

    private void initView() {
        tvTitle = $(R.id.tvTitle);
        etInput = $(R.id.etInput);
        tvPositive = $(R.id.tvPositive);
        tvNegative = $(R.id.tvNegative);

        tvPositive.setOnClickListener(this);
        tvNegative.setOnClickListener(this);

        tvTitle.setText(title);
        // A null or empty title hides the title view rather than leaving an empty row. The buttons
        // below follow the same rule, so a button with no label is not shown.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvPositive.setText(positiveLabel);
        tvNegative.setText(negativeLabel);

        tvPositive.setVisibility(TextUtils.isEmpty(positiveLabel) ? View.GONE : View.VISIBLE);
        tvNegative.setVisibility(TextUtils.isEmpty(negativeLabel) ? View.GONE : View.VISIBLE);

        if (positiveTextColor != 0) {
            tvPositive.setTextColor(ContextUtil.getColor(positiveTextColor));
        }
        if (negativeTextColor != 0) {
            tvNegative.setTextColor(ContextUtil.getColor(negativeTextColor));
        }

    }

    /**
     * This resource-id form is overridden to do nothing, so the title reaches the view only
     * through setTitle(String).
     */
    @Override
    @Deprecated
    public void setTitle(@StringRes int title) {

    }

    @Override
    public void onClick(View v) {
        // Without a listener, a click only dismisses the dialog. The listener is read at click
        // time, so it may be set even after the dialog is shown. The input is trimmed, so "  42 "
        // is passed as "42".
        if (listener != null) {
            switch (v.getId()) {
                case R.id.tvPositive:
                    listener.onButtonClick(EditInputDialog.this, true, etInput.getText().toString().trim());
                    break;
                case R.id.tvNegative:
                    listener.onButtonClick(EditInputDialog.this, false, etInput.getText().toString().trim());
                    break;
            }
        }
        // Runs after the listener, so the listener still sees an open dialog and its input.
        dismiss();
    }

    public EditInputDialog setIcon(@DrawableRes int iconRes) {
        this.icon = iconRes;
        return this;
    }

    public EditInputDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public EditInputDialog setNegativeButton(@StringRes int labelRes, @ColorRes int textColorRes) {
        // The string-resource overloads resolve the label and delegate to the String forms.
        return setNegativeButton(ContextUtil.getString(labelRes), textColorRes);
    }

    public EditInputDialog setNegativeButton(String negativeLabel, @ColorRes int textColorRes) {
        this.negativeLabel = negativeLabel;
        this.negativeTextColor = textColorRes;
        return this;
    }

    public EditInputDialog setNegativeButton(@StringRes int labelRes) {
        return setNegativeButton(ContextUtil.getString(labelRes));
    }

    /**
     * Leaves any color set earlier unchanged.
     */
    public EditInputDialog setNegativeButton(String negativeLabel) {
        this.negativeLabel = negativeLabel;
        return this;
    }


    public EditInputDialog setPositiveButton(@StringRes int labelRes, @ColorRes int textColorRes) {
        return setPositiveButton(ContextUtil.getString(labelRes), textColorRes);
    }

    public EditInputDialog setPositiveButton(String positiveLabel, @ColorRes int textColorRes) {
        this.positiveLabel = positiveLabel;
        this.positiveTextColor = textColorRes;
        return this;
    }

    public EditInputDialog setPositiveButton(@StringRes int labelRes) {
        return setPositiveButton(ContextUtil.getString(labelRes));
    }

    public EditInputDialog setPositiveButton(String positiveLabel) {
        this.positiveLabel = positiveLabel;
        return this;
    }

    public EditInputDialog setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;

        return this;
    }

    /**
     * Called once per button click, before the dialog is dismissed, with the dialog itself so the
     * listener can act on it.
     */
    public interface OnButtonClickListener {
        /**
         * @param isPositive 是否是点击的确定按钮  positive确定按钮是true
         */
        void onButtonClick(EditInputDialog dialog, boolean isPositive, String text);
    }

    @Override
    public void show() {
        super.show();
    }
}
