package com.rj.haichen.network;

import okhttp3.OkHttpClient;

/**
 * 身份证识别服务器 (single_face_ocr/check)，配合 ICCNetworkTransformer 使用
 */
public class ICCRetrofitClient {

    private static MService mService;

    /**
     * A separate lazy instance from EZRetrofitClient's. Both go through the same create method, so
     * both use the base URL from server_url.
     */
    public static MService getMService() {
        if (mService == null) {
            mService = RetrofitClient.create(new OkHttpClient());
        }
        return mService;
    }
}
