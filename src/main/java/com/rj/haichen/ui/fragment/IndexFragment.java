/*
 * Runs the home tab: it loads the family list and unread count each time the tab becomes visible,
 * picks or confirms the current family, and feeds that family's devices to the child overview.
 * familyList() either stores a family and posts code 12, posts 12 for a family already stored, or
 * shows the stored family directly. showFamily() sets the name and asks for devices, and
 * completeDeviceList() forwards the reply to the child as code 4. The current family lives in
 * SPManager and is shared with other pages, and onEventBus() reacts to family, device, message and
 * push codes by re-reading it.
 */
package com.rj.haichen.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.EventBusBean;
import com.rj.haichen.base.ToolbarFragment;
import com.rj.haichen.bean.DalconyDeviceBean;
import com.rj.haichen.bean.FamilyBean;
import com.rj.haichen.bean.UnReadMsgBean;
import com.rj.haichen.ui.Activity.MessagesActivity;
import com.rj.haichen.ui.contract.IndexContract;
import com.rj.haichen.ui.presenter.IndexPresenter;
import com.rj.haichen.utils.EventBusUtils;
import com.rj.haichen.utils.SPManager;
import com.rj.haichen.widget.RemindOneDialog;
import com.rj.haichen.widget.RemindTwoDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 首页：当前家庭名、未读消息数和家庭设备总览（DeviceDetailFragment，所有分组）。
 * 还没有当前家庭时选家庭列表的第一个，并用 EventBus 12 通知其它页。
 */
public class IndexFragment extends ToolbarFragment<IndexPresenter> implements IndexContract.Display {

    /**
     * Filled by IndexFragment_ViewBinding when the view is created.
     */
    @BindView(R.id.tvFamilyName)
    TextView tvFamilyName;
    @BindView(R.id.tvUnReadNum)
    TextView tvUnReadNum;

    /** whether the family list has come back once since this page was made */
    boolean mListed;

    public static IndexFragment newInstance() {
        Bundle args = new Bundle();
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }

    /**
     * The null check stops a second overview being added when the view is rebuilt and the child
     * fragment manager already holds the old one.
     */
    @Override
    protected void initEventAndData() {
        // 设备总览放在子 Fragment 里，groupId 0 = 所有分组，列表随后由 EventBus 4 送来
        if (getChildFragmentManager().findFragmentById(R.id.flDevice) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.flDevice, DeviceDetailFragment.newInstance(0, "[]"))
                    .commit();
        }
    }

    /**
     * The two requests are independent, and their replies may arrive in either order.
     */
    @Override
    protected void lazyLoad() {
        getPresenter().familyList();
        getPresenter().unReadMsgCount();
    }

    /**
     * Every return to this tab refetches both the families and the unread count.
     */
    @Override
    public void onUserVisible() {
        lazyLoad();
    }

    /**
     * With nothing stored and families [A, B], A is stored and code 12 is posted; the name is then
     * set later, by the code 1 that follows. With a stored family on the first reply, only code 12
     * is posted. With no stored family and an empty or null list, the last branch runs
     * showFamily(null), which shows the add-family prompt.
     */
    @Override
    public void familyList(List<FamilyBean> familyBeans) {
        if (SPManager.getFamilyBean() == null && familyBeans != null && !familyBeans.isEmpty()) {
            SPManager.setFamilyBean(familyBeans.get(0));
            // MainActivity re-posts it as code 1, which lands in onEventBus below and in DeviceFragment
            EventBusUtils.post(12, null);
        } else if (!mListed && SPManager.getFamilyBean() != null) {
            // a family stored by an earlier session: the device tab is told the same way
            EventBusUtils.post(12, null);
        } else {
            showFamily(SPManager.getFamilyBean());
        }
        // Set after the branches so that only the first reply can take the middle branch.
        mListed = true;
    }

    @Override
    public void unReadMsgCount(UnReadMsgBean unReadMsgBean) {
        // A null reply counts as zero, and the badge is hidden unless the count is positive.
        int count = unReadMsgBean == null ? 0 : unReadMsgBean.getUnread_num();
        tvUnReadNum.setText(String.valueOf(count));
        tvUnReadNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * This fragment only relays the list; the child overview draws it.
     */
    @Override
    public void completeDeviceList(List<DalconyDeviceBean> deviceBeans) {
        EventBusUtils.post(4, deviceBeans);
    }

    /**
     * 显示家庭名并加载它的设备
     */
    private void showFamily(FamilyBean bean) {
        // With no family, no device request is made.
        if (bean == null) {
            tvFamilyName.setText("请添加家庭");
        } else {
            tvFamilyName.setText(bean.getFamily_name());
            // The reply comes back through completeDeviceList().
            getPresenter().completeDeviceList(bean.getFamily_id());
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusBean bean) {
        // Codes not listed fall through and do nothing.
        switch (bean.getCode()) {
            case -1://新建了家庭
            case 0://家庭有改动
                getPresenter().familyList();
                break;
            case 1://切换了家庭
                // A FamilyBean carried by the event wins; any other data falls back to the stored
                // family.
                showFamily(bean.getData() instanceof FamilyBean ? (FamilyBean) bean.getData() : SPManager.getFamilyBean());
                break;
            case 2://设备有改动
                showFamily(SPManager.getFamilyBean());
                break;
            case 10://读过消息
            case 24:
                getPresenter().unReadMsgCount();
                break;
            case 30://推送：设备状态返回
            case 31://推送：收到通知
                showFamily(SPManager.getFamilyBean());
                getPresenter().unReadMsgCount();
                break;
            case 21://推送：网关离线
                FamilyBean family = SPManager.getFamilyBean();
                // With no stored family the dialog is given null instead of a name.
                new RemindTwoDialog(getContext()).setName(family == null ? null : family.getFamily_name() + "网关").show();
                break;
            case 22://推送：提醒
                new RemindOneDialog(getContext()).show();
                break;
        }
    }

    /**
     * The message entry has no field; only this handler is bound to it.
     */
    @OnClick(R.id.llMessage)
    public void onClick(View view) {
        MessagesActivity.start(getContext());
    }
}
