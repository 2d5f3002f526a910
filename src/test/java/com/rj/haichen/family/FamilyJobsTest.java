/*
 * Robolectric tests of family management against the fake server, using the screen, row, dialog
 * and permission helpers from FamilyTestBase. Most tests start from managerWithFamily, which seeds
 * an admin with one family on gateway GW-A1 and opens the family screen. Gateway QR codes are
 * encoded with ZXing and fed to the scanners in two ways: as a PNG in a picked gallery picture, or
 * as the luminance plane of a camera preview frame. The gateway link and the share action record
 * their last inputs in static fields, which the tests read back.
 */
package com.rj.haichen.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.rj.haichen.NetSet.zxing.activity.CaptureActivity;
import com.rj.haichen.NetSet.zxing.camera.CameraManager;
import com.rj.haichen.R;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.ui.Activity.AddFamilyActivity;
import com.rj.haichen.ui.Activity.EditFamilyActivity;
import com.rj.haichen.ui.Activity.FamilyListActivity;
import com.rj.haichen.ui.Activity.FamilyManagerActivity;
import com.rj.haichen.ui.Activity.LoginActivity;
import com.rj.haichen.utils.SPManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import gateway.GatewayLink;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * J16 to J21 and J24: the family list, create (typed or scanned gateway), the gateway's Wi-Fi,
 * edit, delete, share, and switching the current family.
 */
public class FamilyJobsTest extends FamilyTestBase {

    /**
     * GW-A1's address on the fake server, shown in the family row and sent as the share
     * description.
     */
    private static final String ADDRESS = "上海市浦东新区1号";

    /** An admin with one family on gateway GW-A1, on the family screen. */
    private FamilyManagerActivity managerWithFamily() {
        // The family list screen opens only after login, and waitRows holds until its one row is
        // in.
        server.addUser(ADMIN, PWD);
        server.family.addGateway("GW-A1", ADDRESS);
        server.addFamily(ADMIN, "我的家", "GW-A1");
        logIn(ADMIN);
        FamilyManagerActivity manager = open(FamilyManagerActivity.class, null, null);
        waitRows(manager, 1);
        return manager;
    }

    private static BitMatrix qr(String text, int size) throws Exception {
        // A square QR matrix, where true marks a dark module.
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
    }

    @Test
    public void j16ListsFamiliesWithGatewayStateAndAdminActions() {
        FamilyManagerActivity manager = managerWithFamily();
        // the admin's family and one where he was added as a member
        server.addUser(OTHER, PWD);
        server.addFamily(OTHER, "邻居家", "GW-B1");
        logIn(OTHER);
        call(RetrofitClient.getMService().getVCode(ADMIN, "1"));
        call(RetrofitClient.getMService().addMember("2", ADMIN, PWD, "老王", server.lastSmsCode(ADMIN)));
        logIn(ADMIN);
        // GW-B1 goes offline only after the first list load, so the pull below must fetch the new
        // state.
        server.family.setOnline("GW-B1", false);

        // The pull is simulated: the spinner is set by hand, onRefresh is called directly, and the
        // screen must clear the spinner once the list comes back.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list(manager).getParent();
        refresh.setRefreshing(true);
        manager.onRefresh();   // the pull
        waitFor(() -> !refresh.isRefreshing());
        waitRows(manager, 2);
        View mine = row(manager, 0);
        assertEquals("我的家", text(mine, R.id.tvFamilyName));
        assertEquals("网关名称：GW-A1", text(mine, R.id.tvFamilyCode));
        assertEquals("家庭地址：" + ADDRESS, text(mine, R.id.tvFamilyAddress));
        assertEquals("在线", text(mine, R.id.tvFamilyStatus));
        // Edit and share show only on the family ADMIN owns; on the one he joined as a member they
        // are gone.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tvFamilyEdit).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tvFamilyShare).getVisibility());
        View theirs = row(manager, 1);
        assertEquals("邻居家", text(theirs, R.id.tvFamilyName));
        assertEquals("离线", text(theirs, R.id.tvFamilyStatus));
        assertEquals(View.GONE, theirs.findViewById(R.id.tvFamilyEdit).getVisibility());
        assertEquals(View.GONE, theirs.findViewById(R.id.tvFamilyShare).getVisibility());
    }

    @Test
    public void j17CreatesAFamilyOnAScannedGateway() throws Exception {
        FamilyManagerActivity manager = managerWithFamily();
        server.family.addGateway("GW-A2", "北京市朝阳区2号");
        // The toolbar's right button opens a popup whose create item leads to AddFamilyActivity.
        toolbarRight(manager, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tvCreateFamily).performClick();
        AddFamilyActivity add = (AddFamilyActivity) next(manager);

        // the scanner needs the camera permission first
        click(add, R.id.ivScan);
        allow(add);
        click(add, R.id.ivScan);
        Activity scanner = next(add);
        // The scanner has asked for a picture to be picked; its result is answered below.
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        BitMatrix code = qr("GW-A2", 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 240; y++) {
            // Dark modules become black pixels and the rest white.
            for (int x = 0; x < 240; x++) image.setRGB(x, y, code.get(x, y) ? 0 : 0xffffff);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The PNG bytes become the content of a gallery URI, so the scanner reads them when it
        // opens that picture.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        idle();

        EditText address = add.findViewById(R.id.etFamilyAddress);
        // The decoded text fills the gateway field; the address comes later, from the server's
        // lookup of that gateway.
        assertEquals("GW-A2", ((EditText) add.findViewById(R.id.etGateWay)).getText().toString());
        waitFor(() -> address.getText().length() > 0);
        assertEquals("北京市朝阳区2号", address.getText().toString());
        ((EditText) add.findViewById(R.id.etFamilyName)).setText("新家");
        toolbarRight(add, 0);
        waitFor(add::isFinishing);
        assertEquals("添加成功", lastToast());

        waitRows(manager, 2);
        // After the new row, the manager asks whether to set up the gateway's network, and
        // confirming opens the network setup screen.
        waitFor(() -> prompt(manager) != null);
        assertEquals("新家", text(row(manager, 1), R.id.tvFamilyName));
        confirm(manager, "添加成功，是否立即给网关配网？");
        assertEquals(com.rj.haichen.NetSet.MainActivity.class.getName(),
                shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j17ChecksTheGatewayAndTheName() {
        managerWithFamily();
        server.family.addGateway("GW-A2", ADDRESS);
        AddFamilyActivity add = open(AddFamilyActivity.class, null, null);
        EditText gateway = add.findViewById(R.id.etGateWay);
        EditText address = add.findViewById(R.id.etFamilyAddress);
        toolbarRight(add, 0);
        // The gateway is checked first, then the family name.
        assertEquals("请输入网关名称", lastToast());
        gateway.setText("GW-A2");
        waitFor(() -> address.length() > 0);
        toolbarRight(add, 0);
        assertEquals("请输入家庭名称", lastToast());

        // typed over with the keyboard open, the gateway checked before no longer counts
        Object keyboard = ReflectionHelpers.getField(add, "softKeyboardStateHelper");
        ReflectionHelpers.setField(keyboard, "isSoftKeyboardOpened", true);
        gateway.setText("GW-A3");
        ((EditText) add.findViewById(R.id.etFamilyName)).setText("新家");
        toolbarRight(add, 0);
        assertEquals("请输入正确的网关", lastToast());
        ReflectionHelpers.setField(keyboard, "isSoftKeyboardOpened", false);

        // a failed check drops the verified gateway and its address, with the server's text
        gateway.setText("GW-NONE");
        // The server's own error text shows as the toast, and the address looked up earlier is
        // cleared.
        waitFor(() -> "网关不存在".equals(lastToast()));
        assertEquals("", address.getText().toString());
        ((EditText) add.findViewById(R.id.etFamilyName)).setText("新家");
        toolbarRight(add, 0);
        assertEquals("请输入正确的网关", lastToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void j18HandsTheWifiAndTheScannedGatewayToTheGateway() throws Exception {
        FamilyManagerActivity manager = managerWithFamily();
        // the first tap only asks for the Wi-Fi permissions
        click(row(manager, 0), R.id.tvFamilyNetSet);
        allow(manager);
        click(row(manager, 0), R.id.tvFamilyNetSet);
        com.rj.haichen.NetSet.MainActivity netSet = (com.rj.haichen.NetSet.MainActivity) next(manager);

        ((EditText) netSet.findViewById(R.id.etWifiName)).setText("HomeWiFi");
        ((EditText) netSet.findViewById(R.id.etWifiPwd)).setText("wifi-pass");
        click(netSet, R.id.tvSend);
        // Sending needs a scanned gateway, so sending with only the Wi-Fi filled in is refused.
        assertEquals("请扫描网关二维码", lastToast());
        click(netSet, R.id.ivScan);
        allow(netSet);
        // The scan request is kept, so the capture result can be delivered to it later.
        ShadowActivity.IntentForResult scan = shadowOf(netSet).getNextStartedActivityForResult();
        CaptureActivity capture = (CaptureActivity) next(netSet);

        // the surface comes up, then the camera delivers a preview frame holding the gateway's code
        SurfaceHolder holder = ((SurfaceView) capture.findViewById(R.id.svPreview)).getHolder();
        // The fake holder does not call its callbacks, so surfaceCreated is invoked by hand to
        // start the camera.
        for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) capture.findViewById(R.id.svPreview))
                .getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
        Camera.Parameters parameters = camera.getParameters();
        // The frame below is laid out for this size.
        parameters.setPreviewSize(320, 240);
        camera.setParameters(parameters);
        BitMatrix code = qr("GW-A1", 240);
        // A YUV 4:2:0 buffer holds width × height luminance bytes plus half as many for colour:
        // 320 × 240 = 76800, plus 38400, gives 115200. Only the luminance plane is filled.
        byte[] frame = new byte[320 * 240 * 3 / 2];
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 320; x++) {
                // The 240-wide code sits at x 40 to 279, centred in the 320-wide frame: dark
                // modules 0, the rest 255.
                frame[y * 320 + x] = (byte) (x >= 40 && x < 280 && code.get(x - 40, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        waitFor(capture::isFinishing);
        // The capture screen's result code and intent go back to the network screen as the answer
        // to its scan request.
        shadowOf(netSet).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("GW-A1", ((EditText) netSet.findViewById(R.id.etGateWay)).getText().toString());

        click(netSet, R.id.tvSend);
        assertEquals("配网成功", lastToast());
        assertTrue(netSet.isFinishing());
        // The gateway link received the scanned gateway and the typed Wi-Fi name and password.
        assertEquals("GW-A1", GatewayLink.lastGateway);
        assertEquals("HomeWiFi", GatewayLink.lastSsid);
        assertEquals("wifi-pass", GatewayLink.lastPassword);
    }

    @Test
    public void j19EditsNameAndReenteredGateway() {
        FamilyManagerActivity manager = managerWithFamily();
        server.family.addGateway("GW-A3", "广州市天河区3号");
        click(row(manager, 0), R.id.tvFamilyEdit);
        EditFamilyActivity edit = (EditFamilyActivity) next(manager);
        EditText name = edit.findViewById(R.id.etFamilyName);
        assertEquals("我的家", name.getText().toString());
        // The name is filled in, but the gateway is left empty and must be entered again.
        assertEquals("", ((EditText) edit.findViewById(R.id.etGateWay)).getText().toString());

        ((EditText) edit.findViewById(R.id.etGateWay)).setText("GW-A3");
        // Typing the gateway triggers the address lookup, which must finish before saving.
        waitFor(() -> ((EditText) edit.findViewById(R.id.etFamilyAddress)).length() > 0);
        name.setText("老家");
        toolbarRight(edit, 0);
        waitFor(() -> "编辑成功".equals(lastToast()));
        // The manager's row picks up the new name, gateway and address.
        waitFor(() -> "老家".equals(text(row(manager, 0), R.id.tvFamilyName)));
        assertEquals("网关名称：GW-A3", text(row(manager, 0), R.id.tvFamilyCode));
        assertEquals("家庭地址：广州市天河区3号", text(row(manager, 0), R.id.tvFamilyAddress));
        waitFor(edit::isFinishing);
    }

    @Test
    public void j20DeletesAFamilyAfterConfirming() {
        FamilyManagerActivity manager = managerWithFamily();
        click(row(manager, 0), R.id.tvFamilyDel);
        confirm(manager, "删除家庭？");
        waitRows(manager, 0);
        // Asked directly, the server's family list comes back empty.
        assertTrue(call(RetrofitClient.getMService().familyList()).isEmpty());
    }

    @Test
    public void j21SharesTheInvitationLink() {
        FamilyManagerActivity manager = managerWithFamily();
        click(row(manager, 0), R.id.tvFamilyShare);
        // The share panel is not in the view tree until the permission is granted.
        assertNull(manager.findViewById(R.id.rlQqShare));
        allow(manager);
        click(manager.getWindow().getDecorView(), R.id.rlQqShare);
        assertEquals(SHARE_MEDIA.QQ, ShareAction.lastPlatform);
        // The link is the configured server URL plus the share path; the title is built from the
        // family name.
        assertEquals(manager.getString(R.string.server_url) + "share/family/1", ShareAction.lastUrl);
        assertEquals("我的家邀请你加入", ShareAction.lastTitle);
        assertEquals(ADDRESS, ShareAction.lastDescription);
    }

    @Test
    public void j24SwitchesTheCurrentFamilyFromTheDeviceTab() {
        server.addUser(ADMIN, PWD);
        server.addFamily(ADMIN, "我的家", "GW-A1");
        server.addFamily(ADMIN, "别墅", "GW-A2");
        logIn(ADMIN);
        // A second login launch goes straight to the main screen with the stored session.
        LoginActivity login = launch(LoginActivity.class);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity main = next(login);
        waitFor(() -> SPManager.getFamilyBean() != null);
        ((ViewGroup) main.findViewById(R.id.mTabLayout)).getChildAt(1).performClick();
        idle();
        click(main, R.id.tvCurFamily);
        FamilyListActivity families = (FamilyListActivity) next(main);
        waitRows(families, 2);
        // Picking the second family closes the list, stores that family and renames the tab's
        // label.
        row(families, 1).performClick();
        idle();
        assertTrue(families.isFinishing());
        assertEquals("别墅", SPManager.getFamilyBean().getFamily_name());
        assertEquals("别墅", text(main, R.id.tvCurFamily));
    }
}
