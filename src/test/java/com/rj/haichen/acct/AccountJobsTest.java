/*
 * Drives the account screens end to end under Robolectric against the base class's test server, by
 * launching LoginActivity, typing into its fields, clicking, and following each screen it starts.
 * Each test checks the toasts, dialogs and SPManager state that result. The helpers build on one
 * another: logIn fills the form, logInToMain and onlyNewPasswordLogsIn follow it to MainActivity,
 * thirdPartyToBind and bindPhone carry a WeChat or QQ login through phone binding, and getCode
 * requests an SMS code and reads it back from the server. SPManager's stored user carries over
 * between steps, so tests clear it with removeUserInfo before launching the login form again.
 */
package com.rj.haichen.acct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.rj.haichen.AppTestBase;
import com.rj.haichen.R;
import com.rj.haichen.app.App;
import com.rj.haichen.ui.Activity.BindPhoneActivity;
import com.rj.haichen.ui.Activity.ChangePwdActivity;
import com.rj.haichen.ui.Activity.ForgetPwdActivity;
import com.rj.haichen.ui.Activity.LoginActivity;
import com.rj.haichen.ui.Activity.MainActivity;
import com.rj.haichen.ui.Activity.RealNameActivity;
import com.rj.haichen.ui.Activity.RegistActivity;
import com.rj.haichen.ui.Activity.WebViewActivity;
import com.rj.haichen.utils.SPManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

/**
 * Account jobs: J3 (WeChat/QQ log-in), J4 (bind a phone), J5 (register), J6 (reset password),
 * J7 (change password), J12 (log out).
 */
public class AccountJobsTest extends AppTestBase {

    /**
     * The phone number the test server is seeded with and looked up by (addUser, addFamily,
     * lastSmsCode) in most tests; j5 also registers a second number.
     */
    private static final String PHONE = "13800000001";

    /**
     * Replaces the whole text of the view with this id; the cast throws ClassCastException if the
     * id names something other than an EditText.
     */
    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The click shows exactly this one toast. */
    private void clickToasts(Activity a, int id, String toast) {
        // Counting before the click lets the next assertion prove this click added exactly one
        // toast, rather than only that the latest toast, possibly left over from an earlier step,
        // has the text.
        int before = ShadowToast.shownToastCount();
        click(a, id);
        assertEquals(before + 1, ShadowToast.shownToastCount());
        assertEquals(toast, lastToast());
    }

    /** Requests a code and checks the countdown has started; returns the code the server sent. */
    private String getCode(Activity a, String phone) {
        // The click only starts the request, so the wait until the button is disabled marks the
        // countdown's start. The label then reads 60s, and advancing the main looper by one second
        // must turn it into 59s. The server's latest code for the phone is returned, which is null
        // if none was sent, as j4 checks.
        click(a, R.id.ttvGetCode);
        TextView timer = a.findViewById(R.id.ttvGetCode);
        waitFor(() -> !timer.isEnabled());
        assertEquals("60s", timer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", timer.getText().toString());
        return server.lastSmsCode(phone);
    }

    /**
     * Uses the most recently created dialog, so it must be called right after the action that
     * shows it; the caller clicks tvPositive or tvNegative on the dialog returned.
     */
    private Dialog dialog(String content) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(content, ((TextView) d.findViewById(R.id.tvContent)).getText().toString());
        return d;
    }

    /**
     * Clicks only and waits for nothing: callers follow with nextAfter for a success or wait for a
     * toast for a failure.
     */
    private void logIn(LoginActivity login, String password) {
        type(login, R.id.etAccount, PHONE);
        type(login, R.id.etPassword, password);
        click(login, R.id.tvLogin);
    }

    /**
     * A wrong password leaves no MainActivity to follow, so the cast or nextAfter fails here
     * rather than later.
     */
    private MainActivity logInToMain(String password) {
        LoginActivity login = launch(LoginActivity.class);
        logIn(login, password);
        return (MainActivity) nextAfter(login);
    }

    /** Logging in with the old password fails and the new one leads on. */
    private MainActivity onlyNewPasswordLogsIn(String old, String fresh) {
        LoginActivity login = launch(LoginActivity.class);
        // With no stored user the login screen must not move on by itself; otherwise the typed
        // passwords below would not be what decides the outcome.
        assertNull(shadowOf(login).peekNextStartedActivity());
        logIn(login, old);
        // The same form is reused, so the wrong-password toast must arrive before the second
        // attempt overwrites the fields.
        waitFor(() -> "密码错误".equals(lastToast()));
        logIn(login, fresh);
        return (MainActivity) nextAfter(login);
    }

    private BindPhoneActivity thirdPartyToBind(LoginActivity login, int icon, String type, String uid) {
        // The uid a platform returns is set beforehand through UMShareAPI.setUid. An unbound uid
        // leads to BindPhoneActivity carrying the platform name and uid as extras, and no user is
        // stored until the phone is bound.
        click(login, icon);
        BindPhoneActivity bind = (BindPhoneActivity) nextAfter(login);
        assertEquals(type, bind.getIntent().getStringExtra("type"));
        assertEquals(uid, bind.getIntent().getStringExtra("unique_code"));
        assertNull(SPManager.getUserInfo());
        return bind;
    }

    private void bindPhone(BindPhoneActivity bind) {
        type(bind, R.id.etAccount, PHONE);
        // The code comes from getCode, so the countdown assertions also hold on the bind screen.
        type(bind, R.id.etCode, getCode(bind, PHONE));
        click(bind, R.id.tvSubmit);
        assertTrue(nextAfter(bind) instanceof MainActivity);
    }

    @Test
    public void j3LogsInWithWeChatOrQq() {
        // Separate uids per platform, so binding the WeChat one leaves the QQ one unbound.
        UMShareAPI.setUid(SHARE_MEDIA.WEIXIN, "wx-3");
        UMShareAPI.setUid(SHARE_MEDIA.QQ, "qq-3");
        // first time the WeChat account is unbound: bind a phone (J4)
        bindPhone(thirdPartyToBind(launch(LoginActivity.class), R.id.civWeChat, "wechat", "wx-3"));
        // Without clearing the user stored by binding, the next LoginActivity would carry on as
        // logged in instead of showing the form.
        SPManager.removeUserInfo();

        // QQ is another account, still unbound; WeChat now logs straight in
        LoginActivity login = launch(LoginActivity.class);
        // The QQ login opens the bind screen, which is left as it is; the WeChat icon is then
        // clicked on the same login screen.
        thirdPartyToBind(login, R.id.civQq, "qq", "qq-3");
        click(login, R.id.civWeChat);
        assertTrue(nextAfter(login) instanceof MainActivity);
        assertEquals(PHONE, SPManager.getUserInfo().getPhone());
        assertEquals(PHONE, SPManager.getLoginAccount());
        // The push alias is the user id turned to a string by concatenation with "".
        assertEquals(SPManager.getUserInfo().getUser_id() + "", JPushInterface.getAlias());
    }

    @Test
    public void j4BindsAPhoneToANewThirdPartyAccount() {
        UMShareAPI.setUid(SHARE_MEDIA.QQ, "qq-4");
        BindPhoneActivity bind = thirdPartyToBind(launch(LoginActivity.class), R.id.civQq, "qq", "qq-4");

        // Checks run in this order: empty phone, then a 10-digit number, then a submit with a bad
        // phone, then a submit with no code. None of them sends an SMS, which the null lastSmsCode
        // confirms.
        clickToasts(bind, R.id.ttvGetCode, "请输入手机号");
        type(bind, R.id.etAccount, "2380000000");
        clickToasts(bind, R.id.ttvGetCode, "请输入正确的手机号");
        clickToasts(bind, R.id.tvSubmit, "请输入正确的手机号");
        type(bind, R.id.etAccount, PHONE);
        clickToasts(bind, R.id.tvSubmit, "请输入验证码");
        assertNull(server.lastSmsCode(PHONE));

        String code = getCode(bind, PHONE);
        // Idling the full 60 seconds ends the countdown and restores the button; the code fetched
        // before is still accepted afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        TextView timer = bind.findViewById(R.id.ttvGetCode);
        assertTrue(timer.isEnabled());
        assertEquals("获取验证码", timer.getText().toString());
        type(bind, R.id.etCode, code);
        click(bind, R.id.tvSubmit);
        assertTrue(nextAfter(bind) instanceof MainActivity);
        assertEquals(PHONE, SPManager.getUserInfo().getPhone());
        assertEquals(1, SPManager.getUserInfo().getIs_binding());
        assertNotNull(SPManager.getAccessToken());
    }

    /** Registers the phone through the form; the dialog follows. */
    private RegistActivity register(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tvRegist);
        RegistActivity regist = (RegistActivity) next(login);
        type(regist, R.id.etAccount, phone);
        type(regist, R.id.etCode, getCode(regist, phone));
        type(regist, R.id.etPassword, "pass1");
        type(regist, R.id.etPwdAgain, "pass1");
        click(regist, R.id.tvRegist);
        waitFor(() -> SPManager.getUserInfo() != null && phone.equals(SPManager.getUserInfo().getPhone()));
        return regist;
    }

    @Test
    public void j5RegistersThenOffersRealName() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tvRegist);
        RegistActivity regist = (RegistActivity) next(login);
        // The protocol link starts WebViewActivity with int extra type 2.
        click(regist, R.id.tvProtocol);
        Intent page = shadowOf(regist).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(2, page.getIntExtra("type", 0));

        // Validation order on submit: phone, code, password, then the two passwords matching;
        // nothing is stored after any of these failures.
        clickToasts(regist, R.id.tvRegist, "请输入手机号");
        type(regist, R.id.etAccount, PHONE);
        clickToasts(regist, R.id.tvRegist, "请输入验证码");
        type(regist, R.id.etCode, "123456");
        clickToasts(regist, R.id.tvRegist, "请输入密码");
        type(regist, R.id.etPassword, "pass1");
        type(regist, R.id.etPwdAgain, "pass2");
        clickToasts(regist, R.id.tvRegist, "两次密码不一致");
        assertNull(SPManager.getUserInfo());

        // 确定: real name, and its RESULT_OK leads on
        RegistActivity owner = register(PHONE);
        assertEquals(PHONE, SPManager.getUserInfo().getPhone());
        Dialog first = dialog("实名认证后可创建家庭");
        first.findViewById(R.id.tvPositive).performClick();
        idle();
        assertFalse(first.isShowing());
        // The positive button starts RealNameActivity for result with request code 666 and string
        // extra type "1"; feeding RESULT_OK back makes the same activity start MainActivity.
        ShadowActivity.IntentForResult realName = shadowOf(owner).getNextStartedActivityForResult();
        assertEquals(RealNameActivity.class.getName(), realName.intent.getComponent().getClassName());
        assertEquals(666, realName.requestCode);
        assertEquals("1", realName.intent.getStringExtra("type"));
        shadowOf(owner).receiveResult(realName.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(owner).getNextStartedActivity().getComponent().getClassName());

        // 取消: straight on (another phone, from a start with no stored user)
        SPManager.removeUserInfo();
        owner = register("13800000002");
        dialog("实名认证后可创建家庭").findViewById(R.id.tvNegative).performClick();
        idle();
        assertTrue(next(owner) instanceof MainActivity);
        assertEquals("13800000002", SPManager.getUserInfo().getPhone());
    }

    @Test
    public void j6ResetsAForgottenPassword() {
        server.addUser(PHONE, "old1");
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tvFogetPwd);
        ForgetPwdActivity forget = (ForgetPwdActivity) next(login);

        // A letter in the number is rejected with the same toast as a wrong length.
        type(forget, R.id.etAccount, "1380000000a");
        clickToasts(forget, R.id.tvSubmit, "请输入正确的手机号");
        type(forget, R.id.etAccount, PHONE);
        clickToasts(forget, R.id.tvSubmit, "请输入验证码");
        type(forget, R.id.etCode, getCode(forget, PHONE));
        type(forget, R.id.etPassword, "new1");
        type(forget, R.id.etPwdAgain, "new2");
        clickToasts(forget, R.id.tvSubmit, "两次密码不一致");
        type(forget, R.id.etPwdAgain, "new1");
        click(forget, R.id.tvSubmit);
        // On success the screen finishes and then shows its success toast; the old password is
        // checked to fail afterwards.
        waitFor(forget::isFinishing);
        assertEquals("修改成功", lastToast());

        onlyNewPasswordLogsIn("old1", "new1");
    }

    private ChangePwdActivity changePwd(MainActivity main) {
        click(main, R.id.llChangePwd);
        return (ChangePwdActivity) next(main);
    }

    /**
     * A successful change signs out: LoginActivity is started with FLAG_ACTIVITY_CLEAR_TASK, and
     * the stored user and family are both null.
     */
    private void submitAndBackToLogin(ChangePwdActivity change) {
        click(change, R.id.tvSubmit);
        waitFor(() -> shadowOf(change).peekNextStartedActivity() != null);
        Intent intent = shadowOf(change).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(SPManager.getUserInfo());
        assertNull(SPManager.getFamilyBean());
    }

    @Test
    public void j7ChangesPasswordWithTheOldOneOrAnSmsCode() {
        server.addUser(PHONE, "old1");
        ChangePwdActivity change = changePwd(logInToMain("old1"));
        type(change, R.id.etNewPwd, "new1");
        type(change, R.id.etPwdAgain, "new2");
        clickToasts(change, R.id.tvSubmit, "两次密码不一致");
        type(change, R.id.etPwdAgain, "new1");
        // With matching new passwords but neither the old password nor the phone filled in,
        // submitting asks for a way to be chosen.
        clickToasts(change, R.id.tvSubmit, "请选择一种方式修改");
        type(change, R.id.etOldPwd, "wrong");
        click(change, R.id.tvSubmit);
        waitFor(() -> "原密码错误".equals(lastToast()));
        type(change, R.id.etOldPwd, "old1");
        submitAndBackToLogin(change);

        // with phone and SMS code: the phone clears the old password
        change = changePwd(onlyNewPasswordLogsIn("old1", "new1"));
        type(change, R.id.etOldPwd, "new1");
        type(change, R.id.etPhone, PHONE);
        // Typing into etPhone empties etOldPwd, so the second change goes by SMS code alone.
        assertEquals("", ((EditText) change.findViewById(R.id.etOldPwd)).getText().toString());
        type(change, R.id.etNewPwd, "new3");
        type(change, R.id.etPwdAgain, "new3");
        clickToasts(change, R.id.tvSubmit, "请输入验证码");
        type(change, R.id.etPhoneCode, getCode(change, PHONE));
        submitAndBackToLogin(change);
        onlyNewPasswordLogsIn("new1", "new3");
    }

    @Test
    public void j12LogsOutFromMyTab() {
        server.addUser(PHONE, "secret1");
        server.addFamily(PHONE, "我的家", "GW0001");
        MainActivity main = logInToMain("secret1");
        // The family is stored asynchronously after login; waiting for it gives the logout
        // something to clear.
        waitFor(() -> SPManager.getFamilyBean() != null);
        assertTrue(App.getOpenSDK().isLogin());

        click(main, R.id.llLogout);
        Dialog d = dialog("退出登录？");
        // The negative button only closes the dialog; the user stays stored.
        d.findViewById(R.id.tvNegative).performClick();
        idle();
        assertFalse(d.isShowing());
        assertNotNull(SPManager.getUserInfo());

        click(main, R.id.llLogout);
        dialog("退出登录？").findViewById(R.id.tvPositive).performClick();
        idle();
        assertFalse(App.getOpenSDK().isLogin());
        assertNull(SPManager.getAccessToken());
        assertNull(SPManager.getUserInfo());
        assertNull(SPManager.getFamilyBean());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        // next start: the login form, with the account filled in
        LoginActivity login = launch(LoginActivity.class);
        // A fresh login screen stays put and shows PHONE in the account field, though the stored
        // user was cleared.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.etAccount)).getText().toString());
    }
}
