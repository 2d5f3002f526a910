/*
 * The camera opens only once the surface exists and the activity is resumed. initCamera then
 * starts a DecodeThread and sends one preview frame to its handler. Results come back on the
 * main-thread handler. Success returns the text with RESULT_OK and finishes, and failure asks for
 * one more frame. onPause sends quit to the decode thread and releases the camera. onResume starts
 * both again if the surface is still there.
 */
package com.rj.haichen.NetSet.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.Result;
import com.rj.haichen.NetSet.zxing.camera.CameraManager;
import com.rj.haichen.NetSet.zxing.decoding.DecodeThread;
import com.rj.haichen.R;

import java.io.IOException;

/**
 * 扫网关二维码：相机预览帧交给解码线程，识别到后把文字放在 "result" 里返回
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {
    private SurfaceHolder surfaceHolder;
    /**
     * The surface callbacks set this flag, and initCamera waits for it because the preview needs a
     * ready surface.
     */
    private boolean hasSurface;
    private DecodeThread decodeThread;

    // 主线程上接 DecodeHandler 的结果
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == R.id.decode_succeeded) {
                Intent data = new Intent();
                data.putExtra("result", ((Result) message.obj).getText());
                setResult(RESULT_OK, data);
                finish();
            } else if (message.what == R.id.decode_failed && decodeThread != null) {
                // 没认出来，取下一帧
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        surfaceHolder = ((SurfaceView) findViewById(R.id.svPreview)).getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasSurface) initCamera();
    }

    @Override
    protected void onPause() {
        if (decodeThread != null) {
            // Clearing the field after sending quit is what the decode_failed branch checks.
            Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
            decodeThread = null;
        }
        CameraManager.get().closeDriver();
        super.onPause();
    }

    public Handler getHandler() {
        return handler;
    }

    private void initCamera() {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        decodeThread = new DecodeThread(this);
        decodeThread.start();
        CameraManager.get().startPreview();
        // Only one frame is requested here. Further frames come only from the decode_failed
        // branch.
        CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
}
