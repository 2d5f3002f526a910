/*
 * Drives the camera screens under Robolectric with native graphics, against the test server and
 * the fake camera SDK behind App.getOpenSDK(). setUp seeds a user, a gateway at ADDRESS, a family
 * and one camera; each test then logs in and walks from the home tab's camera panel to the video
 * pages, recordings, alarm snapshots, settings and map. Player state is read from pixels: tap
 * clicks a button and waits until the icon's centre pixel turns the expected colour, which changes
 * only once the player's message is handled. Lists are read as RecyclerView rows, and dates are
 * built relative to today, so the same days read as "today" and "n days back" whenever it runs.
 */
package com.rj.haichen.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rj.haichen.AppTestBase;
import com.rj.haichen.R;
import com.rj.haichen.app.App;
import com.rj.haichen.ui.Activity.*;
import com.rj.haichen.ui.fragment.*;
import com.rj.haichen.utils.EventBusUtils;
import com.suke.widget.SwitchButton;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * J40 to J47: live video, quality, talk, recordings, alarm snapshots, cloud defence, the SD card, the family's place.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraJobsTest extends AppTestBase {

    /**
     * Seeded in setUp for every test; login and the family both hang off it.
     */
    private static final String PHONE = "13800000003";
    /**
     * The gateway's address, which the sharing test expects back as the share title and text.
     */
    private static final String ADDRESS = "幸福路1号";
    // the placeholder icons' colours: play and sound on green, stop red, sound off grey
    private static final int GREEN = 0xFF43A047, RED = 0xFFE53935, GREY = 0xFF757575;

    /**
     * Set in setUp; tests add more camera groups to this family.
     */
    private int familyId;
    /**
     * Set only by home(), so videos and fromPage rely on home having run first, and
     * nextAfter(main) follows screens it starts.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // addGroup returns the new group's id, which camera needs. In these tests type 2 cameras
        // appear in the indoor panel and on the video pages, and the type 3 one drives the outdoor
        // buttons.
        server.addUser(PHONE, "secret1");
        server.family.addGateway("GW0001", ADDRESS);
        familyId = server.addFamily(PHONE, "我的家", "GW0001");
        camera(server.device.addGroup(familyId, "客厅"), "CAM001", 2);
    }

    // ------------------------------------------------------------------ helpers

    private void camera(int group, String serial, int type) throws Exception {
        // The device is registered both on the app server and in the camera SDK with the same
        // code. The server side lists it, the SDK side plays and searches it, and deleting it from
        // the SDK alone later makes SDK calls fail while the screens still show it.
        server.device.addDevice(group, serial, type, "1", "ABCDEF");
        App.getOpenSDK().addDevice(serial, "ABCDEF");
    }

    /** Logs in; the home tab's camera panel once its indoor camera is shown. */
    private View home() {
        main = logIn(PHONE, "secret1");
        // DeviceDetailFragment sits inside IndexFragment's child fragment manager, not the
        // activity's, so it is found in two steps.
        View v = frags(frags(main, IndexFragment.class).get(0).getChildFragmentManager().getFragments(),
                DeviceDetailFragment.class).get(0).getView();
        // The surface becoming visible marks the panel as loaded with its indoor camera.
        waitFor(() -> v.findViewById(R.id.inSurfaceView).getVisibility() == View.VISIBLE);
        return v;
    }

    /** The indoor cameras' screen from the home tab, once its first page has its camera. */
    private VideoDetailActivity videos() {
        click(home().findViewById(R.id.rlInClick));
        VideoDetailActivity detail = (VideoDetailActivity) nextAfter(main);
        // A page exists before its camera is set, so the wait covers both the page and getVideoDb.
        waitFor(() -> !pages(detail).isEmpty() && pages(detail).get(0).getVideoDb() != null);
        return detail;
    }

    private static <T extends Fragment> List<T> frags(Activity a, Class<T> type) {
        // Uses the support fragment manager, so the activity must be a FragmentActivity or the
        // cast fails.
        return frags(((FragmentActivity) a).getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> List<T> frags(List<Fragment> all, Class<T> type) {
        // Keeps manager order and drops fragments of other types; empty if none match, so get(0)
        // callers fail with IndexOutOfBoundsException.
        List<T> list = new ArrayList<>();
        for (Fragment f : all) {
            if (type.isInstance(f)) list.add(type.cast(f));
        }
        return list;
    }

    private static List<VideoDetailFragment> pages(Activity a) {
        return frags(a, VideoDetailFragment.class);
    }

    /** The first page's button opens the next screen. */
    private Activity fromPage(VideoDetailActivity detail, int id) {
        click(pages(detail).get(0).getView().findViewById(id));
        return nextAfter(detail);
    }

    /** Taps a player button until its icon shows this colour (the player's message has come). */
    private void tap(View v, int id, int colour) {
        click(v.findViewById(id));
        // The colour changes only when the player's message is handled, not on the click, hence
        // the wait.
        waitFor(() -> colour(v, id) == colour);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static Bitmap bitmap(View v, int id) {
        Drawable d = ((ImageView) v.findViewById(id)).getDrawable();
        // Null when the view holds no drawable or a non-bitmap one, as before a snapshot has
        // loaded.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    /** The centre colour of the picture an image view shows (0 before it has one). */
    private static int colour(View v, int id) {
        Bitmap b = bitmap(v, id);
        // Samples the centre pixel, e.g. (20, 15) on a 40x30 bitmap. The 0 returned for no bitmap
        // equals none of GREEN, RED or GREY, which all have alpha FF, so a wait on a colour cannot
        // pass on an empty view.
        return b == null ? 0 : b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static int visibility(View v, int id) {
        return v.findViewById(id).getVisibility();
    }

    /** The rows' tvTime texts (the footer has none). */
    private static List<String> times(RecyclerView rv) {
        List<String> list = new ArrayList<>();
        for (View row : rows(rv)) {
            // The load-more footer row has no tvTime and is skipped, so the result holds one entry
            // per day row.
            if (row.findViewById(R.id.tvTime) != null) list.add(text(row, R.id.tvTime));
        }
        return list;
    }

    /** The list page of a VideosAndPhotosActivity. */
    private static RecyclerView list(Activity a, Class<? extends Fragment> page) {
        // Each page fragment of the list screen holds its own mRecyclerView, so the fragment class
        // picks which list is read.
        return frags(a, page).get(0).getView().findViewById(R.id.mRecyclerView);
    }

    /** Today (0) or days back at this hour and minute. */
    private static Calendar at(int daysBack, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // Goes back by calendar days and then sets the time, so at(1, 9, 15) is 09:15:00 yesterday
        // in local time; milliseconds keep the current value.
        c.add(Calendar.DAY_OF_MONTH, -daysBack);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        return c;
    }

    private static String day(int daysBack) {
        // Two-digit month, the 月 character and a two-digit day, as the list rows' date labels show
        // them.
        return new SimpleDateFormat("MM月dd").format(at(daysBack, 0, 0).getTime());
    }

    private static String where(LatLng p) {
        // Plain double-to-string concatenation, so 22.54 and 114.05 give "22.54,114.05".
        return p.getLatitude() + "," + p.getLongitude();
    }

    private static byte[] png(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An all-black image of the given size, encoded as PNG; only its width and height are
        // checked later.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void j40WatchesLiveVideoOnTheHomeTabAndItsVideoScreen() throws Exception {
        // Two more groups: CAM002 (type 2) joins the indoor pages and CAM003 (type 3) drives the
        // outdoor buttons.
        camera(server.device.addGroup(familyId, "卧室"), "CAM002", 2);
        camera(server.device.addGroup(familyId, "门口"), "CAM003", 3);
        View home = home();

        // in place: the snapshot, then play (102); one stream at a time: the outdoor one stops it (133)
        waitFor(() -> bitmap(home, R.id.inImage) != null);
        tap(home, R.id.inWatchStart, RED);
        assertEquals(View.GONE, visibility(home, R.id.inImage));
        // Only one stream plays at a time: starting the outdoor stream turns the indoor button
        // back to green and shows its snapshot again.
        tap(home, R.id.outWatchStart, RED);
        waitFor(() -> colour(home, R.id.inWatchStart) == GREEN);
        assertEquals(View.VISIBLE, visibility(home, R.id.inImage));
        tap(home, R.id.outWatchStart, GREEN);
        // the panel's reload (code 2: devices changed) stops the playing stream; the new player plays
        tap(home, R.id.inWatchStart, RED);
        // Posting event code 2 reloads the panel, which stops the playing stream before a new
        // player takes over.
        EventBusUtils.post(2, null);
        waitFor(() -> colour(home, R.id.inWatchStart) == GREEN);
        assertEquals(View.VISIBLE, visibility(home, R.id.inImage));
        tap(home, R.id.inWatchStart, RED);
        tap(home, R.id.inWatchStart, GREEN);

        // one page per group with an indoor camera
        click(home.findViewById(R.id.rlInClick));
        VideoDetailActivity detail = (VideoDetailActivity) nextAfter(main);
        // Two pages, one for each group with a type 2 camera; CAM003 gets none. The second tab is
        // labelled with its group and carries CAM002.
        waitFor(() -> pages(detail).size() == 2 && pages(detail).get(1).getVideoDb() != null);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.mTabLayout)).getChildAt(0);
        assertEquals("卧室", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("CAM002", pages(detail).get(1).getVideoDb().getEquipment_code());

        View v = pages(detail).get(0).getView();
        waitFor(() -> bitmap(v, R.id.ivImage) != null);
        tap(v, R.id.ivStartPlayer, RED);
        assertEquals(View.GONE, visibility(v, R.id.ivImage));
        // The sound icon shows green while on and grey while off.
        tap(v, R.id.ivVoiceImage, GREEN);
        tap(v, R.id.ivVoiceImage, GREY);

        // full screen (17, then 18) and back (19)
        click(v.findViewById(R.id.tvFullScreen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        assertEquals(View.GONE, visibility(v, R.id.llLayoutBottom));
        assertEquals(View.GONE, detail.getToolbar().getVisibility());
        // Back while in landscape returns to portrait and keeps the screen open instead of
        // finishing it.
        detail.onBackPressed();
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
        assertEquals(View.VISIBLE, visibility(v, R.id.llLayoutBottom));
        assertFalse(detail.isFinishing());
        tap(v, R.id.ivStartPlayer, GREEN);
        assertEquals(View.VISIBLE, visibility(v, R.id.ivImage));

        // without a logged-in camera SDK the home panel does not play
        App.getOpenSDK().logout();
        click(home.findViewById(R.id.inWatchStart));
        assertEquals("没有登录，请重新启动", lastToast());
        assertEquals(View.VISIBLE, visibility(home, R.id.inImage));
    }

    @Test
    public void j40WatchesLiveVideoOnTheCamerasSettings() throws Exception {
        camera(server.device.addGroup(familyId, "卧室"), "CAM002", 2);
        home();
        click(((ViewGroup) main.findViewById(R.id.mTabLayout)).getChildAt(1));
        RecyclerView devices = frags(main, DeviceFragment.class).get(0).getView().findViewById(R.id.mDevicesRecycler);
        // Waits for three adapter items before opening the first row's settings screen.
        waitFor(() -> devices.getAdapter().getItemCount() == 3);
        click(rows(devices).get(0));
        DevicesSettingActivity2 set = (DevicesSettingActivity2) nextAfter(main);
        View v = set.getWindow().getDecorView();
        waitFor(() -> bitmap(v, R.id.ivImage) != null);

        tap(v, R.id.ivStartPlayer, RED);
        assertEquals(View.GONE, visibility(v, R.id.ivImage));
        tap(v, R.id.ivVoiceImage, GREEN);
        click(v.findViewById(R.id.tvFullScreen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, set.getRequestedOrientation());
        assertEquals(View.GONE, visibility(v, R.id.llBottomLayout));
        // Unlike the video screen, no idle is needed here: the orientation and layout change right
        // on back.
        set.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, set.getRequestedOrientation());
        assertEquals(View.VISIBLE, visibility(v, R.id.llBottomLayout));
        tap(v, R.id.ivStartPlayer, GREEN);
        assertEquals(View.VISIBLE, visibility(v, R.id.ivImage));

        // the type's other camera, chosen while one plays: that one stops, the chosen one plays
        tap(v, R.id.ivStartPlayer, RED);
        // Choosing another camera of the same type in the settings list while one plays stops it,
        // then switches the serial label to CAM002.
        click(rows(set.findViewById(R.id.mRecyclerView)).get(1));
        waitFor(() -> colour(v, R.id.ivStartPlayer) == GREEN);
        assertEquals("序列号：CAM002", text(v, R.id.tvDeviceNum));
        tap(v, R.id.ivStartPlayer, RED);
    }

    @Test
    public void j41ChangesTheQualityButNotWithoutANetwork() {
        View v = pages(videos()).get(0).getView();
        tap(v, R.id.ivStartPlayer, RED);
        // Counting the log first means only the entries this quality change adds are examined.
        int logged = ShadowLog.getLogsForTag("handleMessage").size();
        click(v.findViewById(R.id.tvChange));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Choosing tvQuality_3 closes the popup, sets the label once applied, and leaves no
        // loading dialog showing.
        click(popup.getContentView().findViewById(R.id.tvQuality_3));
        assertFalse(popup.isShowing());
        waitFor(() -> "流畅".equals(text(v, R.id.tvChange)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the playing stream restarts in it: the player's stop (133), then play (102)
        List<String> player = new ArrayList<>();
        List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("handleMessage");
        // Keeps only the stop and play messages, in order, so the restart must be exactly one stop
        // followed by one play.
        for (ShadowLog.LogItem item : log.subList(logged, log.size())) {
            if (item.msg.equals("in :133") || item.msg.equals("in :102")) player.add(item.msg);
        }
        assertEquals(List.of("in :133", "in :102"), player);

        ConnectivityManager cm = (ConnectivityManager) v.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection: the change is refused with a toast and the
        // label keeps its previous value.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(v.findViewById(R.id.tvChange));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvQuality_1));
        assertEquals(v.getContext().getString(R.string.realplay_set_fail_network), lastToast());
        assertEquals("流畅", text(v, R.id.tvChange));
    }

    @Test
    public void j42TalksThroughTheCamera() {
        VideoDetailActivity detail = videos();
        View v = pages(detail).get(0).getView();
        tap(v, R.id.ivStartPlayer, RED);

        // the first tap only asks for the microphone
        click(v.findViewById(R.id.llVoice));
        // The first tap only asks for RECORD_AUDIO and leaves the voice button unselected.
        ShadowActivity.PermissionsRequest request = shadowOf(detail).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.RECORD_AUDIO), List.of(request.requestedPermissions));
        assertFalse(v.findViewById(R.id.llVoice).isSelected());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // new int[1] holds a single 0, which is PERMISSION_GRANTED, matching the one permission
        // requested.
        detail.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[1]);
        idle();

        // talking mutes the sound button
        click(v.findViewById(R.id.llVoice));
        assertTrue(v.findViewById(R.id.llVoice).isSelected());
        assertFalse(v.findViewById(R.id.ivVoiceImage).isEnabled());
        // Talking disables the sound button and stopping re-enables it.
        click(v.findViewById(R.id.llVoice));
        assertFalse(v.findViewById(R.id.llVoice).isSelected());
        assertTrue(v.findViewById(R.id.ivVoiceImage).isEnabled());
    }

    @Test
    public void j43BrowsesAndPlaysRecordings() throws Exception {
        // Four recordings on channel 1: two today, one yesterday and one three days back, with
        // nothing two days back.
        App.getOpenSDK().addRecordFile("CAM001", 1, new EZDeviceRecordFile(at(0, 10, 0), at(0, 10, 5)));
        App.getOpenSDK().addRecordFile("CAM001", 1, new EZDeviceRecordFile(at(0, 14, 30), at(0, 14, 40)));
        App.getOpenSDK().addRecordFile("CAM001", 1, new EZDeviceRecordFile(at(1, 9, 15), at(1, 9, 20)));
        App.getOpenSDK().addRecordFile("CAM001", 1, new EZDeviceRecordFile(at(3, 8, 0), at(3, 8, 5)));
        VideoDetailActivity detail = videos();
        click(detail.getToolbar().getRightLayout().getChildAt(0));
        Activity list = nextAfter(detail);
        RecyclerView rv = list(list, VideosFragment.class);
        // Two items: today's row and the load-more footer. Today's nested list holds the two clips
        // by start time.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(List.of(day(0)), times(rv));
        assertEquals("移动抓拍", text(rows(rv).get(0), R.id.tvTitle));
        assertEquals(List.of("10:00", "14:30"), times(rows(rv).get(0).findViewById(R.id.mRecyclerView)));

        // load more goes back a day
        click(rows(rv).get(1).findViewById(R.id.tvLoadMore));
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals(List.of(day(0), day(1)), times(rv));
        // a failed search (the camera is gone) is told, and load more goes on past that day
        App.getOpenSDK().deleteDevice("CAM001");
        click(rows(rv).get(2).findViewById(R.id.tvLoadMore));
        waitFor(() -> lastToast() != null && lastToast().startsWith("设备不存在"));
        App.getOpenSDK().addDevice("CAM001", "ABCDEF");
        click(rows(rv).get(2).findViewById(R.id.tvLoadMore));
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals(List.of(day(0), day(1), day(3)), times(rv));

        // a clip plays, in landscape
        click(rows((RecyclerView) rows(rv).get(0).findViewById(R.id.mRecyclerView)).get(1));
        FullScreenPlayActivity play = (FullScreenPlayActivity) nextAfter(list);
        waitFor(() -> play.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        assertEquals(1, (int) ReflectionHelpers.getField(play, "mStatus"));
    }

    @Test
    public void j44BrowsesTheDaysAlarmSnapshots() throws Exception {
        // The alarm pictures are served under the app's server URL; the true flag marks the 09:00
        // alarm as the one stored encrypted.
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        server.cloud.addAlarm("CAM001", at(0, 8, 0).getTimeInMillis(), png(40, 30), false, url);
        server.cloud.addAlarm("CAM001", at(0, 9, 0).getTimeInMillis(), png(64, 48), true, url);
        server.cloud.addAlarm("CAM001", at(1, 9, 0).getTimeInMillis(), png(64, 48), false, url);
        VideoDetailActivity detail = videos();
        click(detail.getToolbar().getRightLayout().getChildAt(0));
        Activity list = nextAfter(detail);
        RecyclerView rv = list(list, PhotosFragment.class);
        // Only today's alarms load at first: one day row plus the footer, with two cells in it.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(List.of(day(0)), times(rv));
        List<View> cells = rows((RecyclerView) rows(rv).get(0).findViewById(R.id.mRecyclerView));
        assertEquals(2, cells.size());

        // newest first: the encrypted one, decrypted with the camera's verify code
        waitFor(() -> bitmap(cells.get(0), R.id.ivImage) != null && bitmap(cells.get(1), R.id.ivImage) != null);
        // Newest first, so the first cell is the encrypted 64x48 picture; its width shows it was
        // decrypted and decoded.
        assertEquals(64, bitmap(cells.get(0), R.id.ivImage).getWidth());
        click(cells.get(0).findViewById(R.id.ivImage));
        Activity big = nextAfter(list);
        assertEquals(48, bitmap(big.getWindow().getDecorView(), R.id.mPhotoView).getHeight());
        // A tap on the full-size picture closes its screen.
        click(big.findViewById(R.id.mPhotoView));
        assertTrue(big.isFinishing());

        click(cells.get(1).findViewById(R.id.ivImage));
        Activity big2 = nextAfter(list);
        waitFor(() -> bitmap(big2.getWindow().getDecorView(), R.id.mPhotoView) != null);

        // 加载更多 adds the day before, from its first page
        click(rows(rv).get(1).findViewById(R.id.tvLoadMore));
        // Load more adds yesterday's row, making three items.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals(List.of(day(0), day(1)), times(rv));
    }

    @Test
    public void j45TurnsCloudDefence() {
        VideoDetailActivity detail = videos();
        Activity set = fromPage(detail, R.id.llSetting);
        // Opening the settings shows a loading dialog while the defence state is fetched.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        SwitchButton sw = set.findViewById(R.id.mSwitchBtn);
        assertFalse(sw.isChecked());
        sw.toggle(false);
        waitFor(() -> "设置成功".equals(lastToast()));
        // the cloud keeps it, and showing it sends nothing
        int sets = server.requests("api/lapp/device/defence/set");
        Activity again = fromPage(detail, R.id.llSetting);
        waitFor(() -> ((SwitchButton) again.findViewById(R.id.mSwitchBtn)).isChecked());
        letAnimationsEnd();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(sets, server.requests("api/lapp/device/defence/set"));
    }

    @Test
    public void j46FormatsTheSdCard() throws Exception {
        // A recording exists before formatting, so the empty search afterwards shows the format
        // removed it.
        App.getOpenSDK().addRecordFile("CAM001", 1, new EZDeviceRecordFile(at(0, 10, 0), at(0, 10, 5)));
        Activity set = fromPage(videos(), R.id.llSetting);
        click(set.findViewById(R.id.llFormatSDCard));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("是否格式化SD卡", text(dialog, R.id.tvContent));
        click(dialog.findViewById(R.id.tvPositive));
        waitFor(() -> "格式化成功".equals(lastToast()));
        assertTrue(App.getOpenSDK().searchRecordFileFromDevice("CAM001", 1, at(0, 0, 0), at(0, 23, 59)).isEmpty());
        // a format the camera cannot take (it is gone) is told
        App.getOpenSDK().deleteDevice("CAM001");
        click(set.findViewById(R.id.llFormatSDCard));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.tvPositive));
        waitFor(() -> "格式化失败".equals(lastToast()));
    }

    @Test
    public void j47ShowsAndSharesTheFamilysPlace() {
        // Coordinates are stored as strings; the map must centre on them at zoom 17 and place its
        // first marker there.
        server.setLocation(familyId, "22.54", "114.05");
        Activity share = fromPage(videos(), R.id.llAddress);
        TencentMap map = ((MapView) share.findViewById(R.id.mMapView)).getMap();
        assertEquals("22.54,114.05", where(map.getMapCenter()));
        assertEquals(17, map.getZoomLevel());
        assertEquals("22.54,114.05", where(map.getMarkers().get(0).getPosition()));

        // Storage permissions are granted before sharing, and the static share fields are reset so
        // the checks below see only this test's values.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShareAction.lastTitle = ShareAction.lastText = null;
        click(share.findViewById(R.id.tvShare));
        // QQ sharing puts the address in the title, while WeChat sharing puts it in the text.
        click(share.findViewById(R.id.rlQqShare));
        assertEquals(SHARE_MEDIA.QQ, ShareAction.lastPlatform);
        assertEquals(ADDRESS, ShareAction.lastTitle);
        click(share.findViewById(R.id.tvShare));
        click(share.findViewById(R.id.rlWxShare));
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastPlatform);
        assertEquals(ADDRESS, ShareAction.lastText);
    }
}
