/*
 * Handles a join request: rejectJoin and agreeJoin each report back a message string, and
 * messageDetail loads the MessageBean for a message id.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.MessageBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class ApplyDetailContract {

    public interface Display extends IBaseDisplay {

        void rejectJoin(String msg);

        void agreeJoin(String msg);

        void messageDetail(MessageBean messageBean);
    }

    public interface Presenter extends IBasePresenter<Display> {


        void rejectJoin(String applyId, String reason, String isShield);

        void agreeJoin(String applyId);

        void messageDetail(String messageId);
    }
}
