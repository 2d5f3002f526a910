/*
 * Covers two ways to set a password. forgetPwd needs a phone and a verification code, while
 * changePwd needs the old password. Both also take the new and confirm values and answer with a
 * message string.
 */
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

        void changePwd(String oldPwd, String newPwd, String confirmPwd);
    }
}
