/*
 * Stand-in server: the message and alarm paths.
 */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps alarm and offline records in memory and serves the message paths over the server's shared
 * message list, always filtered to the asking user and skipping messages marked deleted. The test
 * methods add a record and pass its 1-based position to addMessage; alarmDetail and offlineDetail
 * look the record up by jump_id. Reading a message sets its status to 1, and oneWarning marks its
 * alarm as warned.
 */
public class MessageRoutes {

    /** Field names as the app's AlarmBean. */
    static class Alarm {
        String alarm_id;
        String alarm_type;
        String type_id = "1";
        String family_name;
        String family_equipment_id = "";
        String address;
        String equipment_code;
        String lat;
        String lng;
        String add_time;
        String alarm_pic_url = "";
        String camera_no = "1";
        String verifycode;
        transient boolean warned;
    }

    /** Field names as the app's LogoutBean. */
    static class Offline {
        transient String id;
        String family_name;
        String address;
        String name;
    }

    private final StandInServer server;
    private final List<Alarm> alarms = new ArrayList<>();
    private final List<Offline> offlines = new ArrayList<>();

    MessageRoutes(StandInServer server) {
        this.server = server;
        server.app("app/Message/msgList", true, this::msgList);
        server.app("app/Message/msgDetail", true, req -> read(req, req.get("message_id")));
        server.app("app/Message/msgDel", true, this::msgDel);
        server.app("app/Message/msgEmpty", true, this::msgEmpty);
        server.app("app/Message/alarmDetail", true, req -> {
            read(req, req.get("message_id"));
            return alarm(req.get("jump_id"));
        });
        server.app("app/Message/offlineDetail", true, req -> {
            read(req, req.get("message_id"));
            for (Offline o : offlines) {
                if (o.id.equals(req.get("jump_id"))) return o;
            }
            throw new StandInServer.Fail("消息不存在");
        });
        server.app("app/Message/oneWarning", true, req -> {
            alarm(req.get("alarm_id")).warned = true;
            StandInServer.log("alarm " + req.get("alarm_id") + " raised by user " + req.user.user_id);
            return null;
        });
    }

    // ------------------------------------------------------------------ test API (a device's doing)

    /**
     * A camera's alarm in this user's family; returns the message id (type 2, son_type 6). A snapshot
     * (picture bytes) is served as the camera cloud serves its alarm pictures.
     */
    public int addAlarm(int userId, String alarmType, String familyName, String address, String lat, String lng,
                        String serial, String verifyCode, byte[] picture, boolean encrypted, String baseUrl) {
        synchronized (server) {
            Alarm a = new Alarm();
            a.alarm_id = String.valueOf(alarms.size() + 1);
            a.alarm_type = alarmType;
            a.family_name = familyName;
            a.address = address;
            a.equipment_code = serial;
            a.lat = lat;
            a.lng = lng;
            a.add_time = String.valueOf(System.currentTimeMillis() / 1000);
            a.verifycode = verifyCode;
            if (picture != null) {
                a.alarm_pic_url = server.cloud.picture(picture, encrypted, verifyCode, baseUrl);
            }
            alarms.add(a);
            return server.addMessage(userId, 2, 6, familyName + "监测报警", address, alarms.size());
        }
    }

    /** A gateway of this user's family went offline; returns the message id (type 2, son_type 5). */
    public int addOffline(int userId, String familyName, String address, String deviceName) {
        synchronized (server) {
            Offline o = new Offline();
            o.id = String.valueOf(offlines.size() + 1);
            o.family_name = familyName;
            o.address = address;
            o.name = deviceName;
            offlines.add(o);
            return server.addMessage(userId, 2, 5, deviceName + "离线", familyName, offlines.size());
        }
    }

    /** Whether the app raised this alarm (oneWarning). */
    public boolean warned(int alarmId) {
        synchronized (server) {
            return alarms.get(alarmId - 1).warned;
        }
    }

    // ------------------------------------------------------------------ paths

    /** The user's messages of one type, newest first, page from 0. */
    private Object msgList(StandInServer.Req req) {
        int type = Integer.parseInt(req.get("type"));
        int page = Integer.parseInt(req.get("page"));
        int size = Integer.parseInt(req.get("pageSize"));
        List<StandInServer.Message> list = new ArrayList<>();
        for (int i = server.messages.size() - 1; i >= 0; i--) {
            StandInServer.Message m = server.messages.get(i);
            if (m.user_id == req.user.user_id && m.type == type && !m.deleted) list.add(named(m));
        }
        return list.subList(Math.min(page * size, list.size()), Math.min((page + 1) * size, list.size()));
    }

    private static final String[] TYPE_NAMES = {"", "系统通知", "加入申请", "申请通过", "申请被拒", "网关离线", "监测报警"};

    /** A message's type_name follows its son_type. */
    private static StandInServer.Message named(StandInServer.Message m) {
        if (m.type_name.isEmpty() && m.son_type < TYPE_NAMES.length) m.type_name = TYPE_NAMES[m.son_type];
        return m;
    }

    private Object msgDel(StandInServer.Req req) {
        List<String> ids = Arrays.asList(req.get("message_id").split(","));
        for (String id : ids) {
            mine(req, id);
        }
        for (String id : ids) {
            mine(req, id).deleted = true;
        }
        return null;
    }

    private Object msgEmpty(StandInServer.Req req) {
        for (StandInServer.Message m : server.messages) {
            if (m.user_id == req.user.user_id && String.valueOf(m.type).equals(req.get("type"))) m.deleted = true;
        }
        return null;
    }

    /** The user's message, now read. */
    private StandInServer.Message read(StandInServer.Req req, String id) {
        StandInServer.Message m = mine(req, id);
        m.status = 1;
        return m;
    }

    private StandInServer.Message mine(StandInServer.Req req, String id) {
        for (StandInServer.Message m : server.messages) {
            if (String.valueOf(m.message_id).equals(id) && m.user_id == req.user.user_id && !m.deleted) return named(m);
        }
        throw new StandInServer.Fail("消息不存在");
    }

    private Alarm alarm(String id) {
        for (Alarm a : alarms) {
            if (a.alarm_id.equals(id)) return a;
        }
        throw new StandInServer.Fail("报警信息不存在");
    }
}
