/*
 * Stand-in server: the scene paths: each family's scenes with every setting the app sent.
 */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneRoutes {

    /** Field names as the app's SceneBean / SceneDetailBean; tpl not 0 marks a system scene. */
    static class Scene {
        int scene_id;
        transient int family_id;
        String scene_name = "";
        int tpl;
        String cover_image = "";
        int is_open;
        int indoor_detection_trigger;
        int outdoor_detection_trigger;
        int indoor_infrared_trigger;
        int outdoor_infraredn_trigger;
        int smoke_induction_trigger;
        int protective_net_linkage;
        int indoor_detection_linkage;
        int outdoor_detection_linkage;
        int is_exec_time;
        int start_time;
        int end_time;
    }

    private final StandInServer server;
    private final List<Scene> scenes = new ArrayList<>();
    private int nextSceneId = 1;

    SceneRoutes(StandInServer server) {
        this.server = server;
        server.app("app/Scene/sceneAdd", true, this::sceneAdd);
        server.app("app/Scene/sceneList", true, this::sceneList);
        server.app("app/Scene/sceneDetail", true, req -> scene(req));
        server.app("app/Scene/sceneEdit", true, this::sceneEdit);
        server.app("app/Scene/sceneDel", true, req -> {
            scenes.remove(scene(req));
            return null;
        });
    }

    // ------------------------------------------------------------------ test API

    /**
     * A scene as the server makes them (tpl not 0: a system scene) with these settings, given as
     * field name, value, ...; returns its id.
     */
    public int addScene(int familyId, String name, int tpl, String... settings) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i + 1 < settings.length; i += 2) {
            params.put(settings[i], settings[i + 1]);
        }
        synchronized (server) {
            Scene s = newScene(familyId, name);
            s.tpl = tpl;
            set(s, new StandInServer.Req(params, "", null));
            return s.scene_id;
        }
    }

    // ------------------------------------------------------------------ paths

    private Object sceneAdd(StandInServer.Req req) {
        if (req.get("scene_name").isEmpty()) throw new StandInServer.Fail("请输入场景名称");
        Scene s = newScene(family(req), req.get("scene_name"));
        s.cover_image = req.get("cover_image");
        set(s, req);
        return null;
    }

    private Object sceneList(StandInServer.Req req) {
        int familyId = family(req);
        List<Scene> list = new ArrayList<>();
        for (Scene s : scenes) {
            if (s.family_id == familyId) list.add(s);
        }
        return list;
    }

    private Object sceneEdit(StandInServer.Req req) {
        set(scene(req), req);
        return null;
    }

    /** The family_id sent, if the user belongs to that family. */
    private int family(StandInServer.Req req) {
        return server.familyOf(req, req.get("family_id")).family_id;
    }

    private Scene scene(StandInServer.Req req) {
        for (Scene s : scenes) {
            if ((s.scene_id + "").equals(req.get("scene_id"))) return s;
        }
        throw new StandInServer.Fail("场景不存在");
    }

    private Scene newScene(int familyId, String name) {
        Scene s = new Scene();
        s.scene_id = nextSceneId++;
        s.family_id = familyId;
        s.scene_name = name;
        scenes.add(s);
        return s;
    }

    /** Every setting sent; a field sent empty (the list's on/off switch sends only is_open) is kept. */
    private static void set(Scene s, StandInServer.Req req) {
        s.is_open = num(req, "is_open", s.is_open);
        s.indoor_detection_trigger = num(req, "indoor_detection_trigger", s.indoor_detection_trigger);
        s.outdoor_detection_trigger = num(req, "outdoor_detection_trigger", s.outdoor_detection_trigger);
        s.indoor_infrared_trigger = num(req, "indoor_infrared_trigger", s.indoor_infrared_trigger);
        s.outdoor_infraredn_trigger = num(req, "outdoor_infraredn_trigger", s.outdoor_infraredn_trigger);
        s.smoke_induction_trigger = num(req, "smoke_induction_trigger", s.smoke_induction_trigger);
        s.protective_net_linkage = num(req, "protective_net_linkage", s.protective_net_linkage);
        s.indoor_detection_linkage = num(req, "indoor_detection_linkage", s.indoor_detection_linkage);
        s.outdoor_detection_linkage = num(req, "outdoor_detection_linkage", s.outdoor_detection_linkage);
        s.is_exec_time = num(req, "is_exec_time", s.is_exec_time);
        s.start_time = num(req, "start_time", s.start_time);
        s.end_time = num(req, "end_time", s.end_time);
    }

    private static int num(StandInServer.Req req, String name, int old) {
        String v = req.get(name);
        return v.isEmpty() ? old : Integer.parseInt(v);
    }
}
