// Stand-in for the Umeng share SDK's platform enum (com.umeng.socialize.bean), which cannot be had.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    QQ,
    SINA
}
