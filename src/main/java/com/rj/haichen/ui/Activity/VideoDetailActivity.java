/*
 * Shows one video page for each group whose device list contains a device of the requested type,
 * with the pages arranged as swipeable tabs. At startup the activity reads the type from the
 * intent and asks the presenter for the current family's device list. completeDeviceList then
 * filters the groups, builds one VideoDetailFragment per match, and wires up the pager and the tab
 * bar. The selected tab index is kept in mPosition, which the toolbar list button uses to open the
 * capture list for that page's device. An event with code 17 toggles between portrait and a
 * landscape full-screen mode, and back leaves full screen before it closes the screen.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.EventBusBean;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.DalconyDeviceBean;
import com.rj.haichen.bean.DeviceBean;
import com.rj.haichen.ui.contract.VideoDetailContract;
import com.rj.haichen.ui.fragment.VideoDetailFragment;
import com.rj.haichen.ui.presenter.VideoDetailPresenter;
import com.rj.haichen.utils.EventBusUtils;
import com.rj.haichen.utils.LogUtils;
import com.rj.haichen.utils.SPManager;
import com.softgarden.baselibrary.base.BaseFragment;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频界面
 */
public class VideoDetailActivity extends ToolbarActivity<VideoDetailPresenter> implements VideoDetailContract.Display {

    @BindView(R.id.mRootView)
    LinearLayout mRootView;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Compared against each device's getType_id in handleData and passed to every page; it is 0
     * when the intent carries no "type" extra.
     */
    int mType;//设备类型

    DeviceBean deviceBean;

    /**
     * Updated by the tab listener and read by rightClick; completeDeviceList reselects it, so a
     * reload keeps the chosen tab.
     */
    public int mPosition;//当前所在阳台index

    /**
     * Parallel to fragments: index i of both arrays belongs to the same group in mAllDalconyData,
     * and both stay null until the list arrives.
     */
    String[] mTitles;

    BaseFragment[] fragments;//页面模块

    /**
     * Holds the groups kept by handleData, in their original order, so a group's index here is its
     * tab index.
     */
    List<DalconyDeviceBean> mAllDalconyData = new ArrayList<>();//列表数据

    /**
     * The type passed here decides which groups get a page.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // The right-hand list icon opens the capture list for the page currently shown; see
        // rightClick.
        return builder.setTitle("视频")
                .addRightImage(R.mipmap.list, v -> rightClick())
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    @Override
    public VideoDetailPresenter createPresenter() {
        return new VideoDetailPresenter();
    }

    private void rightClick() {
        // 列表尚未加载或为空时没有可打开的页面
        if (fragments == null || mPosition >= fragments.length) {
            return;
        }
        // completeDeviceList creates only VideoDetailFragment pages, so the cast holds; the page's
        // device is passed on as a JSON string.
        DeviceBean videoDb = ((VideoDetailFragment) fragments[mPosition]).getVideoDb();
        if (videoDb != null) {
            VideosAndPhotosActivity.start(getContext(), new Gson().toJson(videoDb));
        }
    }

    @Override
    protected void initialize() {
        mType = getIntent().getIntExtra("type", 0);
        // The list loads asynchronously, so the pager is built only when the presenter calls
        // completeDeviceList.
        getPresenter().completeDeviceList(SPManager.getFamilyBean().getFamily_id());
    }

    @Override
    public void completeDeviceList(List<DalconyDeviceBean> list) {
        LogUtils.logBean("completeDeviceList ", list);
        // Only groups with a matching device remain, so there can be fewer tabs than groups, and
        // zero when nothing matches.
        mAllDalconyData = handleData(list);
        mTitles = new String[mAllDalconyData.size()];
        fragments = new BaseFragment[mAllDalconyData.size()];
        for (int i = 0; i < mAllDalconyData.size(); i++) {
            mTitles[i] = mAllDalconyData.get(i).getName();
            fragments[i] = VideoDetailFragment.newInstance(mAllDalconyData.get(i).getGroup_id(), mType);
        }
        FragmentBasePagerAdapter adapter = new FragmentBasePagerAdapter(getSupportFragmentManager()
                , fragments, mTitles);
        mViewPager.setAdapter(adapter);
        // Setting the limit to the page count keeps every page alive once it is created, so
        // switching tabs does not rebuild a page and its video.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mTabLayout.setViewPager(mViewPager, mTitles);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPosition = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Broadcasts the filtered list under event code 5 to any subscriber.
        EventBusUtils.post(5, mAllDalconyData);
        // Restores the previously chosen index; on the first load mPosition is 0, which selects
        // the first tab.
        mTabLayout.setCurrentTab(mPosition);
    }

    /**
     * 根据类型筛选
     */
    private List<DalconyDeviceBean> handleData(List<DalconyDeviceBean> list) {
        List<DalconyDeviceBean> matched = new ArrayList<>();
        // The inner loop breaks at the first matching device, so each group is added at most once
        // and the input order is kept. For example, with mType 3 a group holding devices of types
        // 2, 3 and 3 is added once, and a group holding only type 4 is dropped.
        for (DalconyDeviceBean dalconyBean : list) {
            for (DeviceBean device : dalconyBean.getEquipment_list()) {
                if (device.getType_id() == mType) {
                    matched.add(dalconyBean);
                    break;
                }
            }
        }
        return matched;
    }

    @Override
    public void onEventBus(EventBusBean event) {
        super.onEventBus(event);
        // Only code 17 is handled here; the base class has already seen every event through the
        // super call.
        if (event.getCode() == 17) {
            changeScreen();
        }
    }

    boolean isChanging;//屏幕是否在改变
    boolean isFullScreen;//当前是否为全屏

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void changeScreen() {
        if (!isChanging) {
            isChanging = true;
            // Leaving full screen: the screen returns to portrait, the tab bar and toolbar show
            // again, and event code 19 is posted.
            if (isFullScreen) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mTabLayout.setVisibility(View.VISIBLE);
                mBaseToolbar.setVisibility(View.VISIBLE);
                EventBusUtils.post(19, null);
                isFullScreen = false;
            } else {
                // Entering full screen: the screen switches to landscape, the tab bar and toolbar
                // are hidden so the page fills the screen, and event code 18 is posted.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mTabLayout.setVisibility(View.GONE);
                mBaseToolbar.setVisibility(View.GONE);
                EventBusUtils.post(18, null);
                isFullScreen = true;
            }
            isChanging = false;
        }
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only returns to portrait, and a second press closes the activity.
        if (isFullScreen) {
            changeScreen();
        } else {
            super.onBackPressed();
        }
    }
}
