/*
 * Each download blocks only the worker thread it starts, because it calls the camera-cloud service
 * with execute() rather than asynchronously. Callers that touch views in the listener must switch
 * to the main thread themselves.
 */
package com.rj.haichen.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.videogo.util.EZUtils;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * 下载萤石云的加密图片 (完整 URL)，用设备验证码解密后回调 Bitmap；回调在子线程
 */
public class DownClient {

    private static DownClient mInstance;

    public interface DownloadListener {
        void downloadSuccess(Bitmap bmp);

        void downloadFail();
    }

    public static DownClient getInstance() {
        if (mInstance == null) {
            mInstance = new DownClient();
        }
        return mInstance;
    }

    /**
     * Starts a new plain thread on every call and calls the listener exactly once. downloadSuccess
     * runs only when the response is successful, has a body, decrypts to non-null bytes and
     * decodes to a Bitmap. Any exception or other failure along that path ends in downloadFail.
     */
    public void downloadFile(String url, String verifyCode, DownloadListener listener) {
        new Thread(() -> {
            Bitmap bmp = null;
            try {
                Response<ResponseBody> response = EZRetrofitClient.getMService()
                        .downloadFileWithDynamicUrlSync(url).execute();
                if (response.isSuccessful() && response.body() != null) {
                    byte[] data;
                    // Try-with-resources closes the response body even if reading or decryption
                    // throws.
                    try (ResponseBody body = response.body()) {
                        data = EZUtils.decryptData(body.bytes(), verifyCode);
                    }
                    if (data != null) {
                        bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (bmp != null) {
                listener.downloadSuccess(bmp);
            } else {
                listener.downloadFail();
            }
        }).start();
    }
}
