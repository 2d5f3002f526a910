/*
 * Lazily builds one shared service on a bare OkHttpClient with no token header, then reuses it on
 * later calls.
 */
package com.rj.haichen.network;

import okhttp3.OkHttpClient;

/**
 * 萤石云 (api/lapp/...)：accessToken 由各接口自己作为参数传
 */
public class EZRetrofitClient {

    private static MService mService;

    public static MService getMService() {
        if (mService == null) {
            mService = RetrofitClient.create(new OkHttpClient());
        }
        return mService;
    }
}
