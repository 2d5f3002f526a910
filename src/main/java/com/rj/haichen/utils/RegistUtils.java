/*
 * Validates registration and login inputs. On the first problem found, each check shows a short
 * toast and returns false; otherwise it returns true.
 */
package com.rj.haichen.utils;

import android.text.TextUtils;

import com.softgarden.baselibrary.utils.RegularUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

public class RegistUtils {

    /**
     * 验证手机号输入
     */
    public static boolean checkPhone(String phone){
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.s("请输入手机号");
            return false;
        }
        // Non-empty input must still pass the base library's simple mobile-number check.
        if (!RegularUtil.isMobileSimple(phone)) {
            ToastUtil.s("请输入正确的手机号");
            return false;
        }
        return true;
    }
    /**
     * 验证密码输入
     */
    public static boolean checkPwd(String pwd){
        if(TextUtils.isEmpty(pwd)){
            ToastUtil.s("请输入密码");
            return false;
        }
        return true;
    }

    /**
     * 验证2个密码输入
     */
    public static boolean checkPwd(String pwd1,String pwd2){
        // Emptiness is checked first, so neither value can be null when pwd1.equals(pwd2) runs.
        if(TextUtils.isEmpty(pwd1) || TextUtils.isEmpty(pwd2)){
            ToastUtil.s("请输入密码");
            return false;
        }
        if (!pwd1.equals(pwd2)){
            ToastUtil.s("两次密码不一致");
            return false;
        }
        return true;
    }

    /**
     * 验证验证码输入
     */
    public static boolean checkCode(String code){
        if(TextUtils.isEmpty(code)){
            ToastUtil.s("请输入验证码");
            return false;
        }
        return true;
    }
    public static boolean checkMore(String more){
        // Rejects only null or empty text, with the same toast as checkCode.
        if(TextUtils.isEmpty(more)){
            ToastUtil.s("请输入验证码");
            return false;
        }
        return true;
    }
}
