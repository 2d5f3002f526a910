/*
 * Shows a live camera feed and a protection-rate control for one device group. Device lists arrive
 * as an event-bus message with code 5. handleDevices filters them by group and type, and initViews
 * picks the camera (type 2 or 3) and the net device (type 7). The camera gets an EZPlayer bound to
 * the SurfaceView, and a background thread captures a still image that stays visible until play
 * succeeds. Player callbacks, the snapshot path and quality-change results all come back as
 * messages on mHandler, which keeps mStatus (1 playing, 2 stopped) for the tap handlers to read.
 */
package com.rj.haichen.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.rj.haichen.EZ.ScreenOrientationHelper;
import com.rj.haichen.EZ.WaitDialog;
import com.rj.haichen.R;
import com.rj.haichen.app.App;
import com.rj.haichen.app.Constants;
import com.rj.haichen.base.EventBusBean;
import com.rj.haichen.base.ToolbarFragment;
import com.rj.haichen.bean.DalconyDeviceBean;
import com.rj.haichen.bean.DeviceBean;
import com.rj.haichen.ui.Activity.ShareAddressActivity;
import com.rj.haichen.ui.Activity.VideoSettingActivity;
import com.rj.haichen.ui.contract.VideoDetailFContract;
import com.rj.haichen.ui.presenter.VideoDetailFPresenter;
import com.rj.haichen.utils.EventBusUtils;
import com.rj.haichen.utils.ImageUtil;
import com.rj.haichen.utils.LogUtils;
import com.rj.haichen.utils.PopupUtils;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.RxPermissionsUtil;
import com.softgarden.baselibrary.utils.ScreenUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LogUtil;
import com.videogo.util.Utils;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDetailFragment extends ToolbarFragment<VideoDetailFPresenter> implements VideoDetailFContract.Display {

    /**
     * Codes that the worker thread in setQualityMode sends to mHandler when a quality change
     * succeeds or fails.
     */
    public static final int MSG_SET_VEDIOMODE_SUCCESS = 105;
    public static final int MSG_SET_VEDIOMODE_FAIL = 106;

    /**
     * Code of the message that carries the snapshot path from the capture thread in initViedo to
     * mHandler.
     */
    public static final int IMAGE = 12345;

    /**
     * Both come from the fragment arguments; a group id of 0 turns off group and type filtering in
     * handleDevices.
     */
    int mGroupId;
    int mType;
    @BindView(R.id.ivStartPlayer)
    AppCompatImageView ivStartPlayer;
    @BindView(R.id.llSetting)
    LinearLayout llSetting;
    @BindView(R.id.llVoice)
    LinearLayout llVoice;
    @BindView(R.id.llNet)
    LinearLayout llNet;
    @BindView(R.id.mSeekBar)
    SeekBar mSeekBar;
    @BindView(R.id.tvChange)
    TextView tvChange;

    /**
     * Replaced as a whole on each code 5 event, not merged with the earlier list.
     */
    List<DeviceBean> mDeviceData = new ArrayList<>();
    @BindView(R.id.mSurfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tvProgress)
    TextView tvPrpgress;
    @BindView(R.id.llWarning)
    LinearLayout llWarning;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.tvFullScreen)
    AppCompatImageView tvFullScreen;
    @BindView(R.id.llLayoutBottom)
    LinearLayout llLayoutBottom;
    @BindView(R.id.ivImage)
    AppCompatImageView ivImage;
    @BindView(R.id.ivVoiceImage)
    AppCompatImageView ivVoiceImage;
    @BindView(R.id.mCardView)
    CardView mCardView;

    /**
     * netDb holds the last type 7 device and videoDb the last type 2 or 3 device; both stay null
     * until a code 5 event brings a matching device.
     */
    DeviceBean netDb;
    DeviceBean videoDb;
    /**
     * Set to null when the surface is destroyed and set again when it is created.
     */
    SurfaceHolder mHolder;
    EZPlayer mPlayer;
    ScreenOrientationHelper mScreenOrientationHelper;
    WaitDialog mWaitDialog;

    /**
     * The two values are read back in initEventAndData; a missing key reads as 0 there.
     */
    public static VideoDetailFragment newInstance(int groupId, int type) {
        Bundle args = new Bundle();
        args.putInt("groupId", groupId);
        args.putInt("type", type);
        VideoDetailFragment fragment = new VideoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        mGroupId = getArguments().getInt("groupId", 0);
        mType = getArguments().getInt("type", 0);
        LogUtils.i("VideoDetail", "mGroupId = " + mGroupId + "\nmType = " + mType);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtils.i("onProgressChanged", "progress = " + progress);
                // The bar is filled inversely to the seek bar, so a seek value of 30 fills it to
                // 70 while the label reads 30%.
                mProgressBar.setProgress(100 - progress);

                tvPrpgress.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The rate is sent only when the touch ends, so a drag makes one request, not one
                // per step. Only the last field carries data: the rate as text, e.g. "45". The
                // other fields are empty strings.
                getPresenter().setDevice(netDb.getFamily_equipment_id(), "", "", "", "", "", seekBar.getProgress() + "");
            }
        });

        // Not cancelable, so it stays up until mHandler dismisses it on the success or failure
        // message.
        mWaitDialog = new WaitDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDialog.setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_detail;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Delivered on the main thread, so each case can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBus(EventBusBean bean) {
        switch (bean.getCode()) {
            case 5://实时监控参数页面 数据返回
                // The data must be a list of DalconyDeviceBean; the cast is not checked here.
                mDeviceData = handleDevices((List<DalconyDeviceBean>) bean.getData(), mGroupId, mType);
                initViews(mDeviceData);
                break;
            // Code 18 hides the bottom bar and enlarges the card.
            case 18:
                llLayoutBottom.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mCardView.getLayoutParams();
                // Card height is screen width minus status bar minus the top margin, which is 10 dp
                // converted to px, plus 10 px; with width 1080, status bar 72 and 10 dp of 30 px
                // that is 968 px.
                layoutParams.height = ScreenUtil.getScreenWidth(getContext()) - StatusBarUtil.getStatusBarHeight(getContext()) - 10 - DisplayUtil.dip2px(getContext(), 10);
                layoutParams.setMargins(0, DisplayUtil.dip2px(getContext(), 10) + 10, 0, 0);
                mCardView.setLayoutParams(layoutParams);
                break;
            // Code 19 shows the bottom bar again and sets the card back to 224 dp (240 − 16) with
            // no margins.
            case 19:
                llLayoutBottom.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mCardView.getLayoutParams();
                layoutParams1.height = DisplayUtil.dip2px(getContext(), 240 - 16);
                layoutParams1.setMargins(0, 0, 0, 0);
                mCardView.setLayoutParams(layoutParams1);
                break;
        }
    }

    /**
     * 将同一 group 的 数据筛选
     */
    private List<DeviceBean> handleDevices(List<DalconyDeviceBean> list, int groupId, int type) {
        // With group 0, every group's equipment is merged without a type check. Otherwise only the
        // first entry with that group id is used, and it keeps devices of the given type or of
        // type 7. For group 3 and type 2, devices of types 2 and 7 stay and a type 5 device is
        // dropped. The break skips later entries with the same id.
        List<DeviceBean> devices = new ArrayList<>();
        if (groupId == 0) {//不分组
            for (DalconyDeviceBean bean : list) {
                devices.addAll(bean.getEquipment_list());
            }
        } else {
            for (DalconyDeviceBean bean : list) {
                if (bean.getGroup_id() == groupId) {//分组筛选
                    for (DeviceBean deviceBean : bean.getEquipment_list()) {
                        if (deviceBean.getType_id() == type || deviceBean.getType_id() == 7) {//类型筛选  7 统一收集  免得缺东少西
                            devices.add(deviceBean);
                        }
                    }
                    break;
                }
            }
        }
        return devices;
    }

    /**
     * Null until a camera has been found in a code 5 event.
     */
    public DeviceBean getVideoDb() {
        return videoDb;
    }

    private void initViews(List<DeviceBean> list) {
        // Hidden first, so it shows again only if the new list holds a type 7 device.
        llNet.setVisibility(View.GONE);
        // When several devices match, the last type 2 or 3 becomes videoDb and the last type 7
        // becomes netDb. Each video match runs initViedo and creates a new player in place of the
        // earlier one.
        for (DeviceBean bean : list) {
            if (bean.getType_id() == 2 || bean.getType_id() == 3) {
                videoDb = bean;
                initViedo(videoDb);
            } else {
                if (bean.getType_id() == 7) {
                    llNet.setVisibility(View.VISIBLE);
                    netDb = bean;
                    initNet(bean);
                }
            }
        }
    }

    SurfaceHolder.Callback mCallback;

    /**
     * Builds a new player for the camera, attaches it to the surface, and starts a capture of a
     * still image.
     */
    private void initViedo(DeviceBean db) {
        // the earlier player stops (its stop message shows the start icon) and is freed
        stopRealPlay();
        if (mPlayer != null) {
            mPlayer.release();
        }
        mHolder = mSurfaceView.getHolder();
        // Keeps mHolder and the player's surface in step with the surface lifetime, so the player
        // is detached when the surface is destroyed. One callback at a time: the earlier one is
        // removed.
        mHolder.removeCallback(mCallback);
        mHolder.addCallback(mCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mPlayer != null) {
                    mPlayer.setSurfaceHold(holder);
                }
                // Kept, so that a player created later gets this holder.
                mHolder = holder;
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mPlayer != null) {
                    mPlayer.setSurfaceHold(null);
                }
                mHolder = null;
            }
        });
        // The camera number is stored as text and parsed here; non-numeric text throws
        // NumberFormatException.
        mPlayer = App.getOpenSDK().createPlayer(db.getEquipment_code(), Integer.parseInt(db.getCamera_no()));
        mPlayer.setPlayVerifyCode(db.getVerifycode());
        mPlayer.setHandler(mHandler);
        // mHolder may be null here if the surface does not exist yet. surfaceCreated then attaches
        // the holder when the surface appears.
        mPlayer.setSurfaceHold(mHolder);

        // The capture runs on its own thread. The path reaches ivImage through mHandler, because
        // views can only be changed on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String path = App.getOpenSDK().captureCamera(db.getEquipment_code(), Integer.parseInt(db.getCamera_no()));
                    LogUtils.i("path", "path = " + path);

                    Message msg = Message.obtain();
                    msg.what = IMAGE;
                    msg.obj = path;
                    mHandler.sendMessage(msg);
                } catch (BaseException e) {
                    // On failure no IMAGE message is sent, so ivImage keeps whatever it showed
                    // before.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void initNet(DeviceBean bean) {
        // setProgress fires onProgressChanged, so the label and bar update. It does not fire
        // onStopTrackingTouch, so loading data never sends the rate back.
        mSeekBar.setProgress(bean.getProtect_rate());
    }

    //播放
    private int mStatus = 2;
    /**
     * Created without a Looper argument, so it runs on the looper of the thread that builds the
     * fragment.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogUtil.infoLog("handleMessage", "in :" + msg.what);
            switch (msg.what) {
                // Code 101 also marks the player as stopped.
                case 101:
                    mStatus = 2;
                    break;
                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS:
                    ImageUtil.load(ivStartPlayer, R.mipmap.im_stop);
                    if (ivImage != null)
                        ivImage.setVisibility(View.GONE);
                    mStatus = 1;
                    break;
                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL:
                    mStatus = 2;
                    break;
                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_STOP_SUCCESS:
                    ImageUtil.load(ivStartPlayer, R.mipmap.im_start);
                    if (ivImage != null)
                        ivImage.setVisibility(View.VISIBLE);
                    mStatus = 2;
                    break;
                // A failure only closes the dialog. The label keeps its old text, although the
                // worker has already set mCurrentQulityMode to VIDEO_LEVEL_FLUNET.
                case MSG_SET_VEDIOMODE_FAIL:
                    try {
                        mWaitDialog.setWaitText(null);
                        mWaitDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_SET_VEDIOMODE_SUCCESS:
                    // The worker sets mCurrentQulityMode before it sends this message, so the
                    // label matches the mode just applied.
                    if (mCurrentQulityMode == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD) {
                        tvChange.setText("高清");
                    } else if (mCurrentQulityMode == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED) {
                        tvChange.setText("均衡");
                    } else if (mCurrentQulityMode == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET) {
                        tvChange.setText("流畅");
                    }
                    try {
                        mWaitDialog.setWaitText(null);
                        mWaitDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mStatus == 1) {
                        // restart the real-time play with the new quality
                        stopRealPlay();
                        // Blocks the main thread for half a second between the stop and the new
                        // start.
                        SystemClock.sleep(500);
                        if (mPlayer != null) {
                            mPlayer.startRealPlay();
                        }
                    }
                    break;
                // The talk state is passed back to the player once the SDK reports that talk has
                // started or stopped.
                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_VOICETALK_SUCCESS:
                    LogUtils.i("对讲", "SUCCESS");
                    mPlayer.setVoiceTalkStatus(true);
                    break;
                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_VOICETALK_FAIL:
                    LogUtils.i("对讲", "FAIL = " + ((ErrorInfo) msg.obj).toString());
                    break;
                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_VOICETALK_STOP:
                    LogUtils.i("对讲", "STOP");
                    mPlayer.setVoiceTalkStatus(false);
                    break;
                // Loads the captured still into ivImage; play success hides it and play stop shows
                // it again.
                case IMAGE:
                    String url = (String) msg.obj;
                    ImageUtil.load(ivImage, url);
                    break;
            }
        }
    };

    @Override
    public void setDevice(String s) {
        EventBusUtils.post(2, null);
    }

    @OnClick({R.id.llWarning, R.id.llSetting, R.id.llAddress, R.id.tvFullScreen, R.id.ivVoiceImage, R.id.ivStartPlayer, R.id.tvChange, R.id.llVoice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivStartPlayer:
                // mStatus starts at 2, so the first tap starts playback. The stop icon is shown
                // right away instead of waiting for the handler. Nothing plays before a camera's
                // player is set up.
                if (mPlayer == null) {
                    break;
                }
                if (mStatus == 2) {
                    mPlayer.startRealPlay();
                    ImageUtil.load(ivStartPlayer, R.mipmap.im_stop);
                } else if (mStatus == 1) {
                    mPlayer.stopRealPlay();
                }
                break;
            case R.id.ivVoiceImage:
                // Sound toggles only while playing. isVoiceOpen starts false, so the first tap
                // opens sound and shows the open icon.
                if (mStatus == 1 && isVoiceOpen) {
                    mPlayer.closeSound();
                    isVoiceOpen = false;
                    ImageUtil.load(ivVoiceImage, R.mipmap.im_close_voice);
                } else if (mStatus == 1 && !isVoiceOpen) {
                    mPlayer.openSound();
                    isVoiceOpen = true;
                    ImageUtil.load(ivVoiceImage, R.mipmap.im_open_voice);
                }
                break;
            case R.id.llAddress:
                ShareAddressActivity.start(getContext());
                break;
            case R.id.llSetting:
                // the camera's settings, once its data has come
                if (videoDb != null)
                    VideoSettingActivity.start(getContext(), videoDb.getEquipment_code());
                break;
            case R.id.llVoice:
                // The selected state of llVoice tracks whether talk is on. Starting talk mutes
                // playback and disables the sound button. Stopping talk restores sound to the
                // isVoiceOpen state and enables the button again. Without audio permission, the
                // tap only asks for it and logs the result, so talk needs another tap afterwards.
                if (RxPermissionsUtil.isHasAll(getActivity(), Constants.audio_permissions)) {
                    boolean selected = llVoice.isSelected();
                    if (selected) {
                        if (mPlayer != null) {
                            if (isVoiceOpen) mPlayer.openSound();
                            else mPlayer.closeSound();
                            mPlayer.stopVoiceTalk();
                        }
                        ivVoiceImage.setEnabled(true);
                    } else {
                        if (mPlayer != null) {
                            mPlayer.closeSound();
                            mPlayer.startVoiceTalk();
                        }
                        ivVoiceImage.setEnabled(false);
                    }
                    llVoice.setSelected(!selected);
                } else {
                    RxPermissionsUtil.requestMore(getActivity(), Constants.audio_permissions)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    L.i("requestMuch", "name = " + permission.name
                                            + "\nresult = " + permission.granted);
                                }
                            });
                }
                break;
            case R.id.tvChange:
                // Each choice calls setQualityMode with its level and then closes the popup.
                PopupUtils
                        .showQualityPopup(getContext(), new PopupUtils.OnQualityPopupListener() {
                            @Override
                            public void quality_1_Click(EasyPopup easyPopup) {
                                setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_HD);
                                easyPopup.dismiss();
                            }

                            @Override
                            public void quality_2_Click(EasyPopup easyPopup) {
                                setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED);
                                easyPopup.dismiss();
                            }

                            @Override
                            public void quality_3_Click(EasyPopup easyPopup) {
                                setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET);
                                easyPopup.dismiss();
                            }
                        })
                        .showAtAnchorView(tvChange, 1, 0, 0, -10);
                break;
            case R.id.tvFullScreen:
                // Posts code 17 with no data to ask for the full-screen layout.
                EventBusUtils.post(17, null);
                break;
        }
    }

    private int mOrientation = 1;
    /**
     * Starts at VIDEO_LEVEL_HD. The quality worker thread writes it and mHandler reads it.
     */
    private EZConstants.EZVideoLevel mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;
    /**
     * Mirrors whether playback sound is open; onClick changes it only through the sound button.
     */
    private boolean isVoiceOpen;

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        if (mPlayer != null && mStatus == 1) {
            ImageUtil.load(ivStartPlayer, R.mipmap.im_start);
            mPlayer.stopRealPlay();
            ivImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // The player is freed before the base class tears the fragment down.
        if (mPlayer != null) {
            mPlayer.release();
        }

        super.onDestroy();
    }

    /**
     * Does nothing without a network (it shows a toast) or without a player. Otherwise it shows
     * the wait dialog and applies the level on a worker thread. The result comes back as
     * MSG_SET_VEDIOMODE_SUCCESS or MSG_SET_VEDIOMODE_FAIL.
     */
    private void setQualityMode(final EZConstants.EZVideoLevel mode) {
        if (!ConnectionDetector.isNetworkAvailable(getContext())) {
            Utils.showToast(getContext(), R.string.realplay_set_fail_network);
            return;
        }

        if (mPlayer == null) {
            return;
        }

        mWaitDialog.setWaitText(getString(R.string.setting_video_level));
        mWaitDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // videoDb is the camera that mPlayer was built for, since initViews sets both
                    // together.
                    App.getOpenSDK().setVideoLevel(videoDb.getEquipment_code(), Integer.parseInt(videoDb.getCamera_no()), mode.getVideoLevel());
                    mCurrentQulityMode = mode;
                    Message msg = Message.obtain();
                    msg.what = MSG_SET_VEDIOMODE_SUCCESS;
                    mHandler.sendMessage(msg);
                    LogUtil.i("setQualityMode", "setQualityMode success");
                } catch (BaseException e) {
                    // On failure the stored mode falls back to VIDEO_LEVEL_FLUNET.
                    mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET;
                    e.printStackTrace();

                    Message msg = Message.obtain();
                    msg.what = MSG_SET_VEDIOMODE_FAIL;
                    mHandler.sendMessage(msg);
                    LogUtil.i("setQualityMode", "setQualityMode fail");
                }
            }
        }) {
        }.start();
    }

    private void stopRealPlay() {
        // The state is marked stopped before the call, so it reads as stopped even before the
        // player's stop message arrives.
        mStatus = 2;
        if (mPlayer != null) {
            mPlayer.stopRealPlay();
        }
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder toolbar) {
        return null;
    }

    @Override
    public VideoDetailFPresenter createPresenter() {
        return new VideoDetailFPresenter();
    }
}
