/*
 * Has the same shape as AddMemberContract: getVCode is sent with a phone and a type and answered
 * with no data.
 */
package com.rj.haichen.ui.contract;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class EditMemberContract {

    public interface Display extends IBaseDisplay {

        void getVCode();
    }

    public interface Presenter extends IBasePresenter<Display> {

        void getVCode(String phone, String type);
    }
}
