// Stand-in for the camera open-platform SDK (com.videogo.openapi), which cannot be had: no network,
// it keeps in memory the cameras of the account, their recordings and settings; the token is kept
// in the app's preferences as the SDK keeps its log-in across starts.
package com.videogo.openapi;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EZOpenSDK {

    static final int ERROR_DEVICE_NOT_EXIST = 120002;
    private static EZOpenSDK sInstance;

    private final Context context;
    private final SharedPreferences prefs;
    private final Map<String, EZDeviceInfo> devices = new LinkedHashMap<>();
    private final Map<String, List<EZDeviceRecordFile>> records = new HashMap<>();
    private final Map<String, Integer> videoLevels = new HashMap<>();

    private EZOpenSDK(Application application) {
        this.context = application;
        this.prefs = application.getSharedPreferences("ez_open_sdk", Context.MODE_PRIVATE);
    }

    /** The stand-in accepts any app key. */
    public static void initLib(Application application, String appKey) {
        sInstance = new EZOpenSDK(application);
    }

    public static EZOpenSDK getInstance() {
        return sInstance;
    }

    public void setAccessToken(String accessToken) {
        prefs.edit().putString("accessToken", accessToken).apply();
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(prefs.getString("accessToken", null));
    }

    public void logout() {
        prefs.edit().remove("accessToken").apply();
    }

    /** Looks a camera up on the network by its serial (whether added or not). */
    public synchronized EZDeviceInfo probeDeviceInfo(String deviceSerial) {
        EZDeviceInfo info = devices.get(deviceSerial);
        return info != null ? info : new EZDeviceInfo(deviceSerial, 1, 1);
    }

    /** Adds the camera to the account; the stand-in accepts any verify code. */
    public synchronized boolean addDevice(String deviceSerial, String verifyCode) throws BaseException {
        if (!devices.containsKey(deviceSerial)) {
            devices.put(deviceSerial, new EZDeviceInfo(deviceSerial, 1, 1));
        }
        return true;
    }

    public synchronized EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        return requireDevice(deviceSerial);
    }

    public synchronized boolean deleteDevice(String deviceSerial) throws BaseException {
        requireDevice(deviceSerial);
        devices.remove(deviceSerial);
        return true;
    }

    synchronized boolean hasDevice(String deviceSerial) {
        return devices.containsKey(deviceSerial);
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(this, deviceSerial, cameraNo);
    }

    /** Takes a snapshot: a plain picture written to the cache dir; returns its path. */
    public String captureCamera(String deviceSerial, int cameraNo) throws BaseException {
        requireDevice(deviceSerial);
        Bitmap bitmap = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF37474F);
        File file = new File(context.getCacheDir(), "ez_capture_" + deviceSerial + "_" + cameraNo + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new BaseException("抓图失败: " + e.getMessage(), 380001);
        }
        return file.getAbsolutePath();
    }

    public synchronized void setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) throws BaseException {
        requireDevice(deviceSerial);
        videoLevels.put(deviceSerial + "#" + cameraNo, videoLevel);
    }

    /** Recordings on the camera's SD card that overlap [start, end]. */
    public synchronized List<EZDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, int cameraNo,
                                                                           Calendar start, Calendar end) throws BaseException {
        requireDevice(deviceSerial);
        List<EZDeviceRecordFile> list = new ArrayList<>();
        List<EZDeviceRecordFile> all = records.get(deviceSerial + "#" + cameraNo);
        if (all != null) {
            for (EZDeviceRecordFile file : all) {
                if (!file.getStartTime().after(end) && !file.getEndTime().before(start)) {
                    list.add(file);
                }
            }
        }
        return list;
    }

    /** Puts a recording on the camera's SD card (what the camera records by itself). */
    public synchronized void addRecordFile(String deviceSerial, int cameraNo, EZDeviceRecordFile file) {
        String key = deviceSerial + "#" + cameraNo;
        if (!records.containsKey(key)) {
            records.put(key, new ArrayList<>());
        }
        records.get(key).add(file);
    }

    /** Formatting wipes the camera's recordings. */
    public synchronized boolean formatStorage(String deviceSerial, int storageIndex) throws BaseException {
        requireDevice(deviceSerial);
        Iterator<String> keys = records.keySet().iterator();
        while (keys.hasNext()) {
            if (keys.next().startsWith(deviceSerial + "#")) {
                keys.remove();
            }
        }
        return true;
    }

    private EZDeviceInfo requireDevice(String deviceSerial) throws BaseException {
        EZDeviceInfo info = devices.get(deviceSerial);
        if (info == null) {
            throw new BaseException("设备不存在: " + deviceSerial, ERROR_DEVICE_NOT_EXIST);
        }
        return info;
    }
}
