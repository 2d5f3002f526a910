/*
 * Sets up the process once: the context helper and logger, the camera SDK with AppKey, push, and
 * the share and login platform ids. getOpenSDK just returns the SDK's shared instance that initLib
 * sets up here.
 */
package com.rj.haichen.app;

import android.app.Application;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.umeng.socialize.PlatformConfig;
import com.videogo.openapi.EZOpenSDK;

import cn.jpush.android.api.JPushInterface;

public class App extends Application {

    // 萤石开放平台 key / secret
    public static String AppKey = "haichen-app-key";
    public static String Secret = "haichen-app-secret";

    public static EZOpenSDK getOpenSDK() {
        return EZOpenSDK.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtil.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());

        EZOpenSDK.initLib(this, AppKey);

        JPushInterface.init(this);

        // 友盟分享 / 三方登录
        PlatformConfig.setWeixin("haichen-wechat-id", "haichen-wechat-secret");
        PlatformConfig.setQQZone("haichen-qq-id", "haichen-qq-key");
    }
}
