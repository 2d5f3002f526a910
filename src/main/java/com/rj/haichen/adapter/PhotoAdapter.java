/*
 * Binds one photo cell by loading the photo into ivImage and making a tap open ShowBigPicActivity.
 * A path containing "isEncrypted=1" is fetched through DownClient together with the item code, and
 * its success callback posts both the bitmap and the click handler onto the main thread. Any other
 * path goes straight to ImageUtil, and the viewer receives that same path. A null or empty path
 * makes the bind set nothing on the image view.
 */
package com.rj.haichen.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;

import com.rj.haichen.R;
import com.rj.haichen.bean.PhotoBean;
import com.rj.haichen.network.DownClient;
import com.rj.haichen.ui.Activity.ShowBigPicActivity;
import com.rj.haichen.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.BitmapUtil;

public class PhotoAdapter extends BaseRVAdapter<PhotoBean> {

    /**
     * Used to start the viewer and, in the encrypted branch, cast to Activity for runOnUiThread,
     * so that branch requires the adapter to be built with an Activity context.
     */
    Context mContext;

    public PhotoAdapter(Context mContext) {
        super(R.layout.item_photo);
        this.mContext = mContext;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, PhotoBean item, int position) {
        AppCompatImageView ivImage = holder.getView(R.id.ivImage);
        String path = item.getPath();
        if (!TextUtils.isEmpty(path)) {
            // Encrypted images are downloaded and decoded before display
            if (path.contains("isEncrypted=1")) {
                // The image view only gets a bitmap and a click handler after this download
                // succeeds.
                DownClient.getInstance().downloadFile(item.getPath(), item.getCode(), new DownClient.DownloadListener() {
                    @Override
                    public void downloadSuccess(final Bitmap bmp) {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The image view only gets a bitmap and a click handler after this
                                // download succeeds.
                                ivImage.setImageBitmap(bmp);
                                // views are touched on the main thread only
                                ivImage.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The viewer gets the already downloaded bitmap as a
                                        // Base64 string made by BitmapUtil with argument 20,
                                        // through the start overload that takes (String, Context),
                                        // not the encrypted path.
                                        ShowBigPicActivity.start(BitmapUtil.bitmaptoBase64(bmp, 20), mContext);
                                    }
                                });
                            }
                        });
                    }

                    // On failure nothing is set, so the cell shows no image and has no click
                    // handler from this bind.
                    @Override
                    public void downloadFail() {

                    }
                });

            } else {
                // Both the loader and the viewer use the raw path, through the start overload that
                // takes (Context, String).
                ImageUtil.load(ivImage, path);
                ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowBigPicActivity.start(mContext, path);
                    }
                });
            }
        }
    }
}
