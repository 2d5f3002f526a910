// Stand-in for EasyPopup (com.zyyoona7.popup, not served): a builder over a PopupWindow that
// inflates a layout, shows it next to an anchor view and dismisses it.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {

    private View mContentView;
    private int mAnimationStyle = -1;
    private boolean mFocusAndOutside;
    private PopupWindow mPopupWindow;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        mContentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        mAnimationStyle = animationStyle;
        return this;
    }

    /**
     * 可获取焦点，点外部即关闭
     */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutside = enable;
        return this;
    }

    /**
     * 按前面的设置建出 PopupWindow
     */
    public EasyPopup apply() {
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, mFocusAndOutside);
        mPopupWindow.setOutsideTouchable(mFocusAndOutside);
        // 外部点击关闭需要一个背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (mAnimationStyle != -1) mPopupWindow.setAnimationStyle(mAnimationStyle);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mContentView.findViewById(id);
    }

    /**
     * vertGravity：1 在锚点上方，2 在下方，其他与锚点竖直居中；
     * horizGravity：1 在锚点左侧，2 在右侧，其他与锚点水平居中；x、y 再做偏移
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        // Vertical and horizontal values 3 and 4, which in the EasyPopup library align the popup's
        // edges with the anchor's, are not handled here and fall to the centring default.
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = mContentView.getMeasuredWidth();
        int h = mContentView.getMeasuredHeight();
        // showAsDropDown 的原点是锚点左下角
        switch (vertGravity) {
            case 1:
                y -= anchor.getHeight() + h;
                break;
            case 2:
                break;
            default:
                y -= (anchor.getHeight() + h) / 2;
                break;
        }
        switch (horizGravity) {
            case 1:
                x -= w;
                break;
            case 2:
                x += anchor.getWidth();
                break;
            default:
                x += (anchor.getWidth() - w) / 2;
                break;
        }
        mPopupWindow.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }
}
