/*
 * Shows and edits the settings of a list of devices handed in as JSON, and plays live video from
 * the selected one. initialize parses the list, fills a horizontal picker, binds the first device
 * and asks the presenter for its EZ defence state. Tapping a picker item calls initViews, which
 * rebuilds the type-specific controls and, through initViedo, a new EZPlayer for that device. The
 * player and the background snapshot and quality threads report back only through mHandler, which
 * keeps mStatus (1 playing, 2 stopped) and the play, sound and quality widgets in step.
 * Full-screen mode swaps the orientation and resizes the video card in place.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.rj.haichen.EZ.ScreenOrientationHelper;
import com.rj.haichen.EZ.WaitDialog;
import com.rj.haichen.R;
import com.rj.haichen.adapter.DevicesSettingAdapter;
import com.rj.haichen.app.App;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.DeviceBean;
import com.rj.haichen.bean.EZDeviceBean;
import com.rj.haichen.ui.contract.DevicesSettingContract;
import com.rj.haichen.ui.presenter.DevicesSettingPresenter;
import com.rj.haichen.utils.EventBusUtils;
import com.rj.haichen.utils.ImageUtil;
import com.rj.haichen.utils.LogUtils;
import com.rj.haichen.utils.PopupUtils;
import com.rj.haichen.utils.SPManager;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.utils.ScreenUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;
import com.suke.widget.SwitchButton;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LogUtil;
import com.videogo.util.Utils;
import com.zyyoona7.popup.EasyPopup;

import java.util.List;

/**
 * Activity behind DevicesSettingContract.Display. The presenter's answers arrive in setDevice,
 * setEZDevice and getEZDeviceInfo.
 */
public class DevicesSettingActivity2 extends ToolbarActivity<DevicesSettingPresenter> implements DevicesSettingContract.Display {

    /**
     * Private message codes that setQualityMode posts into mHandler, the same handler that
     * receives the player's messages.
     */
    public static final int MSG_SET_VEDIOMODE_SUCCESS = 105;
    public static final int MSG_SET_VEDIOMODE_FAIL = 106;


    @BindView(R.id.llSwitch_1)
    LinearLayout llSwitch_1;
    @BindView(R.id.llSwitch_2)
    LinearLayout llSwitch_2;
    @BindView(R.id.llNet)
    LinearLayout llNet;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvDeviceNum)
    TextView tvDeviceNum;

    @BindView(R.id.mSwitchBtn_1)
    SwitchButton mSwitchBtn_1;
    @BindView(R.id.mSwitchBtn_2)
    SwitchButton mSwitchBtn_2;
    @BindView(R.id.mSeekBar)
    SeekBar mSeekBar;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tvProgress)
    TextView tvProgress;


    @BindView(R.id.mCardView)
    CardView mCardView;
    @BindView(R.id.mSurfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.ivStartPlayer)
    AppCompatImageView ivStartPlayer;
    @BindView(R.id.ivImage)
    AppCompatImageView ivImage;
    @BindView(R.id.ivVoiceImage)
    AppCompatImageView ivVoiceImage;
    @BindView(R.id.tvFullScreen)
    AppCompatImageView tvFullScreen;
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.llBottomLayout)
    LinearLayout llBottomLayout;


    DevicesSettingAdapter mAdapter;
    /**
     * Gates for the three controls: _1 lets switch 1 send setDevice, _2 lets switch 2, and _3 lets
     * the seek bar. initViews clears all three and then sets the ones the device type uses.
     */
    boolean isCanApi_1, isCanApi_2, isCanApi_3;
    List<DeviceBean> mDatas;
    ScreenOrientationHelper mScreenOrientationHelper;


    /**
     * The device list travels as a JSON string in the "jsonStr" extra. initialize parses it back
     * into a List<DeviceBean>.
     */
    public static void start(Context context, String jsonStr) {
        Intent intent = new Intent(context, DevicesSettingActivity2.class);
        intent.putExtra("jsonStr", jsonStr);
        context.startActivity(intent);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // Only adds a one-unit bottom divider in the bottomLine color to the default toolbar.
        return builder
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }


    @Override
    protected void initialize() {
        String jsonStr = getIntent().getStringExtra("jsonStr");
        // A missing extra makes Gson return null, and "[]" gives an empty list. The two
        // mDatas.get(0) calls below need at least one device in the list.
        mDatas = new Gson().fromJson(jsonStr, new TypeToken<List<DeviceBean>>() {
        }.getType());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The divider is transparent, so only its size of 22 shows, as a gap between the device
        // cards.
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(getContext(),
                LinearLayoutManager.HORIZONTAL,
                ContextUtil.getColor(R.color.transparent),
                22));

        mAdapter = new DevicesSettingAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setNewData(mDatas);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDatas, the same list given to the adapter. Tapping rebinds
                // the whole page, player included, to that device.
                initViews(mDatas.get(position));
            }
        });

        // The first device is shown up front. Only its defence state is requested, and the answer
        // lands in getEZDeviceInfo.
        initViews(mDatas.get(0));
        getPresenter().getEZDeviceInfo(SPManager.getAccessToken().getAccessToken(), mDatas.get(0).getEquipment_code());
    }


    private void initViews(final DeviceBean deviceBean) {
        if (deviceBean == null) return;
        tvDeviceNum.setText("序列号：" + deviceBean.getEquipment_code());
        llSwitch_1.setVisibility(View.VISIBLE);
        llSwitch_2.setVisibility(View.VISIBLE);
        llNet.setVisibility(View.VISIBLE);

        // The flags stay false while the switch statement below calls setChecked. If the listeners
        // still attached from the previous device fire on that change, they send nothing.
        isCanApi_1 = false;
        isCanApi_2 = false;
        isCanApi_3 = false;

        String title = "";
        // Each type shows its own subset of the three rows. A type_id outside 2 to 7 leaves the
        // title empty, all rows visible and every flag false, so no control sends anything.
        switch (deviceBean.getType_id()) {
            case 2://室内侦测
                title = "室内侦测";
                llNet.setVisibility(View.GONE);

                // is_warning 1 checks switch 2, and any other value unchecks it.
                if (deviceBean.getIs_warning() == 1) {
                    mSwitchBtn_2.setChecked(true);
                } else {
                    mSwitchBtn_2.setChecked(false);
                }

                isCanApi_1 = true;
                isCanApi_2 = true;
                break;
            case 3://--室外侦测
                title = "室外侦测";
                llNet.setVisibility(View.GONE);

                if (deviceBean.getIs_warning() == 1) {
                    mSwitchBtn_2.setChecked(true);
                } else {
                    mSwitchBtn_2.setChecked(false);
                }

                isCanApi_1 = true;
                isCanApi_2 = true;
                break;
            case 4://--室内红外
                title = "室内红外";
                llSwitch_2.setVisibility(View.GONE);
                llNet.setVisibility(View.GONE);

                // is_deploy drives switch 1 for types 4 to 6, with the same rule: 1 checks it,
                // anything else unchecks it.
                if (deviceBean.getIs_deploy() == 1) {
                    mSwitchBtn_1.setChecked(true);
                } else {
                    mSwitchBtn_1.setChecked(false);
                }

                isCanApi_1 = true;
                break;
            case 5://--室外红外
                title = "室外红外";
                llSwitch_2.setVisibility(View.GONE);
                llNet.setVisibility(View.GONE);

                if (deviceBean.getIs_deploy() == 1) {
                    mSwitchBtn_1.setChecked(true);
                } else {
                    mSwitchBtn_1.setChecked(false);
                }

                isCanApi_1 = true;
                break;
            case 6://--烟雾感应
                title = "烟雾感应";
                llSwitch_2.setVisibility(View.GONE);
                llNet.setVisibility(View.GONE);

                if (deviceBean.getIs_deploy() == 1) {
                    mSwitchBtn_1.setChecked(true);
                } else {
                    mSwitchBtn_1.setChecked(false);
                }

                isCanApi_1 = true;
                break;
            case 7://--防护网
                title = "防护网";
                llSwitch_1.setVisibility(View.GONE);
                llSwitch_2.setVisibility(View.GONE);

                // Type 7 keeps only the seek bar row, so only _3 is set.
                isCanApi_3 = true;
                break;
        }

        getToolbar().setTitle(title);

        // Listeners are replaced on every call and capture this deviceBean, so commands go to the
        // device now shown. Switch 1 puts "1" or "0" in the fourth of setDevice's seven strings
        // and leaves the rest empty.
        mSwitchBtn_1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isCanApi_1) {
                    if (isChecked) {
                        getPresenter().setDevice(deviceBean.getFamily_equipment_id(), "", "", "1", "", "", "");
                    } else {
                        getPresenter().setDevice(deviceBean.getFamily_equipment_id(), "", "", "0", "", "", "");
                    }
                }
            }
        });

        // Switch 2 uses the fifth string instead, also with "1" or "0".
        mSwitchBtn_2.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isCanApi_2) {
                    if (isChecked) {
                        getPresenter().setDevice(deviceBean.getFamily_equipment_id(), "", "", "", "1", "", "");
                    } else {
                        getPresenter().setDevice(deviceBean.getFamily_equipment_id(), "", "", "", "0", "", "");
                    }
                }
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtils.i("onProgressChanged", "progress = " + progress);
                // The bar and the label mirror each other: progress 30 sets the ProgressBar to 70
                // and the label to "30%".
                mProgressBar.setProgress(100 - progress);
                tvProgress.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (isCanApi_3) {
                    // The value goes out only when the thumb is released, as the seventh string,
                    // so dragging updates the labels alone. For example, a release at 45 sends
                    // "45".
                    getPresenter().setDevice(deviceBean.getFamily_equipment_id(), "", "", "", "", "", "" + seekBar.getProgress());
                }
            }
        });


        initViedo(deviceBean);

        // The dialog is rebuilt on each bind. Being non-cancelable, Back cannot close it while a
        // quality request runs.
        mWaitDialog = new WaitDialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDialog.setCancelable(false);
    }


    @Override
    public DevicesSettingPresenter createPresenter() {
        return new DevicesSettingPresenter();
    }

    @Override
    public void setDevice(String msg) {
        // The message is ignored. Success is announced only as event code 16 with no payload.
        EventBusUtils.post(16, null);
    }

    @Override
    public void setEZDevice(String msg) {
        ToastUtil.s("设置成功");
    }

    @Override
    public void getEZDeviceInfo(EZDeviceBean ezDeviceBean) {
        // Defence 0 unchecks switch 1 and 1 checks it. Any other value leaves the switch as it
        // was. At this point the initViews listener is still attached, so isCanApi_1 gates any
        // call it makes.
        if (ezDeviceBean.getDefence() == 0) {
            mSwitchBtn_1.setChecked(false);
        } else if (ezDeviceBean.getDefence() == 1) {
            mSwitchBtn_1.setChecked(true);
        }
        // This replaces the listener initViews installed. Until initViews runs again, switch 1
        // sends defence 1 or 0 through setEZDevice for mDatas.get(0), without checking isCanApi_1.
        mSwitchBtn_1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    getPresenter().setEZDevice(SPManager.getAccessToken().getAccessToken(), mDatas.get(0).getEquipment_code(), 1);
                } else {
                    getPresenter().setEZDevice(SPManager.getAccessToken().getAccessToken(), mDatas.get(0).getEquipment_code(), 0);
                }
            }
        });
    }

    /******************************************************************************************
     *                                  播放器控制事件
     ******************************************************************************************/
    public static final int IMAGE = 12345;


    /**
     * Current surface holder. surfaceDestroyed sets it to null and surfaceCreated sets it again.
     */
    SurfaceHolder mHolder;
    EZPlayer mPlayer;

    WaitDialog mWaitDialog;
    private boolean isVoiceOpen;
    /**
     * Play state: 1 playing, 2 stopped. It is written by stopRealPlay and by mHandler's player
     * messages, and read by onClick and the quality restart.
     */
    private int mStatus = 2;
    /**
     * Level that tvChange shows after a successful change. It starts at HD.
     */
    private EZConstants.EZVideoLevel mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;

    /**
     * Device whose player is active. setQualityMode uses it for the camera address.
     */
    DeviceBean videoDb;


    /**
     * Kept so that the next initViedo can remove this callback before adding its own.
     */
    SurfaceHolder.Callback mCallback;

    private void initViedo(DeviceBean db) {
        videoDb = db;
        // the earlier device's player stops (its stop message shows the start icon) and is freed
        stopRealPlay();
        if (mPlayer != null) {
            mPlayer.release();
        }
        mHolder = mSurfaceView.getHolder();

        // The surface may not exist yet when the player is created. surfaceCreated attaches it
        // later, and surfaceDestroyed detaches it so the player stops using a released surface.
        // One callback at a time: the earlier device's is removed.
        mHolder.removeCallback(mCallback);
        mHolder.addCallback(mCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder mHolder) {
                if (mPlayer != null) {
                    mPlayer.setSurfaceHold(mHolder);
                }
                DevicesSettingActivity2.this.mHolder = mHolder;
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mPlayer != null) {
                    mPlayer.setSurfaceHold(null);
                }
                DevicesSettingActivity2.this.mHolder = null;
            }
        });
        // camera_no must be numeric, or Integer.parseInt throws NumberFormatException. All player
        // events go to mHandler.
        mPlayer = App.getOpenSDK().createPlayer(db.getEquipment_code(), Integer.parseInt(db.getCamera_no()));
        mPlayer.setPlayVerifyCode(db.getVerifycode());
        mPlayer.setHandler(mHandler);
        mPlayer.setSurfaceHold(mHolder);

        // The snapshot runs off the main thread and returns its path as an IMAGE message, so
        // ivImage is set on the main thread. On BaseException only the trace is printed and no
        // message is sent, so the previous picture stays.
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
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void stopRealPlay() {
        // mStatus turns 2 at once instead of waiting for the stop message. The quality restart
        // relies on this.
        mStatus = 2;
        if (null != mPlayer) {
            mPlayer.stopRealPlay();
        }
    }

    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy, while this activity is still alive.
        if (null != mPlayer) {
            mPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @OnClick({R.id.tvFullScreen, R.id.tvChange, R.id.ivStartPlayer, R.id.ivVoiceImage})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivStartPlayer:
                // Start switches the icon at once. mStatus becomes 1 only when PLAY_SUCCESS
                // arrives.
                if (mStatus == 2) {
                    mPlayer.startRealPlay();
                    ImageUtil.load(ivStartPlayer, R.mipmap.im_stop);
                } else if (mStatus == 1) {
                    // Stop leaves the icon and mStatus to the STOP_SUCCESS message.
                    mPlayer.stopRealPlay();
                }
                break;
            case R.id.ivVoiceImage:
                // Sound toggles only while playing. In any other state the tap does nothing.
                if (mStatus == 1 && isVoiceOpen) {
                    mPlayer.closeSound();
                    isVoiceOpen = false;
                    ImageUtil.load(ivVoiceImage, R.mipmap.im_close_voice);
                } else if(mStatus == 1 && !isVoiceOpen){
                    mPlayer.openSound();
                    isVoiceOpen = true;
                    ImageUtil.load(ivVoiceImage, R.mipmap.im_open_voice);
                }
                break;
            case R.id.tvChange:
                // The three choices map, in order, to HD, BALANCED and FLUNET.
                PopupUtils.showQualityPopup(getContext(), new PopupUtils.OnQualityPopupListener() {
                    @Override
                    public void quality_1_Click(EasyPopup popup) {
                        setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_HD);
                        popup.dismiss();
                    }

                    @Override
                    public void quality_2_Click(EasyPopup popup) {
                        setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED);
                        popup.dismiss();
                    }

                    @Override
                    public void quality_3_Click(EasyPopup popup) {
                        setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET);
                        popup.dismiss();
                    }
                }).showAtAnchorView(tvChange, 1, 0, 0, -10);

                break;
            case R.id.tvFullScreen:
                changeScreen();
                break;
        }
    }

    private void setQualityMode(final EZConstants.EZVideoLevel mode) {
        // With no network it shows a toast and returns, and no dialog appears.
        if (!ConnectionDetector.isNetworkAvailable(getContext())) {
            Utils.showToast(getContext(), R.string.realplay_set_fail_network);
            return;
        }

        // Without a player nothing happens at all.
        if (null != mPlayer) {
            mWaitDialog.setWaitText(getString(R.string.setting_video_level));
            mWaitDialog.show();
            new Thread() {
                public void run() {
                    try {
                        // The level is set for videoDb's camera on a worker thread. The result
                        // returns through mHandler, which closes the dialog.
                        App.getOpenSDK().setVideoLevel(videoDb.getEquipment_code(), Integer.parseInt(videoDb.getCamera_no()), mode.getVideoLevel());
                        mCurrentQulityMode = mode;
                        Message msg = Message.obtain();
                        msg.what = MSG_SET_VEDIOMODE_SUCCESS;
                        mHandler.sendMessage(msg);
                        LogUtil.i("setQualityMode", "setQualityMode success");
                    } catch (BaseException e) {
                        // On failure the level is recorded as FLUNET. The FAIL case does not
                        // refresh tvChange, so the label keeps its old text until the next
                        // success.
                        mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET;

                        e.printStackTrace();
                        Message msg = Message.obtain();
                        msg.what = MSG_SET_VEDIOMODE_FAIL;
                        mHandler.sendMessage(msg);
                        LogUtil.i("setQualityMode", "setQualityMode fail");
                    }
                }
            }.start();
        }
    }


    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so every case below runs on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogUtil.infoLog("handleMessage", "in :" + msg.what);
            switch (msg.what) {
                case IMAGE:
                    String path = (String) msg.obj;
                    // Loads the snapshot path that the initViedo thread captured.
                    ImageUtil.load(ivImage, path);
                    break;
                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS:
                    // 播放成功
                    ImageUtil.load(ivStartPlayer, R.mipmap.im_stop);
                    if (null != ivImage)
                        ivImage.setVisibility(View.GONE);
                    mStatus = 1;
                    break;
                case 101:
                    // Message 101 only marks playback stopped, with no change to the icons.
                    mStatus = 2;
                    break;
                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL:
                    // A failed start returns mStatus to 2, so the next tap tries to start again.
                    mStatus = 2;
                    break;
                case MSG_SET_VEDIOMODE_SUCCESS:
                    // The label follows mCurrentQulityMode, which the worker thread set before
                    // posting this message.
                    if (mCurrentQulityMode == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD) {
                        tvChange.setText("高清");
                    } else if (mCurrentQulityMode == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED) {
                        tvChange.setText("均衡");
                    } else if (mCurrentQulityMode == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET) {
                        tvChange.setText("流畅");
                    }

                    // Dismissal is wrapped so that any exception it throws is only printed, and
                    // handling goes on to the restart below.
                    try {
                        mWaitDialog.setWaitText(null);
                        mWaitDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A new level takes effect by restarting the stream. stopRealPlay sets mStatus
                    // to 2, the main thread sleeps 500 ms, then playback starts again, and mStatus
                    // returns to 1 on PLAY_SUCCESS.
                    if (mStatus == 1) {
                        stopRealPlay();
                        SystemClock.sleep(500);
                        if (mPlayer != null) {
                            mPlayer.startRealPlay();
                        }
                    }
                    break;
                case MSG_SET_VEDIOMODE_FAIL:
                    try {
                        mWaitDialog.setWaitText(null);
                        mWaitDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_VOICETALK_SUCCESS:
                    LogUtils.i("对讲", "成功");

                    break;

                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_VOICETALK_FAIL:
                    // msg.obj is cast to ErrorInfo, the payload this case expects.
                    LogUtils.i("对讲", "失败 = " + ((ErrorInfo) msg.obj).toString());
                    break;
                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_STOP_SUCCESS:
                    // 停止播放
                    ImageUtil.load(ivStartPlayer, R.mipmap.im_start);
                    if (null != ivImage)
                        ivImage.setVisibility(View.VISIBLE);
                    mStatus = 2;
                    break;
            }
        }
    };


    /******************************************************************************************
     *                                  全屏控制事件
     ******************************************************************************************/
    boolean isFullScreen;
    /**
     * Set for the duration of changeScreen and cleared at its end.
     */
    boolean isChanging;

    /**
     * Toggles between portrait with the toolbar and bottom controls shown, and landscape with only
     * the video card. isFullScreen records which one is current.
     */
    private void changeScreen() {
        if (isChanging) return;
        isChanging = true;
        if (isFullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mBaseToolbar.setVisibility(View.VISIBLE);
            llBottomLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mCardView.getLayoutParams();
            // Portrait restores the fixed card height of 224 dp with no margins.
            layoutParams.height = DisplayUtil.dip2px(getContext(), 224.f);
            layoutParams.setMargins(0, 0, 0, 0);
            mCardView.setLayoutParams(layoutParams);
            isFullScreen = false;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mBaseToolbar.setVisibility(View.GONE);
            llBottomLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mCardView.getLayoutParams();

            // getScreenWidth is read right after the landscape request, while the portrait width
            // is still reported, and that width becomes the landscape height. With a width of 1080
            // px, a 63 px status bar and 10 dp of 30 px, the height is 1080 - 63 - 10 - 30 = 977 px.
            layoutParams.height = ScreenUtil.getScreenWidth(getContext()) - StatusBarUtil.getStatusBarHeight(getContext()) - 10 - DisplayUtil.dip2px(getContext(), 10.f);
            // The top margin of 10 px plus 10 dp matches what is taken off the height above.
            layoutParams.setMargins(0, 10 + DisplayUtil.dip2px(getContext(), 10.f), 0, 0);
            mCardView.setLayoutParams(layoutParams);
            isFullScreen = true;
        }
        isChanging = false;
    }

    @Override
    public void onBackPressed() {
        // In full screen, Back returns to portrait instead of leaving the activity.
        if (isFullScreen) {
            changeScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that supplies every view bound by @BindView above.
        return R.layout.activity_devices_setting2;
    }

}
