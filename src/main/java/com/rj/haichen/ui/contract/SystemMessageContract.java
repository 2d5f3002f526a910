package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.MessageBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class SystemMessageContract {

    public interface Display extends IBaseDisplay {

        void messageDetail(MessageBean messageBean);
    }

    public interface Presenter extends IBasePresenter<Display> {


        /**
         * Takes the family id as a String and delivers a single MessageBean, like
         * ApplyDetailContract.messageDetail.
         */
        void messageDetail(String familyId);
    }
}
