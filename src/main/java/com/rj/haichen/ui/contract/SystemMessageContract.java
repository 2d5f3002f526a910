/*
 * messageDetail fetches one MessageBean by a string message id, the same request
 * ApplyDetailContract carries.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.MessageBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class SystemMessageContract {

    public interface Display extends IBaseDisplay {

        void messageDetail(MessageBean messageBean);
    }

    public interface Presenter extends IBasePresenter<Display> {


        void messageDetail(String messageId);
    }
}
