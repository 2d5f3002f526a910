/*
 * Shows the saved family's location as a marker on a Tencent map and lets the user share the
 * family address to QQ or WeChat through the Umeng share SDK. initialize reads the FamilyBean from
 * SPManager and sets up the map only when both the latitude and longitude strings are non-empty.
 * Tapping share first requests the permissions in Constants.share_permissions, and the platform
 * chooser opens only once all of them are held. The chosen option calls openShare with 1 for QQ or
 * 2 for WeChat. The activity is its own share callback, and onActivityResult forwards results to
 * UMShareAPI.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.orhanobut.dialogplus.DialogPlus;
import com.rj.haichen.R;
import com.rj.haichen.app.Constants;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.FamilyBean;
import com.rj.haichen.utils.DiaLogUtils;
import com.rj.haichen.utils.LogUtils;
import com.rj.haichen.utils.SPManager;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.RxPermissionsUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;

public class ShareAddressActivity extends ToolbarActivity implements UMShareListener{
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.mMapView)
    MapView mMapView;

    /**
     * Loaded once in initialize and reused later by the share dialog's callbacks.
     */
    FamilyBean familyBean;

    public static void start(Context context) {
        Intent starter = new Intent(context, ShareAddressActivity.class);
        context.startActivity(starter);
    }

    @Override
    @Nullable
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("家庭位置")
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    @Override
    protected void initialize() {
        familyBean = SPManager.getFamilyBean();
        LogUtils.i("FamilyBean",familyBean.toString());
        // The coordinates are strings parsed with Double.parseDouble, so a non-empty but
        // non-numeric value throws NumberFormatException. If either value is empty, the map keeps
        // its default view with no marker.
        if(!TextUtils.isEmpty(familyBean.getLat()) && !TextUtils.isEmpty(familyBean.getLng())) {
            TencentMap tencentMap = mMapView.getMap();
            tencentMap.setSatelliteEnabled(false);
            //关闭实时路况
            tencentMap.setTrafficEnabled(false);
            tencentMap.setCenter(new LatLng(Double.parseDouble(familyBean.getLat()), Double.parseDouble(familyBean.getLng())));
            //设置中心点缩放比例
            tencentMap.setZoom(17);
            tencentMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(familyBean.getLat()), Double.parseDouble(familyBean.getLng())))   //设置Marker图钉的位置
                    .anchor(0.5f, 0.5f)     //以图钉的中心为锚点
                    .icon(BitmapDescriptorFactory.defaultMarker())      //设置Marker图钉的默认图标
                    .draggable(true)    //设置Mark图钉支持拖动
            ).showInfoWindow();     //在定位点显示弹出窗
        }
    }

    @OnClick({R.id.tvShare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShare: {
                // accept runs once for each Permission emitted. The dialog opens only from an
                // emission where isHasAll reports every permission in the set as held, so any
                // denial means no dialog.
                RxPermissionsUtil.requestMore(getActivity(), Constants.share_permissions).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        L.i("requestMuch", "name = " + permission.name + "\nresult = " + permission.granted);
                        if (RxPermissionsUtil.isHasAll(getActivity(), Constants.share_permissions)) {
                            DiaLogUtils.showShareDia(getActivity(), new DiaLogUtils.DialogShareListener() {
                                @Override
                                public void qqShare(DialogPlus dialog) {
                                    openShare(1, familyBean);
                                    dialog.dismiss();
                                }

                                @Override
                                public void weChatShare(DialogPlus dialog) {
                                    openShare(2, familyBean);
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super so the Umeng SDK can finish share flows that come back through
        // activity results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The share callbacks are empty, so a share's start, success, error or cancel leads to no
     * action here.
     */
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
     * position picks the platform. 1 sends QQ a web card titled with the address, with the app
     * logo as its thumbnail; 2 sends WeChat the address as plain text. Any other value does
     * nothing, and a null bean returns without sharing.
     */
    public void openShare(int position, FamilyBean data) {
        if (data == null) {
            return;
        }
        switch (position) {
            case 1: {
                SHARE_MEDIA platform = SHARE_MEDIA.QQ;
                UMWeb web = new UMWeb("http");
                web.setTitle(data.getAddress()); //标题
                web.setThumb(new UMImage(getContext(),R.mipmap.logo));

                // This activity is passed as the callback, so the empty UMShareListener methods
                // above receive the outcome.
                new ShareAction(getActivity())
                        .setPlatform(platform)
                        .withMedia(web)
                        .setCallback(this)
                        .share();
            }
            break;
            case 2: {
                SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
                new ShareAction(getActivity())
                        .setPlatform(platform)
                        .withText(data.getAddress())
                        .setCallback(this)
                        .share();
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_address;
    }
}
