/*
 * Counts down from 60 seconds after start(), showing the seconds left and staying disabled, then
 * puts back the text it had before start() and enables itself again. Detaching the view from its
 * window stops the timer.
 */
package com.rj.haichen.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 获取验证码按钮：start() 后倒计时 60 秒，期间不可点击，结束后恢复原文字
 */
public class TimerTextView extends AppCompatTextView {
    /**
     * 60 000 ms in total, with a tick each 1000 ms as set up in start().
     */
    private static final long TOTAL = 60 * 1000;

    private CountDownTimer mTimer;
    private CharSequence mText;

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        // Saved here because onTick overwrites the text.
        mText = getText();
        setEnabled(false);
        mTimer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 500 rounds to the nearest second: 59 960 ms shows "60s" and 1 020 ms
                // shows "1s".
                setText((millisUntilFinished + 500) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(mText);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // 页面关闭时停止计时
        if (mTimer != null) {
            // Cancelling stops further ticks and onFinish, so if the view is detached mid-count,
            // its original text and enabled state are not restored.
            mTimer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
