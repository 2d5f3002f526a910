/*
 * Stand-in server: the profile paths: uploads and the images served back, user info edits, real name, pages,
 * config, feedback, and the ID-card OCR server.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ProfileRoutes {

    private final StandInServer server;

    ProfileRoutes(StandInServer server) {
        this.server = server;
        // Upload: Base64 JPEG in, the relative path it is served at out
        server.app("app/Upload/imageUpLoad", true, req -> image(req.get("upload")));
        server.app("app/Upload/imageMultiUpLoad", true, this::images);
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
}
