// Stand-in for the Umeng share SDK's share request (com.umeng.socialize), which cannot be had: no
// platform app; the share succeeds at once and the last shared content is kept in statics.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    /** What was shared last: platform, link, title, description, text. */
    public static SHARE_MEDIA lastPlatform;
    public static String lastUrl;
    public static String lastTitle;
    public static String lastDescription;
    public static String lastText;

    private SHARE_MEDIA platform;
    private UMWeb web;
    private String text;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        listener.onStart(platform);
        if (!PlatformConfig.appIds.containsKey(platform)) {
            listener.onError(platform, new IllegalStateException("未配置分享平台: " + platform));
            return;
        }
        lastPlatform = platform;
        lastUrl = web != null ? web.getUrl() : null;
        lastTitle = web != null ? web.getTitle() : null;
        lastDescription = web != null ? web.getDescription() : null;
        lastText = text;
        listener.onResult(platform);
    }
}
