/*
 * Two sign-in routes, login by phone and password and loginThird by a type and an openId, are both
 * answered with a UserInfoBean. getACcessToken takes no arguments and returns an AccessTokenBean,
 * as in BindPhoneContract.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.AccessTokenBean;
import com.rj.haichen.bean.UserInfoBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class LoginContract {

    public interface Display extends IBaseDisplay {

        void login(UserInfoBean userInfoBean);

        void loginThird(UserInfoBean userInfoBean);

        void getACcessToken(AccessTokenBean accessTokenBean);
    }

    public interface Presenter extends IBasePresenter<Display> {


        void login(String phone, String pwd);

        void loginThird(String type, String openId);

        void getACcessToken();
    }
}
