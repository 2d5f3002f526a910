/*
 * Draws solid dividers between the items of a linear list. getItemOffsets reserves mSize px after
 * every item except the last. onDraw paints that strip after each visible child using the same
 * last-item test, so the reserved space and the paint line up. The orientation puts the strip
 * below each item when vertical and to its right when horizontal.
 */
package com.softgarden.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表的纯色分割线，尺寸单位 px；最后一项后面不画
 */
public class ColorDividerDecorationPX extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mSize;
    private final Paint mPaint = new Paint();

    /**
     * 1px 的浅灰色横线
     */
    public ColorDividerDecorationPX(Context context) {
        this(context, Color.parseColor("#E5E5E5"), 1);
    }

    public ColorDividerDecorationPX(Context context, int color, int sizePx) {
        this(LinearLayoutManager.VERTICAL, color, sizePx);
    }

    /**
     * Protected so the dp subclass can pass an orientation; the public constructors always use
     * vertical.
     */
    protected ColorDividerDecorationPX(int orientation, int color, int sizePx) {
        this.mOrientation = orientation;
        this.mSize = sizePx;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last item is found against state.getItemCount, the item count for this layout pass,
        // so with 5 items, position 4 gets no offset.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Starts at the child's bottom edge plus its margin and current translation, so
                // the line follows items while they animate.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // Spans the list's inner width, between its left and right padding.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize, mPaint);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
