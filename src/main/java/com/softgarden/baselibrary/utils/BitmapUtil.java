/*
 * Converts between Bitmap and Base64 text: encoding goes through JPEG compression, and decoding
 * goes through BitmapFactory.
 */
package com.softgarden.baselibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap 与 Base64 字符串互转
 */
public class BitmapUtil {

    /**
     * 按 quality (0-100) 压缩成 JPEG 后转 Base64；bitmap 为 null (读不出图片) 时返回 null
     */
    public static String bitmaptoBase64(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG drops any alpha channel, and a lower quality gives a shorter string.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    public static Bitmap stringtoBitmap(String string) {
        byte[] bytes = Base64.decode(string, Base64.DEFAULT);
        // BitmapFactory returns null when the decoded bytes are not an image it can read.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
