package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.AccessTokenBean;
import com.rj.haichen.bean.UserInfoBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class BindPhoneContract {

    public interface Display extends IBaseDisplay {

        void bindPhone(UserInfoBean msg);

        void getVCode();

        void getACcessToken(AccessTokenBean accessTokenBean);

    }

    public interface Presenter extends IBasePresenter<Display> {


        void getVCode(String phone, String type);

        /**
         * The order is phone, code, password, invite code. All four are Strings, so a swapped pair
         * still compiles.
         */
        void bindPhone(String phone, String VCode, String password, String inviteCode);

        void getACcessToken();
    }
}
