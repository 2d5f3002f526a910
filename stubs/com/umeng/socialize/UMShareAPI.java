// Stand-in for the Umeng share SDK's entry point (com.umeng.socialize), which cannot be had: the
// third-party sign-in of a platform set up in PlatformConfig answers at once with the user id the
// platform holds for this user.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, String> uids = new HashMap<>();

    private UMShareConfig config = new UMShareConfig();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Chooses the user id a platform answers with; by default e.g. "weixin-uid-1". */
    public static void setUid(SHARE_MEDIA platform, String uid) {
        uids.put(platform, uid);
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (!PlatformConfig.appIds.containsKey(platform)) {
            listener.onError(platform, 2, new IllegalStateException("未配置登录平台: " + platform));
            return;
        }
        String uid = uids.get(platform);
        Map<String, String> data = new HashMap<>();
        data.put("uid", uid != null ? uid : platform.name().toLowerCase() + "-uid-1");
        listener.onComplete(platform, 2, data);
    }

    /** The platform app's answer comes back here in the real SDK; the stand-in answers at once. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
