/*
 * Shows one category of messages, chosen by the "type" argument, in a paged list with
 * pull-to-refresh and load-more, and lets the user open or delete them. lazyLoad, onRefresh and
 * onLoadMoreRequested all ask MessagePresenter for page mPage. The presenter answers through
 * messageList, which uses that same mPage to decide whether to replace or append rows. Event-bus
 * codes switch between normal mode and a selection mode, tracked by draft_mode, in which taps mark
 * rows and delete events act on the marks. mType is set only by lazyLoad, so requests made before
 * it runs use 0.
 */
package com.rj.haichen.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.adapter.MessageAdapter;
import com.rj.haichen.base.EventBusBean;
import com.rj.haichen.base.ToolbarAndRefreshFragment;
import com.rj.haichen.bean.MessageBean;
import com.rj.haichen.ui.Activity.AlarmActivity;
import com.rj.haichen.ui.Activity.ApplyDetailActivity;
import com.rj.haichen.ui.Activity.MessageLogoutActivity;
import com.rj.haichen.ui.Activity.MessagesActivity;
import com.rj.haichen.ui.Activity.SystemMessageDetailActivity;
import com.rj.haichen.ui.contract.MessageContract;
import com.rj.haichen.ui.presenter.MessagePresenter;
import com.rj.haichen.utils.LogUtils;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecorationPX;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends ToolbarAndRefreshFragment<MessagePresenter> implements MessageContract.Display {

    /**
     * Holds only the latest page returned by the presenter; clicks and deletes read the adapter's
     * data instead.
     */
    List<MessageBean> mData = new ArrayList<>();
    MessageAdapter mAdapter;
    int mType;
    PromptDialog promptDia;

    /**
     * The type is stored under "type" and read back in lazyLoad, so the fragment should be built
     * through this method.
     */
    public static MessageFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        // The base class's refresh layout and recycler view are set up first, because the adapter
        // below is attached to mRecyclerView.
        initRefreshLayout();
        initRecyclerView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new ColorDividerDecorationPX(getContext()));
        mAdapter = new MessageAdapter(getContext());
        mAdapter.setEnableLoadMore(true);
        // Passing this fragment as the listener sends end-of-list scrolls to onLoadMoreRequested,
        // which asks for the next page.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (draft_mode == 0) {
                    MessageBean bean = mAdapter.getData().get(position);
                    // son_type 1 opens by message id; 2, 3 and 4 pass the whole bean as JSON; 5
                    // and 6 pass jump id and message id as strings; any other value opens nothing.
                    if (bean.getSon_type() == 1) {
                        SystemMessageDetailActivity.start(getContext(), bean.getMessage_id());
                    } else if (bean.getSon_type() == 2 || bean.getSon_type() == 3 || bean.getSon_type() == 4) {
                        ApplyDetailActivity.start(getContext(), new Gson().toJson(bean));
                    } else if (bean.getSon_type() == 5) {
                        MessageLogoutActivity.start(getContext(), bean.getJump_id() + "", bean.getMessage_id() + "");
                    } else if (bean.getSon_type() == 6) {
                        AlarmActivity.start(getContext(), bean.getJump_id() + "", bean.getMessage_id() + "");
                    }
                } else {
                    View checkBox = view.findViewById(R.id.mCheckBox);
                    // The new mark is the inverse of the checkbox view's selected flag. It is
                    // written to the bean and the row redrawn; the delete step reads the bean, not
                    // the view.
                    boolean isSelect = checkBox.isSelected();
                    LogUtils.i("isSelect", "isSelect = " + isSelect);
                    boolean nowSelect = !isSelect;
                    mAdapter.getData().get(position).setSelect(nowSelect);
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        mAdapter.setEnableLoadMore(true);
    }

    @Override
    protected void lazyLoad() {
        mType = getArguments().getInt("type");
        // Page numbers start at 0; resetting here makes messageList replace the list rather than
        // append.
        mPage = 0;
        getPresenter().messageList(mType, mPage, PAGE_COUNT);
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void onRefresh() {
        mPage = 0;
        getPresenter().messageList(mType, mPage, PAGE_COUNT);
    }

    @Override
    public void onLoadMoreRequested() {
        // After a refresh mPage is 0; two load-more scrolls then request pages 1 and 2, and each
        // reply is appended.
        mPage++;
        getPresenter().messageList(mType, mPage, PAGE_COUNT);
    }

    @Override
    public void messageList(List<MessageBean> mData) {
        this.mData = mData;
        // mPage still holds the page that was requested, so 0 replaces the adapter data and any
        // other value appends to it.
        if (mPage == 0) {
            setLoadData(mAdapter, this.mData);
        } else {
            setLoadMore(mAdapter, this.mData);
        }
    }

    @Override
    public void messageDelete(String result) {
        ToastUtil.s("删除成功");
        // Reloads from page 0 so the list shows what remains after the delete.
        mPage = 0;
        getPresenter().messageList(mType, mPage, PAGE_COUNT);
    }

    @Override
    public void messageDeleteAll(String result) {

    }

    /**
     * 0 is normal mode and 1 is selection mode; codes 25 and 26 set it, and the click handler and
     * delete cases read it.
     */
    int draft_mode;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusBean bean) {
        // 24 and 10 reload from the first page; 25 shows checkboxes and disables pull-to-refresh;
        // 26 reverses both; 27 deletes marked rows; 28 asks to delete all.
        switch (bean.getCode()) {

            case 24:
            case 10:
                lazyLoad();
                break;
            case 25:
                draft_mode = 1;
                mAdapter.setShowCB(true);
                mRefreshLayout.setEnableRefresh(false);
                break;
            case 26:
                draft_mode = 0;
                mAdapter.setShowCB(false);
                mRefreshLayout.setEnableRefresh(true);
                break;
            case 27:
                List<MessageBean> messages = mAdapter.getData();
                // Acts only in selection mode with at least one row; marked ids are gathered as
                // strings in list order.
                if (draft_mode == 1 && messages != null && messages.size() > 0) {
                    //删除选择项
                    int size = messages.size();
                    List<String> selectedIds = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        MessageBean messageBean = messages.get(i);
                        if (messageBean.isSelect()) {
                            selectedIds.add(messageBean.getMessage_id() + "");
                        }
                    }
                    if (selectedIds.size() > 0) {
                        showDeleteDialog(0, selectedIds);
                    } else {
                        ToastUtil.s("请选择删除项");
                    }
                }
                break;
            case 28:
                int mPosition = ((MessagesActivity) getParentFragment().getActivity()).mPosition;
                List<MessageBean> allMessages = mAdapter.getData();
                // In selection mode, asks for confirmation when the adapter has rows and shows a
                // toast when it has none.
                if (draft_mode == 1 && allMessages != null) {
                    //删除全部消息
                    if (allMessages.size() > 0) {
                        showDeleteDialog(1, null);
                    } else {
                        ToastUtil.s("无消息可删");
                    }
                }
                break;


        }
    }
    /**
     * A new dialog is built on each call and kept in promptDia; outside taps do not close it, so
     * only a button does.
     */
    private void showDeleteDialog(int type, List<String> selectedIds) {
        promptDia = new PromptDialog(getContext());
        // type 1 gives the delete-all wording. Any other value works on the selected ids in
        // selectedIds, which must then be non-null.
        promptDia.setContent(type == 1 ? "确定删除全部消息？" : "确定删除消息？");
        promptDia.setNegativeButton("取消", R.color.textRegist);
        promptDia.setPositiveButton("确定", R.color.positiveColor);
        promptDia.setCanceledOnTouchOutside(false);
        promptDia.setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(PromptDialog dialog, boolean positive) {
                if (positive) {
                    if (type != 1) {
                        // Example: ids "12" and "15" build "12,15,", and the trailing comma is cut
                        // to give "12,15"; the empty check keeps substring off an empty string.
                        String ids = "";
                        for (String id : selectedIds) {
                            ids += id + ",";
                        }
                        if (!TextUtils.isEmpty(ids)) {
                            ids = ids.substring(0, ids.length() - 1);
                        }
                        getPresenter().messageDelete(ids);
                    }
                }
                // The dialog closes after either button.
                dialog.dismiss();
            }
        });
        promptDia.show();
    }
    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_videos_and_photos;
    }
}
