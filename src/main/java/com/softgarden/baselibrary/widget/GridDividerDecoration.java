/*
 * Puts size-px gaps between the columns and rows of a grid. getItemOffsets splits each column gap
 * between neighbours and adds a top gap from the second row on. onDraw fills each visible child's
 * decorated frame around the child with the paint color.
 */
package com.softgarden.baselibrary.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格的纯色间隔：列与列、行与行之间各 size px，外边不留
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private final int mSize;
    private final Paint mPaint = new Paint();
    private final Rect mBounds = new Rect();

    public GridDividerDecoration(int sizePx, int color) {
        this.mSize = sizePx;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        // The column math holds only when every item takes exactly one span, because only then is
        // position % spanCount its column.
        int column = position % spanCount;
        // 每列分到相同的总间隔，列宽保持一致
        outRect.left = column * mSize / spanCount;
        // Every column gets the same total, e.g. with mSize 9 and 3 spans the columns get (0,6),
        // (3,3) and (6,0), so each totals 6 and neighbours sum to 9.
        outRect.right = mSize - (column + 1) * mSize / spanCount;
        // Positions below spanCount form the first row and get no top gap; later rows get mSize
        // above them.
        outRect.top = position >= spanCount ? mSize : 0;
        outRect.bottom = 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            lm.getDecoratedBoundsWithMargins(child, mBounds);
            // 填满 item 四周的间隔区域
            c.drawRect(mBounds.left, mBounds.top, mBounds.right, child.getTop(), mPaint);
            c.drawRect(mBounds.left, child.getBottom(), mBounds.right, mBounds.bottom, mPaint);
            c.drawRect(mBounds.left, child.getTop(), child.getLeft(), child.getBottom(), mPaint);
            c.drawRect(child.getRight(), child.getTop(), mBounds.right, child.getBottom(), mPaint);
        }
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any other layout manager counts as one column, which leaves only the row gaps.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }
}
