/*
 * An edit text that tells a listener when the back key is released while the input method is up,
 * so a screen can react to the keyboard being closed with back.
 */
package com.rj.haichen.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.rj.haichen.utils.LogUtils;

public class HideKeyEditText extends AppCompatEditText {
    OnKeyBoardHideListener onKeyBoardHideListener;

    public HideKeyEditText(Context context) {
        super(context);

    }

    public HideKeyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HideKeyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        LogUtils.i("onKeyHide","1");
        // onKeyPreIme sees keys before the input method does. Only the back key's up event is
        // reported here, and its down event and all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            LogUtils.i("onKeyHide","2");
            super.onKeyPreIme(keyCode, event);
            if (onKeyBoardHideListener != null) {
                onKeyBoardHideListener.onKeyHide(keyCode, event);
            }
            // super has already run and the listener has been told. Returning false leaves the
            // event to the input method, so the keyboard still closes.
            return false;
        } else {
            LogUtils.i("onKeyHide","3");
            return super.onKeyPreIme(keyCode, event);
        }
    }

    public void setOnKeyBoardHideListener(OnKeyBoardHideListener listener) {
        onKeyBoardHideListener = listener;
    }

    public interface OnKeyBoardHideListener {
        void onKeyHide(int keyCode, KeyEvent event);
    }
}
