/*
 * userBack sends one content string, and the screen receives only a message string in return.
 */
package com.rj.haichen.ui.contract;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class UserBackContract {

    public interface Display extends IBaseDisplay {

        void userBack(String msg);
    }

    public interface Presenter extends IBasePresenter<Display> {


        void userBack(String content);
    }
}
