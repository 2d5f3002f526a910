/*
 * Shows the list of families loaded by the presenter and lets the user pick one. initialize() sets
 * up the list and click handler, then asks the presenter for the data, which comes back through
 * familyList(). Tapping a row compares the tapped family with the one held by SPManager. When they
 * differ, it posts event code 1 with the chosen bean before closing the screen. When they match,
 * it only closes.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.adapter.FamilyListAdapter;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.FamilyBean;
import com.rj.haichen.ui.contract.FamilyListContract;
import com.rj.haichen.ui.presenter.FamilyListPresenter;
import com.rj.haichen.utils.EventBusUtils;
import com.rj.haichen.utils.SPManager;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecorationPX;

import java.util.ArrayList;
import java.util.List;

/**
 * Its fields are set up in initialize() and later replaced by familyList().
 */
public class FamilyListActivity extends ToolbarActivity<FamilyListPresenter> implements FamilyListContract.Display {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    Gson gson = new Gson();
    FamilyListAdapter adapter;
    /**
     * Starts empty, so there is nothing to tap before the first familyList() result. It is
     * replaced, not appended to, so a tapped position always points into the same list the adapter
     * shows.
     */
    List<FamilyBean> mData = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, FamilyListActivity.class);
        context.startActivity(starter);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder
                .setTitle("家庭列表")
                .setTitleTextColor(ContextUtil.getColor(R.color.toolBarText))
                .setTitleTextSize(17)
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }


    @Override
    protected void initialize() {
        // Fills the RecyclerView bound through @BindView, so this method needs the layout from
        // getLayoutId() to be inflated first.
        mRecyclerView.addItemDecoration(new ColorDividerDecorationPX(getContext()));
        adapter = new FamilyListAdapter(getContext());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, which was given this same list in
                // familyList(), so the index lines up with mData.
                FamilyBean bean = mData.get(position);

                FamilyBean familyBean = SPManager.getFamilyBean();
                // Compares family ids, so picking the family that is already current causes no
                // event and just closes.
                if(familyBean.getFamily_id() != bean.getFamily_id()){
                    //发送切换家庭
                    EventBusUtils.post(1,bean);
                }
                //返回
                finish();

            }
        });
        mRecyclerView.setAdapter(adapter);

        // Runs after the adapter and listener are attached, so the result from familyList() has a
        // live adapter to fill.
        getPresenter().familyList();
    }

    @Override
    public FamilyListPresenter createPresenter() {
        return new FamilyListPresenter();
    }


    @Override
    public void familyList(List<FamilyBean> mData) {
        // Keeps a reference to the new list so the click handler reads the same entries the
        // adapter shows.
        this.mData = mData;
        adapter.setNewData(this.mData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_list;
    }
}
