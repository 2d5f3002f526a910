/*
 * Holds one Camera for the whole process. openDriver opens it and binds it to a surface, and
 * startPreview and requestPreviewFrame need it open. closeDriver releases it so it can be opened
 * again later. get creates the single instance lazily and without locking.
 */
package com.rj.haichen.NetSet.zxing.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 扫码用的后置相机：打开、预览到 SurfaceView、把预览帧交给解码线程
 */
public final class CameraManager {
    private static CameraManager cameraManager;
    private Camera camera;

    public static CameraManager get() {
        if (cameraManager == null) cameraManager = new CameraManager();
        return cameraManager;
    }

    /**
     * 竖屏预览，所以画面转 90 度（DecodeHandler 也按 90 度转帧）
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        // A second call while the camera is open does nothing, so the surface bound first stays
        // bound.
        if (camera == null) {
            // Camera.open() returns null on a device with no back camera, and that case is turned
            // into an IOException for the caller.
            camera = Camera.open();
            if (camera == null) throw new IOException("no camera");
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
        }
    }

    public void startPreview() {
        camera.startPreview();
    }

    public void closeDriver() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 下一帧预览发给 handler：what = message，obj = 帧数据，arg1/arg2 = 宽高
     */
    public void requestPreviewFrame(Handler handler, int message) {
        // The callback is one-shot: each call delivers exactly one frame.
        camera.setOneShotPreviewCallback((data, cam) -> {
            Camera.Size size = cam.getParameters().getPreviewSize();
            handler.obtainMessage(message, size.width, size.height, data).sendToTarget();
        });
    }

    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        return new PlanarYUVLuminanceSource(data, width, height);
    }
}
