/*
 * Shows the devices of one group, or of every group when groupId is 0, from a JSON list passed in
 * the fragment arguments. initEventAndData parses that list, wires the slider, switch list and
 * surfaces, then runs handleDevices and initViews; an event with code 4 repeats those two steps on
 * new data. initViews sends devices of type 2 and 3 to initVideos, which gives the inner or outer
 * panel its own EZPlayer and snapshot, and sends a type 7 device to the slider. The handlers turn
 * player messages into mInStatus and mOutStatus, which onClick and onUserInvisible read to start
 * or stop playback.
 */
package com.rj.haichen.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.adapter.DeviceDetailAdapter;
import com.rj.haichen.app.App;
import com.rj.haichen.base.EventBusBean;
import com.rj.haichen.base.ToolbarFragment;
import com.rj.haichen.bean.DalconyDeviceBean;
import com.rj.haichen.bean.DeviceBean;
import com.rj.haichen.ui.Activity.VideoDetailActivity;
import com.rj.haichen.ui.contract.DeviceDetailContract;
import com.rj.haichen.ui.presenter.DeviceDetailPresenter;
import com.rj.haichen.utils.ImageUtil;
import com.rj.haichen.utils.LogUtils;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;
import com.suke.widget.SwitchButton;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceDetailFragment extends ToolbarFragment<DeviceDetailPresenter>
        implements DeviceDetailContract.Display {


    /**
     * Group to show, where 0 means all groups; read from the arguments and reused when the event
     * bus delivers new data.
     */
    int mGroupId;
    /**
     * JSON array of DalconyDeviceBean from the arguments, parsed once in initEventAndData.
     */
    String jsonStr;
    /**
     * handleDevices accepts this list as null or empty and then yields no devices.
     */
    List<DalconyDeviceBean> mDatas;

    /**
     * Inner camera panel: click area, video surface, preview snapshot and play/stop icon; llVideos
     * is shown when any type 2 or 3 device is in the list.
     */
    @BindView(R.id.rlInClick)
    RelativeLayout rlInClick;
    @BindView(R.id.inSurfaceView)
    SurfaceView inSurfaceView;
    @BindView(R.id.inImage)
    AppCompatImageView inImage;
    @BindView(R.id.inWatchStart)
    AppCompatImageView inWatchStart;
    @BindView(R.id.llVideos)
    LinearLayout llVideos;

    /**
     * Outer camera panel, with the same parts as the inner one.
     */
    @BindView(R.id.rlOutClick)
    RelativeLayout rlOutClick;
    @BindView(R.id.outSurfaceView)
    SurfaceView outSurfaceView;
    @BindView(R.id.outImage)
    AppCompatImageView outImage;
    @BindView(R.id.outWatchStart)
    AppCompatImageView outWatchStart;

    /**
     * Controls for the type 7 device: the slider, the progress bar mirroring it inverted and the
     * percent text.
     */
    @BindView(R.id.llNet)
    LinearLayout llNet;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tvProgress)
    TextView tvPrpgress;
    @BindView(R.id.mSeekBar)
    SeekBar mSeekBar;


    /**
     * Android recreates fragments through a public no-argument constructor, so data goes in
     * through newInstance and the argument Bundle.
     */
    public DeviceDetailFragment() {
    }

    /**
     * The keys "groupId" and "jsonStr" must match the ones read back in initEventAndData.
     */
    public static DeviceDetailFragment newInstance(int groupId, String jsonStr) {
        LogUtils.i("DeviceDetailFragment", "DeviceDetailFragment");
        Bundle args = new Bundle();
        args.putInt("groupId", groupId);
        args.putString("jsonStr", jsonStr);
        DeviceDetailFragment fragment = new DeviceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initEventAndData() {
        // Requires the arguments set by newInstance; a fragment built any other way has none to
        // read.
        mGroupId = getArguments().getInt("groupId");
        jsonStr = getArguments().getString("jsonStr");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // DalconyDeviceBean objects rather than maps.
        mDatas = new Gson().fromJson(jsonStr, new TypeToken<List<DalconyDeviceBean>>() {
        }.getType());
        LogUtils.i("DeviceDetailFragment", "initEventAndData");

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtils.i("onProgressChanged", "progress = " + progress);
                // The bar shows the complement of the slider: a slider at 30 gives a bar at 70 and
                // the text "30%".
                mProgressBar.setProgress(100-progress);
                tvPrpgress.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sent once, when the finger lifts, not on every step. It reads netDb, which
                // initViews sets only when the list holds a type 7 device.
                getPresenter().setDevice(netDb.getFamily_equipment_id(), "", "", "", "", "", seekBar.getProgress()+"");
            }
        });
        //网络设备控制
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        // Transparent dividers of width 10 space the items apart.
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(getContext(), LinearLayoutManager.HORIZONTAL, ContextUtil.getColor(R.color.transparent), 10));

        // The callback looks up the device by adapter position in mDeviceData. This works because
        // initViews gives the adapter a copy of mDeviceData in the same order.
        mAdapter = new DeviceDetailAdapter(getContext(),new DeviceDetailAdapter.MSwitchListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked, int position) {
                DeviceBean bean = mDeviceData.get(position);
                LogUtils.i("onCheckedChanged", mDeviceData.get(position).getName());
                if (isChecked) {
                    getPresenter().setDevice(bean.getFamily_equipment_id(), "", "", "1", "", "", "");
                } else {
                    getPresenter().setDevice(bean.getFamily_equipment_id(), "", "", "0", "", "", "");
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });

        // initVideos can create players here while inHolder is still null, because the holder is
        // assigned only below. The surfaceCreated callbacks attach the surface to whichever player
        // exists when it appears.
        mDeviceData = handleDevices(mDatas, mGroupId);
        initViews(mDeviceData);

        // inHolder follows the live surface: it is set on creation and cleared on destruction, so
        // initVideos hands a new player either the current surface or null.
        inHolder = inSurfaceView.getHolder();
        inHolder.addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // A player that was created while no surface existed receives the surface here.
                if (inPlayer != null) {
                    inPlayer.setSurfaceHold(holder);
                }
                inHolder = holder;
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Detaches the player from the surface being destroyed; a later surfaceCreated
                // attaches it again.
                if (inPlayer != null) {
                    inPlayer.setSurfaceHold(null);
                }
                inHolder = null;
            }
        });


        // Same lifecycle for the outer surface and outPlayer.
        outHolder = outSurfaceView.getHolder();
        outHolder.addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (outPlayer != null) {
                    outPlayer.setSurfaceHold(holder);
                }
                outHolder = holder;
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (outPlayer != null) {
                    outPlayer.setSurfaceHold(null);
                }
                outHolder = null;
            }
        });

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusBean bean) {
        // Code 4 carries a new group list. It is filtered with the same mGroupId and every panel
        // is rebuilt; other codes are ignored.
        if (bean.getCode() == 4) {
            mDeviceData = handleDevices((List<DalconyDeviceBean>) bean.getData(), mGroupId);
            initViews(mDeviceData);
        }
    }

    /**
     * Hides every panel and clears netDb before scanning, so a new list without a type 7 device
     * leaves netDb null and one without cameras leaves both surfaces hidden. inDb, outDb and the
     * players are kept, but the click handlers also check that the surface is visible.
     */
    private void initViews(List<DeviceBean> list) {
        llVideos.setVisibility(View.GONE);
        llNet.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        inSurfaceView.setVisibility(View.GONE);
        outSurfaceView.setVisibility(View.GONE);
        inWatchDb = null;
        outWatchDb = null;
        netDb = null;
        // handleDevices always returns a list, possibly empty, so the switch list is shown only
        // when there is at least one device.
        if (list != null && list.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        for (DeviceBean bean : list) {
            // Devices of any other type appear only in the switch list. With several type 7
            // devices, the last one holds netDb and the slider.
            if (bean.getType_id() == 2 || bean.getType_id() == 3) {
                llVideos.setVisibility(View.VISIBLE);
                initVideos(bean);
            } else if (bean.getType_id() == 7) {
                llNet.setVisibility(View.VISIBLE);
                netDb = bean;
                initNet(bean);
            }
        }
        // A copy in the same order, so adapter positions still index mDeviceData but the adapter
        // does not hold the same list object.
        List<DeviceBean> listNew = new ArrayList<>();
        for(DeviceBean device : list){
            listNew.add(device);
        }
        mAdapter.setNewData(listNew);

    }

    private void initNet(DeviceBean bean) {
        // setProgress fires onProgressChanged when the value changes, which refreshes the bar and
        // text. It does not fire onStopTrackingTouch, so nothing is sent back to the presenter.
        mSeekBar.setProgress(bean.getProtect_rate());
    }

    /**
     * The type 7 device that the slider controls, or null when the current list has none.
     */
    DeviceBean netDb;

    /**
     * Last camera bound to each panel; onClick needs it before it opens VideoDetailActivity.
     */
    DeviceBean inDb;
    DeviceBean outDb;
    /**
     * One player per panel, created in initVideos and released when replaced or in onDestroy.
     */
    EZPlayer inPlayer;
    EZPlayer outPlayer;
    SurfaceHolder inHolder;
    SurfaceHolder outHolder;
    DeviceDetailAdapter mAdapter;
    /**
     * Flat, filtered device list behind the switch list. It starts empty and each rebuild replaces
     * it rather than changing it in place.
     */
    List<DeviceBean> mDeviceData = new ArrayList<>();

    /**
     * Type 2 goes to the inner view and type 3 to the outer one. A device with an empty camera
     * number is skipped and its surface stays hidden. A later device of the same type, or the same
     * one again, replaces the earlier player, which is stopped and freed.
     */
    private void initVideos(DeviceBean db) {
        LogUtils.i("DeviceBean", "DeviceBean = " + db.toString());
        if (db.getType_id() == 2) {
            if (TextUtils.isEmpty(db.getCamera_no())) {
                return;
            }
            inDb = db;
            inSurfaceView.setVisibility(View.VISIBLE);
            if (inPlayer != null) {
                // its stop message shows the start icon again
                inPlayer.stopRealPlay();
                inPlayer.release();
            }
            // camera_no must parse as an integer channel number; only emptiness is checked above.
            inPlayer = App.getOpenSDK().createPlayer(db.getEquipment_code(), Integer.parseInt(db.getCamera_no()));
            inPlayer.setPlayVerifyCode(db.getVerifycode());
            // Play results come to inHandler, which updates mInStatus and the icons.
            inPlayer.setHandler(inHandler);
            // May be null here until surfaceCreated supplies the holder.
            inPlayer.setSurfaceHold(inHolder);
            // 后台线程抓取预览截图
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // captureCamera runs on this worker thread. The path is posted to
                        // inHandler as IN_IMAGE, and inHandler loads it into inImage on its own
                        // thread.
                        String path = App.getOpenSDK().captureCamera(db.getEquipment_code(), Integer.parseInt(db.getCamera_no()));
                        LogUtils.i("path", "path = " + path);
                        Message message = Message.obtain();
                        message.what = IN_IMAGE;
                        message.obj = path;
                        inHandler.sendMessage(message);
                    } catch (BaseException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        } else if (db.getType_id() == 3) {
            if (TextUtils.isEmpty(db.getCamera_no())) {
                return;
            }
            outDb = db;
            outSurfaceView.setVisibility(View.VISIBLE);
            // Same replace-then-create steps as the inner branch, using outHandler and OUT_IMAGE.
            if (outPlayer != null) {
                outPlayer.stopRealPlay();
                outPlayer.release();
            }
            outPlayer = App.getOpenSDK().createPlayer(db.getEquipment_code(), Integer.parseInt(db.getCamera_no()));
            outPlayer.setPlayVerifyCode(db.getVerifycode());
            outPlayer.setHandler(outHandler);
            outPlayer.setSurfaceHold(outHolder);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String path = App.getOpenSDK().captureCamera(db.getEquipment_code(), Integer.parseInt(db.getCamera_no()));
                        LogUtils.i("path", "path = " + path);
                        Message message = Message.obtain();
                        message.what = OUT_IMAGE;
                        message.obj = path;
                        outHandler.sendMessage(message);
                    } catch (BaseException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        }
    }

    // 播放器状态码：102 表示正在播放，其余表示已停止
    Handler inHandler = new Handler() {
        // Keeps mInStatus in step with the player: 1 after play success, 2 after code 101, a play
        // failure or stop success. A failure and a stop also bring back the start icon and the
        // snapshot.
        public void handleMessage(android.os.Message msg) {
            LogUtil.infoLog("handleMessage", "in :" + msg.what);
            switch (msg.what) {
                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS:
                    ImageUtil.load(inWatchStart, R.mipmap.stop_play);
                    inImage.setVisibility(View.GONE);
                    mInStatus = 1;
                    break;
                case 101:
                    mInStatus = 2;
                    break;
                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL:
                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_STOP_SUCCESS:
                    ImageUtil.load(inWatchStart, R.mipmap.start_play);
                    inImage.setVisibility(View.VISIBLE);
                    mInStatus = 2;
                    break;
                case IN_IMAGE:
                    String path = (String) msg.obj;
                    ImageUtil.load(inImage, path);
                    break;
                default:
                    break;
            }
        }
    };
    Handler outHandler = new Handler() {
        // Unlike inHandler, a play failure here only sets mOutStatus to 2 and leaves the icon and
        // snapshot as they are. Only stop success restores them.
        public void handleMessage(android.os.Message msg) {
            LogUtil.infoLog("handleMessage", "out :" + msg.what);
            switch (msg.what) {
                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS:
                    ImageUtil.load(outWatchStart, R.mipmap.stop_play);
                    outImage.setVisibility(View.GONE);
                    mOutStatus = 1;
                    break;
                case 101:
                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL:
                    mOutStatus = 2;
                    break;
                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_STOP_SUCCESS:
                    ImageUtil.load(outWatchStart, R.mipmap.start_play);
                    outImage.setVisibility(View.VISIBLE);
                    mOutStatus = 2;
                    break;
                case OUT_IMAGE:
                    String path = (String) msg.obj;
                    ImageUtil.load(outImage, path);
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    public DeviceDetailPresenter createPresenter() {
        return new DeviceDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_detail;
    }

    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }

    /**
     * 设备开关控制回调
     *
     * @param data
     */
    @Override
    public void setDevice(String data) {

    }

    /**
     * Flattens groups into one device list. groupId 0 takes every group's equipment_list; any
     * other id takes only the first group with that group_id, and an unknown id gives an empty
     * list. Example: groups 1:[A,B] and 2:[C] give [A,B,C] for 0, [C] for 2 and [] for 5. Each
     * equipment_list that is added must be non-null.
     */
    private List<DeviceBean> handleDevices(List<DalconyDeviceBean> list, int groupId) {
        List<DeviceBean> dbList = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return dbList;
        } else {
            //大于0的话就代表 选中某一个
            if (groupId == 0) {
                for (DalconyDeviceBean bean : list) {
                    dbList.addAll(bean.getEquipment_list());
                }
                return dbList;
            } else {
                for (DalconyDeviceBean bean : list) {
                    if (bean.getGroup_id() == groupId) {
                        dbList.addAll(bean.getEquipment_list());
                        return dbList;
                    }
                }
                return dbList;
            }
        }
    }

    /**
     * Both values sit in the same switch as the SDK's realplay constants, so they must differ from
     * those or the switch does not compile.
     */
    public static final int IN_IMAGE = 12345;
    public static final int OUT_IMAGE = 54321;
    /**
     * Play state per panel, 1 for playing and 2 for stopped. It starts at 2, and only the handlers
     * change it.
     */
    private int mInStatus = 2;
    private int mOutStatus = 2;
    DeviceBean inWatchDb, outWatchDb;

    @OnClick({R.id.inWatchStart, R.id.outWatchStart, R.id.rlInClick, R.id.rlOutClick, R.id.llNet})
    public void onClick(View view) {
        switch (view.getId()) {
            // Toggle. When stopped, it stops the outer player if that one is playing, starts this
            // one and shows the stop icon without waiting for the success message. When playing,
            // it stops this player, and the stop message restores the start icon.
            case R.id.inWatchStart:

                if (inPlayer == null) {
                    // as for its panel: nothing plays without a camera that was set up
                    break;
                }
                // Playback is tried only while the SDK reports a login; otherwise a toast asks the
                // user to restart.
                if (App.getOpenSDK().isLogin()) {
                    if (mInStatus == 2) {
                        if (mOutStatus == 1) {
                            // mOutStatus becomes 1 only after outHandler sees a play success.
                            // outHandler is attached only to outPlayer instances, and outPlayer is
                            // never set back to null, so outPlayer exists here.
                            outPlayer.stopRealPlay();
                        }
                        inPlayer.startRealPlay();
                        ImageUtil.load(inWatchStart, R.mipmap.stop_play);
                    } else if (mInStatus == 1) {
                        inPlayer.stopRealPlay();
                    }
                } else {
                    ToastUtil.s("没有登录，请重新启动");
                }
                break;
            // Mirror of the inner toggle, with the two panels swapped.
            case R.id.outWatchStart:

                if (outPlayer == null) {
                    // as for its panel: nothing plays without a camera that was set up
                    break;
                }
                if (App.getOpenSDK().isLogin()) {
                    if (mOutStatus == 2) {
                        if (mInStatus == 1) {
                            // Non-null for the same reason as outPlayer in the inner branch.
                            inPlayer.stopRealPlay();
                        }
                        outPlayer.startRealPlay();
                        ImageUtil.load(outWatchStart, R.mipmap.stop_play);
                    } else if (mOutStatus == 1) {
                        outPlayer.stopRealPlay();
                    }
                } else {
                    ToastUtil.s("没有登录，请重新启动");
                }
                break;
            // Opens VideoDetailActivity for type 2 only when the panel shows a bound camera. The
            // visibility test stops an inDb left from an earlier list from counting.
            case R.id.rlInClick:
                if (inSurfaceView.getVisibility() == View.VISIBLE && inDb != null) {
                    VideoDetailActivity.start(getContext(), 2);
                }
                break;
            // Same check for the outer panel and type 3.
            case R.id.rlOutClick:
                if (outSurfaceView.getVisibility() == View.VISIBLE && outDb != null) {
                    VideoDetailActivity.start(getContext(), 3);
                }
                break;
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        // Stops any playing panel as the fragment becomes invisible. It shows the start icon and
        // snapshot at once, while the status turns to 2 only when the stop message arrives.
        if (inPlayer != null && mInStatus == 1) {
            ImageUtil.load(inWatchStart, R.mipmap.start_play);
            inPlayer.stopRealPlay();
            inImage.setVisibility(View.VISIBLE);
        }
        if (outPlayer != null && mOutStatus == 1) {
            ImageUtil.load(outWatchStart, R.mipmap.start_play);
            outPlayer.stopRealPlay();
            outImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Frees whichever players initVideos created before the base class is destroyed.
        if (inPlayer != null) {
            inPlayer.release();
        }
        if (outPlayer != null) {
            outPlayer.release();
        }
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setEZDevice(String data) {

    }
}
