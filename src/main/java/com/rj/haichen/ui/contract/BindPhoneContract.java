/*
 * bindPhone sends the binding type, uniqueCode, phone and verification code, and returns a
 * UserInfoBean. getVCode and getACcessToken are separate requests: the first carries no data back,
 * and the second returns an AccessTokenBean.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.AccessTokenBean;
import com.rj.haichen.bean.UserInfoBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class BindPhoneContract {

    public interface Display extends IBaseDisplay {

        void bindPhone(UserInfoBean userInfoBean);

        void getVCode();

        void getACcessToken(AccessTokenBean accessTokenBean);

    }

    public interface Presenter extends IBasePresenter<Display> {


        void getVCode(String phone, String type);

        void bindPhone(String type, String uniqueCode, String phone, String code);

        void getACcessToken();
    }
}
