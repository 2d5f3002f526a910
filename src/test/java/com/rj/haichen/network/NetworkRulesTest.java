/*
 * Feeds single parsed replies through NetworkTransformer into an RxCallback on a real
 * LoginActivity. It checks which statuses reach onSuccess, which end with only onFinish plus a
 * toast, and when the re-login dialog shows instead. The callback records each payload, or "null",
 * and a "finish" marker in the shared results list, which each case clears first.
 */
package com.rj.haichen.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.rj.haichen.ui.Activity.LoginActivity;

import io.reactivex.Observable;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * How every request's reply reaches a screen: NetworkTransformer's status mapping and RxCallback's
 * error branches, on a real screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    /**
     * Created fresh before each test and handed to NetworkTransformer as the screen it reports to.
     */
    private LoginActivity screen;
    /**
     * Filled in arrival order; a null payload is stored as the text "null" so a null delivery
     * differs from no call at all.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void reply(String json) {
        BaseBean<String> bean = new Gson().fromJson(json, new TypeToken<BaseBean<String>>() { }.getType());
        Observable.just(bean).compose(new NetworkTransformer<String>(screen)).subscribe(callback());
        // Delivery may be posted to the main looper, so the looper is idled until the first entry
        // lands or 10 seconds pass. On timeout, results stays empty and the following get(0)
        // throws.
        long end = System.currentTimeMillis() + 10000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private RxCallback<String> callback() {
        return new RxCallback<String>() {
            @Override
            public void onSuccess(@Nullable String data) {
                results.add(data == null ? "null" : data);
            }

            @Override
            public void onFinish() {
                results.add("finish");
            }
        };
    }

    @Test
    public void statusMapping() {
        reply("{\"status\":1,\"data\":\"ok\"}");
        assertEquals("ok", results.get(0));

        results.clear();
        // Status 0 with code "200" is still expected to count as success and hand over its data.
        reply("{\"status\":0,\"code\":\"200\",\"data\":\"cloud\"}");
        assertEquals("cloud", results.get(0));

        results.clear();
        reply("{\"status\":1,\"data\":null}");
        assertEquals("null", results.get(0));

        results.clear();
        // Status 0 with only info gives no onSuccess, so the first entry is the finish marker, and
        // info is toasted.
        reply("{\"status\":0,\"info\":\"密码错误\"}");
        assertEquals("finish", results.get(0));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        results.clear();
        // When code 20018 is present, the msg text rather than info is expected in the toast.
        reply("{\"status\":0,\"code\":\"20018\",\"msg\":\"设备不在线\",\"info\":\"x\"}");
        assertEquals("设备不在线", ShadowToast.getTextOfLatestToast());

        // re-login: the dialog shows and the server's text is not toasted
        ShadowToast.reset();
        results.clear();
        reply("{\"status\":-1,\"info\":\"登陆验证失效,请重新登录\"}");
        assertEquals("finish", results.get(0));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void errorBranches() {
        RxCallback<String> callback = callback();
        // Connection and JSON parse failures are expected to end without any toast.
        callback.onError(new ConnectException());
        callback.onError(new JsonParseException("bad"));
        assertNull(ShadowToast.getTextOfLatestToast());

        callback.onError(new RxJava2NullException());
        // The null-result error is expected to call onSuccess(null) and then add one more entry,
        // which leaves "null" second from the end.
        assertEquals("null", results.get(results.size() - 2));

        // Any other exception is expected to toast its own message.
        callback.onError(new IllegalStateException("出错了"));
        assertEquals("出错了", ShadowToast.getTextOfLatestToast());
    }
}
