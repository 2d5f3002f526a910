// Plain stand-in for the gateway device (no gateway here): accepts the Wi-Fi settings that
// NetSet.MainActivity sends, keeps the last ones in statics and reports success.
package gateway;

import android.util.Log;

public class GatewayLink {

    /** What the gateway got last: its code, the Wi-Fi name and password. */
    public static String lastGateway;
    public static String lastSsid;
    public static String lastPassword;

    /**
     * 把 Wi-Fi 名称和密码交给网关 gatewayCode，返回是否成功
     */
    public static boolean sendWifi(String gatewayCode, String ssid, String password) {
        Log.i("GatewayLink", "gateway " + gatewayCode + " <- wifi " + ssid);
        lastGateway = gatewayCode;
        lastSsid = ssid;
        lastPassword = password;
        return true;
    }
}
