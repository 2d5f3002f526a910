/*
 * Groups the runtime permissions by feature, one array each, for the permission helper. For
 * example, the scan button on the network setup screen requests qr_permissions before it opens the
 * camera.
 */
package com.rj.haichen.app;

import android.Manifest;

public class Constants {

    // 拨打客服电话
    public static final String[] call_phone_permissions = {Manifest.permission.CALL_PHONE};

    // 分享
    public static final String[] share_permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    // 网关配网
    public static final String[] wifi_permissions = {
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION};

    // 对讲
    public static final String[] audio_permissions = {Manifest.permission.RECORD_AUDIO};

    // 扫码
    public static final String[] qr_permissions = {Manifest.permission.CAMERA};
}
