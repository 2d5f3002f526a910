/*
 * Shows the type 2 message list in a paged list with pull-to-refresh and load-more, and lets the
 * user open, mark and delete messages. Every load sends the fixed mType with page mPage to
 * MessagePresenter; messageList then replaces the rows when mPage is 0 and appends them otherwise.
 * Event-bus codes switch draft_mode between normal and selection mode. Delete events act only when
 * the hosting MessagesActivity reports mPosition 0. After a delete of marked rows or of all rows
 * succeeds, the list reloads from page 0.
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

public class MessageFragment1 extends ToolbarAndRefreshFragment<MessagePresenter> implements MessageContract.Display {

    List<MessageBean> mData = new ArrayList<>();
    /**
     * Fixed at 2 for every list request; delete-all sends the same value as the string "2".
     */
    int mType = 2;
    MessageAdapter mAdapter;
    PromptDialog promptDia;

    /**
     * The bundle is left empty and nothing reads it, since the type is fixed.
     */
    public static MessageFragment1 newInstance() {
        Bundle bundle = new Bundle();
        MessageFragment1 fragment = new MessageFragment1();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        initRefreshLayout();
        initRecyclerView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new ColorDividerDecorationPX(getContext()));
        mAdapter = new MessageAdapter(getContext());
        // Load-more scrolls reach onLoadMoreRequested through this fragment, which passes the next
        // page number to the presenter.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (draft_mode == 0) {
                    MessageBean bean = mAdapter.getData().get(position);
                    // son_type 1 opens by message id; 2, 3 and 4 pass the bean as JSON; 5 and 6
                    // pass jump id and message id as strings; other values open nothing.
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
                    // Inverts the checkbox view's selected flag and stores it on the bean, which
                    // is what case 27 reads; notifyItemChanged redraws the row with the new mark.
                    boolean isSelect = checkBox.isSelected();
                    LogUtils.i("isSelect", "isSelect = " + isSelect);
                    boolean nowSelect = !isSelect;
                    mAdapter.getData().get(position).setSelect(nowSelect);
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Resets to the first page, so the reply replaces the list.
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
        // Example: after a refresh, mPage is 0, and the first scroll to the end requests page 1,
        // which is appended.
        mPage++;
        getPresenter().messageList(mType, mPage, PAGE_COUNT);
    }

    @Override
    public void messageList(List<MessageBean> list) {
        LogUtils.i("messageList", "mPage = " + mPage);

        // mPage still holds the requested page, so 0 replaces the adapter data and anything else
        // appends it; the rows are not copied into mData.
        if (mPage == 0)
            setLoadData(mAdapter, list);
        else
            setLoadMore(mAdapter, list);
    }

    @Override
    public void messageDelete(String result) {
        ToastUtil.s("删除成功");
        // Reloads from page 0 after a successful delete so removed rows disappear.
        mPage = 0;
        getPresenter().messageList(mType, mPage, PAGE_COUNT);
    }

    @Override
    public void messageDeleteAll(String result) {
        // Delete-all reloads the same way as a single delete.
        ToastUtil.s("删除成功");
        mPage = 0;
        getPresenter().messageList(mType, mPage, PAGE_COUNT);
    }

    /**
     * 0 is normal mode, where taps open details; 1 is selection mode, where taps toggle marks;
     * codes 25 and 26 set it.
     */
    int draft_mode;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusBean bean) {
        // 24 and 10 reload; 25 shows checkboxes and disables pull-to-refresh; 26 undoes both; 27
        // deletes marked rows; 28 deletes all.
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
                // Selection lives on the beans, so rows scrolled off screen are still collected.
                // Only the page on screen (mPosition 0, as for 28) acts.
                List<MessageBean> messages = mAdapter.getData();
                // The fragment must be hosted in MessagesActivity, or this cast throws
                // ClassCastException.
                if (((MessagesActivity) getActivity()).mPosition == 0 && draft_mode == 1 && messages != null && messages.size() > 0) {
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
                // Same host cast as in case 27; both delete cases need mPosition 0 and selection
                // mode.
                int mPosition = ((MessagesActivity) getActivity()).mPosition;
                List<MessageBean> allMessages = mAdapter.getData();
                if (mPosition == 0) {
                    if (draft_mode == 1 && allMessages != null) {
                        //删除全部消息
                        if (allMessages.size() > 0) {
                            // With no marked ids, delete-all passes null, which the dialog accepts
                            // only for type 1.
                            showDeleteDialog(1, null);
                        } else {
                            ToastUtil.s("无消息可删");
                        }
                    }
                }
                break;
        }
    }

    private void showDeleteDialog(int type, List<String> selectedIds) {
        promptDia = new PromptDialog(getContext());
        // type 1 means delete all. Any other value uses selectedIds, which must then be non-null.
        promptDia.setContent(type == 1 ? "确定删除全部消息？" : "确定删除消息？");
        promptDia.setNegativeButton("取消", R.color.textRegist);
        promptDia.setPositiveButton("确定", R.color.positiveColor);
        promptDia.setCanceledOnTouchOutside(false);
        promptDia.setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(PromptDialog dialog, boolean positive) {
                if (positive) {
                    // Delete-all sends "2", matching mType, and messageDeleteAll reloads the list
                    // once the call succeeds.
                    if (type == 1) {
                        getPresenter().messageDeleteAll("2");
                    } else {
                        // Example: ids "7", "9" and "30" join to "7,9,30,", and the last comma is
                        // removed to give "7,9,30".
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
                // Either button closes the dialog; only the positive one sends a request.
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
