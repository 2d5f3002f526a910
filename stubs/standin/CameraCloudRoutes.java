/*
 * Stand-in server: the camera cloud paths (api/lapp/...) besides the token.
 */
package standin;

import com.videogo.util.EZUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CameraCloudRoutes {

    private final StandInServer server;
    /** Cloud defence (活动检测) by deviceSerial: 0 off, 1 on. */
    final Map<String, Integer> defence = new HashMap<>();
    /** The alarms each camera has raised, by deviceSerial, in the order they came. */
    private final Map<String, List<Alarm>> alarms = new HashMap<>();

    /** Field names as the app's AlarmListBean; alarmTime in milliseconds. */
    static class Alarm {
        String alarmPicUrl;
        long alarmTime;
    }

    CameraCloudRoutes(StandInServer server) {
        this.server = server;
        server.ez("api/lapp/device/info", this::deviceInfo);
        server.ez("api/lapp/device/defence/set", this::defenceSet);
        server.ez("api/lapp/alarm/device/list", this::alarmList);
    }

    // ------------------------------------------------------------------ test API (a camera's doing)

    /**
     * The camera raised an alarm at this time (ms) with this snapshot (picture bytes), served under
     * baseUrl; an encrypted one is XORed with the camera's verify code and its URL says isEncrypted=1.
     */
    public void addAlarm(String serial, long timeMillis, byte[] picture, boolean encrypted, String baseUrl) {
        synchronized (server) {
            Alarm a = new Alarm();
            String verifyCode = server.device.camera(serial).verifycode;
            a.alarmPicUrl = picture(picture, encrypted, verifyCode, baseUrl);
            a.alarmTime = timeMillis;
            alarms.computeIfAbsent(serial, k -> new ArrayList<>()).add(a);
        }
    }

    /**
     * A snapshot served under baseUrl; an encrypted one is XORed with the verify code, as the camera SDK
     * stand-in decrypts it, and its URL says isEncrypted=1.
     */
    String picture(byte[] picture, boolean encrypted, String verifyCode, String baseUrl) {
        return baseUrl + server.saveFile(encrypted ? EZUtils.decryptData(picture, verifyCode) : picture, "jpg")
                + (encrypted ? "?isEncrypted=1" : "");
    }

    // ------------------------------------------------------------------ paths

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

    /** The camera's alarms in [startTime, endTime] (ms), newest first, one page (pageStart from 0). */
    private Object alarmList(StandInServer.Req req) {
        String serial = camera(req);
        long start = Long.parseLong(req.get("startTime"));
        long end = Long.parseLong(req.get("endTime"));
        int size = Integer.parseInt(req.get("pageSize"));
        int page = Integer.parseInt(req.get("pageStart"));
        List<Alarm> list = new ArrayList<>();
        for (Alarm a : alarms.getOrDefault(serial, new ArrayList<>())) {
            if (a.alarmTime >= start && a.alarmTime <= end) list.add(0, a);
        }
        return list.subList(Math.min(page * size, list.size()), Math.min((page + 1) * size, list.size()));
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
