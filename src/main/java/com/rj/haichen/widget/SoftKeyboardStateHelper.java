/*
 * Watches every layout pass of an activity's decor view and compares its height with the visible
 * window area to decide whether the soft keyboard is showing. Listeners hear only about changes,
 * opened with the height taken up or closed, and isSoftKeyboardOpened() reports the last state
 * decided. Watching starts in the constructor, so listeners added later miss any change that came
 * before.
 */
package com.rj.haichen.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听页面根布局的变化，判断软键盘的弹出与收起
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeight);

        void onSoftKeyboardClosed();
    }

    /**
     * Called in the order added, inside the layout pass. A listener must not add or remove
     * listeners from inside its callback, because the list is being iterated.
     */
    private final List<SoftKeyboardStateListener> mListeners = new ArrayList<>();
    private final View mRootView;
    /**
     * Remembered so repeated layouts with the keyboard up do not fire the callbacks again.
     */
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(Activity activity) {
        mRootView = activity.getWindow().getDecorView();
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visibleFrame = new Rect();
        mRootView.getWindowVisibleDisplayFrame(visibleFrame);
        int rootHeight = mRootView.getHeight();
        // 可见区域比根布局矮出四分之一以上，视为键盘弹出
        int heightDiff = rootHeight - visibleFrame.height();
        // With a root 2000 px tall and a visible frame of 1200 px, the difference is 800 px, which
        // is more than 500, so listeners get onSoftKeyboardOpened(800).
        if (!isSoftKeyboardOpened && heightDiff > rootHeight / 4) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : mListeners) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff <= rootHeight / 4) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : mListeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public boolean isSoftKeyboardOpened() {
        return isSoftKeyboardOpened;
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        mListeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        mListeners.remove(listener);
    }
}
