// Stand-in for the camera SDK's player (com.videogo.openapi), which cannot be had: no stream, it
// reports playing / stopped / talk states to the screen's Handler with the EZConstants codes.
package com.videogo.openapi;

import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZConstants.EZRealPlayConstants;
import com.videogo.openapi.bean.EZDeviceRecordFile;

public class EZPlayer {

    private final EZOpenSDK sdk;
    private final String deviceSerial;
    private final int cameraNo;
    private Handler handler;
    private SurfaceHolder surfaceHolder;
    private String verifyCode;
    private boolean playing;
    private boolean soundOn;
    private boolean talking;

    EZPlayer(EZOpenSDK sdk, String deviceSerial, int cameraNo) {
        this.sdk = sdk;
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setPlayVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSurfaceHold(SurfaceHolder holder) {
        this.surfaceHolder = holder;
    }

    /** Plays only a camera of the account (added through EZOpenSDK.addDevice). */
    public void startRealPlay() {
        if (sdk.hasDevice(deviceSerial)) {
            playing = true;
            send(EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS, null);
        } else {
            playing = false;
            send(EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL, new ErrorInfo(EZOpenSDK.ERROR_DEVICE_NOT_EXIST, "设备不存在: " + deviceSerial + "#" + cameraNo));
        }
    }

    public void stopRealPlay() {
        playing = false;
        talking = false;
        send(EZRealPlayConstants.MSG_REALPLAY_STOP_SUCCESS, null);
    }

    /** Plays back one recording from the camera's SD card. */
    public void startPlayback(EZDeviceRecordFile file) {
        if (file != null && sdk.hasDevice(deviceSerial)) {
            playing = true;
            send(EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS, null);
        } else {
            playing = false;
            send(EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL, new ErrorInfo(120002, "录像不存在"));
        }
    }

    public void openSound() {
        soundOn = true;
    }

    public void closeSound() {
        soundOn = false;
    }

    /** Talk needs a running stream. */
    public void startVoiceTalk() {
        if (playing) {
            send(EZRealPlayConstants.MSG_REALPLAY_VOICETALK_SUCCESS, null);
        } else {
            send(EZRealPlayConstants.MSG_REALPLAY_VOICETALK_FAIL, new ErrorInfo(400035, "未在播放"));
        }
    }

    public void stopVoiceTalk() {
        send(EZRealPlayConstants.MSG_REALPLAY_VOICETALK_STOP, null);
    }

    public void setVoiceTalkStatus(boolean talking) {
        this.talking = talking;
    }

    /** Stops quietly: the screen is going away, so no message is sent. */
    public void release() {
        playing = false;
        talking = false;
        handler = null;
        surfaceHolder = null;
    }

    private void send(int what, Object obj) {
        if (handler != null) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }
}
