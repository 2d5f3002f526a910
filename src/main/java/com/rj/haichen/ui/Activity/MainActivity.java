/*
 * Hosts the app's four main fragments (Index, Device, Scene, My) in a pager that cannot be swiped
 * and is driven by a bottom tab bar. initialize() first builds the tabs from three parallel
 * arrays, then the pager, with one fragment per tab in the same order. Selecting a tab moves the
 * pager, except that tabs 1 and 2 are refused while SPManager holds no family. mPosition remembers
 * the last accepted tab so the bar can snap back to it. Event code 12 is answered by re-posting
 * the stored family under code 1.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.EventBusBean;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.TabLayoutBean;
import com.rj.haichen.ui.fragment.DeviceFragment;
import com.rj.haichen.ui.fragment.IndexFragment;
import com.rj.haichen.ui.fragment.MyFragment;
import com.rj.haichen.ui.fragment.SceneFragment;
import com.rj.haichen.utils.EventBusUtils;
import com.rj.haichen.utils.SPManager;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

import java.util.ArrayList;

public class MainActivity extends ToolbarActivity {
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.mTabLayout)
    CommonTabLayout mTabLayout;
    /**
     * This array and the two icon arrays below are parallel: index i gives tab i its title,
     * selected icon and unselected icon. They must keep the same length and the same order as the
     * fragments in initViewPager.
     */
    String mTitles[] = {"首页", "设备", "场景", "我的"};
    int selectIds[] = {R.mipmap.index_select, R.mipmap.device_select, R.mipmap.scene_select, R.mipmap.my_select};
    int unSelectIds[] = {R.mipmap.index_unselect, R.mipmap.device_unselect, R.mipmap.scene_unselect, R.mipmap.my_unselect};

    /**
     * Last tab the user was allowed to open; it starts at 0, matching the initial tab.
     */
    int mPosition;


    /**
     * NEW_TASK together with CLEAR_TASK makes this activity the only one in a fresh task. NEW_TASK
     * also lets a non-Activity context start it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);   //关闭旧activity
        context.startActivity(intent);
    }





    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // Returning null, which the @Nullable contract allows, supplies no toolbar builder for
        // this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_me;
    }

    @Override
    protected void initialize() {
        isOpen2Back = true;
        initTabLayout();
        initViewPager();
    }

    private void initTabLayout() {
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        for (int i = 0, size = mTitles.length; i < size; i++) {
            TabLayoutBean entity = new TabLayoutBean(mTitles[i], selectIds[i], unSelectIds[i]);
            list.add(entity);
        }
        mTabLayout.setTabData(list);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int mPosition) {
                if ((mPosition == 1 || mPosition == 2) && SPManager.getFamilyBean() == null) {
                    ToastUtil.s("请添加家庭");
                    mTabLayout.setCurrentTab(MainActivity.this.mPosition);
                } else {
                    MainActivity.this.mPosition = mPosition;
                    mViewPager.setCurrentItem(mPosition);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initViewPager() {
        FragmentBasePagerAdapter adapter = new FragmentBasePagerAdapter(getSupportFragmentManager(),
                IndexFragment.newInstance(), DeviceFragment.newInstance(), SceneFragment.newInstance(), MyFragment.newInstance());
        mViewPager.setAdapter(adapter);
        mTabLayout.setCurrentTab(0);
        mViewPager.setCurrentItem(0);
        // With four pages, a limit of 4 covers the three non-visible pages, so no fragment is
        // destroyed when the user switches tabs.
        mViewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void onEventBus(EventBusBean bean) {
        super.onEventBus(bean);
        switch (bean.getCode()) {
            // The base handler runs first. Then code 12 is answered by broadcasting the stored
            // family bean under code 1.
            case 12:
                EventBusUtils.post(1, SPManager.getFamilyBean());
                break;
        }
    }

}
