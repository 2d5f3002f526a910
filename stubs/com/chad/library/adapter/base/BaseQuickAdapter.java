// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (com.chad.library, not served):
// binds one layout per item, fires item/child clicks, keeps footer views and a load-more row.
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 0x111;
    private static final int TYPE_LOAD_MORE = 0x222;

    private static final int LOAD_DEFAULT = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_END = 2;

    private final int mLayoutResId;
    private List<T> mData;
    private LinearLayout mFooterLayout;

    private OnItemClickListener mOnItemClickListener;
    OnItemChildClickListener mOnItemChildClickListener;

    private boolean mLoadMoreEnable;
    private int mLoadMoreStatus = LOAD_DEFAULT;
    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this.mLayoutResId = layoutResId;
        this.mData = new ArrayList<>();
    }

    /**
     * 绑定一行数据
     */
    protected abstract void convert(K helper, T item);

    /**
     * 用行的根 view 创建 holder
     */
    protected abstract K createBaseViewHolder(View view);

    //----------------------------------------------数据
    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // Only the load status is reset. When a load-more listener is set, the library's
        // setNewData also switches load more back on, but this stub leaves it as setEnableLoadMore
        // last put it.
        mLoadMoreStatus = LOAD_DEFAULT;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public List<T> getData() {
        return mData;
    }

    //----------------------------------------------点击
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }

    //----------------------------------------------footer
    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    //----------------------------------------------加载更多
    public void setEnableLoadMore(boolean enable) {
        this.mLoadMoreEnable = enable;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        // Only the listener and list are kept, so load more stays off until
        // setEnableLoadMore(true). The library's setOnLoadMoreListener switches load more on by
        // itself.
        this.mLoadMoreListener = listener;
        this.mRecyclerView = recyclerView;
        notifyDataSetChanged();
    }

    /**
     * 本页加载完成，还有更多
     */
    public void loadMoreComplete() {
        mLoadMoreStatus = LOAD_DEFAULT;
        if (isLoadMoreShown()) notifyItemChanged(getItemCount() - 1);
    }

    /**
     * 没有更多数据了
     */
    public void loadMoreEnd() {
        mLoadMoreStatus = LOAD_END;
        if (isLoadMoreShown()) notifyItemChanged(getItemCount() - 1);
    }

    private boolean isLoadMoreShown() {
        return mLoadMoreEnable && mLoadMoreListener != null && !mData.isEmpty();
    }

    //----------------------------------------------RecyclerView.Adapter
    @Override
    public int getItemCount() {
        return mData.size() + (mFooterLayout != null ? 1 : 0) + (isLoadMoreShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mData.size()) return TYPE_ITEM;
        if (position == mData.size() && mFooterLayout != null) return TYPE_FOOTER;
        return TYPE_LOAD_MORE;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        K holder;
        if (viewType == TYPE_FOOTER) {
            if (mFooterLayout.getParent() != null) {
                ((ViewGroup) mFooterLayout.getParent()).removeView(mFooterLayout);
            }
            holder = createBaseViewHolder(mFooterLayout);
        } else if (viewType == TYPE_LOAD_MORE) {
            TextView tvLoadMore = new TextView(parent.getContext());
            tvLoadMore.setGravity(Gravity.CENTER);
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            tvLoadMore.setPadding(0, padding, 0, padding);
            tvLoadMore.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = createBaseViewHolder(tvLoadMore);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
            holder = createBaseViewHolder(view);
            final K itemHolder = holder;
            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, itemHolder.getLayoutPosition());
                }
            });
        }
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                convert(holder, mData.get(position));
                break;
            case TYPE_LOAD_MORE:
                // 加载更多的行一出现就请求下一页
                if (mLoadMoreStatus == LOAD_DEFAULT) {
                    mLoadMoreStatus = LOAD_LOADING;
                    mRecyclerView.post(() -> mLoadMoreListener.onLoadMoreRequested());
                }
                ((TextView) holder.itemView).setText(mLoadMoreStatus == LOAD_END ? "没有更多数据了" : "正在加载...");
                break;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
