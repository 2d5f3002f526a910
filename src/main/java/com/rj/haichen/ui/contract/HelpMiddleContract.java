/*
 * getConfig takes no arguments on the presenter side, and its result arrives at the screen through
 * Display.getConfig.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.ConfigBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class HelpMiddleContract {

    public interface Display extends IBaseDisplay {

        /**
         * Receives a single ConfigBean, not a list.
         */
        void getConfig(ConfigBean configBean);
    }

    public interface Presenter extends IBasePresenter<Display> {

        void getConfig();
    }
}
