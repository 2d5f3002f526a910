package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.UserInfoBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class RegistContract {

    public interface Display extends IBaseDisplay {
        void regist(UserInfoBean msg);

        void login(UserInfoBean msg);

        void getVCode();
    }

    public interface Presenter extends IBasePresenter<Display> {
        /**
         * Same order as BindPhoneContract.bindPhone: phone, code, password, invite code. login
         * here also takes phone before password.
         */
        void regist(String phone, String VCode, String password, String inviteCode);

        void login(String phone, String pwd);

        void getVCode(String phone, String type);
    }
}
