/*
 * The decoder reads the preview frame through this source. Only the first width*height bytes are
 * used, whether read as rows, as a matrix or as a greyscale bitmap.
 */
package com.rj.haichen.NetSet.zxing.camera;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * 相机预览帧（YUV，前 width*height 字节是亮度）上的 zxing 亮度源，取整帧
 */
public final class PlanarYUVLuminanceSource extends LuminanceSource {
    private final byte[] yuvData;

    public PlanarYUVLuminanceSource(byte[] yuvData, int width, int height) {
        super(width, height);
        this.yuvData = yuvData;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        int width = getWidth();
        if (row == null || row.length < width) row = new byte[width];
        // Row y starts at byte y*width, so row 2 of a 640-wide frame starts at byte 1280.
        System.arraycopy(yuvData, y * width, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        int area = getWidth() * getHeight();
        // A full preview frame is longer than width*height, so only its first part is copied. The
        // array is handed out directly only when it is exactly that size.
        if (yuvData.length == area) return yuvData;
        byte[] matrix = new byte[area];
        System.arraycopy(yuvData, 0, matrix, 0, area);
        return matrix;
    }

    /**
     * 亮度画成灰度图
     */
    public Bitmap renderCroppedGreyscaleBitmap() {
        int width = getWidth();
        int height = getHeight();
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int grey = yuvData[i] & 0xff;
            // The grey byte is copied into red, green and blue with full alpha, so grey 0x80
            // becomes 0xFF808080.
            pixels[i] = 0xFF000000 | (grey * 0x00010101);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
