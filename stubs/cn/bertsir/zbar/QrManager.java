// Stand-in for the zbar scanner's QrManager (cn.bertsir.zbar, not served): startScan opens
// QRActivity, which lets the user pick a picture, decodes its QR code with zxing and reports the text.
package cn.bertsir.zbar;

import android.app.Activity;
import android.content.Intent;

public class QrManager {

    private static final QrManager INSTANCE = new QrManager();

    QrConfig mConfig = new QrConfig();
    OnScanResultCallback mCallback;

    public interface OnScanResultCallback {
        void onScanSuccess(String result);
    }

    public static QrManager getInstance() {
        return INSTANCE;
    }

    public QrManager init(QrConfig config) {
        mConfig = config;
        return this;
    }

    public void startScan(Activity activity, OnScanResultCallback callback) {
        mCallback = callback;
        activity.startActivity(new Intent(activity, QRActivity.class));
    }
}
