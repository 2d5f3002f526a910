/*
 * initRefreshLayout swaps the list view for a RefreshLayout that holds it, with this activity as
 * the refresh listener, and finishRefresh stops the spinner. Both init methods find the list by
 * the same id, and the wrapped list keeps that id, so they work in either order. finishRefresh
 * needs initRefreshLayout to have run first.
 */
package com.rj.haichen.base;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rj.haichen.R;
import com.softgarden.baselibrary.base.IBasePresenter;

/**
 * 带下拉刷新的列表页：页面布局里放一个 id 为 mRecyclerView 的 RecyclerView，
 * initRefreshLayout() 用 mRefreshLayout 把它包起来，下拉时回调 onRefresh()
 */
public abstract class RefreshActivity<P extends IBasePresenter> extends ToolbarActivity<P>
        implements SwipeRefreshLayout.OnRefreshListener {

    protected RefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;

    protected void initRefreshLayout() {
        mRefreshLayout = RefreshLayout.wrap(findViewById(R.id.mRecyclerView), this);
    }

    protected void initRecyclerView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public void finishRefresh() {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * SwipeRefreshLayout 加上 setEnableRefresh
     */
    public static class RefreshLayout extends SwipeRefreshLayout {

        public RefreshLayout(Context context) {
            super(context);
        }

        public void setEnableRefresh(boolean enable) {
            setEnabled(enable);
        }

        /**
         * 把列表换成包着它的刷新控件，位置和布局参数不变
         */
        static RefreshLayout wrap(View list, OnRefreshListener listener) {
            // The list must already have a parent. Its slot and layout params pass to the wrapper,
            // so a list at index 1 is replaced by the wrapper at index 1.
            ViewGroup parent = (ViewGroup) list.getParent();
            int index = parent.indexOfChild(list);
            ViewGroup.LayoutParams params = list.getLayoutParams();
            parent.removeViewAt(index);
            RefreshLayout layout = new RefreshLayout(list.getContext());
            layout.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layout.setOnRefreshListener(listener);
            parent.addView(layout, index, params);
            return layout;
        }
    }
}
