/*
 * Drives the profile and help screens end to end against the test server. Each test signs in
 * through the app, walks from the 我的 tab to a screen, acts as the user would, and then checks
 * toasts, stored SPManager values and what the server kept. photo answers the camera or gallery
 * intent the app starts by writing a bitmap where the app expects it. The server's copies are
 * checked by decoding them and comparing their centre pixel through near, which tolerates small
 * colour shifts. Results passed between activities are relayed by hand with receiveResult.
 */
package com.rj.haichen.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.rj.haichen.AppTestBase;
import com.rj.haichen.R;
import com.rj.haichen.ui.Activity.LoginActivity;
import com.rj.haichen.ui.Activity.MainActivity;
import com.rj.haichen.ui.Activity.RealNameActivity;
import com.rj.haichen.ui.fragment.MyFragment;
import com.rj.haichen.utils.ImageUtil;
import com.rj.haichen.utils.SPManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Profile and help: J8 real name, J9 ID-card scan, J10 avatar, J11 profile fields, J13 info pages,
 * J14 customer service, J15 feedback.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest extends AppTestBase {

    /**
     * Account registered by signIn with password secret1 and one family.
     */
    private static final String PHONE = "13800000002";
    /**
     * A card number the app accepts; j9 also writes it into the scanned QR code.
     */
    private static final String CARD = "11010119900307123X";

    /** Logs in through the app with a family; returns the main screen once the family is stored. */
    private MainActivity signIn() {
        server.addUser(PHONE, "secret1");
        server.addFamily(PHONE, "我的家", "GW0001");
        MainActivity main = logIn(PHONE, "secret1");
        // Later screens read the family from SPManager, so nothing is touched until login has
        // stored it.
        waitFor(() -> SPManager.getFamilyBean() != null);
        return main;
    }

    /** The 我的 tab. */
    private View myTab(MainActivity main) {
        // The 我的 tab is the tab bar's fourth child (index 3). Its view is then taken from
        // whichever attached fragment is a MyFragment.
        click(((ViewGroup) main.findViewById(R.id.mTabLayout)).getChildAt(3));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return f.getView();
        }
        throw new AssertionError("no 我的 tab");
    }

    /** This toast was shown since the last one checked (other screens' replies may toast in between). */
    private static void assertToast(String text) {
        assertTrue(text, ShadowToast.showedToast(text));
        ShadowToast.reset();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A picture as the camera or the gallery makes it. */
    private static Bitmap solid(int color) {
        Bitmap bm = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888);
        bm.eraseColor(color);
        return bm;
    }

    /** Taps the view, picks 拍照 (0) or 从相册中选择 (1) and answers the camera or the gallery with this picture. */
    private void photo(Activity a, int viewId, int item, Bitmap picture) throws Exception {
        // FileProvider keeps its roots in a static cache, but each test has its own data dir
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Tapping the view opens a chooser dialog, and item 0 or 1 of its llItems row is tapped.
        // The intent the app then starts is taken so its action can be checked.
        click(a.findViewById(viewId));
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llItems)).getChildAt(item));
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        Intent answer = null;
        OutputStream out;
        // For the camera, the picture goes to the content URI the app passed as EXTRA_OUTPUT, and
        // the result carries no data intent. For the gallery, it goes to a new cache file whose
        // file URI is returned as the result's data.
        if (item == 0) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, intent.getAction());
            out = a.getContentResolver().openOutputStream(intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        } else {
            assertEquals(Intent.ACTION_GET_CONTENT, intent.getAction());
            // nanoTime keeps successive picks from overwriting one another's file.
            File file = new File(a.getCacheDir(), "picked" + System.nanoTime() + ".png");
            answer = new Intent().setData(Uri.fromFile(file));
            out = new FileOutputStream(file);
        }
        // The try closes the stream before the result is delivered, so the app reads a complete
        // PNG.
        try (OutputStream o = out) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // Delivers RESULT_OK with the original intent to the activity's onActivityResult, then
        // idles so the app's handling runs.
        shadowOf(a).receiveResult(intent, Activity.RESULT_OK, answer);
        idle();
    }

    /** What the server serves at this (relative) path. */
    private static ResponseBody get(String path) throws IOException {
        // ImageUtil.handlePath turns the stored path into a full URL. The call runs synchronously,
        // and the body is returned unread for the caller to consume.
        return new OkHttpClient().newCall(new Request.Builder().url(ImageUtil.handlePath(path)).build()).execute().body();
    }

    /** The centre pixel of the picture the server serves at this path. */
    private static int served(String path) throws IOException {
        return centre(BitmapFactory.decodeStream(get(path).byteStream()));
    }

    private static int centre(Bitmap bm) {
        // For example, a 200×120 picture is read at (100, 60).
        return bm.getPixel(bm.getWidth() / 2, bm.getHeight() / 2);
    }

    /** Mostly this colour (JPEG shifts it a little). */
    private static boolean near(int p, int c) {
        // Sums the absolute red, green and blue differences and ignores alpha. For example, (230,
        // 20, 10) against pure red gives 25 + 20 + 10 = 55, which is under 90, so it counts as
        // red.
        return Math.abs(Color.red(p) - Color.red(c)) + Math.abs(Color.green(p) - Color.green(c)) + Math.abs(Color.blue(p) - Color.blue(c)) < 90;
    }

    private static boolean shows(View image, int color) {
        Drawable d = ((ImageView) image).getDrawable();
        // Anything but a BitmapDrawable, including no drawable yet, counts as not showing the
        // colour, so waitFor keeps polling.
        return d instanceof BitmapDrawable && near(centre(((BitmapDrawable) d).getBitmap()), color);
    }

    private Activity userInfo(MainActivity main, View my) {
        // Tapping the avatar on the 我的 tab opens the user info screen, returned as the next
        // started activity.
        click(my.findViewById(R.id.ivHeader));
        return next(main);
    }

    @Test
    public void j8SubmitsRealNameWithBothPhotos() throws Exception {
        MainActivity main = signIn();
        Activity info = userInfo(main, myTab(main));
        // A fresh account starts with its real name unverified.
        assertEquals("未验证", text(info, R.id.tvRealName));
        click(info.findViewById(R.id.llRealName));
        RealNameActivity realName = (RealNameActivity) next(info);

        EditText number = realName.findViewById(R.id.etCardNumber);
        EditText name = realName.findViewById(R.id.etName);
        View submit = realName.findViewById(R.id.tvSubmit);
        // Each submit reports one missing or bad field at a time, in order: card number, its
        // validity, name, then photos. At the 请上传图片 check, only the front photo has been supplied.
        click(submit);
        assertToast("请填写身份证号");
        number.setText("110101199013071234");
        click(submit);
        assertToast("请填写有效身份证号");
        number.setText(CARD);
        click(submit);
        assertToast("请填写姓名");
        name.setText("张三");
        photo(realName, R.id.ivPrePhoto, 0, solid(Color.RED));
        click(submit);
        assertToast("请上传图片");

        photo(realName, R.id.ivBackPhoto, 1, solid(Color.BLUE));
        click(submit);
        waitFor(() -> ShadowToast.showedToast("提交成功，请静待审核结果"));
        // After the success toast the app is expected to start MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(realName).getNextStartedActivity().getComponent().getClassName());

        // the server kept the submission with the front and back pictures in order
        String[] kept = server.profile.realNameOf(PHONE);
        assertEquals("张三", kept[0]);
        assertEquals(CARD, kept[1]);
        assertTrue(near(served(kept[2]), Color.RED));
        assertTrue(near(served(kept[3]), Color.BLUE));

        // back on the profile, the user info now says submitted
        realName.onBackPressed();
        ShadowActivity result = shadowOf(realName);
        shadowOf(info).receiveResult(realName.getIntent(), result.getResultCode(), result.getResultIntent());
        waitFor(() -> "待审核".equals(text(info, R.id.tvRealName)));
        // The stored user info is expected to change along with the label.
        assertEquals(1, SPManager.getUserInfo().getCheck_status());
    }

    @Test
    public void j9FillsNumberAndNameFromAScannedCard() throws Exception {
        // Opened directly with the extra type set to "1" and no login, so only the scan path is
        // exercised.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealNameActivity.class).putExtra("type", "1");
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class, intent).setup().get();
        idle();

        // A plain grey picture holds nothing to read, so the app is expected to toast and leave
        // the number empty.
        photo(realName, R.id.ivPhoto, 1, solid(Color.GRAY));
        waitFor(() -> ShadowToast.showedToast("未识别到身份证信息，请重新拍摄"));
        assertEquals("", text(realName, R.id.etCardNumber));

        // The QR text joins the number and name with a bar, and the app is expected to split it
        // into the two fields. The matrix is copied pixel by pixel into a black-and-white bitmap
        // and sent through the camera path.
        BitMatrix qr = new QRCodeWriter().encode(CARD + "|李四", BarcodeFormat.QR_CODE, 360, 360,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap card = Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 360; x++) {
            for (int y = 0; y < 360; y++) {
                card.setPixel(x, y, qr.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        photo(realName, R.id.ivPhoto, 0, card);
        waitFor(() -> CARD.equals(text(realName, R.id.etCardNumber)));
        assertEquals("李四", text(realName, R.id.etName));
    }

    @Test
    public void j10ChangesTheAvatar() throws Exception {
        MainActivity main = signIn();
        View my = myTab(main);
        Activity info = userInfo(main, my);

        photo(info, R.id.llHeader, 1, solid(Color.GREEN));
        // head_image stays empty until the upload reply is stored, then holds the path the server
        // keeps the picture under.
        waitFor(() -> !SPManager.getUserInfo().getHead_image().isEmpty());
        assertTrue(near(served(SPManager.getUserInfo().getHead_image()), Color.GREEN));
        // Both the info screen's avatar and the 我的 tab's avatar are expected to load the new
        // picture.
        waitFor(() -> shows(info.findViewById(R.id.ivHeader), Color.GREEN) && shows(my.findViewById(R.id.ivHeader), Color.GREEN));
    }

    /** Types into the EditInputDialog the row opens and confirms. */
    private void edit(Activity info, int rowId, String value) {
        click(info.findViewById(rowId));
        // The row's dialog is taken as the latest one shown; its etInput is filled and tvPositive
        // confirms.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etInput)).setText(value);
        click(dialog.findViewById(R.id.tvPositive));
    }

    @Test
    public void j11EditsNicknameSexQqAndEmail() {
        MainActivity main = signIn();
        View my = myTab(main);
        Activity info = userInfo(main, my);
        // A new account is expected to start as 男.
        assertEquals("男", text(info, R.id.tvSex));

        // An empty entry is refused with a toast and changes nothing.
        edit(info, R.id.llName, "");
        assertToast("请输入内容");
        edit(info, R.id.llName, "小海");
        waitFor(() -> "小海".equals(text(info, R.id.tvName)));
        // The new nickname is also expected on the 我的 tab, not only on the info screen.
        assertEquals("小海", ((TextView) my.findViewById(R.id.tvName)).getText().toString());

        click(info.findViewById(R.id.llSex));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvWoman));
        waitFor(() -> "女".equals(text(info, R.id.tvSex)));
        edit(info, R.id.llQq, "123456");
        waitFor(() -> "123456".equals(text(info, R.id.tvQq)));
        edit(info, R.id.llEmail, "hai@example.com");
        waitFor(() -> "hai@example.com".equals(text(info, R.id.tvEmail)));
        // Later edits must not undo earlier ones: the first edit's name still shows, and the sex
        // stored after picking tvWoman is 2.
        assertEquals("小海", text(info, R.id.tvName));
        assertEquals(2, SPManager.getUserInfo().getSex());
    }

    private String pageOf(Activity web) {
        WebView view = web.findViewById(R.id.mWebView);
        // The page loads after the activity starts, so the URL is polled until the WebView has
        // one.
        waitFor(() -> shadowOf(view).getLastLoadedUrl() != null);
        return shadowOf(view).getLastLoadedUrl();
    }

    @Test
    public void j13OpensAboutUsAndTheServiceAgreement() throws IOException {
        // 服务协议 from registering
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.tvRegist));
        Activity regist = next(login);
        click(regist.findViewById(R.id.tvProtocol));
        String agreement = pageOf(next(regist));
        // The page must come from the configured server_url, and fetching it must return the
        // agreement's heading.
        assertTrue(agreement.startsWith(RuntimeEnvironment.getApplication().getString(R.string.server_url)));
        assertTrue(get(agreement).string().contains("<h1>服务协议</h1>"));

        // 关于我们 from 我的
        MainActivity main = signIn();
        click(myTab(main).findViewById(R.id.llAboutWe));
        assertTrue(get(pageOf(next(main))).string().contains("<h1>关于我们</h1>"));
    }

    private Activity help(MainActivity main) {
        click(myTab(main).findViewById(R.id.llUserBack));
        Activity help = next(main);
        // until the config has come (the progress dialog closes)
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return help;
    }

    @Test
    public void j14DialsCustomerService() {
        // Set before signing in so the help screen's config reply carries this number.
        server.profile.setServiceTel("400-600-1234");
        MainActivity main = signIn();
        Activity help = help(main);

        click(help.findViewById(R.id.llLayout2));
        // Tapping the row only requests CALL_PHONE. Robolectric answers no request, so the
        // permission is granted and the callback is invoked by hand.
        ShadowActivity.PermissionsRequest request = shadowOf(help).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        help.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("联系客服", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("呼叫客服电话：400-600-1234", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        // Confirming starts ACTION_DIAL with a tel: URI, so the number is only dialled, not
        // called.
        click(dialog.findViewById(R.id.tvPositive));
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-600-1234", dial.getDataString());
    }

    @Test
    public void j15SendsFeedback() {
        MainActivity main = signIn();
        Activity help = help(main);
        click(help.findViewById(R.id.llLayout3));
        Activity back = next(help);
        EditText content = back.findViewById(R.id.etContent);

        // Text made only of spaces counts as empty.
        content.setText("   ");
        click(back.findViewById(R.id.tvSubmit));
        assertToast("请输入反馈内容");
        content.setText("网关离线后能否自动重连？");
        click(back.findViewById(R.id.tvSubmit));
        waitFor(() -> ShadowToast.showedToast("提交成功"));
        // On success the screen closes itself, and the server holds exactly this one message for
        // the account.
        assertTrue(back.isFinishing());
        assertEquals(Collections.singletonList("网关离线后能否自动重连？"), server.profile.feedbackFrom(PHONE));
    }
}
