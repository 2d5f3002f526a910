/*
 * Wraps the app's persisted settings, giving each stored value a fixed key and a typed getter and
 * setter over SPUtil. Plain values (the guide flag, login account and device number) go through
 * put and get with defaults. The token, family and user-info beans are saved and read as whole
 * objects through saveObjG and readObjG. The family and user-info entries can also be removed.
 */
package com.rj.haichen.utils;

import android.text.TextUtils;

import com.rj.haichen.bean.AccessTokenBean;
import com.rj.haichen.bean.FamilyBean;
import com.rj.haichen.bean.UserInfoBean;
import com.softgarden.baselibrary.utils.BaseSPManager;
import com.softgarden.baselibrary.utils.SPUtil;

public class SPManager extends BaseSPManager {

    /**
     * These strings are the stored key names, so renaming one makes data already saved under the
     * old key unreachable through these methods.
     */
    public static final String IS_SHOW_GUIDE = "isShowGuide";
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String LOGIN_ACCOUNT = "loginAccount";
    public static final String DEVICE_NO = "deviceNo";
    public static final String FAMILY_BEAN = "familybean";
    public static final String USERINFO = "userinfo";


    //----------------------------------------------Guide
    public static void setIsShowGuide(boolean isShowGuide) {
        SPUtil.put(IS_SHOW_GUIDE, isShowGuide);
    }

    public static boolean getIsShowGuide() {
        // Defaults to true, so the guide counts as due until setIsShowGuide(false) has been
        // stored.
        return (boolean) SPUtil.get(IS_SHOW_GUIDE, true);
    }

    //----------------------------------------------AccessToken
    public static AccessTokenBean getAccessToken() {
        return SPUtil.readObjG(ACCESS_TOKEN, AccessTokenBean.class);
    }

    public static void setAccessToken(AccessTokenBean accessToken) {
        SPUtil.saveObjG(ACCESS_TOKEN, accessToken);
    }

    //----------------------------------------------loginAccount
    public static String getLoginAccount(){
        // Returns an empty string, not null, when no account was saved.
        return (String) SPUtil.get(LOGIN_ACCOUNT,"");
    }
    public static void setLoginAccount(String loginAccount){
        SPUtil.put(LOGIN_ACCOUNT,loginAccount);
    }
    //----------------------------------------------deviceNo
    public static String getDeviceNo(){
        return (String) SPUtil.get(DEVICE_NO,"");
    }
    public static void setDeviceNo(String deviceNo){
        SPUtil.put(DEVICE_NO,deviceNo);
    }

    //----------------------------------------------familybean
    public static FamilyBean getFamilyBean() {
        return SPUtil.readObjG(FAMILY_BEAN, FamilyBean.class);
    }

    public static void setFamilyBean(FamilyBean data) {
        SPUtil.saveObjG(FAMILY_BEAN, data);
    }
    public static void removeFamilyBean(){
        SPUtil.remove(FAMILY_BEAN);
    }

    //---------------------------------------------------userinfo
    public static UserInfoBean getUserInfo(){
        return SPUtil.readObjG(USERINFO,UserInfoBean.class);
    }
    public static void setUserInfo(UserInfoBean bean){
        // A bean without a token takes its token from the user info already saved, so updating the
        // profile keeps the session token. This reads the stored entry, so one must exist whenever
        // the incoming token is empty.
        if (TextUtils.isEmpty(bean.getToken())){
            bean.setToken(getUserInfo().getToken());
        }
        SPUtil.saveObjG(USERINFO,bean);
    }
    public static void removeUserInfo(){
        SPUtil.remove(USERINFO);
    }

}
