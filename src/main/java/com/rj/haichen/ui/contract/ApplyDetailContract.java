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


        /**
         * rejectJoin takes a reason along with both ids, while agreeJoin needs only the family id.
         * Both report back a plain message.
         */
        void rejectJoin(String id, String reason, String familyId);

        void agreeJoin(String familyId);

        void messageDetail(String familyId);
    }
}
