/*
 * Runs under Robolectric so that the helpers, which raise toasts, work against a simulated Android
 * framework. Each test calls RegistUtils, OtherUtils or SPManager directly and asserts what they
 * return or keep. The RegistUtils test also reads ShadowToast. It pins the exact message each
 * refusal shows and confirms that accepted input shows none.
 */
package com.rj.haichen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.rj.haichen.bean.UserInfoBean;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The input rules the account and profile jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Checks the newest toast and then clears the shadow's record. That way a later assertNull
     * after accepted input passes only if that input raised no toast of its own.
     */
    private static void assertToast(String expected) {
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    @Test
    public void registUtilsRefuseWithTheirToasts() {
        assertFalse(RegistUtils.checkPhone(""));
        assertToast("请输入手机号");
        assertFalse(RegistUtils.checkPhone("1380000"));
        assertToast("请输入正确的手机号");
        assertTrue(RegistUtils.checkPhone("13800000000"));
        assertNull(ShadowToast.getTextOfLatestToast());

        assertFalse(RegistUtils.checkPwd(""));
        assertToast("请输入密码");
        // The two-argument form is expected to refuse an empty confirmation with the same message
        // as an empty password, and only then compare the two.
        assertFalse(RegistUtils.checkPwd("abc", ""));
        assertToast("请输入密码");
        assertFalse(RegistUtils.checkPwd("abc", "abd"));
        assertToast("两次密码不一致");
        assertTrue(RegistUtils.checkPwd("abc", "abc"));

        assertFalse(RegistUtils.checkCode(""));
        assertToast("请输入验证码");
        assertTrue(RegistUtils.checkCode("123456"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkIdCardTakesOnlyRealBirthDates() {
        // Accepted: an 18-digit number ending in X, a 15-digit number, and a birth date of 29
        // February 2000, which falls in a leap year.
        assertTrue(OtherUtils.checkIdCard("11010519900307123X"));
        assertTrue(OtherUtils.checkIdCard("110105900307123"));
        assertTrue(OtherUtils.checkIdCard("110105200002291234"));

        // Refused: 16 digits, an X in the middle, month 13, 29 February 1990 (not a leap year) and
        // 31 April.
        assertFalse(OtherUtils.checkIdCard("1101051990030712"));
        assertFalse(OtherUtils.checkIdCard("1101051990X307123X"));
        assertFalse(OtherUtils.checkIdCard("110105199013071234"));
        assertFalse(OtherUtils.checkIdCard("110105199002291234"));
        assertFalse(OtherUtils.checkIdCard("110105199004311234"));

        // Birth years are built from the current year so the bounds hold whenever the test runs.
        // Exactly 100 years back is refused, 99 back is accepted and next year is refused, each on
        // 1 January.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertFalse(OtherUtils.checkIdCard("110105" + (year - 100) + "01011234"));
        assertTrue(OtherUtils.checkIdCard("110105" + (year - 99) + "01011234"));
        assertFalse(OtherUtils.checkIdCard("110105" + (year + 1) + "01011234"));
    }

    @Test
    public void setUserInfoKeepsTheStoredTokenWhenAReplyHasNone() {
        Gson gson = new Gson();
        // The first call stores a user whose JSON carries nothing but a token.
        SPManager.setUserInfo(gson.fromJson("{\"token\":\"token-1\"}", UserInfoBean.class));
        // a profile edit answers the user without a token
        SPManager.setUserInfo(gson.fromJson("{\"nickname\":\"新名字\"}", UserInfoBean.class));

        // Both reads must see one merged user, with the token from the first call and the nickname
        // from the second.
        assertEquals("token-1", SPManager.getUserInfo().getToken());
        assertEquals("新名字", SPManager.getUserInfo().getNickname());
    }
}
