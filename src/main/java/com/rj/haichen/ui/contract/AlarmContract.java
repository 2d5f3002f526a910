/*
 * Two requests, each answered by the Display method with the same name: alarm(alarmId) returns a
 * message string, and alarmDetail(jumpId, messageId) returns an AlarmBean.
 */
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


        void alarm(String alarmId);

        void alarmDetail(String jumpId, String messageId);
    }
}
