package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.LogoutBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class MessageLogoutContract {

    public interface Display extends IBaseDisplay {

        void logoutDetail(LogoutBean logoutBeans);
    }

    public interface Presenter extends IBasePresenter<Display> {


        /**
         * Needs both the message id and the family id. The result is a single LogoutBean despite
         * the plural name.
         */
        void logoutDetail(String id, String familyId);
    }
}
