/*
 * Two-button prompt whose setters only store values. Dialog.onCreate runs on the first show and
 * copies those values into the views, so setters called after the first show do not change the
 * views. Both buttons report to one listener with a flag that tells positive from negative. The
 * dialog does not dismiss itself from its own button clicks.
 */
package com.softgarden.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.rj.haichen.R;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ScreenUtil;

/**
 * 提示对话框：标题、内容、取消/确定两个按钮。
 * 按钮的点击交给 OnButtonClickListener，由调用方决定是否 dismiss
 */
public class PromptDialog extends Dialog implements View.OnClickListener {

    private String title;
    private String content;
    private String positiveLabel;
    private String negativeLabel;
    /**
     * These are color resource ids; 0 means none was set, and onCreate then keeps the layout's
     * color.
     */
    private int positiveTextColor;
    private int negativeTextColor;
    private OnButtonClickListener listener;

    /**
     * Uses the BaseLibDialog style; no view exists until onCreate.
     */
    public PromptDialog(Context context) {
        super(context, R.style.BaseLibDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prompt);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is 75% of the screen width in pixels, e.g. a 1080 px screen gives 810 px.
        params.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.75);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvContent = findViewById(R.id.tvContent);
        TextView tvPositive = findViewById(R.id.tvPositive);
        TextView tvNegative = findViewById(R.id.tvNegative);
        // Both buttons share this dialog's onClick, which tells them apart by view id.
        tvPositive.setOnClickListener(this);
        tvNegative.setOnClickListener(this);

        // 空的标题、内容、按钮不显示
        tvTitle.setText(title);
        // TextUtils.isEmpty treats null and "" alike, so any setter that was never called hides
        // its view.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        tvPositive.setText(positiveLabel);
        tvPositive.setVisibility(TextUtils.isEmpty(positiveLabel) ? View.GONE : View.VISIBLE);
        tvNegative.setText(negativeLabel);
        tvNegative.setVisibility(TextUtils.isEmpty(negativeLabel) ? View.GONE : View.VISIBLE);
        // The divider between the buttons shows only when both labels are non-empty.
        findViewById(R.id.vButtonLine).setVisibility(
                TextUtils.isEmpty(positiveLabel) || TextUtils.isEmpty(negativeLabel) ? View.GONE : View.VISIBLE);
        if (positiveTextColor != 0) {
            // The stored id is resolved through ContextUtil's stored Context, so ContextUtil.init
            // must have run first.
            tvPositive.setTextColor(ContextUtil.getColor(positiveTextColor));
        }
        if (negativeTextColor != 0) {
            tvNegative.setTextColor(ContextUtil.getColor(negativeTextColor));
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Any view id other than tvPositive counts as the negative button.
            listener.onButtonClick(this, v.getId() == R.id.tvPositive);
        }
    }

    public PromptDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public PromptDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * The label and color id are set together; passing 0 as the color keeps the layout's color.
     */
    public PromptDialog setPositiveButton(String positiveLabel, @ColorRes int textColorRes) {
        this.positiveLabel = positiveLabel;
        this.positiveTextColor = textColorRes;
        return this;
    }

    public PromptDialog setNegativeButton(String negativeLabel, @ColorRes int textColorRes) {
        this.negativeLabel = negativeLabel;
        this.negativeTextColor = textColorRes;
        return this;
    }

    /**
     * Sets only the label; a color id stored by an earlier call stays.
     */
    public PromptDialog setNegativeButton(String negativeLabel) {
        this.negativeLabel = negativeLabel;
        return this;
    }

    public PromptDialog setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnButtonClickListener {
        /**
         * @param isPositive 点击的是确定按钮时为 true
         */
        void onButtonClick(PromptDialog dialog, boolean isPositive);
    }
}
