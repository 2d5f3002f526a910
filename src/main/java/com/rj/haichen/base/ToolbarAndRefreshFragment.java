/*
 * Adds paging to the fragment base. setLoadData fills the adapter with the first page and
 * setLoadMore appends later pages. Each of them ends load-more when a page comes back with fewer
 * than PAGE_COUNT items. The list is looked up through getView(), so both init methods work only
 * after the view exists, and finishRefresh needs initRefreshLayout first.
 */
package com.rj.haichen.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.haichen.R;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

/**
 * 带下拉刷新和分页的列表 Fragment：页面布局里放一个 id 为 mRecyclerView 的 RecyclerView，
 * initRefreshLayout() 用 mRefreshLayout 把它包起来。分页从 mPage = 0 开始，每页 PAGE_COUNT 条。
 */
public abstract class ToolbarAndRefreshFragment<P extends IBasePresenter> extends ToolbarFragment<P>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    public static final int PAGE_COUNT = 10;

    protected RefreshActivity.RefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected int mPage;

    protected void initRefreshLayout() {
        mRefreshLayout = RefreshActivity.RefreshLayout.wrap(getView().findViewById(R.id.mRecyclerView), this);
    }

    protected void initRecyclerView() {
        mRecyclerView = getView().findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void finishRefresh() {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * 上拉加载更多，分页的页面重写
     */
    @Override
    public void onLoadMoreRequested() {
    }

    /**
     * 第一页：替换列表，不满一页时不再加载更多
     */
    public void setLoadData(BaseQuickAdapter adapter, List list) {
        finishRefresh();
        adapter.setNewData(list);
        // For example, 7 items against a page size of 10 means there are no more pages, so
        // load-more is switched off.
        if (list.size() < PAGE_COUNT) adapter.loadMoreEnd();
    }

    /**
     * 后面的页：追加到列表
     */
    public void setLoadMore(BaseQuickAdapter adapter, List list) {
        adapter.addData(list);
        if (list.size() < PAGE_COUNT) {
            adapter.loadMoreEnd();
        } else {
            // A full page of 10 means more may follow, so the loading footer is reset for the next
            // request.
            adapter.loadMoreComplete();
        }
    }
}
