/*
 * Plays a single video whose path arrives in the intent, using the Jzvd player, and switches it to
 * landscape full screen shortly after playback starts. The activity closes at once when no path is
 * given. The player's class-wide orientation settings are set for this screen at startup and
 * restored in onPause, and the back key is offered to the player first.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.network.RxCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 视频播放的页面
 */
public class VideoPlayActivity extends ToolbarActivity {

    @BindView(R.id.mVideoPlayer)
    JzvdStd mVideoPlayer;

    String videoPath;

    public static void start(Context context, String videoPath) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // Returning null leaves the screen without a toolbar, so the player has the whole window.
        return null;
    }

    @Override
    protected void initialize() {
        videoPath = getIntent().getStringExtra("videoPath");
        if (videoPath == null) {
            // Without a path there is nothing to play, so the screen closes straight away.
            finish();
        } else {
            mVideoPlayer.setUp(videoPath
                    , "", JzvdStd.SCREEN_NORMAL);
            mVideoPlayer.thumbImageView.setImageURI(Uri.parse("http://p.qpic.cn/videoyun/0/2449_43b6f696980311e59ed467f22794e792_1/640"));
            mVideoPlayer.startVideo();
            // These orientations are static fields on Jzvd, so they apply to every player in the
            // app until onPause resets them.
            Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            // Half a second after playback starts, the full-screen button is clicked, so the video
            // opens in landscape; a screen left before then drops the click.
            Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new RxCallback<Long>() {
                @Override
                public void onSuccess(@Nullable Long aLong) {
                    // The click runs the player's own full-screen handling, which uses the
                    // landscape orientation set above.
                    mVideoPlayer.fullscreenButton.performClick();
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        // The player returns true when it has consumed the press itself, for example by leaving
        // full screen, and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen releases playback and then restores the shared orientations to
        // sensor-driven full screen and portrait.
        Jzvd.releaseAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
