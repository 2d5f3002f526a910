/*
 * Shows one group's devices inside the detail screen and deletes them on request. newInstance()
 * stores the group id; initEventAndData() reads it, sets up the list and shows the host activity's
 * current data, and each code 3 event redraws from a fresh list. A delete goes from the row's
 * delete button to a confirm dialog, then to the presenter. Either presenter callback then posts
 * code 2 so the whole screen reloads, and the new data comes back as code 3. The fragment must be
 * hosted by CheckDetailActivity, since it reads that activity's fields directly.
 */
package com.rj.haichen.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.adapter.GroupDetailAdapter;
import com.rj.haichen.base.EventBusBean;
import com.rj.haichen.base.ToolbarFragment;
import com.rj.haichen.bean.DalconyDeviceBean;
import com.rj.haichen.bean.DeviceBean;
import com.rj.haichen.ui.Activity.CheckDetailActivity;
import com.rj.haichen.ui.contract.GroupDetailFContract;
import com.rj.haichen.ui.presenter.GroupDetailFPresenter;
import com.rj.haichen.utils.EventBusUtils;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查看详情里一个分组的页面：列出组内设备（名称、序列号、在线/离线），管理员可删除设备。
 * 数据由 CheckDetailActivity 通过 EventBus 3 发来（全部分组），这里取 groupId 对应的那组
 */
public class GroupDetailFragment extends ToolbarFragment<GroupDetailFPresenter> implements GroupDetailFContract.Display {

    RecyclerView mRecyclerView;
    GroupDetailAdapter mAdapter;
    /**
     * Compared with each group's group_id in showGroup().
     */
    int mGroupId;
    /**
     * 最近一次收到的本组设备
     */
    List<DeviceBean> mDeviceData = new ArrayList<>();
    /**
     * Built once on first use and reused for every later delete.
     */
    PromptDialog promptDia;
    /**
     * The dialog's listener is set only once, when the dialog is built, so it reads this field
     * rather than capturing a device. Without that, every later confirm would delete the first
     * device chosen.
     */
    DeviceBean mDeleteDb;

    /**
     * The "groupId" key must match the one read in initEventAndData().
     */
    public static GroupDetailFragment newInstance(int groupId) {
        Bundle args = new Bundle();
        args.putInt("groupId", groupId);
        GroupDetailFragment fragment = new GroupDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public GroupDetailFPresenter createPresenter() {
        return new GroupDetailFPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_detail;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected void initEventAndData() {
        // Relies on the fragment having been made through newInstance(); otherwise getArguments()
        // is null.
        mGroupId = getArguments().getInt("groupId");
        // getView() is non-null here because BaseFragment calls initEventAndData() from
        // onViewCreated().
        mRecyclerView = getView().findViewById(R.id.mRecyclerView);
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(getContext(), ContextUtil.getColor(R.color.bottomLine)));
        mAdapter = new GroupDetailAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
        // 只有管理员的行注册了 tvDelete 的点击
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> showDeleteDialog(mDeviceData.get(position)));
        // The pager may make this page on its next layout, after the host's code 3: the host's
        // data as it stands is shown first.
        showGroup(((CheckDetailActivity) getActivity()).mAllDalconyData);
    }

    /**
     * Nothing is fetched here; data arrives from the host and through code 3 events.
     */
    @Override
    protected void lazyLoad() {

    }

    private void showDeleteDialog(DeviceBean db) {
        mDeleteDb = db;
        if (promptDia == null) {
            promptDia = new PromptDialog(getContext());
            promptDia.setContent("删除设备？");
            promptDia.setNegativeButton("取消", R.color.textRegist);
            promptDia.setPositiveButton("确定", R.color.positiveColor);
            promptDia.setCanceledOnTouchOutside(false);
            // Either button closes the dialog; only the positive one deletes.
            promptDia.setOnButtonClickListener((dialog, positive) -> {
                if (positive) {
                    deleteDevice(mDeleteDb);
                }
                dialog.dismiss();
            });
        }
        promptDia.show();
    }

    /**
     * 摄像头 (2、3) 先从摄像头平台解绑再删服务器记录，其他设备只删服务器记录
     */
    private void deleteDevice(DeviceBean db) {
        // The overload chosen decides whether equipment_code is sent along with the
        // family_equipment_id.
        if (db.getType_id() == 2 || db.getType_id() == 3) {
            getPresenter().deleteDevice(db.getEquipment_code(), db.getFamily_equipment_id());
        } else {
            getPresenter().deleteDevice(db.getFamily_equipment_id());
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusBean bean) {
        // Other codes are ignored; code 3 must carry a List<DalconyDeviceBean>, since the cast is
        // unchecked.
        if (bean.getCode() == 3) {
            showGroup((List<DalconyDeviceBean>) bean.getData());
        }
    }

    /**
     * Takes only the first group whose id matches. For groups with ids 5 and 7 and mGroupId 7, the
     * list becomes group 7's equipment list. With no match the list is empty and the adapter is
     * cleared. The adapter gets a copy, but positions still line up with mDeviceData for the click
     * lookup.
     */
    private void showGroup(List<DalconyDeviceBean> list) {
        mDeviceData = new ArrayList<>();
        for (DalconyDeviceBean group : list) {
            if (group.getGroup_id() == mGroupId) {
                mDeviceData.addAll(group.getEquipment_list());
                break;
            }
        }
        mAdapter.setNewData(new ArrayList<>(mDeviceData));
    }

    @Override
    public void deleteDevice() {
        reload();
    }

    /**
     * The message is not used; this outcome reloads just like the plain one.
     */
    @Override
    public void deleteDevice(String msg) {
        reload();
    }

    /**
     * 事件 2 让设备页和查看详情重新加载，数据带上当前 tab 以便停留在本页
     */
    private void reload() {
        // The current tab position travels as the event data so the host can reopen the same tab
        // after reloading.
        EventBusUtils.post(2, ((CheckDetailActivity) getActivity()).mPosition);
    }
}
