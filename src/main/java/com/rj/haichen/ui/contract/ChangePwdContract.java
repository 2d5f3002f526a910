package com.rj.haichen.ui.contract;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class ChangePwdContract {

    public interface Display extends IBaseDisplay {

        void getVCode();

        void forgetPwd(String msg);

        void changePwd(String msg);
    }

    public interface Presenter extends IBasePresenter<Display> {


        void getVCode(String phone, String type);

        void forgetPwd(String phone, String newPwd, String confirmPwd, String vcode);

        /**
         * changePwd puts confirmPwd before newPwd, the reverse of forgetPwd here. All are Strings,
         * so a mix-up still compiles.
         */
        void changePwd(String confirmPwd, String newPwd, String oldPwd);
    }
}
