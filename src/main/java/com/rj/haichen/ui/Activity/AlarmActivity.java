/*
 * Shows one device alarm: initialize reads the two ids that start put in the Intent and asks
 * AlarmPresenter for the details. The alarmDetail callback stores the returned AlarmBean and fills
 * in the type icon, the texts, an optional picture and a map marker. The share button, video link,
 * alarm button and navigation icon all read that stored bean, so they do nothing until it has
 * arrived. Sharing goes through a permission request, a choice dialog and an Umeng ShareAction.
 * The MapView gets each lifecycle call forwarded to it.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.orhanobut.dialogplus.DialogPlus;
import com.rj.haichen.R;
import com.rj.haichen.app.Constants;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.AlarmBean;
import com.rj.haichen.bean.DeviceBean;
import com.rj.haichen.network.DownClient;
import com.rj.haichen.ui.contract.AlarmContract;
import com.rj.haichen.ui.presenter.AlarmPresenter;
import com.rj.haichen.utils.DiaLogUtils;
import com.rj.haichen.utils.EventBusUtils;
import com.rj.haichen.utils.ImageUtil;
import com.rj.haichen.utils.LogUtils;
import com.rj.haichen.utils.TimeUtils;
import com.softgarden.baselibrary.utils.BitmapUtil;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.RxPermissionsUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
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

public class AlarmActivity extends ToolbarActivity<AlarmPresenter> implements AlarmContract.Display, UMShareListener {


    @BindView(R.id.ivImage)
    AppCompatImageView ivImage;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.ivShowImage)
    AppCompatImageView ivShowImage;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.tvGetVideo)
    TextView tvGetVideo;
    @BindView(R.id.tvAlarm)
    TextView tvAlarm;
    @BindView(R.id.ivGoMap)
    ImageView ivGoMap;

    /**
     * Both ids come only from the Intent extras and are passed unchanged to the presenter.
     */
    String jumpId;
    String message_id;
    /**
     * Null until the presenter calls alarmDetail; every click handler and openShare check it
     * before use.
     */
    AlarmBean mAlarmBean;

    /**
     * The extra keys must match the ones initialize reads back.
     */
    public static void start(Context context, String jumpId, String message_id) {
        Intent intent = new Intent(context, AlarmActivity.class);
        intent.putExtra("jumpId", jumpId);
        intent.putExtra("message_id", message_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm;
    }

    @Override
    @Nullable
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // The right-hand image opens the share flow through rightClick.
        return builder.setTitle("监测报警")
                .addRightImage(R.mipmap.share, v ->
                        rightClick())
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    /**
     * Requests every permission in Constants.share_permissions. The share dialog opens only once
     * all of them are held, not just the one being reported.
     */
    private void rightClick() {
        String[] permissions = Constants.share_permissions;
        RxPermissionsUtil.requestMore(getActivity(), permissions)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        L.i("requestMuch", "name = " + permission.name + "\nresult = " + permission.granted);
                        // This checks the whole set on each report, so a report of one denied
                        // permission never opens the dialog.
                        boolean allGranted = RxPermissionsUtil.isHasAll(getActivity(), permissions);
                        if (allGranted) {
                            DiaLogUtils.showShareDia(getActivity(), new DiaLogUtils.DialogShareListener() {
                                @Override
                                public void qqShare(DialogPlus dialog) {
                                    // The type codes chosen here must match openShare: 1 builds a
                                    // web share and 2 builds a text share.
                                    openShare(1, mAlarmBean);
                                    dialog.dismiss();
                                }

                                @Override
                                public void weChatShare(DialogPlus dialog) {
                                    openShare(2, mAlarmBean);
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Returns without sharing when bean is null, for example when share is tapped before the
     * detail has loaded. Type 1 shares a web item titled with the alarm address and carrying the
     * logo thumbnail. Type 2 shares the address as plain text. Any other type does nothing. Both
     * pass this activity as the callback, and its listener methods ignore the outcome.
     */
    public void openShare(int type, AlarmBean bean) {
        if (bean == null) {
            return;
        }
        SHARE_MEDIA share_media;
        switch (type) {
            case 1:
                share_media = SHARE_MEDIA.QQ;
                UMWeb web = new UMWeb("http");
                web.setTitle(bean.getAddress());
                web.setThumb(new UMImage(getContext(), R.mipmap.logo));  //缩略图
                new ShareAction(getActivity()).setPlatform(share_media).withMedia(web)
                        .setCallback(this).share();
                break;
            case 2:
                share_media = SHARE_MEDIA.WEIXIN;
                new ShareAction(getActivity()).setPlatform(share_media)
                        .withText(bean.getAddress())
                        .setCallback(this).share();
                break;
            default:
        }
    }

    @Override
    protected void initialize() {
        // These keys are the ones written by start; if an extra is missing, null is passed to the
        // presenter.
        jumpId = getIntent().getStringExtra("jumpId");
        message_id = getIntent().getStringExtra("message_id");
        LogUtils.i("监测类型", "jumpId = " + jumpId);
        // The answer arrives asynchronously in alarmDetail.
        getPresenter().alarmDetail(jumpId, message_id);
    }

    @Override
    public AlarmPresenter createPresenter() {
        return new AlarmPresenter();
    }

    //设备报警详情
    @Override
    public void alarmDetail(AlarmBean mAlarmBean) {
        // The bean is stored before initViews so that the click listeners set up there, and
        // onClick, can read it.
        this.mAlarmBean = mAlarmBean;
        initViews(mAlarmBean);
        // Event code 24 is posted with no payload after each successful load.
        EventBusUtils.post(24, null);
    }

    //设备报警
    @Override
    public void alarm(String result) {
        ToastUtil.s("报警成功");
    }

    /**
     * getAlarm_type must not be null, because a switch on a null String throws
     * NullPointerException. Codes "1" to "3" choose an icon; any other value leaves the image the
     * layout set.
     */
    private void initViews(final AlarmBean data) {
        switch (data.getAlarm_type()) {
            case "1":
                ImageUtil.load(ivImage, R.mipmap.alarm_1);
                break;
            case "2":
                ImageUtil.load(ivImage, R.mipmap.alarm_2);
                break;
            case "3":
                ImageUtil.load(ivImage, R.mipmap.alarm_3);
                break;
            default:
                break;
        }
        tvName.setText(data.getFamily_name());
        tvAddress.setText(data.getAddress());
        // Appending "000" turns a seconds timestamp into milliseconds before formatting, for
        // example "1700" becomes "1700000".
        tvTime.setText(TimeUtils.timeStr2Str(data.getAdd_time() + "000", "yyyy.MM.dd HH:mm"));
        // With no picture URL the preview is hidden. With a URL but an empty verifycode, the view
        // is shown but nothing is loaded and no click listener is set.
        if (TextUtils.isEmpty(data.getAlarm_pic_url())) {
            ivShowImage.setVisibility(View.GONE);
        } else {
            ivShowImage.setVisibility(View.VISIBLE);
            //判断是否有加密，有的话进行解码，显示，查看大图在解码
            if (!TextUtils.isEmpty(data.getAlarm_pic_url()) && !TextUtils.isEmpty(data.getVerifycode())) {
                //判断是否加密
                if (data.getAlarm_pic_url().contains("isEncrypted=1")) {//加密的
                    // The URL is passed with verifycode to DownClient, which hands back a decoded
                    // Bitmap or reports failure.
                    DownClient.getInstance().downloadFile(data.getAlarm_pic_url(), data.getVerifycode(), new DownClient.DownloadListener() {
                        @Override
                        public void downloadSuccess(final Bitmap bmp) {
                            LogUtils.i("图片下载", "downloadSuccess");
                            // The download callback is not assumed to be on the main thread, so
                            // the bitmap is set through runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ivShowImage.setImageBitmap(bmp);
                                }
                            });
                            ivShowImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The full-size viewer gets the decoded bitmap as a Base64
                                    // string, with 20 passed to the conversion, because the
                                    // encrypted URL cannot be loaded directly.
                                    ShowBigPicActivity.start(BitmapUtil.bitmaptoBase64(bmp, 20), getContext());
                                }
                            });
                        }

                        @Override
                        public void downloadFail() {
                            // On failure the view stays visible and empty, and no click listener
                            // is attached.
                            LogUtils.i("图片下载", "downloadFail");
                        }
                    });
                } else {//没加密的
                    // Unencrypted pictures load straight from the URL, and the viewer gets that
                    // same URL.
                    ImageUtil.load(ivShowImage, data.getAlarm_pic_url());
                    ivShowImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowBigPicActivity.start(getContext(), data.getAlarm_pic_url());
                        }
                    });
                }
            }
        }

        // The map is drawn only when both coordinates are non-empty. Double.parseDouble throws
        // NumberFormatException if either is not numeric.
        if (!TextUtils.isEmpty(data.getLat()) && !TextUtils.isEmpty(data.getLng())) {
            TencentMap tencentMap = mMapView.getMap();
            tencentMap.setSatelliteEnabled(false);
            tencentMap.setTrafficEnabled(false);
            // The map is centred on the same point the marker uses, at zoom level 17.
            tencentMap.setCenter(new LatLng(Double.parseDouble(data.getLat()), Double.parseDouble(data.getLng())));
            tencentMap.setZoom(17);
            tencentMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(data.getLat()),
                    Double.parseDouble(data.getLng()))) // 标注的位置
                    .anchor(0.5f, 0.5f)  // 设置锚点
                    .icon(BitmapDescriptorFactory.defaultMarker()) // 标注的图标
                    .draggable(true)).showInfoWindow();// 设置图标可以拖动
        }
    }

    @Override
    protected void onDestroy() {
        // The MapView has no lifecycle of its own, so each activity callback is forwarded to it
        // before the super call.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        mMapView.onStop();
        super.onStop();
    }

    @OnClick({R.id.tvGetVideo, R.id.tvAlarm, R.id.ivGoMap})
    public void onClick(View view) {
        // Clicks are delivered through the binding's debouncing listener. Each case ignores the
        // click while mAlarmBean is still null.
        switch (view.getId()) {
            case R.id.tvGetVideo:
                if (mAlarmBean == null)
                    break;
                // The device is rebuilt from the alarm's equipment code, camera number and
                // verifycode, then passed to VideosAndPhotosActivity as JSON.
                DeviceBean bean = new DeviceBean(mAlarmBean.getEquipment_code(), mAlarmBean.getCamera_no(), mAlarmBean.getVerifycode());
                VideosAndPhotosActivity.start(getContext(), new Gson().toJson(bean));
                break;
            case R.id.tvAlarm:
                if (mAlarmBean != null)
                    getPresenter().alarm(mAlarmBean.getAlarm_id());
                break;
            case R.id.ivGoMap:
                // The navigation dialog is offered only when the bean has both coordinates.
                if (mAlarmBean != null && !TextUtils.isEmpty(mAlarmBean.getLat()) && !TextUtils.isEmpty(mAlarmBean.getLng()))
                    DiaLogUtils.showMapDia(getActivity(), new DiaLogUtils.DialogMapListener() {
                        @Override
                        public void gaoDeMap(DialogPlus dialog) {
                            // This passes the alarm's lat and lon in a navigation URI and pins the
                            // intent to the package that isInstalled checks. If that app is
                            // missing, a toast is shown instead of launching.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=com.rj.haichen&lat="+mAlarmBean.getLat()+"&lon="+mAlarmBean.getLng()+"&dev=0&style=2"));
                            intent.setPackage("com.autonavi.minimap");
                            if (isInstalled("com.autonavi.minimap"))
                                startActivity(intent);
                            else
                                ToastUtil.s("请安装高德地图客户端");
                        }

                        @Override
                        public void tengXunMap(DialogPlus dialog) {
                            // The route URI carries the address and the lat,lng pair as they are,
                            // without URL encoding. It is launched only when the package is
                            // installed, otherwise a toast is shown.
                            Uri mapUri = Uri.parse("qqmap://map/routeplan?type=walk&to=" + mAlarmBean.getAddress() +
                                    "&tocoord=" + mAlarmBean.getLat() + "," + mAlarmBean.getLng() + "&referer=壹号阳台");
                            Intent loction = new Intent();
                            loction.setData(mapUri);
                            if (isInstalled("com.tencent.map"))
                                startActivity(loction);
                            else
                                ToastUtil.s("请安装腾讯地图客户端");
                        }
                    });
                break;
            default:
                break;
        }
    }

    // 问系统是否装了该应用（别的应用的 /data/data 目录读不到）
    private boolean isInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception is turned into false.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so the share SDK can finish a share that opened another
        // app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The four share callbacks leave the result unhandled, so success, failure and cancel all look
     * the same to the user.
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

}
