/*
 * Turns a server's relative image path into a full address and loads paths or drawable resources
 * into image views through Glide.
 */
package com.rj.haichen.utils;

import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rj.haichen.R;
import com.softgarden.baselibrary.utils.ContextUtil;

/**
 * 图片路径与加载
 */
public class ImageUtil {

    /**
     * 服务器返回的相对路径补全为 server_url 下的完整地址，http(s) 地址原样返回
     */
    public static String handlePath(String path) {
        // Empty or null input comes back unchanged.
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // server_url 以 "/" 结尾
        String host = ContextUtil.getContext().getString(R.string.server_url);
        // One leading slash is dropped, so "/upload/a.png" and "upload/a.png" both end up as the
        // server address followed by "upload/a.png".
        return host + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * 网络地址或本地文件路径
     */
    public static void load(ImageView imageView, String path) {
        // Glide ties the load to the view's own context.
        Glide.with(imageView.getContext()).load(path).into(imageView);
    }

    public static void load(ImageView imageView, @DrawableRes int resId) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }
}
