package com.rj.haichen.NetSet.zxing.decoding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.rj.haichen.NetSet.zxing.activity.CaptureActivity;
import com.rj.haichen.NetSet.zxing.camera.CameraManager;
import com.rj.haichen.NetSet.zxing.camera.PlanarYUVLuminanceSource;
import com.rj.haichen.R;

import java.util.Hashtable;

/**
 * Class to do the talking to the {@link CaptureActivity}, does all the heavy
 * lifting of decoding the images.
 *
 */
final class DecodeHandler extends Handler {
    private final CaptureActivity activity;
    private final MultiFormatReader multiFormatReader;

    /**
     * Constructor to initialize the class elements
     *
     * @param activity Set the activity to the Qr code scanner screen
     * @param hints    Set the hints for the decoding
     */
    DecodeHandler(CaptureActivity activity, Hashtable<DecodeHintType, Object> hints) {

        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
        this.activity = activity;
    }

    /**
     * Handles the decode and quit messages
     *
     * @param message Message to handle
     */
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case R.id.decode:
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case R.id.quit:
                Looper.myLooper().quit();
                break;

            default:
                break;
        }
    }

    /**
     * Decode the data within the viewfinder rectangle. For efficiency, reuse the same reader
     * objects from one decode to the next.
     *
     * @param data   The YUV preview frame.
     * @param width  The width of the preview frame.
     * @param height The height of the preview frame.
     */
    private void decode(byte[] data, int width, int height) {
        // Rotate the frame by 90 degrees clockwise
        byte[] rotatedData = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotatedData[x * height + height - y - 1] = data[x + y * width];
            }

        }
        int tmp = width; // The rotated frame has width and height swapped
        width = height;
        height = tmp;
        data = rotatedData;


        Result rawResult = null;
        PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(data, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            rawResult = multiFormatReader.decodeWithState(bitmap);
        } catch (ReaderException re) {
            // continue
        } finally {
            multiFormatReader.reset();
        }

        if (rawResult != null) {
            Message message = Message.obtain(activity.getHandler(), R.id.decode_succeeded, rawResult);
            Bundle bundle = new Bundle();
            bundle.putParcelable("barcode_bitmap", source.renderCroppedGreyscaleBitmap());
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message message = Message.obtain(activity.getHandler(), R.id.decode_failed);
            message.sendToTarget();
        }
    }
}
