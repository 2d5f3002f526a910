/*
 * Registration with phone, password, confirmation and verification code returns a UserInfoBean.
 * login has the same shape as in LoginContract, and getVCode, as elsewhere, answers with no data.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.UserInfoBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class RegistContract {

    public interface Display extends IBaseDisplay {
        void regist(UserInfoBean userInfoBean);

        void login(UserInfoBean userInfoBean);

        void getVCode();
    }

    public interface Presenter extends IBasePresenter<Display> {
        void regist(String phone, String password, String confirmPassword, String vCode);

        void login(String phone, String pwd);

        void getVCode(String phone, String type);
    }
}
