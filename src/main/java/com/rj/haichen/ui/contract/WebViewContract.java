/*
 * Declares one pair: Presenter.getPage takes no arguments and Display.getPage receives a
 * WebViewBean.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.WebViewBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class WebViewContract {

    public interface Display extends IBaseDisplay {
        void getPage(WebViewBean data);
    }

    public interface Presenter extends IBasePresenter<Display> {

        void getPage();

    }
}
