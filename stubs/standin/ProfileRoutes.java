/*
 * Stand-in server: the profile paths: uploads and the images served back, user info edits, real name, pages,
 * config, feedback, and the ID-card OCR server.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class ProfileRoutes {

    private final StandInServer server;
    /** the info pages (WebViewBean's fields), kept as HTML and served at their relative path */
    private final Map<String, String> pages = new LinkedHashMap<>();
    private String serviceTel = "400-880-8866";
    /** feedback as it came: phone, content */
    private final List<String[]> feedback = new ArrayList<>();

    ProfileRoutes(StandInServer server) {
        this.server = server;
        page("about_us_url", "关于我们", "智能家居 App：家庭、网关、设备与场景。");
        page("service_agreement_url", "服务协议", "使用本服务即表示您同意本协议。");
        page("course_url", "重新连接", "网关离线时：接通电源，长按复位键，再重新配网。");
        // Upload: Base64 JPEG in, the relative path it is served at out
        server.app("app/Upload/imageUpLoad", true, req -> image(req.get("upload")));
        server.app("app/Upload/imageMultiUpLoad", true, this::images);
        // User
        server.app("app/User/userHeadSet", true, this::userHeadSet);
        server.app("app/User/infoEdit", true, this::infoEdit);
        server.app("app/User/realName", true, this::realName);
        // Set
        server.app("app/Set/page", false, req -> pages);
        server.app("app/Set/config", false, req -> Collections.singletonMap("customer_service_tel", serviceTel));
        server.app("app/Set/feedback", true, this::feedback);
        // OCR server: its reply is read as ICCBaseBean, where a missing code counts as 0 (success)
        server.ocr("single_face_ocr/check", this::ocr);
    }

    // ------------------------------------------------------------------ test API

    /** The customer service number app/Set/config hands out. */
    public void setServiceTel(String tel) {
        synchronized (server) {
            serviceTel = tel;
        }
    }

    /** The feedback texts this user sent, in order. */
    public List<String> feedbackFrom(String phone) {
        synchronized (server) {
            List<String> list = new ArrayList<>();
            for (String[] f : feedback) {
                if (f[0].equals(phone)) list.add(f[1]);
            }
            return list;
        }
    }

    /** The user's real-name submission: name, card number, front and back image paths; null if none. */
    public String[] realNameOf(String phone) {
        synchronized (server) {
            StandInServer.User u = server.users.get(phone);
            return u.real_name == null ? null
                    : new String[]{u.real_name, u.real_card_number, u.real_card_due_img, u.real_card_back_img};
        }
    }

    // ------------------------------------------------------------------ handlers

    private void page(String field, String title, String text) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
        pages.put(field, server.saveFile(html.getBytes(StandardCharsets.UTF_8), "html"));
    }

    private Map<String, String> image(String base64) {
        byte[] data = Base64.getMimeDecoder().decode(base64);
        if (data.length == 0) throw new StandInServer.Fail("请上传图片");
        return Collections.singletonMap("url", server.saveFile(data, "jpg"));
    }

    /** JSON body {"upload": [base64, ...]}: one url each, in order. */
    private Object images(StandInServer.Req req) {
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonElement e : new JsonParser().parse(req.body).getAsJsonObject().getAsJsonArray("upload")) {
            list.add(image(e.getAsString()));
        }
        return list;
    }

    private Object userHeadSet(StandInServer.Req req) {
        if (req.get("head_image").isEmpty()) throw new StandInServer.Fail("请上传头像");
        req.user.head_image = req.get("head_image");
        return null;
    }

    /** Only the fields sent non-empty change; the user comes back. */
    private Object infoEdit(StandInServer.Req req) {
        StandInServer.User u = req.user;
        if (!req.get("nickname").isEmpty()) u.nickname = req.get("nickname");
        if (!req.get("sex").isEmpty()) u.sex = Integer.parseInt(req.get("sex"));
        if (!req.get("qq").isEmpty()) u.qq = req.get("qq");
        if (!req.get("email").isEmpty()) u.email = req.get("email");
        return u;
    }

    /** Kept for review; the user is then "submitted" (check_status 1). */
    private Object realName(StandInServer.Req req) {
        String[] fields = {"real_name", "real_card_number", "real_card_due_img", "real_card_back_img"};
        for (String f : fields) {
            if (req.get(f).isEmpty()) throw new StandInServer.Fail("请填写完整的认证资料");
        }
        StandInServer.User u = req.user;
        u.real_name = req.get("real_name");
        u.real_card_number = req.get("real_card_number");
        u.real_card_due_img = req.get("real_card_due_img");
        u.real_card_back_img = req.get("real_card_back_img");
        u.check_status = 1;
        return null;
    }

    private Object feedback(StandInServer.Req req) {
        if (req.get("content").trim().isEmpty()) throw new StandInServer.Fail("请输入反馈内容");
        feedback.add(new String[]{req.user.phone, req.get("content")});
        return null;
    }

    /**
     * Reads the picture: a QR code in it with the text "身份证号|姓名" is a readable card (res "1");
     * anything else is res "2" with a description.
     */
    private Object ocr(StandInServer.Req req) {
        Map<String, String> m = new LinkedHashMap<>();
        String[] card = readCard(Base64.getMimeDecoder().decode(req.get("image")));
        if (card == null) {
            m.put("res", "2");
            m.put("description", "未识别到身份证信息，请重新拍摄");
        } else {
            m.put("res", "1");
            m.put("idcard", card[0]);
            m.put("name", card[1]);
        }
        return m;
    }

    private static String[] readCard(byte[] data) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
            if (img == null) return null;
            int w = img.getWidth();
            int h = img.getHeight();
            RGBLuminanceSource source = new RGBLuminanceSource(w, h, img.getRGB(0, 0, w, h, null, 0, w));
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
            String[] parts = text.split("\\|");
            return parts.length == 2 && !parts[0].isEmpty() && !parts[1].isEmpty() ? parts : null;
        } catch (IOException | ReaderException e) {
            return null;
        }
    }
}
