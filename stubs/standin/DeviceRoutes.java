/*
 * Stand-in server: the group and device paths of the app server.
 */
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeviceRoutes {

    /** Device names by type_id, as the app's screens name the types. */
    private static final String[] TYPE_NAMES = {"", "", "室内侦测", "室外侦测", "室内红外", "室外红外", "烟雾感应", "防护网"};

    /** Field names as the app's DalconyBean. */
    static class Group {
        int group_id;
        int family_id;
        String name;
    }

    /** Field names as the app's DeviceBean; group_name and is_admin are filled in per reply. */
    static class Device {
        int family_equipment_id;
        int group_id;
        String name;
        int is_deploy;
        int is_warning;
        int is_videotape;
        int protect_rate;
        int type_id;
        String icon_image = "";
        String equipment_code;
        String camera_no;
        String verifycode;
    }

    private final StandInServer server;
    final List<Group> groups = new ArrayList<>();
    final List<Device> devices = new ArrayList<>();
    private int nextGroupId = 1;
    private int nextDeviceId = 1;

    DeviceRoutes(StandInServer server) {
        this.server = server;
        server.app("app/Equipment/groupList", true, req -> groupList(server.familyOf(req, req.get("family_id"))));
        server.app("app/Equipment/completeEquipmentList", true, this::completeEquipmentList);
        server.app("app/Equipment/groupAdd", true, req -> groupAdd(server.familyOf(req, req.get("family_id")), req.get("name")));
        server.app("app/Equipment/groupDel", true, this::groupDel);
        server.app("app/Equipment/equipmentAdd", true, this::equipmentAdd);
        server.app("app/Equipment/equipmentDel", true, this::equipmentDel);
        server.app("app/Equipment/equipmentSet", true, this::equipmentSet);
    }

    // ------------------------------------------------------------------ test API

    /** A group of this family; returns the group id. */
    public int addGroup(int familyId, String name) {
        synchronized (server) {
            return groupAdd(server.findFamily(String.valueOf(familyId)), name).get("group_id");
        }
    }

    /**
     * A device in this group (a camera: camera_no "1" and its verify code; a sensor: both ""); returns its
     * family_equipment_id. A camera the app should find online goes into the camera SDK too
     * (App.getOpenSDK().addDevice), as the app's own adding does.
     */
    public int addDevice(int groupId, String code, int typeId, String cameraNo, String verifycode) {
        synchronized (server) {
            return newDevice(groupById(groupId), code, typeId, cameraNo, verifycode).family_equipment_id;
        }
    }

    // ------------------------------------------------------------------ paths

    private List<Group> groupList(StandInServer.Family f) {
        List<Group> list = new ArrayList<>();
        for (Group g : groups) {
            if (g.family_id == f.family_id) list.add(g);
        }
        return list;
    }

    /** Each group of the family with its devices, as DalconyDeviceBean. */
    private Object completeEquipmentList(StandInServer.Req req) {
        StandInServer.Family f = server.familyOf(req, req.get("family_id"));
        int isAdmin = f.members.get(req.user.user_id) == 1 ? 1 : 0;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Group g : groupList(f)) {
            List<Map<String, Object>> equipment = new ArrayList<>();
            for (Device d : devices) {
                if (d.group_id == g.group_id) equipment.add(deviceJson(d, g, isAdmin));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("group_id", g.group_id);
            m.put("name", g.name);
            m.put("equipment_list", equipment);
            list.add(m);
        }
        return list;
    }

    private Map<String, Object> deviceJson(Device d, Group g, int isAdmin) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("family_equipment_id", d.family_equipment_id);
        m.put("group_id", d.group_id);
        m.put("group_name", g.name);
        m.put("name", d.name);
        m.put("is_deploy", d.is_deploy);
        m.put("is_warning", d.is_warning);
        m.put("is_videotape", d.is_videotape);
        m.put("protect_rate", d.protect_rate);
        m.put("type_id", d.type_id);
        m.put("icon_image", d.icon_image);
        m.put("equipment_code", d.equipment_code);
        m.put("camera_no", d.camera_no);
        m.put("verifycode", d.verifycode);
        m.put("is_admin", isAdmin);
        // cameras' online state comes from the camera SDK on the phone
        m.put("is_video_inLine", 0);
        return m;
    }

    private Map<String, Integer> groupAdd(StandInServer.Family f, String name) {
        if (name.trim().isEmpty()) throw new StandInServer.Fail("请输入分组名称");
        Group g = new Group();
        g.group_id = nextGroupId++;
        g.family_id = f.family_id;
        g.name = name;
        groups.add(g);
        return Collections.singletonMap("group_id", g.group_id);
    }

    /** The group goes with its devices. */
    private Object groupDel(StandInServer.Req req) {
        Group g = group(req, req.get("group_id"));
        devices.removeIf(d -> d.group_id == g.group_id);
        groups.remove(g);
        return null;
    }

    private Object equipmentAdd(StandInServer.Req req) {
        String code = req.get("equipment_code");
        if (code.isEmpty()) throw new StandInServer.Fail("请输入设备码");
        for (Device d : devices) {
            if (d.equipment_code.equals(code)) throw new StandInServer.Fail("该设备已被添加");
        }
        int typeId = parse(req.get("type_id"));
        if (typeId < 2 || typeId > 7) throw new StandInServer.Fail("设备类型错误");
        newDevice(group(req, req.get("group_id")), code, typeId, req.get("camera_no"), req.get("verifycode"));
        return null;
    }

    private Object equipmentDel(StandInServer.Req req) {
        devices.remove(device(req));
        return null;
    }

    /** Only the fields sent non-empty change. */
    private Object equipmentSet(StandInServer.Req req) {
        Device d = device(req);
        if (!req.get("camera_no").isEmpty()) d.camera_no = req.get("camera_no");
        if (!req.get("verifycode").isEmpty()) d.verifycode = req.get("verifycode");
        if (!req.get("is_deploy").isEmpty()) d.is_deploy = Integer.parseInt(req.get("is_deploy"));
        if (!req.get("is_warning").isEmpty()) d.is_warning = Integer.parseInt(req.get("is_warning"));
        if (!req.get("is_videotape").isEmpty()) d.is_videotape = Integer.parseInt(req.get("is_videotape"));
        if (!req.get("protect_rate").isEmpty()) d.protect_rate = Integer.parseInt(req.get("protect_rate"));
        return null;
    }

    // ------------------------------------------------------------------ helpers

    private Device newDevice(Group g, String code, int typeId, String cameraNo, String verifycode) {
        Device d = new Device();
        d.family_equipment_id = nextDeviceId++;
        d.group_id = g.group_id;
        d.type_id = typeId;
        d.name = TYPE_NAMES[typeId];
        d.equipment_code = code;
        d.camera_no = cameraNo;
        d.verifycode = verifycode;
        devices.add(d);
        return d;
    }

    /** A camera (type 2 or 3) with this serial, as the camera cloud knows the cameras added here. */
    Device camera(String serial) {
        for (Device d : devices) {
            if ((d.type_id == 2 || d.type_id == 3) && d.equipment_code.equals(serial)) return d;
        }
        return null;
    }

    /** The group with this id in one of the asking user's families. */
    private Group group(StandInServer.Req req, String id) {
        Group g = groupById(parse(id));
        if (g == null) throw new StandInServer.Fail("分组不存在");
        server.familyOf(req, String.valueOf(g.family_id));
        return g;
    }

    private Group groupById(int id) {
        for (Group g : groups) {
            if (g.group_id == id) return g;
        }
        return null;
    }

    /** The device of family_equipment_id in one of the asking user's families. */
    private Device device(StandInServer.Req req) {
        int id = parse(req.get("family_equipment_id"));
        for (Device d : devices) {
            if (d.family_equipment_id == id) {
                group(req, String.valueOf(d.group_id));
                return d;
            }
        }
        throw new StandInServer.Fail("设备不存在");
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
