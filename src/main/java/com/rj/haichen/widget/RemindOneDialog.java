/*
 * A centered reminder dialog, three quarters of the screen wide, with an image, a time text and
 * one OK button. Callers chain setLastImagePath and setLastTime before showing it, and onCreate
 * inflates the layout, sizes the window and calls initView to bind those values.
 */
package com.rj.haichen.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.rj.haichen.R;
import com.rj.haichen.utils.ImageUtil;
import com.softgarden.baselibrary.utils.ScreenUtil;

/**
 * 自定义提醒dialog
 *
 */
public class RemindOneDialog extends Dialog implements View.OnClickListener {

    /**
     * Shows a reminder with a single OK button. The image path and time are kept in fields,
     * returned by the getters as given and shown when the dialog is created.
     */
    AppCompatImageView ivLastImage;
    TextView tvLastTime;
    TextView tvOk;
    String lastImagePath;
    String lastTime;

    /**
     * Generic findViewById. The type being assigned decides the cast.
     */
    public <T extends View> T $(@IdRes int id) {
        return (T) findViewById(id);
    }

    public RemindOneDialog(Context context) {
        this(context, R.style.CustomDialog);

    }

    public RemindOneDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_remind_one);

        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, a 720 px wide screen gives a 540 px window, and the height wraps the
        // layout.
        params.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.75);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        initView();
    }

    private void initView() {
        ivLastImage = $(R.id.ivLastImage);
        tvLastTime = $(R.id.tvLastTime);
        tvOk = $(R.id.tvOk);

        // Filled from the setters, which must be called before the first show(). Without an
        // image path the layout's picture stays.
        if (!TextUtils.isEmpty(lastImagePath)) {
            ImageUtil.load(ivLastImage, lastImagePath);
        }
        // A null time shows as empty text, since TextView treats null as an empty string.
        tvLastTime.setText(lastTime);

        // The OK button only dismisses the dialog, and nothing is reported back to the caller.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemindOneDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }


    public String getLastImagePath() {
        return lastImagePath;
    }

    /**
     * Returns the dialog so that the setters and show() can be chained in one expression.
     */
    public RemindOneDialog setLastImagePath(String lastImagePath) {
        this.lastImagePath = lastImagePath;
        return this;
    }

    public String getLastTime() {
        return lastTime;
    }

    public RemindOneDialog setLastTime(String lastTime) {
        this.lastTime = lastTime;
        return this;
    }

    @Override
    public void show() {
        super.show();
    }
}
