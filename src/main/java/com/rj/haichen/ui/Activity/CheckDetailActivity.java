/*
 * Shows a family's device groups as tabs, each paged to a GroupDetailFragment, and lets the user
 * delete the group on the selected tab. Every presenter reply to completeDeviceList rebuilds the
 * pager and tabs; loads start from initialize, from a 10 second timer, from event code 2 and after
 * a deletion that leaves groups behind. Each load asks for video info on every type 2 or 3 device;
 * replies set that device's online status, are cached in videoMap and merged back into later
 * loads. Updated lists go out as event code 3, and mPosition carries the selected tab across each
 * rebuild.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.EventBusBean;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.DalconyDeviceBean;
import com.rj.haichen.bean.DeviceBean;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.CheckDetailContract;
import com.rj.haichen.ui.fragment.GroupDetailFragment;
import com.rj.haichen.ui.presenter.CheckDetailPresenter;
import com.rj.haichen.utils.EventBusUtils;
import com.rj.haichen.utils.SPManager;
import com.softgarden.baselibrary.base.BaseFragment;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.videogo.openapi.bean.EZDeviceInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckDetailActivity extends ToolbarActivity<CheckDetailPresenter> implements CheckDetailContract.Display {


    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;

    /**
     * Passes no extras; the groups come from the family stored in SPManager.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CheckDetailActivity.class);

        context.startActivity(starter);
    }


    @BindView(R.id.mViewPager)
    ViewPager mViewPager;


    @Override
    @Nullable
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // The right-hand toolbar text is the only entry point to group deletion.
        return builder
                .setTitle("查看详情")
                .addRightText("删除分组", ContextUtil.getColor(R.color.mainColor), 16, view -> rightClick())
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    @Override
    public CheckDetailPresenter createPresenter() {
        return new CheckDetailPresenter();
    }

    private void rightClick() {
        // Opens the dialog only once groups are loaded, so the confirm handler has a list to index
        // with mPosition.
        if (mAllDalconyData.size() > 0) {
            showDeleteDialog();
        }
    }

    PromptDialog promptDia;

    private void showDeleteDialog() {
        // Built once and reused; the handler reads mPosition when the button is pressed, so it
        // deletes the group selected at confirm time.
        if (promptDia == null) {
            promptDia = new PromptDialog(getContext());
            promptDia.setContent("删除分组？");
            promptDia.setNegativeButton("取消", R.color.textRegist);
            promptDia.setPositiveButton("确定", R.color.positiveColor);
            promptDia.setCanceledOnTouchOutside(false);
            promptDia.setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(PromptDialog dialog, boolean positive) {
                    if (positive) {
                        // The presenter's reply arrives in deleteGroup.
                        getPresenter().deleteGroup(mAllDalconyData.get(mPosition).getGroup_id());
                    }
                    dialog.dismiss();
                }
            });
        }
        promptDia.show();
    }

    /**
     * Replaced wholesale by each completeDeviceList call rather than updated in place.
     */
    public List<DalconyDeviceBean> mAllDalconyData = new ArrayList<>();

    @Override
    protected void initialize() {
        // Reload the device list every 10 seconds
        Observable.interval(10, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallback<Long>() {
                               @Override
                               public void onSuccess(Long aLong) {
                                   // Reads the family id from SPManager on every tick, so a
                                   // changed family is picked up on the next poll.
                                   getPresenter().completeDeviceList(SPManager.getFamilyBean().getFamily_id());
                               }

                               @Override
                               public void onSubscribe(Disposable d) {
                                   // Keeps the subscription so onDestroy can stop polling; without
                                   // it ticks would keep calling the presenter after the activity
                                   // is gone.
                                   mDis = d;
                               }
                           }

                );
        // Loads at once, because the interval's first tick only arrives after 10 seconds.
        getPresenter().completeDeviceList(SPManager.getFamilyBean().getFamily_id());
    }

    Disposable mDis;

    @Override
    protected void onDestroy() {
        if (mDis != null) {
            mDis.dispose();
            mDis = null;
        }
        super.onDestroy();
    }

    public int mPosition; //标记当前的tab的位置

    @Override
    public void deleteGroup(String group_id) {
        // Code 2 with null data, if this activity receives it, resets mPosition to 0 and reloads
        // via onEventBus.
        EventBusUtils.post(2, null);
        // True when at least one group remains: 2 groups gives 1 > 0 and a reload, 1 group gives 0
        // and the screen closes.
        if (mAllDalconyData.size() - 1 > 0) {
            getPresenter().completeDeviceList(SPManager.getFamilyBean().getFamily_id());
        } else {
            finish();
        }

    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusBean bean) {
        // Codes other than 2 are ignored.
        switch (bean.getCode()) {
            case 2:
                // Code 2 carries the tab index to select once the reload arrives; null (no index) means the first tab.
                mPosition = bean.getData() == null ? 0 : (int) bean.getData();
                getPresenter().completeDeviceList(SPManager.getFamilyBean().getFamily_id());
                break;
        }
    }

    /**
     * 添加视频的在线状态
     *
     * @param data
     */
    private void handVideoStatus(List<DalconyDeviceBean> data) {

        // Sends one request per camera-type device, so a load with three such devices causes three
        // getVidoeInfo replies.
        for (DalconyDeviceBean bean : data) {
            List<DeviceBean> list = bean.getEquipment_list();
            for (DeviceBean mBean : list) {
                if (mBean.getType_id() == 2 || mBean.getType_id() == 3) {
                    getPresenter().getVidoeInfo(mBean.getEquipment_code());
                }
            }
        }
    }


    @Override
    public void completeDeviceList(List<DalconyDeviceBean> list) {
        mAllDalconyData = list;
        // Copies cached statuses onto devices whose equipment code equals a videoMap key, so the
        // new list shows known states before fresh replies arrive.
        if (videoMap.size() > 0) {
            for (int i = 0; i < mAllDalconyData.size(); i++) {
                DalconyDeviceBean bean = mAllDalconyData.get(i);
                for (int j = 0; j < bean.getEquipment_list().size(); j++) {
                    DeviceBean mBean = bean.getEquipment_list().get(j);
                    for (Map.Entry<String, Integer> param : videoMap.entrySet()) {
                        if (mBean.getEquipment_code().equals(param.getKey())) {
                            mAllDalconyData.get(i).getEquipment_list().get(j).setIs_video_inLine(param.getValue());
                        }
                    }
                }
            }
        }
        // Runs before the empty check, so requests go out even when there are no tabs to build.
        handVideoStatus(mAllDalconyData);


        // With no groups the pager keeps its previous adapter.
        if (list.size() == 0) {

            return;
        }

        // Parallel arrays: index i holds the title and fragment for group i.
        String[] systemTitles = new String[list.size()];
        BaseFragment[] systemFragments = new BaseFragment[list.size()];
        for (int i = 0; i < list.size(); i++) {
            systemTitles[i] = list.get(i).getName();
            systemFragments[i] = GroupDetailFragment.newInstance(list.get(i).getGroup_id());

        }

        // New fragment instances and a new adapter are made on every load, including each timer
        // tick.
        FragmentBasePagerAdapter systemAdapter = new FragmentBasePagerAdapter(getSupportFragmentManager(),
                systemFragments, systemTitles);

        mViewPager.setAdapter(systemAdapter);
        // An offscreen limit equal to the page count keeps every group page alive.
        mViewPager.setOffscreenPageLimit(systemAdapter.getCount());
        mTabLayout.setViewPager(mViewPager, systemTitles);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                mPosition = position;
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Posted after the tabs are set, carrying the merged list.
        EventBusUtils.post(3, mAllDalconyData);
        // Restores the tab recorded before the rebuild, from the tab listener or from event code
        // 2.
        mTabLayout.setCurrentTab(mPosition);
    }

    /**
     * Maps a device serial to its last reported status; it lives for the activity and outlasts
     * list reloads.
     */
    Map<String, Integer> videoMap = new HashMap<>();

    @Override
    public void getVidoeInfo(String equipmentCode, EZDeviceInfo body) {
        // A null reply changes nothing and posts nothing.
        if (body != null) {
            // The cache is keyed by device serial, while the list here is matched on
            // equipmentCode. completeDeviceList later compares these keys with equipment codes.
            videoMap.put(body.getDeviceSerial(), body.getStatus());
            for (int i = 0; i < mAllDalconyData.size(); i++) {
                DalconyDeviceBean bean = mAllDalconyData.get(i);
                for (int j = 0; j < bean.getEquipment_list().size(); j++) {
                    DeviceBean mBean = bean.getEquipment_list().get(j);
                    // TextUtils.equals also treats two null codes as equal instead of throwing.
                    if (TextUtils.equals(mBean.getEquipment_code(), equipmentCode)) {
                        mAllDalconyData.get(i).getEquipment_list().get(j).setIs_video_inLine(body.getStatus());
                    }
                }
            }

            // Posts once per reply, so three cameras lead to three code 3 events per load.
            EventBusUtils.post(3, mAllDalconyData);

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_detail;
    }
}
