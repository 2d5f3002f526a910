/*
 * Sets up a gateway's network. The Wi-Fi name field starts with the phone's current network. The
 * gateway code is filled from a QR scan in CaptureActivity, which opens only after camera
 * permission is granted. send checks that the name and code are present, then passes name,
 * password and code to GatewayLink. A true result closes the screen with a success toast, and
 * false keeps it open for another try.
 */
package com.rj.haichen.NetSet;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.NetSet.zxing.activity.CaptureActivity;
import com.rj.haichen.R;
import com.rj.haichen.app.Constants;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.utils.MRxPermissionsUtil;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import gateway.GatewayLink;

/**
 * 网关配网：填 Wi-Fi 名称和密码，扫网关二维码，发送给网关
 */
public class MainActivity extends ToolbarActivity {
    /**
     * onActivityResult matches this request code to pick out the scan result.
     */
    private static final int REQUEST_SCAN = 1;

    AppCompatEditText etWifiName;
    AppCompatEditText etWifiPwd;
    AppCompatEditText etGateWay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_set;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("网关配网")
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    @Override
    protected void initialize() {
        etWifiName = findViewById(R.id.etWifiName);
        etWifiPwd = findViewById(R.id.etWifiPwd);
        etGateWay = findViewById(R.id.etGateWay);
        etWifiName.setText(currentSsid());
        findViewById(R.id.ivScan).setOnClickListener(v -> scan());
        findViewById(R.id.tvSend).setOnClickListener(v -> send());
    }

    /**
     * 手机当前连着的 Wi-Fi 名称，没有则为空
     */
    private String currentSsid() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ssid = wifiManager.getConnectionInfo().getSSID();
        // Android returns this placeholder when the SSID is not available, so the field starts
        // empty instead of showing it.
        if (ssid == null || "<unknown ssid>".equals(ssid)) return "";
        // The name can come wrapped in double quotes, so a quoted "Home" becomes Home.
        return ssid.replace("\"", "");
    }

    private void scan() {
        MRxPermissionsUtil.requestMore(this, Constants.qr_permissions)
                .subscribe(permission -> {
                    // If permission is denied nothing happens and no scan screen opens.
                    if (permission.granted) {
                        startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_SCAN);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan gives a non-OK result and leaves the field unchanged. Data is read only
        // on OK, where CaptureActivity always sets the result extra.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK) {
            etGateWay.setText(data.getStringExtra("result"));
        }
    }

    private void send() {
        String ssid = etWifiName.getText().toString().trim();
        // The password is not trimmed and may be empty. Only the name and the code are required.
        String pwd = etWifiPwd.getText().toString();
        String code = etGateWay.getText().toString().trim();
        if (TextUtils.isEmpty(ssid)) {
            ToastUtil.s("请输入WiFi名称");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.s("请扫描网关二维码");
            return;
        }
        if (GatewayLink.sendWifi(code, ssid, pwd)) {
            ToastUtil.s("配网成功");
            finish();
        } else {
            ToastUtil.s("配网失败");
        }
    }
}
