/*
 * A centered dialog with two choices for sex, coded 1 for the man option and 2 for the woman
 * option. The value given to the constructor decides which option is highlighted when the dialog
 * is created. Tapping an option highlights it, reports its code to the listener and closes the
 * dialog.
 */
package com.rj.haichen.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.rj.haichen.R;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ScreenUtil;

/**
 * 自定义性别选择dialog
 *
 */
public class SexSelectDialog extends Dialog {

    TextView tvMan;
    TextView tvWoman;
    /**
     * The initial selection. The one-argument constructor leaves it at 0.
     */
    private int mSex;
    private OnSelectListener listener;

    public <T extends View> T $(@IdRes int id) {
        return (T) findViewById(id);
    }

    public SexSelectDialog(Context context) {
        super(context, R.style.CustomDialog);

    }

    /**
     * Only this constructor sets the initial value, and both constructors use the CustomDialog
     * style.
     */
    public SexSelectDialog(Context context, int mSex) {
        super(context, R.style.CustomDialog);
        this.mSex = mSex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_sex_select);

        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.75);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        initView();
    }

    private void initView() {
        tvMan = $(R.id.tvMan);
        tvWoman = $(R.id.tvWoman);

        textColor(mSex);

        tvMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap only dismisses the dialog and the highlight does not
                // change.
                if (listener != null) {
                    textColor(1);
                    listener.onSelect(SexSelectDialog.this, 1);
                }
                SexSelectDialog.this.dismiss();
            }
        });

        tvWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    textColor(2);
                    listener.onSelect(SexSelectDialog.this, 2);
                }
                SexSelectDialog.this.dismiss();
            }
        });
    }

    /**
     * Highlights exactly one option. A value of 1 colors the man option with mainColor and the
     * woman option with textColor, and any other value, including the default 0, highlights the
     * woman option instead.
     */
    private void textColor(int sex) {
        tvMan.setTextColor(ContextUtil.getColor(sex == 1 ? R.color.mainColor : R.color.textColor));
        tvWoman.setTextColor(ContextUtil.getColor(sex == 1 ? R.color.textColor : R.color.mainColor));
    }

    /**
     * The listener is read at tap time, so it can be set before or after showing.
     */
    public SexSelectDialog setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }


    @Override
    public void show() {
        super.show();
    }

    public interface OnSelectListener {
        void onSelect(SexSelectDialog dialog, int sex);
    }
}
