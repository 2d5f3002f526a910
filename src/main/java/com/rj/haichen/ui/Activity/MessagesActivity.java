/*
 * Shows two message pages in a pager under a sliding tab bar and records the visible page in
 * mPosition. The toolbar's right text toggles an edit bar. Edit mode lives only in isEdit here;
 * the pages learn of it solely through the posted event codes. Every tap on the toolbar text or on
 * a delete button results in exactly one post.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.ui.fragment.MessageFragment1;
import com.rj.haichen.ui.fragment.MessageFragment2;
import com.rj.haichen.utils.EventBusUtils;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.utils.ContextUtil;

/**
 * 消息：两页消息列表（MessageFragment1 type 2，MessageFragment2 type 1）。
 * 编辑、删除选中、删除全部用 EventBus 25/26/27/28 通知两页。
 */
public class MessagesActivity extends ToolbarActivity {

    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.llEdit)
    LinearLayout llEdit;

    /**
     * Titles in page order: index 0 labels MessageFragment1 and index 1 labels MessageFragment2.
     * The order must match the pages given to the adapter.
     */
    String[] mTitles = {"设备消息", "系统消息"};
    /**
     * 当前页，两页的"删除全部"只在自己是当前页时执行
     */
    public int mPosition;
    /**
     * Starts false, matching the toolbar's initial "编辑" label; only switchEdit changes it.
     */
    boolean isEdit;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessagesActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messages;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // The click handler casts the clicked view to TextView, and switchEdit relies on that to
        // swap the label.
        return builder.setTitle("消息")
                .addRightText("编辑", ContextUtil.getColor(R.color.mainColor), 14, v -> switchEdit((TextView) v))
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    @Override
    protected void initialize() {
        FragmentBasePagerAdapter adapter = new FragmentBasePagerAdapter(getSupportFragmentManager(),
                MessageFragment1.newInstance(), MessageFragment2.newInstance());
        mViewPager.setAdapter(adapter);
        // The limit equals the page count (2), so neither page is destroyed when the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // mPosition starts at 0 and changes only here, which matches the pager opening on
                // its first page.
                mPosition = position;
            }
        });
        mTabLayout.setViewPager(mViewPager, mTitles);
    }

    /**
     * 进入 / 退出编辑状态
     */
    private void switchEdit(TextView tvEdit) {
        // Example: the first tap sets isEdit to true, shows "取消", makes the bar visible and posts
        // 25. A second tap restores "编辑", hides the bar with GONE so it takes no space, and posts
        // 26.
        isEdit = !isEdit;
        tvEdit.setText(isEdit ? "取消" : "编辑");
        llEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        EventBusUtils.post(isEdit ? 25 : 26, null);
    }

    @OnClick({R.id.tvDelete, R.id.tvDeleteAll})
    public void onClick(View view) {
        switch (view.getId()) {
            // Posts only the code, with null data; the selected messages are held by the pages,
            // not here.
            case R.id.tvDelete://删除选中消息
                EventBusUtils.post(27, null);
                break;
            case R.id.tvDeleteAll://删除全部消息
                EventBusUtils.post(28, null);
                break;
        }
    }
}
