/*
 * A centered notice that shows the given name followed by a fixed offline message, with a
 * reconnect control that opens the web view screen. The name is stored by the chained setter and
 * written into the text in initView when the dialog is first created.
 */
package com.rj.haichen.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.rj.haichen.R;
import com.rj.haichen.ui.Activity.WebViewActivity;
import com.softgarden.baselibrary.utils.ScreenUtil;

/**
 * 自定义离线提醒dialog
 *
 */
public class RemindTwoDialog extends Dialog implements View.OnClickListener {

    TextView tvName;
    TextView tvReconnect;
    String name;

    public <T extends View> T $(@IdRes int id) {
        return (T) findViewById(id);
    }

    public RemindTwoDialog(Context context) {
        this(context, R.style.CustomDialog);

    }

    public RemindTwoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_remind_two);

        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.75);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        initView();
    }

    private void initView() {
        tvName = $(R.id.tvName);
        // The reconnect control is the view with id tv5.
        tvReconnect = $(R.id.tv5);

        // With a null or empty name, the layout's own text stays. Otherwise the message is
        // appended, so the name "A1" yields "A1离线，请检查".
        if (!TextUtils.isEmpty(name)){
            tvName.setText(name+"离线，请检查");
        }

        tvReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the web view activity with TYPE_COURSE from the dialog's context, and the
                // dialog itself stays open.
                WebViewActivity.start(getContext(), WebViewActivity.TYPE_COURSE);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }


    public String getName() {
        return name;
    }

    /**
     * The name is read only in initView, so a name set after the first show does not change the
     * text.
     */
    public RemindTwoDialog setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public void show() {
        super.show();
    }
}
