// Stand-in for TakePhoto (org.devio.takephoto, not served): takes a picture with the camera app or
// picks pictures from the gallery through startActivityForResult, and reports them as a TResult.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, where TakePhoto is an interface implemented by TakePhotoImpl and compression
 * comes from a CompressConfig, this class does the work itself and compresses only when a pick
 * call passes true.
 */
public class TakePhoto {

    public interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }

    private static final int REQUEST_CAPTURE = 0x7101;
    private static final int REQUEST_PICK = 0x7102;
    /** longest side of a compressed picture, px */
    private static final int MAX_SIDE = 1280;

    private final Activity activity;
    private final TakeResultListener listener;
    private File captureFile;
    private boolean compress;
    private int limit = 1;

    public TakePhoto(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Camera app; it writes the picture into a cache file shared through the app's FileProvider
     * (authority packageName + ".fileprovider")
     */
    public void onPickFromCapture(boolean compress) {
        this.compress = compress;
        // The library's onPickFromCapture takes its output Uri from the caller; here each capture
        // goes to a new file in the cache, and the argument is the compress flag.
        captureFile = newFile();
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", captureFile)
                : Uri.fromFile(captureFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, REQUEST_CAPTURE, "没有可用的相机");
    }

    /**
     * Gallery, up to limit pictures
     */
    public void onPickMultiple(int limit, boolean compress) {
        this.compress = compress;
        this.limit = limit;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (limit > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        start(intent, REQUEST_PICK, "没有可用的相册");
    }

    private void start(Intent intent, int requestCode, String failMsg) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(new TResult(new ArrayList<>()), failMsg);
        }
    }

    /**
     * To be called from the activity's onActivityResult; other request codes are ignored
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == REQUEST_CAPTURE) {
                images.add(image(captureFile));
            } else {
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data == null ? null : data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && uris.size() < limit; i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data != null && data.getData() != null) {
                    uris.add(data.getData());
                }
                for (Uri uri : uris) {
                    images.add(image(copy(uri)));
                }
            }
        } catch (IOException e) {
            listener.takeFail(new TResult(images), "图片读取失败");
            return;
        }
        if (images.isEmpty()) {
            listener.takeFail(new TResult(images), "没有选择图片");
        } else {
            listener.takeSuccess(new TResult(images));
        }
    }

    private File newFile() {
        File dir = new File(activity.getCacheDir(), "takephoto");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.nanoTime() + ".jpg");
    }

    private File copy(Uri uri) throws IOException {
        File file = newFile();
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("cannot open " + uri);
        try (InputStream is = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) > 0) out.write(buf, 0, n);
        }
        return file;
    }

    /**
     * With compress on, the picture is scaled down to MAX_SIDE and saved again as JPEG
     */
    private TImage image(File file) throws IOException {
        if (file == null || file.length() == 0) throw new IOException("no picture");
        if (!compress) return new TImage(file.getAbsolutePath());

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // The library sizes compression from a CompressConfig; here it is fixed at power-of-two
        // sampling down to MAX_SIDE and JPEG quality 80, e.g. a 4000 px side gives sample 4,
        // decoding to 1000 px.
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) throw new IOException("not a picture: " + file);

        File out = newFile();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        }
        bitmap.recycle();
        return new TImage(out.getAbsolutePath());
    }
}
