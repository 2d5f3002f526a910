/*
 * Presenter.getVCode takes a phone and a type string. Display.getVCode carries no data back to the
 * screen.
 */
package com.rj.haichen.ui.contract;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class AddMemberContract {

    public interface Display extends IBaseDisplay {

        void getVCode();
    }

    public interface Presenter extends IBasePresenter<Display> {

        void getVCode(String phone, String type);
    }
}
