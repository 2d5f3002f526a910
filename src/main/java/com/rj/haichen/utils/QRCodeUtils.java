/*
 * Starts a ZBar-based QR scan with a fixed title, colours and sound, but only once every
 * permission in Constants.qr_permissions is granted. When any is missing, the call only requests
 * them and returns. The result of that request is ignored, so the scan starts only on a later call
 * made after the user has granted them.
 */
package com.rj.haichen.utils;

import android.app.Activity;
import android.graphics.Color;

import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.rj.haichen.app.Constants;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

public class QRCodeUtils {

    public interface OnQRCodeScanListener{
        void scanResult(String scanResult);
    }

    public static void scan(Activity activity, OnQRCodeScanListener listener){
        if (!MRxPermissionsUtil.isHasAll(activity,Constants.qr_permissions)){
            MRxPermissionsUtil.requestMore(activity, Constants.qr_permissions)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                        }
                    });
        }else {
            QrConfig qrConfig = new QrConfig.Builder()
                    .setDesText("")//扫描框下文字
                    .setShowDes(false)//是否显示扫描框下面文字
                    .setShowLight(true)//显示手电筒按钮
                    .setShowTitle(true)//显示Title
                    .setShowAlbum(false)//显示从相册选择按钮
                    .setCornerColor(Color.parseColor("#ffffff"))//设置扫描框颜色
                    .setLineColor(Color.parseColor("#59a9ff"))//设置扫描线颜色
                    .setLineSpeed(3000)//设置扫描线速度
                    .setPlaySound(true)//是否扫描成功后bi~的一声
                    .setTitleText("扫描二维码")//设置Tilte文字
                    .setTitleBackgroudColor(Color.parseColor("#262020"))//设置状态栏颜色
                    .setTitleTextColor(Color.parseColor("#ffffff"))//设置Title文字颜色
                    .create();
            // Only a successful scan is forwarded, with the decoded text passed to the listener;
            // no other outcome reaches the caller.
            QrManager.getInstance().init(qrConfig).startScan(activity, new QrManager.OnScanResultCallback() {
                @Override
                public void onScanSuccess(String result) {
                    listener.scanResult(result);
                }
            });
        }
    }
}
