/*
 * Robolectric tests that drive the home overview and the device tab against the fake server from
 * AppTestBase, checking what each screen shows and which requests it sends. Each test seeds the
 * server with groups and devices, and logIn then walks from the login screen to MainActivity and
 * keeps the device tab in `tab`. The open and close helpers stand in for the activity stack: open
 * builds whatever a screen last started, and close tears a finished screen down and hands its
 * result to the screen below. The computation scheduler is replaced by a TestScheduler, so the 10
 * s refresh timers fire only when tick advances it.
 */
package com.rj.haichen.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.haichen.AppTestBase;
import com.rj.haichen.R;
import com.rj.haichen.app.App;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.DeviceBean;
import com.rj.haichen.ui.Activity.*;
import com.rj.haichen.ui.fragment.DeviceDetailFragment;
import com.rj.haichen.ui.fragment.DeviceFragment;
import com.rj.haichen.ui.fragment.IndexFragment;
import com.rj.haichen.utils.SPManager;
import com.suke.widget.SwitchButton;
import com.videogo.exception.BaseException;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * J29 to J39: the home overview, the device tab, groups, adding and deleting devices, arming, alarms, the net rate.
 */
public class DeviceJobsTest extends AppTestBase {

    /**
     * The account every test registers in setUp and logs in with.
     */
    private static final String PHONE = "13800000002";
    // a camera's QR text: header, serial, verify code, model
    private static final String CAMERA_QR = "ys7\nCAM009\nABCDEF\nCS-C6";

    // the 10 s refresh timers run on this clock
    private final TestScheduler clock = new TestScheduler();
    /**
     * Lifecycle controllers of the screens built by open; close looks a screen up here, so it only
     * takes screens that open built.
     */
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();
    /**
     * Server-side id of the test user, used to post the unread message in j39.
     */
    private int userId;
    /**
     * The family that every seeded group is added to.
     */
    private int familyId;
    /**
     * Both are set by logIn. `tab` keeps the last DeviceFragment found and stays null if there is
     * none.
     */
    private MainActivity main;
    private DeviceFragment tab;

    @Before
    public void setUp() {
        // Hooked before any screen starts, so every timer on the computation scheduler, including
        // those made at login, waits on `clock`.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Each test starts with one user who owns one family named "我的家" on gateway GW0001; j29
        // and j39 assert that name.
        userId = server.addUser(PHONE, "secret1");
        familyId = server.addFamily(PHONE, "我的家", "GW0001");
    }

    @After
    public void tearDown() throws Exception {
        // Drops the scheduler hook so the next test gets RxJava's own schedulers.
        RxJavaPlugins.reset();
        // the bus outlives the test: this test's screens must not hear the next one's events
        Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    // ------------------------------------------------------------------ helpers

    private void logIn() {
        // Typing both fields and tapping login makes LoginActivity start the main screen, which
        // open then builds.
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.etAccount, PHONE);
        type(login, R.id.etPassword, "secret1");
        click(login.findViewById(R.id.tvLogin));
        main = (MainActivity) open(login);
        // The stored family arrives after login, and the tabs show it only once it is there.
        waitFor(() -> SPManager.getFamilyBean() != null);
        // Index 1 of the tab bar is the device tab; index 0 is home.
        showTab(1);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeviceFragment) tab = (DeviceFragment) f;
        }
    }

    private void showTab(int i) {
        // Taps the tab bar's child view at index i, as a user would.
        click(((ViewGroup) main.findViewById(R.id.mTabLayout)).getChildAt(i));
    }

    private DeviceDetailFragment overview() {
        // The overview is the fragment placed in IndexFragment's flDevice container, not a
        // top-level fragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                return (DeviceDetailFragment) f.getChildFragmentManager().findFragmentById(R.id.flDevice);
            }
        }
        throw new AssertionError("no home tab");
    }

    private Activity open(Activity from) {
        // peekNextStartedActivity leaves the intent in the queue; getNextStartedActivity below
        // removes it, so each started intent is built at most once.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class comes from the intent's component name, and the intent itself is passed
            // along so its extras reach the new screen. setup runs it through create, start and
            // resume.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            idle();
            // Recorded so close can later pause, stop and destroy this exact instance.
            controllers.put(c.get(), c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // destroys a finished screen and hands its result to the one below
    private void close(Activity a, Activity below) {
        // Returns only after the screen has called finish itself; nothing here finishes it.
        waitFor(a::isFinishing);
        controllers.get(a).pause().stop().destroy();
        idle();
        // With a's own starting intent as the request, receiveResult finds the matching
        // startActivityForResult call in `below` and delivers a's result code with no data. A null
        // `below` drops the result.
        if (below != null) shadowOf(below).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), null);
        idle();
    }

    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private List<String> texts(RecyclerView rv, int id) {
        List<String> list = new ArrayList<>();
        // Reads the view with the given id in each row; every row must hold a TextView with that
        // id.
        for (View row : rows(rv)) list.add(text(row.findViewById(id)));
        return list;
    }

    private <T extends View> T tabView(int id) {
        // The generic return lets callers assign the found view to any View subtype without a
        // cast.
        return tab.getView().findViewById(id);
    }

    private RecyclerView tabList(int id) {
        return tabView(id);
    }

    private List<String> groups() {
        // The group strip, whose first entry is "全部" when groups exist.
        return texts(tabList(R.id.mBalconyRecycler), R.id.tvDalconyName);
    }

    private List<String> devices() {
        // The device list, whose last row is the "添加设备" cell.
        return texts(tabList(R.id.mDevicesRecycler), R.id.tvName);
    }

    @SuppressWarnings("unchecked") // the devices a list is bound to
    private List<DeviceBean> bound(RecyclerView rv) {
        // The adapter's backing data. Its size counts the add cell too, so a tab with three
        // devices has four entries (j29), and one with none has one (j32).
        return ((BaseQuickAdapter<DeviceBean, ?>) rv.getAdapter()).getData();
    }

    // the device tab's devices as shown
    private List<DeviceBean> shown() {
        return bound(tabList(R.id.mDevicesRecycler));
    }

    private DeviceBean shown(String code) {
        // Returns the first device with that code, or null when none is shown. Calling equals on
        // `code` tolerates devices with no code.
        for (DeviceBean d : shown()) {
            if (code.equals(d.getEquipment_code())) return d;
        }
        return null;
    }

    private void camera(int group, String serial, int type) throws BaseException {
        // Registers the camera on the fake server; the last argument matches the verify code in
        // CAMERA_QR.
        server.device.addDevice(group, serial, type, "1", "ABCDEF");
        // Also adds it to the camera SDK. Cameras seeded only through addDevice are unknown there:
        // CAM002 in j33 shows "离线" while CAM001 shows "在线".
        App.getOpenSDK().addDevice(serial, "ABCDEF");
    }

    private void tick() {
        // One 10 s step fires each refresh timer once; idle then lets the answers reach the
        // screens.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        idle();
    }

    // until the last request with a progress dialog has come back
    private void settle() {
        // Waits until the latest dialog is no longer showing.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private String confirm() {
        // Reads the latest dialog's message, then presses its positive button, so callers can
        // assert the question and confirm it in one step.
        String content = text(ShadowDialog.getLatestDialog().findViewById(R.id.tvContent));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvPositive));
        return content;
    }

    private void addCode(Activity input, String code, boolean camera) {
        // The code is typed and sent with tvNext. For a camera, tvNext starts another screen,
        // which is opened and then waited on until it finishes by itself. It is destroyed with no
        // result passed back.
        type(input, R.id.etDeviceNum, code);
        click(input, R.id.tvNext);
        if (camera) close(open(input), null);
    }

    private Activity settings(int position) {
        // Tapping a device row starts its settings screen from main. Cameras get
        // DevicesSettingActivity2 (j29, j37).
        click(rows(tabList(R.id.mDevicesRecycler)).get(position));
        return open(main);
    }

    private CheckDetailActivity details(int groups) {
        // The strip holds one entry per group plus "全部", so two groups mean three entries. Waiting
        // for that count ensures the tab has loaded before the detail screen opens.
        waitFor(() -> tabList(R.id.mBalconyRecycler).getAdapter().getItemCount() == groups + 1);
        click(tabView(R.id.tvWatchDetail));
        CheckDetailActivity detail = (CheckDetailActivity) open(main);
        // The pager fills in asynchronously, so its first page is awaited before the screen is
        // returned.
        waitFor(() -> page(detail, 0) != null);
        return detail;
    }

    private RecyclerView page(CheckDetailActivity detail, int tab) {
        ViewPager pager = detail.findViewById(R.id.mViewPager);
        // Returns null while the pager has no adapter or fewer pages than `tab`. It takes the
        // fragment manager's order as the page order.
        if (pager.getAdapter() == null || pager.getAdapter().getCount() <= tab) return null;
        View v = detail.getSupportFragmentManager().getFragments().get(tab).getView();
        return v == null ? null : v.findViewById(R.id.mRecyclerView);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void j39HomeShowsTheFamilyOverview() throws Exception {
        // One group holds two cameras (only CAM001 in the SDK), an indoor IR sensor and a net,
        // plus one unread message.
        int g = server.device.addGroup(familyId, "客厅");
        camera(g, "CAM001", 2);
        server.device.addDevice(g, "CAM002", 3, "1", "ABCDEF");
        server.device.addDevice(g, "IR001", 4, "", "");
        server.device.addDevice(g, "NET001", 7, "", "");
        server.addMessage(userId, 1, 1, "通知", "内容", 0);
        logIn();

        // `home` is the hosting IndexFragment's view, which holds the family name and the unread
        // badge.
        View home = overview().getParentFragment().getView();
        View v = overview().getView();
        waitFor(() -> v.findViewById(R.id.llVideos).getVisibility() == View.VISIBLE);
        assertEquals("我的家", text(home.findViewById(R.id.tvFamilyName)));
        // The badge fills in later, from the one unread message added above.
        waitFor(() -> "1".equals(text(home.findViewById(R.id.tvUnReadNum))));
        assertEquals(View.VISIBLE, v.findViewById(R.id.inSurfaceView).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.outSurfaceView).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.llNet).getVisibility());
        // Names are by device type: 2, 3, 4 and 7 give 室内侦测, 室外侦测, 室内红外 and 防护网.
        assertEquals(List.of("室内侦测", "室外侦测", "室内红外", "防护网"), texts(v.findViewById(R.id.mRecyclerView), R.id.tvName));
    }

    @Test
    public void j39ThePlayButtonOfAMissingCameraDoesNothing() throws Exception {
        // Only an indoor camera exists, so the outdoor play button has no camera behind it.
        camera(server.device.addGroup(familyId, "客厅"), "CAM001", 2);
        logIn();
        View v = overview().getView();
        waitFor(() -> v.findViewById(R.id.inSurfaceView).getVisibility() == View.VISIBLE);
        click(v.findViewById(R.id.outWatchStart));
        // With no outdoor camera, the outdoor surface stays hidden after the tap.
        assertEquals(View.GONE, v.findViewById(R.id.outSurfaceView).getVisibility());
    }

    @Test
    public void j29BrowsesSearchesAndRefreshesTheDeviceTab() throws Exception {
        int living = server.device.addGroup(familyId, "客厅");
        int bed = server.device.addGroup(familyId, "卧室");
        server.device.addDevice(living, "IR001", 4, "", "");
        camera(living, "CAM001", 2);
        server.device.addDevice(bed, "SM001", 6, "", "");
        logIn();

        // Three devices plus the add cell, and CAM001 marked online once the SDK's status answer
        // arrives.
        waitFor(() -> shown().size() == 4 && shown("CAM001").getIs_video_inLine() == 1);
        assertEquals("我的家", text(tabView(R.id.tvCurFamily)));
        assertEquals(List.of("全部", "客厅", "卧室"), groups());
        // In the "全部" view, each name is prefixed with its group's name.
        assertEquals(List.of("客厅室内红外", "客厅室内侦测", "卧室烟雾感应", "添加设备"), devices());
        // The count leaves out the add cell: three devices, not four rows.
        assertEquals("已经连接3个设备，", text(tabView(R.id.tvDeviceNum)));

        // search by name, then one group
        EditText search = tabView(R.id.etSearch);
        // Searching filters the list as the text changes; clearing it brings every device back.
        search.setText("烟雾");
        assertEquals(List.of("卧室烟雾感应"), devices());
        search.setText("");
        // Strip row 2 is "卧室". Inside one group, names lose the group prefix.
        click(rows(tabList(R.id.mBalconyRecycler)).get(2));
        assertEquals(List.of("烟雾感应", "添加设备"), devices());

        // the 10 s refresh picks up a device added elsewhere
        server.device.addDevice(bed, "IR002", 5, "", "");
        tick();
        waitFor(() -> shown().size() == 3);
        assertEquals(List.of("烟雾感应", "室外红外", "添加设备"), devices());
        // a camera's status answer keeps the chosen group
        camera(living, "CAM002", 3);
        tick();
        // The tab's private videoMap gains CAM002 once the camera status answer is in. The list
        // must still show only "卧室" after that.
        waitFor(() -> ((Map<?, ?>) ReflectionHelpers.getField(tab, "videoMap")).containsKey("CAM002"));
        assertEquals(List.of("烟雾感应", "室外红外", "添加设备"), devices());

        // a camera opens the fuller settings screen with the cameras of its type
        click(rows(tabList(R.id.mBalconyRecycler)).get(0));
        click(rows(tabList(R.id.mDevicesRecycler)).get(1));
        // Read straight from main's started-activity queue, so that screen is never built.
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(DevicesSettingActivity2.class.getName(), camera.getComponent().getClassName());
        assertTrue(camera.getStringExtra("jsonStr").contains("CAM001"));
    }

    @Test
    public void j30CreatesAGroupWithItsFirstDevice() {
        logIn();
        click(tabView(R.id.tvFooterAdd));
        // The first tap, with no group name, only shows a toast.
        Activity add = open(main);
        click(add, R.id.llAddInRed);
        assertEquals("请输入组别名称", lastToast());
        type(add, R.id.etDalconyName, "阳台");
        click(add, R.id.llAddInRed);
        // llAddInRed leads to the code input screen for an indoor IR sensor, named 室内红外 in the
        // list.
        Activity input = open(add);
        click(input, R.id.tvNext);
        assertEquals("请输入设备码", lastToast());
        addCode(input, "IR001", false);
        // Passing the input screen's result to `add` makes `add` finish as well.
        close(input, add);
        assertTrue(add.isFinishing());
        waitFor(() -> shown().size() == 2);
        assertEquals(List.of("阳台室内红外", "添加设备"), devices());

        // a camera gets the group the user named too
        click(tabView(R.id.tvFooterAdd));
        add = open(main);
        type(add, R.id.etDalconyName, "门口");
        click(add, R.id.llAddOutWatch);
        input = open(add);
        // The QR text carries serial CAM009 and verify code ABCDEF, which the tab later shows on
        // the device.
        addCode(input, CAMERA_QR, true);
        close(input, add);
        waitFor(() -> shown().size() == 3 && shown("CAM009").getIs_video_inLine() == 1);
        assertEquals(List.of("全部", "阳台", "门口"), groups());
        assertEquals(List.of("阳台室内红外", "门口室外侦测", "添加设备"), devices());
        assertEquals("ABCDEF", shown("CAM009").getVerifycode());
    }

    @Test
    public void j31AddsACameraAndASensorToAGroup() {
        server.device.addDevice(server.device.addGroup(familyId, "客厅"), "SM001", 6, "", "");
        logIn();
        waitFor(() -> shown().size() == 2);

        // the "添加设备" cell, then a group
        click(rows(tabList(R.id.mDevicesRecycler)).get(1));
        Activity select = open(main);
        RecyclerView list = select.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(select, R.id.tvNext);
        // tvNext refuses to move on until a group is picked.
        assertEquals("请选择分组", lastToast());
        click(rows(list).get(0));
        click(select, R.id.tvNext);
        Activity add = open(select);

        click(add, R.id.llAddInWatch);
        Activity input = open(add);
        addCode(input, CAMERA_QR, true);
        close(input, add);
        // `add` is already finishing after the first device, yet its views still take the second
        // tap below.
        assertTrue(add.isFinishing());

        click(add, R.id.llAddSmoker);
        Activity input2 = open(add);
        addCode(input2, "SM002", false);
        close(input2, add);

        waitFor(() -> shown().size() == 4);
        // The new camera shows as 室内侦测 and the smoke sensor as 烟雾感应, both prefixed with 客厅.
        assertEquals(List.of("客厅烟雾感应", "客厅室内侦测", "客厅烟雾感应", "添加设备"), devices());
    }

    @Test
    public void j32CreatesAnEmptyGroup() {
        logIn();
        waitFor(() -> shown().size() == 1);
        // With no devices, row 0 is the add cell.
        click(rows(tabList(R.id.mDevicesRecycler)).get(0));
        Activity select = open(main);
        // The toolbar's right button opens a dialog for the group name.
        click(((ToolbarActivity<?>) select).getToolbar().getRightLayout().getChildAt(0));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog.findViewById(R.id.tvPositive));
        // An empty name is refused with a toast and nothing is sent.
        assertEquals("请输入分组名", lastToast());
        ((EditText) dialog.findViewById(R.id.etInput)).setText("书房");
        click(dialog.findViewById(R.id.tvPositive));

        RecyclerView list = select.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("书房"), texts(list, R.id.tvGroupName));
        // The device tab's strip also picks up the new group: "全部" plus 书房.
        waitFor(() -> tabList(R.id.mBalconyRecycler).getAdapter().getItemCount() == 2);
        assertEquals(List.of("全部", "书房"), groups());
    }

    @Test
    public void j33ShowsEachGroupWithItsDevicesOnlineOrOffline() throws Exception {
        int living = server.device.addGroup(familyId, "客厅");
        camera(living, "CAM001", 2);
        server.device.addDevice(living, "CAM002", 3, "1", "ABCDEF");
        server.device.addDevice(server.device.addGroup(familyId, "卧室"), "SM001", 6, "", "");
        logIn();
        CheckDetailActivity detail = details(2);

        // The tab layout's first child is the strip that holds one view per group tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.mTabLayout)).getChildAt(0);
        assertEquals("客厅", text(tabs.getChildAt(0)));
        assertEquals("卧室", text(tabs.getChildAt(1)));
        RecyclerView first = page(detail, 0);
        // CAM001, which the SDK knows, is online; CAM002 is not.
        waitFor(() -> texts(first, R.id.tvStatus).equals(List.of("在线", "离线")));
        assertEquals(List.of("室内侦测", "室外侦测"), texts(first, R.id.tvName));
        assertEquals(List.of("序列号：CAM001", "序列号：CAM002"), texts(first, R.id.tvNumber));
        // The smoke sensor in 卧室 shows offline.
        assertEquals(List.of("离线"), texts(page(detail, 1), R.id.tvStatus));
    }

    @Test
    public void j34DeletesGroupsUntilNoneIsLeft() {
        server.device.addDevice(server.device.addGroup(familyId, "客厅"), "SM001", 6, "", "");
        server.device.addGroup(familyId, "卧室");
        server.device.addDevice(server.device.addGroup(familyId, "书房"), "SM002", 6, "", "");
        logIn();
        CheckDetailActivity detail = details(3);
        ViewPager pager = detail.findViewById(R.id.mViewPager);

        // the second tab's group; the screen reloads on its first tab (code 2 with no tab)
        click(((ViewGroup) ((ViewGroup) detail.findViewById(R.id.mTabLayout)).getChildAt(0)).getChildAt(1));
        click(detail.getToolbar().getRightLayout().getChildAt(0));
        assertEquals("删除分组？", confirm());
        // Three groups become two, and the pager is back on its first page.
        waitFor(() -> pager.getAdapter().getCount() == 2);
        assertEquals(0, pager.getCurrentItem());
        // the next group's page moves up to the deleted one's tab
        waitFor(() -> page(detail, 1) != null && texts(page(detail, 1), R.id.tvNumber).equals(List.of("序列号：SM002")));
        // The device tab's strip drops the group too: "全部" plus two.
        waitFor(() -> tabList(R.id.mBalconyRecycler).getAdapter().getItemCount() == 3);
        assertEquals(List.of("全部", "客厅", "书房"), groups());
        assertFalse(detail.isFinishing());
        // This deletes the group on the current first tab, leaving one page.
        click(detail.getToolbar().getRightLayout().getChildAt(0));
        confirm();
        waitFor(() -> pager.getAdapter().getCount() == 1);

        // the last group goes with its device, and the screen closes
        click(detail.getToolbar().getRightLayout().getChildAt(0));
        confirm();
        // Deleting the last group closes the screen.
        waitFor(detail::isFinishing);
        waitFor(() -> shown().size() == 1);
        // With no groups left, the strip has no entries at all, not even "全部", and the list holds
        // only the add cell.
        waitFor(() -> tabList(R.id.mBalconyRecycler).getAdapter().getItemCount() == 0);
    }

    @Test
    public void j35DeletesACameraAndASensor() throws Exception {
        int living = server.device.addGroup(familyId, "客厅");
        camera(living, "CAM001", 2);
        server.device.addDevice(living, "SM001", 6, "", "");
        logIn();
        CheckDetailActivity detail = details(1);
        waitFor(() -> page(detail, 0).getAdapter().getItemCount() == 2);

        // a camera leaves the camera SDK first
        click(rows(page(detail, 0)).get(0).findViewById(R.id.tvDelete));
        assertEquals("删除设备？", confirm());
        waitFor(() -> page(detail, 0) != null && page(detail, 0).getAdapter().getItemCount() == 1);
        assertEquals(List.of("序列号：SM001"), texts(page(detail, 0), R.id.tvNumber));
        // The SDK throws BaseException for a serial it no longer holds, which proves the camera
        // left the SDK.
        try {
            App.getOpenSDK().getDeviceInfo("CAM001");
            throw new AssertionError("the camera is still in the camera SDK");
        } catch (BaseException expected) {
        }

        // The remaining smoke sensor is deleted the same way, leaving an empty page.
        click(rows(page(detail, 0)).get(0).findViewById(R.id.tvDelete));
        confirm();
        waitFor(() -> page(detail, 0) != null && page(detail, 0).getAdapter().getItemCount() == 0);
        waitFor(() -> shown().size() == 1);
    }

    @Test
    public void j36ArmsADeviceFromItsSettingsAndFromHome() {
        int g = server.device.addGroup(familyId, "客厅");
        server.device.addDevice(g, "IR001", 4, "", "");
        server.device.addDevice(g, "SM001", 6, "", "");
        server.device.addDevice(g, "IR002", 4, "", "");
        logIn();
        waitFor(() -> shown().size() == 4);

        // Row 0 is IR001. Sensors show one switch; the second row stays hidden.
        Activity set = settings(0);
        assertEquals("序列号：IR001", text(set.findViewById(R.id.tvDeviceNum)));
        assertEquals(View.GONE, set.findViewById(R.id.llSwitch_2).getVisibility());
        ((SwitchButton) set.findViewById(R.id.mSwitchBtn_1)).toggle(false);
        settle();
        // showing the type's other sensor, then this one again, sets the switch and sends nothing
        int sets = server.requests("app/Equipment/equipmentSet");
        RecyclerView strip = set.findViewById(R.id.mRecyclerView);
        // The strip lists the sensors of this type. Row 1 shows IR002 and row 0 returns to IR001;
        // each rebinds the switch.
        for (int i : new int[]{1, 0}) {
            click(rows(strip).get(i));
            letAnimationsEnd();
        }
        settle();
        assertEquals(sets, server.requests("app/Equipment/equipmentSet"));
        tick();
        // After a refresh tick, the tab reports IR001 as armed.
        waitFor(() -> shown("IR001").getIs_deploy() == 1);

        // the home overview's switch list, bound again with that state, sends nothing either
        showTab(0);
        RecyclerView switches = overview().getView().findViewById(R.id.mRecyclerView);
        // The overview's switch list holds the three devices without the add cell; IR001 is first
        // and already armed.
        waitFor(() -> bound(switches).size() == 3 && bound(switches).get(0).getIs_deploy() == 1);
        // Asking for the rows binds them, which must not send a request.
        rows(switches);
        letAnimationsEnd();
        settle();
        assertEquals(sets, server.requests("app/Equipment/equipmentSet"));
        ((SwitchButton) rows(switches).get(1).findViewById(R.id.mSwitchBtn)).toggle(false);
        settle();
        tick();
        waitFor(() -> shown("SM001").getIs_deploy() == 1);
    }

    @Test
    public void j37TurnsACamerasAlarmAndCloudDefence() throws Exception {
        camera(server.device.addGroup(familyId, "客厅"), "CAM001", 2);
        logIn();
        waitFor(() -> shown().size() == 2);

        Activity set = settings(0);
        // A camera gets the fuller settings screen.
        assertTrue(set instanceof DevicesSettingActivity2);
        settle();
        SwitchButton alarm = set.findViewById(R.id.mSwitchBtn_2);
        assertFalse(alarm.isChecked());
        // Switch 2 is the alarm; turning it on sets is_warning on the camera.
        alarm.toggle(false);
        // its success reloads the device tab (code 16)
        waitFor(() -> shown("CAM001").getIs_warning() == 1);

        // switch 1 now writes the camera cloud's defence, which the screen reads back
        SwitchButton defence = set.findViewById(R.id.mSwitchBtn_1);
        assertFalse(defence.isChecked());
        // Switch 1 now sends the camera cloud's defence setting; a "设置成功" toast marks its success.
        defence.toggle(false);
        waitFor(() -> "设置成功".equals(lastToast()));
        int sets = server.requests("api/lapp/device/defence/set");
        // A fresh settings screen must read defence back as on, without sending another set
        // request.
        Activity again = settings(0);
        settle();
        letAnimationsEnd();
        settle();
        assertTrue(((SwitchButton) again.findViewById(R.id.mSwitchBtn_1)).isChecked());
        // showing it sent nothing
        assertEquals(sets, server.requests("api/lapp/device/defence/set"));
    }

    @Test
    public void j38SetsTheNetRate() {
        server.device.addDevice(server.device.addGroup(familyId, "阳台"), "NET001", 7, "", "");
        logIn();
        waitFor(() -> shown().size() == 2);

        Activity set = settings(0);
        // A net device has no switch 1, only the rate slider.
        assertEquals(View.GONE, set.findViewById(R.id.llSwitch_1).getVisibility());
        SeekBar bar = set.findViewById(R.id.mSeekBar);
        bar.setProgress(40);
        // Setting progress alone sends nothing; the stop-tracking callback is what sends the rate.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals("40%", text(set.findViewById(R.id.tvProgress)));
        // The bar below shows the rest: 100 - 40 = 60.
        assertEquals(60, ((ProgressBar) set.findViewById(R.id.mProgressBar)).getProgress());
        settle();
        tick();
        // The saved rate reaches the tab after the next refresh.
        waitFor(() -> shown("NET001").getProtect_rate() == 40);

        // the home overview's slider shows it and sets it too
        showTab(0);
        SeekBar home = overview().getView().findViewById(R.id.mSeekBar);
        // The home slider starts at the saved 40, and moving it to 70 saves that as well.
        waitFor(() -> home.getProgress() == 40);
        home.setProgress(70);
        shadowOf(home).getOnSeekBarChangeListener().onStopTrackingTouch(home);
        settle();
        tick();
        waitFor(() -> shown("NET001").getProtect_rate() == 70);
    }

    @Test
    public void theDeviceTabLoadsAFamilyStoredByAnEarlierSession() {
        server.device.addDevice(server.device.addGroup(familyId, "客厅"), "SM001", 6, "", "");
        logIn();
        // the next start: the stored session and family lead straight to the tabs
        main = (MainActivity) open(launch(LoginActivity.class));
        showTab(1);
        // The device tab is taken as the second fragment of the new main screen.
        tab = (DeviceFragment) main.getSupportFragmentManager().getFragments().get(1);
        waitFor(() -> shown().size() == 2);
        assertEquals(List.of("全部", "客厅"), groups());
    }
}
