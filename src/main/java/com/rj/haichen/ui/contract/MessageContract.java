/*
 * messageList pages through messages using an int type, page and pageSize. messageDelete takes one
 * id, and messageDeleteAll takes the type as a string rather than an int. Both deletions answer
 * with a message string.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.MessageBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public class MessageContract {

    public interface Display extends IBaseDisplay {

        void messageList(List<MessageBean> messageBeanList);

        void messageDelete(String msg);

        void messageDeleteAll(String msg);
    }

    public interface Presenter extends IBasePresenter<Display> {


        void messageList(int type, int page, int pageSize);

        void messageDelete(String id);

        void messageDeleteAll(String type);
    }
}
