// Stand-in for the camera SDK's picture decryption (com.videogo.util), which cannot be had. The
// stand-in scheme is a plain XOR with the device's verify code bytes, so the same call encrypts.
package com.videogo.util;

import java.nio.charset.StandardCharsets;

public class EZUtils {

    /** Returns null without a verify code; a wrong code gives bytes that do not decode as a picture. */
    public static byte[] decryptData(byte[] data, String verifyCode) {
        if (data == null || verifyCode == null || verifyCode.isEmpty()) {
            return null;
        }
        byte[] key = verifyCode.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return out;
    }
}
