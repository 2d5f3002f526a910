// Plain stand-in for the gateway device (no gateway here): accepts the Wi-Fi settings that
// NetSet.MainActivity sends and reports success.
package gateway;

import android.util.Log;

public class GatewayLink {

    /**
     * 把 Wi-Fi 名称和密码交给网关 gatewayCode，返回是否成功
     */
    public static boolean sendWifi(String gatewayCode, String ssid, String password) {
        Log.i("GatewayLink", "gateway " + gatewayCode + " <- wifi " + ssid);
        return true;
    }
}
