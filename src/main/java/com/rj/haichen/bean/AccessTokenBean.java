package com.rj.haichen.bean;

/**
 * Camera cloud token from api/lapp/token/get, kept by SPManager.setAccessToken.
 */
public class AccessTokenBean {
    /**
     * accessToken : 访问令牌
     * expireTime : 过期时间 (毫秒时间戳)
     */

    private String accessToken;
    private long expireTime;

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
