package com.rj.haichen.ui.contract;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class ForgetPwdContract {

    public interface Display extends IBaseDisplay {

        void getVCode();

        void forgetPwd(String msg);
    }

    public interface Presenter extends IBasePresenter<Display> {


        void getVCode(String phone, String type);

        /**
         * The order here is phone, code, new, confirm. ChangePwdContract.forgetPwd puts the code
         * last instead.
         */
        void forgetPwd(String phone, String VCode, String newPwd, String confirmPwd);
    }
}
