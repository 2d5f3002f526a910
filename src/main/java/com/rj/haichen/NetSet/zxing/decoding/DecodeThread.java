/*
 * Runs a Looper on its own thread with a DecodeHandler given hints that allow only QR codes.
 * getHandler blocks callers until run has created that handler, so frames can be posted right
 * after start().
 */
package com.rj.haichen.NetSet.zxing.decoding;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.rj.haichen.NetSet.zxing.activity.CaptureActivity;

import java.util.EnumSet;
import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;

/**
 * 解码线程：在自己的 Looper 上跑 DecodeHandler，只认二维码
 */
public final class DecodeThread extends Thread {
    private final CaptureActivity activity;
    private final Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
    private final CountDownLatch handlerReady = new CountDownLatch(1);
    private Handler handler;

    public DecodeThread(CaptureActivity activity) {
        this.activity = activity;
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
    }

    /**
     * 等线程建好 DecodeHandler 再返回
     */
    public Handler getHandler() {
        try {
            // If the wait is interrupted it ends early, and the handler may still be null.
            handlerReady.await();
        } catch (InterruptedException ignored) {
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        // The latch is counted down only after the handler is assigned, so a normal return from
        // getHandler never sees null.
        handlerReady.countDown();
        Looper.loop();
    }
}
