/*
 * Plays back a recorded clip from a camera through the EZ open SDK player onto a SurfaceView, then
 * switches the screen to landscape. The device details and the recording arrive as JSON strings in
 * the intent; initialize parses them with Gson and uses them to create the player. A SurfaceHolder
 * callback keeps the player's surface in step with the surface's lifetime, and player messages
 * arrive on mHandler, which updates mStatus. About half a second after playback starts,
 * changeScreen flips the orientation and resizes the card holding the video. onDestroy releases
 * the player.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.rj.haichen.EZ.ScreenOrientationHelper;
import com.rj.haichen.R;
import com.rj.haichen.app.App;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.DeviceBean;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.utils.LogUtils;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.utils.ScreenUtil;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class FullScreenPlayActivity extends ToolbarActivity {
    @BindView(R.id.mSurfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.ivStartPlayer)
    AppCompatImageView ivStartPlayer;
    @BindView(R.id.ivVoiceImage)
    AppCompatImageView ivVoiceImage;
    @BindView(R.id.tvChange)
    TextView tvChange;
    @BindView(R.id.tvFullScreen)
    AppCompatImageView tvFullScreen;
    @BindView(R.id.mCardView)
    CardView mCardView;
    private int mStatus = 2;
    private boolean isVoiceOpen;

    DeviceBean videoDb;
    EZDeviceRecordFile recordFile;
    SurfaceHolder mHolder;
    EZPlayer mPlayer;

    /**
     * Both strings must be JSON: deviceJson for a DeviceBean, recordFileJson for an
     * EZDeviceRecordFile.
     */
    public static void start(Context context, String deviceJson, String recordFileJson) {
        // The extra keys "jsonStr" and "jsonStr2" must match the keys that initialize reads.
        Intent intent = new Intent(context, FullScreenPlayActivity.class);
        intent.putExtra("jsonStr", deviceJson);
        intent.putExtra("jsonStr2", recordFileJson);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_full_screen_play;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected void initialize() {
        String deviceJson = getIntent().getStringExtra("jsonStr");
        // The extra must be present, because Gson returns null for a null string and videoDb is
        // used below without a check.
        videoDb = new Gson().fromJson(deviceJson, DeviceBean.class);

        String recordFileJson = getIntent().getStringExtra("jsonStr2");
        recordFile = new Gson().fromJson(recordFileJson, EZDeviceRecordFile.class);

        mHolder = mSurfaceView.getHolder();
        // The surface may not exist yet when the player is first given mHolder. surfaceCreated
        // attaches the live holder once it exists, and surfaceDestroyed detaches it so the player
        // is not left holding a destroyed surface.
        mHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder mHolder) {
                if (mPlayer != null)
                    mPlayer.setSurfaceHold(mHolder);
                FullScreenPlayActivity.this.mHolder = mHolder;
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mPlayer != null)
                    mPlayer.setSurfaceHold(null);
                mHolder = null;
            }
        });

        //开始播放
        mPlayer = App.getOpenSDK().createPlayer(videoDb.getEquipment_code(), Integer.parseInt(videoDb.getCamera_no()));
        // createPlayer above reads camera_no through Integer.parseInt, so a non-numeric value
        // throws NumberFormatException before this line runs.
        mPlayer.setPlayVerifyCode(videoDb.getVerifycode());
        // The handler and surface are attached before startPlayback, so the status messages from
        // playback reach mHandler.
        mPlayer.setHandler(mHandler);
        mPlayer.setSurfaceHold(mHolder);
        mPlayer.openSound();
        mPlayer.startPlayback(recordFile);
        // The 500 ms timer delivers on the main thread because changeScreen changes the
        // orientation and the layout params.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxCallback<Long>() {
            @Override
            public void onSuccess(@Nullable Long aLong) {
                changeScreen();
            }
        });
    }

    /**
     * Stop, play failure and code 101 set mStatus to 2, and play success sets it to 1. Every other
     * message is only logged.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            LogUtil.infoLog("handleMessage", "in :" + msg.what);
            switch (msg.what) {
                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_STOP_SUCCESS:
                    mStatus = 2;
                    break;
                case 101:
                    mStatus = 2;
                    break;
                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS:
                    mStatus = 1;
                    break;
                case EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL:
                    mStatus = 2;
                    break;
                default:
                    break;
            }
        }
    };

    boolean isFullScreen;
    boolean isChanging;
    /**
     * Toggles between portrait, where the card is 224 dp tall with no margins, and landscape,
     * where it takes most of the screen. isChanging keeps a re-entrant call from toggling twice.
     */
    private void changeScreen() {
        LogUtils.i("changeScreen","changeScreen");
        if (isChanging)
            return;
        isChanging = true;
        if (isFullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            LinearLayout.LayoutParams cardParams = (LinearLayout.LayoutParams) mCardView.getLayoutParams();
            cardParams.height = DisplayUtil.dip2px(getContext(), 224);
            cardParams.setMargins(0,0,0,0);
            mCardView.setLayoutParams(cardParams);
            isFullScreen = false;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            LinearLayout.LayoutParams cardParams = (LinearLayout.LayoutParams) mCardView.getLayoutParams();
            // Example: on a screen 1080 px wide with a 63 px status bar, the height is 1080 - 63 -
            // 10 = 1007 px.
            cardParams.height =ScreenUtil.getScreenWidth(getContext()) - StatusBarUtil.getStatusBarHeight(getContext())-10;
            // The top margin is 10 dp converted to pixels plus 10 more px; at density 3 that is 30
            // + 10 = 40 px.
            cardParams.setMargins(0,DisplayUtil. dip2px(getContext(), 10)+10,0,0);
            mCardView.setLayoutParams(cardParams);
            isFullScreen = true;
        }
        isChanging = false;
    }

    ScreenOrientationHelper mScreenOrientationHelper;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        // mPlayer stays null only if initialize stopped before createPlayer returned. Otherwise it
        // is released here, before the activity is torn down.
        if (mPlayer != null) {
            mPlayer.release();
        }
        super.onDestroy();
    }
}
