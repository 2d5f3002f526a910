// Stand-in for the Umeng share SDK's platform keys (com.umeng.socialize), which cannot be had.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    /** Platforms the app has keys for: sign-in and share work only for these. */
    static final Map<SHARE_MEDIA, String> appIds = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        appIds.put(SHARE_MEDIA.WEIXIN, appId);
    }

    public static void setQQZone(String appId, String appKey) {
        appIds.put(SHARE_MEDIA.QQ, appId);
    }
}
