/*
 * Loads an image through the app's Glide entry point and shows the same placeholder drawable both
 * while loading and when loading fails.
 */
package com.rj.haichen.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.rj.haichen.R;
import com.rj.haichen.utils.GlideApp;

/**
 * glide 公用
 *
 */
public class GlideUtil {
    /**
     * url is passed straight to Glide's load, so any model type Glide accepts works. This overload
     * hands the drawable to a custom target, and the other one sets it into an ImageView.
     */
    public static void loadImage(Context context, Object url, SimpleTarget<Drawable> target) {
        GlideApp.with(context)
                .load(url)
                .placeholder(R.drawable.img_viewer_placeholder)
                .error(R.drawable.img_viewer_placeholder)
                .into(target);
    }

    public static void loadImage(Context context, Object url, ImageView iv) {
        GlideApp.with(context)
                .load(url)
                .placeholder(R.drawable.img_viewer_placeholder)
                .error(R.drawable.img_viewer_placeholder)
                .into(iv);
    }
}
