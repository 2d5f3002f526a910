/*
 * Manages the user's families: it lists them and offers create and search from a toolbar popup.
 * Each row can be opened, edited, deleted, have its gateway network set up, or be shared to QQ or
 * WeChat. The list is loaded through the presenter on start, on pull-to-refresh and on event-bus
 * codes 0 and -1, and every result lands in familyList(). A delete goes through the presenter,
 * then posts code 0, which onEventBus() answers by reloading. Code -1 sets isShowNetDialog, so the
 * next familyList() result also offers to start gateway network setup. Share results come back
 * through onActivityResult(), which hands them to the share SDK.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.orhanobut.dialogplus.DialogPlus;
import com.rj.haichen.R;
import com.rj.haichen.adapter.FamilyManagerAdapter;
import com.rj.haichen.app.Constants;
import com.rj.haichen.base.EventBusBean;
import com.rj.haichen.base.RefreshActivity;
import com.rj.haichen.bean.FamilyBean;
import com.rj.haichen.ui.contract.FamilyManagerContract;
import com.rj.haichen.ui.presenter.FamilyManagerPresenter;
import com.rj.haichen.utils.DiaLogUtils;
import com.rj.haichen.utils.EventBusUtils;
import com.rj.haichen.utils.ImageUtil;
import com.rj.haichen.utils.PopupUtils;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.RxPermissionsUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecorationPX;
import com.tbruyelle.rxpermissions2.Permission;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own share callback (UMShareListener). All four callback methods have empty bodies.
 */
public class FamilyManagerActivity extends RefreshActivity<FamilyManagerPresenter> implements FamilyManagerContract.Display, UMShareListener {
    /**
     * Created on the first toolbar tap and reused after that.
     */
    EasyPopup familyPopup;
    FamilyManagerAdapter mAdapter;
    List<FamilyBean> mData = new ArrayList<>();
    /**
     * promptDia is rebuilt for every delete. netSetPromptDia is built once and shown again on
     * later calls.
     */
    PromptDialog promptDia, netSetPromptDia;

    public static void start(Context context) {
        Intent starter = new Intent(context, FamilyManagerActivity.class);
        context.startActivity(starter);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder
                .setTitle("家庭管理")
                .addRightImage(R.mipmap.add_black, view -> rightClick())
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    /**
     * Builds the create/search popup only once, then shows it next to the toolbar's right image
     * each time. Each menu choice opens its screen and dismisses the popup.
     */
    private void rightClick() {
        if (familyPopup == null) {
            familyPopup = PopupUtils.showFamilyPopup(getContext(), new PopupUtils.OnFamilyPopupListener() {
                @Override
                public void createClick(EasyPopup easyPopup) {
                    AddFamilyActivity.start(getContext());
                    easyPopup.dismiss();
                }

                @Override
                public void searchClick(EasyPopup easyPopup) {
                    SearchFamilyActivity.start(getContext());
                    easyPopup.dismiss();
                }
            });
        }
        // Uses fixed position and offset arguments, so the popup always appears at the same place
        // relative to the right image.
        familyPopup.showAtAnchorView(mBaseToolbar.getRightLayout(), 2, 1, 50, -20);
    }

    @Override
    protected void initialize() {
        initRefreshLayout();
        initRecyclerView();

        // A transparent divider of 11 dp, converted to pixels, acts as a gap between the family
        // cards.
        mRecyclerView.addItemDecoration(new ColorDividerDecorationPX(getContext(), ContextUtil.getColor(R.color.transparent), DisplayUtil.dip2px(getContext(), 11)));

        mAdapter = new FamilyManagerAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Passes the whole family to the member screen as JSON, not just its id.
                FamilyBean familyBean = mData.get(position);
                MemberManagerActivity.start(getContext(), new Gson().toJson(familyBean));
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                switch (view.getId()) {

                    case R.id.tvFamilyEdit:
                        EditFamilyActivity.start(getContext(), new Gson().toJson(mData.get(position)));
                        break;
                    case R.id.tvFamilyDel:
                        showDeleteDialog(position);
                        break;
                    case R.id.tvFamilyNetSet:
                        // If the wifi permissions are missing, this tap only requests them and
                        // logs each result. The user must tap again after granting to reach the
                        // setup screen.
                        if (!RxPermissionsUtil.isHasAll(getActivity(), Constants.wifi_permissions)) {
                            RxPermissionsUtil.requestMore(getActivity(), Constants.wifi_permissions)
                                    .subscribe(new Consumer<Permission>() {
                                        @Override
                                        public void accept(Permission permission) throws Exception {
                                            L.i("requestMuch", "name = " + permission.name + "\nresult = " + permission.granted);

                                        }
                                    });
                        } else {
                            Intent intent = new Intent(getContext(), com.rj.haichen.NetSet.MainActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.tvFamilyShare:
                        // Requests the share permissions on every tap. The share dialog opens only
                        // if isHasAll reports all of them granted when a result arrives.
                        RxPermissionsUtil.requestMore(getActivity(), Constants.share_permissions)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        L.i("requestMuch", "name = " + permission.name + "\nresult = " + permission.granted);

                                        if (RxPermissionsUtil.isHasAll(getActivity(), Constants.share_permissions)) {
                                            DiaLogUtils.showShareDia(getActivity(), new DiaLogUtils.DialogShareListener() {
                                                @Override
                                                public void qqShare(DialogPlus diaPlus) {
                                                    // Reads mData when the button is pressed, not when
                                                    // the dialog opens. A reload that happens in between
                                                    // could change which family is shared.
                                                    openShare(1, mData.get(position));
                                                    diaPlus.dismiss();
                                                }

                                                @Override
                                                public void weChatShare(DialogPlus diaPlus) {
                                                    openShare(2, mData.get(position));
                                                    diaPlus.dismiss();
                                                }
                                            });
                                        }

                                    }
                                });
                        break;
                }
            }
        });

        getPresenter().familyList();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }


    /**
     * index 1 shares to QQ and 2 to WeChat. Any other value leaves the platform null. The card
     * carries the invite title, the app logo and the family address as its description.
     */
    public void openShare(int index, FamilyBean shareBean) {
        // The link is the server_url setting followed by the bean's share_url path.
        UMWeb web = new UMWeb(ImageUtil.handlePath(shareBean.getShare_url()));
        // For example, a family named A gets the title "A" followed by the invite text.
        web.setTitle(shareBean.getFamily_name() + "邀请你加入");//标题
        web.setThumb(new UMImage(getContext(), R.mipmap.logo));  //缩略图
        web.setDescription(shareBean.getAddress());//描述

        SHARE_MEDIA media = null;
        switch (index) {
            case 1:
                media = SHARE_MEDIA.QQ;
                break;
            case 2:
                media = SHARE_MEDIA.WEIXIN;
                break;
        }
        new ShareAction(getActivity())
                .setPlatform(media)
                .withMedia(web)
                .setCallback(this)
                .share();
    }

    @Override
    public FamilyManagerPresenter createPresenter() {
        return new FamilyManagerPresenter();
    }


    /**
     * Pull-to-refresh goes through the same presenter call as the first load, so familyList()
     * handles both.
     */
    @Override
    public void onRefresh() {
        getPresenter().familyList();
    }

    /**
     * One-shot flag set by event code -1 and cleared after the next list result shows the setup
     * dialog.
     */
    boolean isShowNetDialog;

    @Override
    public void familyList(List<FamilyBean> mData) {
        // familyList() also runs for the first load and for event reloads, so it stops the refresh
        // animation only when a pull is in progress.
        if (mRefreshLayout.isRefreshing()) finishRefresh();
        this.mData = mData;
        mAdapter.setNewData(this.mData);

        // The dialog waits for the refreshed list, so it appears after the new family is visible,
        // and only once per -1 event.
        if (isShowNetDialog) {
            showNetSetDialog();
            isShowNetDialog = false;
        }
    }

    @Override
    public void deleteFamily(String result) {
        // Does not reload here. Code 0 comes back through onEventBus(), which asks the presenter
        // for the list again.
        EventBusUtils.post(0, null);
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusBean busBean) {
        // Codes other than 0 and -1 are ignored here.
        switch (busBean.getCode()) {
            case 0:
                getPresenter().familyList();
                break;
            case -1:
                isShowNetDialog = true;
                getPresenter().familyList();
                break;

        }
    }

    /**
     * The position is captured when the dialog opens. The id is read from mData only on confirm
     * and sent to the presenter as a string.
     */
    private void showDeleteDialog(int posi) {
        promptDia = new PromptDialog(getContext());
        promptDia.setContent("删除家庭？");
        promptDia.setNegativeButton("取消", R.color.textRegist);
        promptDia.setPositiveButton("确定", R.color.positiveColor);
        // Touching outside does not close it, so the only ways out are the two buttons.
        promptDia.setCanceledOnTouchOutside(false);
        promptDia.setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(PromptDialog dialog, boolean confirm) {
                if (confirm)
                    getPresenter().deleteFamily(mData.get(posi).getFamily_id() + "");
                dialog.dismiss();
            }
        });
        promptDia.show();
    }

    private void showNetSetDialog() {
        // Lazily created, so repeated -1 events reuse one dialog instead of stacking new ones.
        if (netSetPromptDia == null) {
            netSetPromptDia = new PromptDialog(getContext());
            netSetPromptDia.setContent("添加成功，是否立即给网关配网？");
            netSetPromptDia.setNegativeButton("取消", R.color.textRegist);
            netSetPromptDia.setPositiveButton("确定", R.color.positiveColor);
            netSetPromptDia.setCanceledOnTouchOutside(false);
            netSetPromptDia.setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(PromptDialog dialog, boolean confirm) {
                    if (confirm) {
                        Intent intent = new Intent(getContext(), com.rj.haichen.NetSet.MainActivity.class);
                        startActivity(intent);
                    }
                    dialog.dismiss();
                }
            });
        }
        netSetPromptDia.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to UMShareAPI so the share SDK can finish the QQ or WeChat flow
        // it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_manager;
    }
}
