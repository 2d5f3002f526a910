package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.AlarmBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class AlarmContract {

    public interface Display extends IBaseDisplay {

        void alarm(String msg);

        void alarmDetail(AlarmBean alarmBean);
    }

    public interface Presenter extends IBasePresenter<Display> {


        /**
         * alarm returns only a message, while alarmDetail also needs the device id and returns an
         * AlarmBean.
         */
        void alarm(String id);

        void alarmDetail(String id, String deviceId);
    }
}
