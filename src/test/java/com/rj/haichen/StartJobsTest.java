/*
 * Drives the login screen against the test server: each test registers a user, logs in through the
 * form and checks the toasts, the tabs and what SPManager stores. Later launches of LoginActivity
 * in the same test find the saved account and token and move on without any input.
 */
package com.rj.haichen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rj.haichen.bean.AccessTokenBean;
import com.rj.haichen.ui.Activity.LoginActivity;
import com.rj.haichen.ui.Activity.MainActivity;
import com.rj.haichen.utils.SPManager;

import org.junit.Test;

/**
 * The start: J1 (resume a session), J2 (log in) and the tabs that need a family.
 */
public class StartJobsTest extends AppTestBase {

    /**
     * Registered on the server by each test and expected back as the stored login account.
     */
    private static final String PHONE = "13800000001";

    private LoginActivity loginForm() {
        LoginActivity login = launch(LoginActivity.class);
        // With nothing stored yet, a fresh start must stay on the form.
        assertNull(shadowOf(login).peekNextStartedActivity());
        return login;
    }

    /**
     * Unlike the base class's logIn, this reuses one form, so a test can try several inputs in
     * turn.
     */
    private void logIn(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.etAccount)).setText(account);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        click(login, R.id.tvLogin);
    }

    private MainActivity mainAfter(Activity from) {
        Activity next = nextAfter(from);
        assertTrue(next instanceof MainActivity);
        return (MainActivity) next;
    }

    @Test
    public void j2LogsInWithPhoneAndPassword() {
        server.addUser(PHONE, "secret1");
        LoginActivity login = loginForm();

        // The two empty-field toasts are checked right after the click, but the wrong-password
        // toast needs waitFor because that reply arrives from the server on another thread.
        logIn(login, "", "secret1");
        assertEquals("请输入手机号或用户名", lastToast());
        logIn(login, PHONE, "");
        assertEquals("请输入密码", lastToast());
        logIn(login, PHONE, "wrong");
        waitFor(() -> "密码错误".equals(lastToast()));
        assertNull(shadowOf(login).peekNextStartedActivity());

        logIn(login, PHONE, "secret1");
        MainActivity main = mainAfter(login);
        ViewGroup tabs = main.findViewById(R.id.mTabLayout);
        String[] titles = {"首页", "设备", "场景", "我的"};
        for (int i = 0; i < titles.length; i++) {
            // Each tab's title is read as the second child of its tab view.
            assertEquals(titles[i], ((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        assertEquals(PHONE, SPManager.getLoginAccount());
        // the camera cloud's token: its key and secret go in the body, not in the address
        assertNotNull(SPManager.getAccessToken());
        assertNull(server.query("api/lapp/token/get"));
    }

    @Test
    public void j1ResumesAStoredSessionAndRenewsAnExpiredToken() {
        server.addUser(PHONE, "secret1");
        LoginActivity login = loginForm();
        logIn(login, PHONE, "secret1");
        mainAfter(login);
        // Kept to show that the next start reuses the stored token instead of fetching a new one.
        long firstExpiry = SPManager.getAccessToken().getExpireTime();

        // next start: the account is prefilled and the valid token leads straight on
        LoginActivity again = launch(LoginActivity.class);
        assertEquals(PHONE, ((EditText) again.findViewById(R.id.etAccount)).getText().toString());
        // An activity starts with no click at all, so a stored session skips the form.
        assertNotNull(shadowOf(again).peekNextStartedActivity());
        assertEquals(firstExpiry, SPManager.getAccessToken().getExpireTime());

        // an expired token is fetched anew first
        SPManager.setAccessToken(new Gson().fromJson("{\"accessToken\":\"old\",\"expireTime\":1}", AccessTokenBean.class));
        LoginActivity expired = launch(LoginActivity.class);
        mainAfter(expired);
        assertTrue(SPManager.getAccessToken().getExpireTime() > System.currentTimeMillis());
    }

    @Test
    public void tabsNeedAFamilyUntilTheHomeTabStoresOne() {
        server.addUser(PHONE, "secret1");
        LoginActivity login = loginForm();
        logIn(login, PHONE, "secret1");
        MainActivity main = mainAfter(login);
        ViewGroup tabs = main.findViewById(R.id.mTabLayout);
        ViewPager pager = main.findViewById(R.id.mViewPager);

        // Before any family exists, tab 1 is refused with a toast, and both the pager and the tab
        // selection stay on the first page.
        tabs.getChildAt(1).performClick();
        assertEquals("请添加家庭", lastToast());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(0).isSelected());

        server.addFamily(PHONE, "我的家", "GW0001");
        // After the family is added, a relaunch goes straight to a new MainActivity through the
        // stored session.
        MainActivity next = (MainActivity) mainAfter(launch(LoginActivity.class));
        // The home tab stores the family asynchronously, so the test waits until SPManager returns
        // it.
        waitFor(() -> SPManager.getFamilyBean() != null);
        assertEquals("我的家", SPManager.getFamilyBean().getFamily_name());
        ViewGroup nextTabs = next.findViewById(R.id.mTabLayout);
        ViewPager nextPager = next.findViewById(R.id.mViewPager);
        // With a family stored, each of tabs 1 to 3 switches the pager to its own index, and idle
        // lets any work posted by the click run first.
        for (int i = 1; i < 4; i++) {
            nextTabs.getChildAt(i).performClick();
            idle();
            assertEquals(i, nextPager.getCurrentItem());
        }
    }
}
