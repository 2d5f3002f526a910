/*
 * Stand-in server: the camera cloud paths (api/lapp/...) besides the token.
 */
package standin;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CameraCloudRoutes {

    private final StandInServer server;
    /** Cloud defence (活动检测) by deviceSerial: 0 off, 1 on. */
    final Map<String, Integer> defence = new HashMap<>();

    CameraCloudRoutes(StandInServer server) {
        this.server = server;
        server.ez("api/lapp/device/info", this::deviceInfo);
        server.ez("api/lapp/device/defence/set", this::defenceSet);
    }

    /** Field names as the app's EZDeviceBean. */
    private Object deviceInfo(StandInServer.Req req) {
        String serial = camera(req);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("deviceSerial", serial);
        m.put("defence", defence.getOrDefault(serial, 0));
        return m;
    }

    private Object defenceSet(StandInServer.Req req) {
        String serial = camera(req);
        String isDefence = req.get("isDefence");
        if (!isDefence.equals("0") && !isDefence.equals("1")) throw new StandInServer.Fail("10001", "参数错误");
        defence.put(serial, Integer.parseInt(isDefence));
        return null;
    }

    /** The serial of a camera added to the app server, asked for with a live token. */
    private String camera(StandInServer.Req req) {
        Long expireTime = server.ezTokens.get(req.get("accessToken"));
        if (expireTime == null || expireTime < System.currentTimeMillis()) {
            throw new StandInServer.Fail("10002", "accessToken过期或异常");
        }
        String serial = req.get("deviceSerial");
        if (server.device.camera(serial) == null) throw new StandInServer.Fail("20002", "设备不存在");
        return serial;
    }
}
