/*
 * Shows a paged list of messages of type mType and lets the user open, select and delete them. The
 * presenter fetches pages through messageList and answers through this Display's messageList,
 * messageDelete or messageDeleteAll. mPage is shared between the request methods and the callback,
 * which uses it to decide whether to replace or append rows. Bus events switch draft_mode between
 * browsing and selection, and, while selection is on and the host's mPosition is 1, start a
 * confirmation dialog whose positive button sends the delete request; each successful delete
 * reloads from page 0.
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

public class MessageFragment2 extends ToolbarAndRefreshFragment<MessagePresenter> implements MessageContract.Display {

    /**
     * Created in initEventAndData; page results and per-row select flags are read from and written
     * to its data list.
     */
    MessageAdapter mAdapter;
    /**
     * Fixed list type passed as the first argument of every messageList request.
     */
    int mType = 1;
    List<MessageBean> mData = new ArrayList<>();
    /**
     * Holds the most recently built delete dialog; each delete request builds a new one.
     */
    PromptDialog promptDia;
    // 0 = normal, 1 = editing (check boxes shown)
    int draft_mode;

    public static MessageFragment2 newInstance() {

        Bundle args = new Bundle();

        MessageFragment2 fragment = new MessageFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_videos_and_photos;
    }

    @Override
    @Nullable
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected void initEventAndData() {
        initRefreshLayout();
        initRecyclerView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new ColorDividerDecorationPX(getContext()));

        mAdapter = new MessageAdapter(getContext());
        mAdapter.setEnableLoadMore(true);
        // Reaching the end of the list calls onLoadMoreRequested on this fragment, which fetches
        // the next page.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In browsing mode a tap opens a screen chosen by son_type: 1 opens the system
                // message detail by message_id, 2 to 4 pass the whole bean as JSON to the apply
                // detail screen, 5 and 6 pass jump_id and message_id as strings to the logout or
                // alarm screen, and any other value does nothing.
                if (draft_mode == 0) {
                    MessageBean bean = mAdapter.getData().get(position);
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
                    // In selection mode the bean's flag is set to the opposite of what the row's
                    // check box currently shows, then the row is rebound so the box redraws.
                    boolean isSelect = view.findViewById(R.id.mCheckBox).isSelected();
                    LogUtils.i("isSelect", "isSelect = " + isSelect);
                    mAdapter.getData().get(position).setSelect(!isSelect);
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        mAdapter.setEnableLoadMore(true);
    }

    @Override
    protected void lazyLoad() {
        // Restarting at page 0 makes the messageList callback replace the adapter data instead of
        // appending to it.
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
        // The page is advanced before the request, so the callback sees a non-zero page and
        // appends; after pages 0 and 1, the next call requests page 2.
        mPage++;
        getPresenter().messageList(mType, mPage, PAGE_COUNT);
    }

    @Override
    public void messageList(List<MessageBean> list) {
        // Depends on mPage still holding the value the matching request was sent with.
        if (mPage == 0) {
            setLoadData(mAdapter, list);
        } else {
            setLoadMore(mAdapter, list);
        }
    }

    @Override
    public void messageDelete(String result) {
        ToastUtil.s("删除成功");
        // The list is fetched again from page 0 so deleted rows disappear and paging starts over.
        mPage = 0;
        getPresenter().messageList(mType, mPage, PAGE_COUNT);
    }

    @Override
    public void messageDeleteAll(String result) {
        ToastUtil.s("删除成功");
        mPage = 0;
        getPresenter().messageList(mType, mPage, PAGE_COUNT);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusBean bean) {
        // Codes 10 and 24 reload from page 0, 25 and 26 switch selection mode on and off, 27 and
        // 28 start deletion, and any other code is ignored.
        switch (bean.getCode()) {
            case 10:
            case 24:
                lazyLoad();
                break;

            case 25://进入编辑状态
                draft_mode = 1;
                mAdapter.setShowCB(true);
                // Pull-to-refresh stays off while rows are being selected and is turned back on
                // when selection mode ends.
                mRefreshLayout.setEnableRefresh(false);
                break;
            case 26://取消编辑状态
                draft_mode = 0;
                mAdapter.setShowCB(false);
                mRefreshLayout.setEnableRefresh(true);
                break;
            case 27://删除选中消息
                // The cast requires the host activity to be MessagesActivity; any other host
                // throws ClassCastException.
                List<MessageBean> messages = mAdapter.getData();
                // Ignored unless this page is on screen (mPosition 1, as for 28), edit mode is on
                // and the list has rows.
                if (((MessagesActivity) getActivity()).mPosition != 1 || draft_mode != 1 || messages == null || messages.size() <= 0) {
                    return;
                }
                // Collects the message_id of each flagged row as a string, in list order; rows
                // whose flag is clear are skipped.
                int cnt = messages.size();
                List<String> selectedIds = new ArrayList<>();
                for (int i = 0; i < cnt; i++) {
                    if (messages.get(i).isSelect()) {
                        selectedIds.add(messages.get(i).getMessage_id() + "");
                    }
                }
                // With nothing selected, a toast asks the user to pick rows and no dialog appears.
                if (selectedIds.size() > 0) {
                    showDeleteDialog(0, selectedIds);
                } else {
                    ToastUtil.s("请选择删除项");
                }
                break;
            case 28://删除全部消息
                // For any other mPosition the event is ignored; otherwise it needs selection mode
                // and at least one row before asking to delete everything.
                if (((MessagesActivity) getActivity()).mPosition == 1) {
                    List<MessageBean> allMessages = mAdapter.getData();
                    if (draft_mode != 1 || allMessages == null) {
                        return;
                    }
                    if (allMessages.size() > 0) {
                        showDeleteDialog(1, null);
                    } else {
                        ToastUtil.s("无消息可删");
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * 删除确定弹框
     */
    private void showDeleteDialog(int type, List<String> selectedIds) {
        // Type 1 confirms deleting all and calls messageDeleteAll with "1"; any other type joins
        // selectedIds, which must then be non-null. Touches outside the dialog don't dismiss it,
        // and either button closes it.
        promptDia = new PromptDialog(getContext());
        promptDia.setContent(type == 1 ? "确定删除全部消息？" : "确定删除消息？");
        promptDia.setNegativeButton("取消", R.color.textRegist);
        promptDia.setPositiveButton("确定", R.color.positiveColor);
        promptDia.setCanceledOnTouchOutside(false);
        promptDia.setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(PromptDialog dialog, boolean positiveClick) {
                if (positiveClick) {
                    if (type == 1) {
                        getPresenter().messageDeleteAll("1");
                    } else {
                        // Ids are joined with commas and the trailing comma is cut: ["12","15"]
                        // gives "12,15," and then "12,15". The isEmpty check keeps substring from
                        // running on an empty string.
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
                dialog.dismiss();
            }
        });
        promptDia.show();
    }
}
