/*
 * Shows one image full screen in a zoomable PhotoView and closes when the image is tapped. The two
 * start overloads take the same arguments in opposite order. With the context first, the string is
 * handed to ImageUtil.load; with the string first, it is turned into a bitmap by
 * BitmapUtil.stringtoBitmap. initialize reads the mode from the intent to choose between them.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.utils.ImageUtil;
import com.softgarden.baselibrary.utils.BitmapUtil;

public class ShowBigPicActivity extends ToolbarActivity{
    @BindView(R.id.mPhotoView)
    PhotoView mPhotoView;

    /**
     * Static, so it holds the mode of the most recent start call, chosen by argument order. Each
     * start also puts its mode in the intent, which is what the screen reads.
     */
    static int mType;

    public static void start(Context context, String bitmapStr) {
        Intent starter = new Intent(context, ShowBigPicActivity.class);
        starter.putExtra("bitmapStr", bitmapStr);
        starter.putExtra("type", 0);
        mType = 0;
        context.startActivity(starter);
    }

    public static void start(String bitmapStr, Context context) {
        Intent starter = new Intent(context, ShowBigPicActivity.class);
        starter.putExtra("bitmapStr", bitmapStr);
        starter.putExtra("type", 1);
        mType = 1;
        context.startActivity(starter);
    }

    @Override
    protected void initialize() {
        String bitmapStr = getIntent().getStringExtra("bitmapStr");
        // The static mType matters only as the default when the intent has no type extra. Both
        // start methods set the extra; for example, start(str, ctx) stores 1, so the bitmap branch
        // runs.
        if(getIntent().getIntExtra("type", mType) == 0) {
            ImageUtil.load(mPhotoView,bitmapStr);
        }else {
            mPhotoView.setImageBitmap(BitmapUtil.stringtoBitmap(bitmapStr));
        }
    }

    @Override
    @Nullable
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }

    @OnClick({R.id.mPhotoView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mPhotoView:
            {
                // Any tap on the image closes the screen.
                finish();
            }
            break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_big_pic;
    }

}
