/*
 * Shows two tabs, videos and pictures, each one a fragment built from the same JSON string
 * received in the intent. An extra block of the layout is hidden, and both pages are created up
 * front so that swiping does not reload them.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.ui.fragment.PhotosFragment;
import com.rj.haichen.ui.fragment.VideosFragment;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.utils.ContextUtil;

/**
 * 视频和画面的列表
 */
public class VideosAndPhotosActivity extends ToolbarActivity {

    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.llLayout)
    LinearLayout llLayout;

    String[] mTitles = new String[]{"视频", "画面"};

    String jsonStr;
    int mPosition;//当前选中的标签index

    /**
     * The JSON string is handed unchanged to both fragments.
     */
    public static void start(Context context, String jsonStr) {
        Intent intent = new Intent(context, VideosAndPhotosActivity.class);
        intent.putExtra("jsonStr", jsonStr);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_videos_and_photos;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("抓拍列表")
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    @Override
    protected void initialize() {
        // This block of the layout is not used on this screen.
        llLayout.setVisibility(View.GONE);

        jsonStr = getIntent().getStringExtra("jsonStr");

        FragmentBasePagerAdapter mAdapter = new FragmentBasePagerAdapter(getSupportFragmentManager()
                , VideosFragment.newInstance(1, jsonStr), PhotosFragment.newInstance(1, jsonStr));
        mViewPager.setAdapter(mAdapter);
        // With the limit equal to the two pages, both pages stay alive once they are created.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount());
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

        // mPosition is still 0 here, so the screen opens on the first tab.
        mTabLayout.setCurrentTab(mPosition);

    }
}
