/*
 * Stand-in server: the family paths: gateways, families, members, join applications.
 */
package standin;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.StandInServer.Fail;
import standin.StandInServer.Family;
import standin.StandInServer.Req;
import standin.StandInServer.User;

/**
 * Serves the family paths from memory: it keeps gateways by code, join applications and blocked
 * "family_id:user_id" pairs, and reads and changes the server's shared families, users, SMS codes
 * and messages. A family's members map each user_id to a level, 1 for admin and 2 for member, and
 * memberOf and adminOf check the asking user before any change, throwing Fail otherwise. A gateway
 * has to be made through gateway or addGateway before gatewayCheck or familyAdd can find it. The
 * public test methods lock on the server object.
 */
public class FamilyRoutes {

    /** A gateway the stand-in knows (they come from the factory: tests add them). */
    static class Gateway {
        int equipment_id;
        String equipment_code;
        String address;
    }

    /** A join application; status 0 waiting, 1 agreed, 2 refused. */
    private static class Apply {
        int apply_id;
        int family_id;
        int user_id;
        int status;
    }

    private final StandInServer server;
    private final Map<String, Gateway> gateways = new LinkedHashMap<>();   // by code
    private final List<Apply> applies = new ArrayList<>();
    private final Set<String> blocked = new HashSet<>();                  // family_id + ":" + user_id

    FamilyRoutes(StandInServer server) {
        this.server = server;
        server.app("app/Family/gatewayCheck", true, this::gatewayCheck);
        server.app("app/Family/familyAdd", true, this::familyAdd);
        server.app("app/Family/familyEdit", true, this::familyEdit);
        server.app("app/Family/familyDel", true, this::familyDel);
        server.app("app/Family/familyMember", true, this::familyMember);
        server.app("app/Family/familyMemberAdd", true, this::memberAdd);
        server.app("app/Family/familyMemberDel", true, this::memberDel);
        server.app("app/Family/familySearch", true, this::familySearch);
        server.app("app/Family/familyMemberApply", true, this::memberApply);
        server.app("app/Family/applyAgree", true, this::applyAgree);
        server.app("app/Family/applyRefuse", true, this::applyRefuse);
    }

    // ------------------------------------------------------------------ test API

    /** A gateway with this code at this address; returns its equipment_id. */
    public int addGateway(String code, String address) {
        synchronized (server) {
            Gateway g = gateway(code);
            g.address = address;
            return g.equipment_id;
        }
    }

    /** The gateway of this code goes on or off line. */
    public void setOnline(String code, boolean online) {
        synchronized (server) {
            for (Family f : server.families) {
                if (f.equipment_code.equals(code)) f.is_online = online ? 1 : 0;
            }
        }
    }

    /** The level (1 admin, 2 member) of the user with this phone in this family, or null. */
    public Integer level(int familyId, String phone) {
        synchronized (server) {
            Family f = server.findFamily(familyId + "");
            return f == null ? null : f.members.get(server.users.get(phone).user_id);
        }
    }

    /** The user's last message as the messages list passes it on (JSON), or null. */
    public String lastMessage(String phone) {
        synchronized (server) {
            int userId = server.users.get(phone).user_id;
            for (int i = server.messages.size() - 1; i >= 0; i--) {
                if (server.messages.get(i).user_id == userId) return new Gson().toJson(server.messages.get(i));
            }
            return null;
        }
    }

    // ------------------------------------------------------------------ families

    /** The gateway of this code, known from now on. */
    Gateway gateway(String code) {
        Gateway g = gateways.get(code);
        if (g == null) {
            g = new Gateway();
            g.equipment_id = gateways.size() + 1;
            g.equipment_code = code;
            g.address = "";
            gateways.put(code, g);
        }
        return g;
    }

    /** A new family on this gateway, owned (level 1) by the user. */
    Family create(User owner, String name, Gateway g) {
        Family f = new Family();
        f.family_id = server.nextFamilyId++;
        f.family_name = name;
        setGateway(f, g);
        f.members.put(owner.user_id, 1);
        server.families.add(f);
        return f;
    }

    private Object gatewayCheck(Req req) {
        Gateway g = gateways.get(req.get("equipment_code"));
        if (g == null) throw new Fail("网关不存在");
        Family bound = boundTo(g);
        // the family's own admin may enter it again (editing)
        if (bound != null && !isAdmin(bound, req.user)) throw new Fail("该网关已绑定其他家庭");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("equipment_id", g.equipment_id);
        m.put("type_id", 1);
        m.put("address", g.address);
        return m;
    }

    private Object familyAdd(Req req) {
        Gateway g = gatewayById(req.get("equipment_id"));
        if (req.get("family_name").isEmpty()) throw new Fail("请输入家庭名称");
        if (boundTo(g) != null) throw new Fail("该网关已绑定家庭");
        create(req.user, req.get("family_name"), g);
        return new LinkedHashMap<>();
    }

    private Object familyEdit(Req req) {
        Family f = adminOf(req, req.get("family_id"));
        Gateway g = gatewayById(req.get("equipment_id"));
        if (req.get("family_name").isEmpty()) throw new Fail("请输入家庭名称");
        Family bound = boundTo(g);
        if (bound != null && bound != f) throw new Fail("该网关已绑定其他家庭");
        f.family_name = req.get("family_name");
        setGateway(f, g);
        return null;
    }

    /** The admin deletes the family; a member leaves it. */
    private Object familyDel(Req req) {
        Family f = memberOf(req, req.get("family_id"));
        if (isAdmin(f, req.user)) {
            server.families.remove(f);
        } else {
            f.members.remove(req.user.user_id);
        }
        return null;
    }

    private Object familySearch(Req req) {
        for (Family f : server.families) {
            if (f.equipment_code.equals(req.get("equipment_code"))) {
                Integer level = f.members.get(req.user.user_id);
                Map<String, Object> m = server.familyJson(f, level == null ? 0 : level);
                // the creator: the family's first admin
                for (Map.Entry<Integer, Integer> e : f.members.entrySet()) {
                    if (e.getValue() == 1) {
                        m.put("nickname", user(e.getKey()).nickname);
                        break;
                    }
                }
                return m;
            }
        }
        throw new Fail("搜索不到该家庭");
    }

    // ------------------------------------------------------------------ members

    /** Field names as the app's MemberManagerBean; passwords stay on the server. */
    private Object familyMember(Req req) {
        Family f = memberOf(req, req.get("family_id"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : f.members.entrySet()) {
            User u = user(e.getKey());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("family_id", f.family_id);
            m.put("user_id", u.user_id);
            m.put("nickname", u.nickname);
            m.put("phone", u.phone);
            m.put("password", "");
            m.put("level", e.getValue());
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("level", f.members.get(req.user.user_id));
        m.put("list", list);
        return m;
    }

    /** Adds the user of this phone (registered here with the name and password if new), by SMS code (type 1). */
    private Object memberAdd(Req req) {
        Family f = adminOf(req, req.get("family_id"));
        String phone = req.get("phone");
        User u = server.users.get(phone);
        if (u != null && f.members.containsKey(u.user_id)) throw new Fail("该用户已是家庭成员");
        String key = phone + ":1";
        if (req.get("code").isEmpty() || !req.get("code").equals(server.smsCodes.get(key))) throw new Fail("验证码错误");
        server.smsCodes.remove(key);
        if (u == null) {
            u = user(server.addUser(phone, req.get("password")));
            u.nickname = req.get("nickname");
        }
        f.members.put(u.user_id, 2);
        return null;
    }

    private Object memberDel(Req req) {
        Family f = adminOf(req, req.get("family_id"));
        for (Map.Entry<Integer, Integer> e : f.members.entrySet()) {
            if (String.valueOf(e.getKey()).equals(req.get("member_usre_id"))) {
                if (e.getValue() == 1) throw new Fail("不能删除管理员");
                f.members.remove(e.getKey());
                return null;
            }
        }
        throw new Fail("该用户不是家庭成员");
    }

    // ------------------------------------------------------------------ join applications

    /** Records the application; each admin gets a message (son_type 2) pointing at it. */
    private Object memberApply(Req req) {
        Family f = server.findFamily(req.get("family_id"));
        if (f == null) throw new Fail("家庭不存在");
        if (f.members.containsKey(req.user.user_id)) throw new Fail("你已是该家庭成员");
        if (blocked.contains(f.family_id + ":" + req.user.user_id)) throw new Fail("该家庭已拒绝你的申请");
        for (Apply a : applies) {
            if (a.family_id == f.family_id && a.user_id == req.user.user_id && a.status == 0) {
                throw new Fail("已申请，请等待管理员审核");
            }
        }
        Apply a = new Apply();
        a.apply_id = applies.size() + 1;
        a.family_id = f.family_id;
        a.user_id = req.user.user_id;
        applies.add(a);
        String who = req.user.nickname + "(" + req.user.phone + ")";
        for (Map.Entry<Integer, Integer> e : f.members.entrySet()) {
            if (e.getValue() == 1) {
                server.addMessage(e.getKey(), 1, 2, who + "申请加入" + f.family_name, who + "申请加入" + f.family_name, a.apply_id);
            }
        }
        return null;
    }

    /** The applicant becomes a member and gets a message (son_type 3). */
    private Object applyAgree(Req req) {
        Apply a = waiting(req);
        Family f = server.findFamily(a.family_id + "");
        a.status = 1;
        f.members.put(a.user_id, 2);
        server.addMessage(a.user_id, 1, 3, "申请加入" + f.family_name + "成功", "你已加入" + f.family_name, a.apply_id);
        return null;
    }

    /** The applicant gets a message (son_type 4) with the reason; is_shield "1" blocks further applications. */
    private Object applyRefuse(Req req) {
        Apply a = waiting(req);
        if (req.get("reason").isEmpty()) throw new Fail("请输入拒绝理由");
        Family f = server.findFamily(a.family_id + "");
        a.status = 2;
        if ("1".equals(req.get("is_shield"))) blocked.add(a.family_id + ":" + a.user_id);
        server.addMessage(a.user_id, 1, 4, f.family_name + "拒绝了你的申请", req.get("reason"), a.apply_id);
        return null;
    }

    /** The waiting application of apply_id, for an admin of its family. */
    private Apply waiting(Req req) {
        for (Apply a : applies) {
            if (String.valueOf(a.apply_id).equals(req.get("apply_id"))) {
                adminOf(req, a.family_id + "");
                if (a.status != 0) throw new Fail("该申请已处理");
                return a;
            }
        }
        throw new Fail("申请不存在");
    }

    // ------------------------------------------------------------------ helpers

    private void setGateway(Family f, Gateway g) {
        f.equipment_id = g.equipment_id;
        f.equipment_code = g.equipment_code;
        f.address = g.address;
    }

    private Gateway gatewayById(String id) {
        for (Gateway g : gateways.values()) {
            if (String.valueOf(g.equipment_id).equals(id)) return g;
        }
        throw new Fail("网关不存在");
    }

    private Family boundTo(Gateway g) {
        for (Family f : server.families) {
            if (f.equipment_id == g.equipment_id) return f;
        }
        return null;
    }

    private Family memberOf(Req req, String familyId) {
        Family f = server.findFamily(familyId);
        if (f == null) throw new Fail("家庭不存在");
        if (!f.members.containsKey(req.user.user_id)) throw new Fail("你不是该家庭成员");
        return f;
    }

    private Family adminOf(Req req, String familyId) {
        Family f = memberOf(req, familyId);
        if (!isAdmin(f, req.user)) throw new Fail("你不是管理员");
        return f;
    }

    private static boolean isAdmin(Family f, User u) {
        return Integer.valueOf(1).equals(f.members.get(u.user_id));
    }

    private User user(int userId) {
        for (User u : server.users.values()) {
            if (u.user_id == userId) return u;
        }
        return null;
    }
}
