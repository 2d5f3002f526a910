// Stand-in for the Umeng share SDK's picture (com.umeng.socialize.media), which cannot be had.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
