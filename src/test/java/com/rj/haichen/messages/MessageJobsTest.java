/*
 * Seeds the test server with a user, a family and messages, logs in through the app, and walks
 * from the home tab's message entry into MessagesActivity and on into the detail, alarm and map
 * screens. Its ViewPager holds a device-message tab (0) and a system-message tab (1). Helpers
 * scroll the RecyclerView to bind a row and read the adapter's bound MessageBean list, so the
 * waits observe data rather than views. Every test first calls user(), directly or through
 * alarm(), which sets the uid that the later server calls use. The last test sends broadcasts as
 * the push service does and checks how the home tab reacts.
 */
package com.rj.haichen.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.AppTestBase;
import com.rj.haichen.R;
import com.rj.haichen.adapter.MessageAdapter;
import com.rj.haichen.bean.DeviceBean;
import com.rj.haichen.bean.MessageBean;
import com.rj.haichen.ui.Activity.AlarmActivity;
import com.rj.haichen.ui.Activity.ApplyDetailActivity;
import com.rj.haichen.ui.Activity.MainActivity;
import com.rj.haichen.ui.Activity.MessagesActivity;
import com.rj.haichen.ui.Activity.WebViewActivity;
import com.rj.haichen.ui.Activity.VideosAndPhotosActivity;
import com.rj.haichen.ui.Activity.SystemMessageDetailActivity;
import com.rj.haichen.ui.Activity.MessageLogoutActivity;
import com.rj.haichen.ui.fragment.MessageFragment1;
import com.rj.haichen.utils.SPManager;
import com.rj.haichen.widget.RemindOneDialog;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

/**
 * Messages, alarms and push: J52-J59 and MyJPushReceiver, from the home tab's message entry.
 */
public class MessageJobsTest extends AppTestBase {

    private static final String PHONE = "13800000001";
    private static final String ADDR = "幸福路1号";
    /**
     * Regex for the time shown on detail screens: a four-digit year, two-digit month and day
     * joined by dots, then a space and hours:minutes.
     */
    private static final String TIME = "\\d{4}\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d";
    /**
     * Set by user() and used to address every message the server seeds.
     */
    private int uid;

    /** A user with a family. */
    private void user() {
        uid = server.addUser(PHONE, "secret1");
        // The family is bound to gateway "GW0001", which the offline notices name.
        server.addFamily(PHONE, "我的家", "GW0001");
    }

    /** Logged in through the app: the home tab. */
    private MainActivity home() {
        MainActivity main = logIn(PHONE, "secret1");
        // Waiting for the stored family makes later steps start only after the home tab has loaded
        // it.
        waitFor(() -> SPManager.getFamilyBean() != null);
        return main;
    }

    private MessagesActivity messages(MainActivity main) {
        click(main.findViewById(R.id.llMessage));
        // The tap on the home tab's message entry starts MessagesActivity, which next() returns.
        return (MessagesActivity) next(main);
    }

    private static String text(Object in, int id) {
        // Accepts either an activity or a view, so one helper reads both screens and rows; any
        // other type throws a ClassCastException.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private List<MessageBean> bound(RecyclerView rv) {
        return ((MessageAdapter) rv.getAdapter()).getData();
    }

    private View row(RecyclerView rv, int i) {
        // Scrolling first makes the RecyclerView bind position i; a position that is not bound has
        // no view holder, and .itemView would then throw.
        rv.scrollToPosition(i);
        idle();
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Tab i (0 device, 1 system messages) once its list has this many rows. */
    private RecyclerView loaded(MessagesActivity a, int i, int size) {
        ((ViewPager) a.findViewById(R.id.mViewPager)).setCurrentItem(i);
        // Relies on the fragment manager listing the pages' fragments in page order, so index i is
        // tab i.
        RecyclerView rv = a.getSupportFragmentManager().getFragments().get(i).getView().findViewById(R.id.mRecyclerView);
        // Waits on the adapter's data, not on views, so the size counts loaded messages only.
        waitFor(() -> bound(rv).size() == size);
        return rv;
    }

    private Intent opened(Activity from, Class<?> type) {
        // Each call takes the next started intent, so repeated calls check the starts in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void confirm(String content) {
        // Takes the most recent dialog from any window, so it must run right after the tap that
        // opened it.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(content, ((TextView) d.findViewById(R.id.tvContent)).getText().toString());
        click(d.findViewById(R.id.tvPositive));
    }

    /** The toolbar's right-hand item (编辑, share). */
    private static View rightItem(Activity a) {
        return toolbar(a.getWindow().getDecorView()).getRightLayout().getChildAt(0);
    }

    private static BaseToolbar toolbar(View v) {
        if (v instanceof BaseToolbar) return (BaseToolbar) v;
        // Depth-first search through the view tree; it returns the first BaseToolbar found, or
        // null if there is none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            BaseToolbar found = toolbar(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static byte[] png(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank RGB PNG of the given size; j56 checks only its dimensions.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** An alarm in the message list, opened from its row: the alarm screen once loaded. */
    private AlarmActivity alarm(byte[] picture) {
        user();
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        // j56 passes a picture and the other tests pass null. The coordinates 22.54 and 114.05 are
        // what j56's map marker and j58's navigation URIs must show.
        server.message.addAlarm(uid, "2", "我的家", ADDR, "22.54", "114.05", "C0001", "ABCDEF", picture, true, url);
        MessagesActivity messages = messages(home());
        click(row(loaded(messages, 0, 1), 0));
        AlarmActivity alarm = (AlarmActivity) next(messages);
        // The address appears only once the alarm's details have loaded, so this marks the screen
        // as ready.
        waitFor(() -> ADDR.equals(text(alarm, R.id.tvAddress)));
        return alarm;
    }

    @Test
    public void j52BrowsesPagesAndOpensEachKindBySonType() {
        user();
        server.addMessage(uid, 1, 1, "系统升级", "今晚升级", 0);
        // Device messages: 7 applications, one approval, one refusal, the offline notice and the
        // alarm make 11, and with the system message the home count becomes 12.
        for (int i = 0; i < 7; i++) server.addMessage(uid, 2, 2, "申请加入" + i, "", i + 1);
        server.addMessage(uid, 2, 3, "申请已通过", "", 8);
        server.addMessage(uid, 2, 4, "申请被拒绝", "", 9);
        int offline = server.message.addOffline(uid, "我的家", ADDR, "网关GW0001");
        int alarm = server.message.addAlarm(uid, "1", "我的家", ADDR, "", "", "C0001", "ABCDEF", null, false, "");
        MainActivity main = home();
        waitFor(() -> "12".equals(text(main, R.id.tvUnReadNum)));
        MessagesActivity messages = messages(main);

        // device messages (type 2): newest first, 10 a page, unread dots, load more at the end
        RecyclerView rv = loaded(messages, 0, 10);
        // The alarm, added last, heads the list.
        assertEquals("监测报警", text(row(rv, 0), R.id.tvMsgTitle));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.civRed).getVisibility());
        // Position 10 lies past the ten bound messages, on the adapter's load-more row. Binding it
        // fetches the next page, which holds the 11th device message.
        row(rv, 10);
        waitFor(() -> bound(rv).size() == 11);

        // a row opens its detail by son_type
        click(row(rv, 0));
        // Row 0 opens AlarmActivity, passing its message id and the "1" given to addAlarm as
        // jumpId.
        Intent toAlarm = opened(messages, AlarmActivity.class);
        assertEquals(alarm + "", toAlarm.getStringExtra("message_id"));
        assertEquals("1", toAlarm.getStringExtra("jumpId"));
        click(row(rv, 1));
        // Row 1, the offline notice, opens MessageLogoutActivity with its own id.
        assertEquals(offline + "", opened(messages, MessageLogoutActivity.class).getStringExtra("message_id"));
        // Rows 2 to 4 hold son_type 4, 3 and 2, newest first, so 6 - i yields those values in
        // turn.
        for (int i = 2; i < 5; i++) {
            click(row(rv, i));
            assertTrue(opened(messages, ApplyDetailActivity.class).getStringExtra("jsonBean").contains("\"son_type\":" + (6 - i)));
        }

        // pull to refresh: page 0 again, with what arrived meanwhile
        server.addMessage(uid, 2, 3, "新的申请结果", "", 10);
        ((MessageFragment1) messages.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        // The refresh loads page 0 again, cutting the list back to 10 rows with the newest message
        // first.
        waitFor(() -> bound(rv).size() == 10 && "新的申请结果".equals(bound(rv).get(0).getTitle()));

        // system messages (type 1) on the second page
        RecyclerView system = loaded(messages, 1, 1);
        click(row(system, 0));
        // The system message was added first, so its id is 1.
        assertEquals(1, opened(messages, SystemMessageDetailActivity.class).getIntExtra("messageId", 0));
    }

    @Test
    public void j53DeletesTheTickedMessagesThenAllOfTheType() {
        user();
        server.addMessage(uid, 1, 1, "系统升级", "", 0);
        for (int i = 0; i < 3; i++) server.addMessage(uid, 2, 2, "申请" + i, "", i + 1);
        MessagesActivity messages = messages(home());
        // The system tab is loaded up front so the final check can show that it kept its one
        // message.
        loaded(messages, 1, 1);
        RecyclerView rv = loaded(messages, 0, 3);

        // The toolbar's 编辑 item shows the edit bar with the delete buttons.
        click(rightItem(messages));
        assertEquals(View.VISIBLE, messages.findViewById(R.id.llEdit).getVisibility());
        click(messages.findViewById(R.id.tvDelete));
        // Deleting with nothing ticked is refused with a toast.
        assertEquals("请选择删除项", lastToast());
        // in edit mode a tap ticks a row and a second tap unticks it
        for (int i : new int[]{0, 1, 1, 2}) click(row(rv, i));
        assertTrue(row(rv, 0).findViewById(R.id.mCheckBox).isSelected());
        assertFalse(row(rv, 1).findViewById(R.id.mCheckBox).isSelected());
        // In edit mode a tap ticks a row and starts no detail screen.
        assertNull(shadowOf(messages).getNextStartedActivity());
        int toasts = ShadowToast.shownToastCount();
        click(messages.findViewById(R.id.tvDelete));
        // the page off screen, with nothing ticked, says nothing
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The taps 0, 1, 1, 2 leave rows 0 and 2 ticked; the newest-first list 申请2, 申请1, 申请0
        // therefore keeps only 申请1.
        confirm("确定删除消息？");
        waitFor(() -> "删除成功".equals(lastToast()) && bound(rv).size() == 1);
        assertEquals("申请1", bound(rv).get(0).getTitle());

        // Delete-all acts on the current tab's type only.
        click(messages.findViewById(R.id.tvDeleteAll));
        confirm("确定删除全部消息？");
        waitFor(() -> bound(rv).isEmpty());
        click(messages.findViewById(R.id.tvDeleteAll));
        // On an empty list the button shows a toast and opens no dialog.
        assertEquals("无消息可删", lastToast());
        // only the device messages went
        loaded(messages, 1, 1);
    }

    @Test
    public void j54ReadsASystemMessageAndTheListAndCountReload() {
        user();
        server.addMessage(uid, 1, 1, "系统升级", "今晚十点升级", 0);
        MainActivity main = home();
        TextView count = main.findViewById(R.id.tvUnReadNum);
        // The home tab counts the one unread system message.
        waitFor(() -> "1".equals(count.getText().toString()));
        MessagesActivity messages = messages(main);
        RecyclerView rv = loaded(messages, 1, 1);
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.civRed).getVisibility());

        click(row(rv, 0));
        Activity detail = next(messages);
        // The detail's title fills in once the message has loaded.
        waitFor(() -> "系统升级".equals(text(detail, R.id.tvTitle)));
        assertEquals("今晚十点升级", text(detail, R.id.tvContent));
        assertTrue(text(detail, R.id.tvTime).matches(TIME));
        // EventBus 24: read now, in the list and in the home tab's count
        waitFor(() -> bound(rv).get(0).getStatus() == 1 && count.getVisibility() == View.GONE);
        // After the reload the row is rebound without its unread dot.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.civRed).getVisibility());
    }

    @Test
    public void j55ReadsAGatewayOfflineNotice() {
        user();
        server.message.addOffline(uid, "我的家", ADDR, "网关GW0001");
        MessagesActivity messages = messages(home());
        RecyclerView rv = loaded(messages, 0, 1);
        click(row(rv, 0));
        Activity detail = next(messages);
        // The offline detail shows the family name, then the address and the gateway text given to
        // addOffline.
        waitFor(() -> "我的家".equals(text(detail, R.id.tvTitle)));
        assertEquals(ADDR, text(detail, R.id.tvContent));
        assertEquals("网关GW0001", text(detail, R.id.tvNumber));
        // Opening the notice marks it read in the list.
        waitFor(() -> bound(rv).get(0).getStatus() == 1);
    }

    @Test
    public void j56ShowsAnAlarmWithItsDecryptedSnapshotMapAndVideos() throws IOException {
        // A 64 by 48 picture, so the decoded snapshot can be checked against known dimensions.
        AlarmActivity alarm = alarm(png(64, 48));
        assertEquals("我的家", text(alarm, R.id.tvName));
        assertTrue(text(alarm, R.id.tvTime).matches(TIME));
        ImageView icon = alarm.findViewById(R.id.ivImage);
        // The snapshot is checked separately below; this waits only for the icon to be set.
        waitFor(() -> icon.getDrawable() != null);
        // the snapshot is served encrypted: decrypted with the verify code it is the camera's picture
        ImageView snapshot = alarm.findViewById(R.id.ivShowImage);
        waitFor(() -> snapshot.getDrawable() instanceof BitmapDrawable);
        Bitmap bmp = ((BitmapDrawable) snapshot.getDrawable()).getBitmap();
        // A bitmap of the original size shows that the decrypted bytes form the PNG that was
        // stored.
        assertEquals("64x48", bmp.getWidth() + "x" + bmp.getHeight());
        // The map's first marker sits at the alarm's coordinates.
        LatLng marker = ((MapView) alarm.findViewById(R.id.mMapView)).getMap().getMarkers().get(0).getPosition();
        assertEquals(22.54, marker.getLatitude(), 1e-9);
        assertEquals(114.05, marker.getLongitude(), 1e-9);

        click(alarm.findViewById(R.id.tvGetVideo));
        // The video button passes a DeviceBean built from the alarm's camera values as JSON.
        assertEquals(new Gson().toJson(new DeviceBean("C0001", "1", "ABCDEF")),
                opened(alarm, VideosAndPhotosActivity.class).getStringExtra("jsonStr"));
    }

    @Test
    public void j57RaisesTheAlarm() {
        AlarmActivity alarm = alarm(null);
        // The alarm, the user's only message, has id 1 and has not yet been raised.
        assertFalse(server.message.warned(1));
        click(alarm.findViewById(R.id.tvAlarm));
        waitFor(() -> "报警成功".equals(lastToast()));
        assertTrue(server.message.warned(1));
    }

    @Test
    public void j58NavigatesWithTheInstalledMapApp() {
        AlarmActivity alarm = alarm(null);
        // Opens the chooser for the two map apps.
        click(alarm.findViewById(R.id.ivGoMap));
        click(alarm.findViewById(R.id.tvGaoDeMap));
        // Without the app installed each choice shows a toast and starts nothing.
        assertEquals("请安装高德地图客户端", lastToast());
        click(alarm.findViewById(R.id.tvTengXunMap));
        assertEquals("请安装腾讯地图客户端", lastToast());
        assertNull(shadowOf(alarm).getNextStartedActivity());

        for (String pkg : new String[]{"com.autonavi.minimap", "com.tencent.map"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            // Installing both packages in the shadow package manager makes the app find them.
            shadowOf(alarm.getPackageManager()).installPackage(info);
        }
        click(alarm.findViewById(R.id.tvGaoDeMap));
        Intent amap = shadowOf(alarm).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, amap.getAction());
        assertEquals("com.autonavi.minimap", amap.getPackage());
        // The navigation URI carries the app's package as its source together with the alarm's
        // latitude and longitude.
        assertEquals("androidamap://navi?sourceApplication=com.rj.haichen&lat=22.54&lon=114.05&dev=0&style=2", amap.getDataString());
        click(alarm.findViewById(R.id.tvTengXunMap));
        // The second app's walking route uses the address and the coordinates as its destination.
        assertTrue(shadowOf(alarm).getNextStartedActivity().getDataString()
                .startsWith("qqmap://map/routeplan?type=walk&to=幸福路1号&tocoord=22.54,114.05&referer="));
    }

    @Test
    public void j59SharesTheAlarmAddress() {
        // The recorded share fields are static and outlive a test, so they are cleared first.
        ShareAction.lastPlatform = null;
        AlarmActivity alarm = alarm(null);
        // Storage permissions are granted up front so sharing does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(rightItem(alarm));
        click(alarm.findViewById(R.id.rlQqShare));
        // The first share option passes the address as the title.
        assertEquals(SHARE_MEDIA.QQ, ShareAction.lastPlatform);
        assertEquals(ADDR, ShareAction.lastTitle);
        click(rightItem(alarm));
        click(alarm.findViewById(R.id.rlWxShare));
        // The second share option passes the address as the text.
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastPlatform);
        assertEquals(ADDR, ShareAction.lastText);
    }

    /** A push as the push service broadcasts it: a custom message or a notification. */
    private void push(boolean custom, String text, String extras) {
        // A custom message and a notification differ in the action and in which extra carries the
        // text.
        Intent intent = new Intent(custom ? JPushInterface.ACTION_MESSAGE_RECEIVED : JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .addCategory("com.rj.haichen")
                .putExtra(custom ? JPushInterface.EXTRA_MESSAGE : JPushInterface.EXTRA_ALERT, text)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Idling lets the receiver and the reloads it starts run before the test checks anything.
        idle();
    }

    @Test
    public void pushesReachTheHomeTab() {
        user();
        MainActivity main = home();
        TextView count = main.findViewById(R.id.tvUnReadNum);
        // The count starts at 0 because the user has no messages.
        waitFor(() -> "0".equals(count.getText().toString()));
        // a custom message: 状态返回 with type 7 shows the outcome and reloads the home tab (30)
        server.addMessage(uid, 1, 1, "系统升级", "", 0);
        // 状态返回 with type 7 and is_fail 0 shows the success toast and reloads the count to 1.
        push(true, "状态返回", "{\"type\":7,\"is_fail\":0}");
        assertTrue(ShadowToast.showedToast("操作成功"));
        waitFor(() -> "1".equals(count.getText().toString()));
        ShadowToast.reset();
        // The same extras with different text show no toast, so the message text is what selects
        // this handling.
        push(true, "其它", "{\"type\":7,\"is_fail\":0}");
        assertFalse(ShadowToast.showedToast("操作成功"));

        // notifications: any one reloads (31), 网关离线 (21) and type 3 (22) show their reminders
        server.addMessage(uid, 1, 1, "系统升级", "", 0);
        // Any notification reloads the count, which reaches 2 with the second message.
        push(false, "您有一条新消息", null);
        waitFor(() -> "2".equals(count.getText().toString()));
        // 网关离线 shows a reminder naming the family; its tv5 button opens WebViewActivity with type
        // 3.
        push(false, "网关离线", null);
        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals("我的家网关离线，请检查", ((TextView) offline.findViewById(R.id.tvName)).getText().toString());
        click(offline.findViewById(R.id.tv5));
        assertEquals(3, opened(main, WebViewActivity.class).getIntExtra("type", 0));
        // A notification with type 3 in its extras shows a RemindOneDialog.
        push(false, "设备报警", "{\"type\":3}");
        assertTrue(ShadowDialog.getLatestDialog() instanceof RemindOneDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // one given the last time shows it
        RemindOneDialog remind = new RemindOneDialog(main).setLastTime("08:30");
        remind.show();
        assertEquals("08:30", ((TextView) remind.findViewById(R.id.tvLastTime)).getText().toString());
        // last, so that its reload doesn't race the counts above
        push(true, "状态返回", "{\"type\":7,\"is_fail\":1}");
        // is_fail 1 turns the same push into the failure toast.
        assertTrue(ShadowToast.showedToast("操作失败"));
    }
}
