/*
 * Presenter.addMember sends a family id, phone, password, nickname and code, all as strings. The
 * screen gets back only a message string.
 */
package com.rj.haichen.ui.contract;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class ChangeMemberContract {

    public interface Display extends IBaseDisplay {

        void addMember(String msg);
    }

    public interface Presenter extends IBasePresenter<Display> {


        void addMember(String familyId, String phone, String password, String nickname, String code);
    }
}
