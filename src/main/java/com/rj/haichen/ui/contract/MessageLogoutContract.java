/*
 * logoutDetail takes a jumpId and a messageId, the same pair AlarmContract.alarmDetail takes, and
 * returns a LogoutBean.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.LogoutBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class MessageLogoutContract {

    public interface Display extends IBaseDisplay {

        void logoutDetail(LogoutBean logoutBean);
    }

    public interface Presenter extends IBasePresenter<Display> {


        void logoutDetail(String jumpId, String messageId);
    }
}
