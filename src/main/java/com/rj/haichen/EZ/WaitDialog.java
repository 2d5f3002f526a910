/*
 * The dialog text can be set before the dialog is created: setWaitText stores it, and onCreate
 * applies the stored value once the view exists.
 */
package com.rj.haichen.EZ;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rj.haichen.R;

/**
 * 等待框：转圈加一行提示文字，文字为空时只转圈（设置画质时使用）
 */
public class WaitDialog extends Dialog {

    private TextView tvWaitText;
    private String mWaitText;

    public WaitDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wait);
        tvWaitText = findViewById(R.id.tvWaitText);
        setWaitText(mWaitText);
    }

    public void setWaitText(String text) {
        mWaitText = text;
        // Before onCreate the view is still null, so only the text is kept for later.
        if (tvWaitText == null) return;
        tvWaitText.setText(text);
        tvWaitText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
