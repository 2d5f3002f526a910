/*
 * alarmList takes an access token and a device serial, paging by pageSize and pageStart, a long
 * startTime and endTime, and int status and alarmType filters. It returns a list of AlarmListBean.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.AlarmListBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public class PhotosContract {

    public interface Display extends IBaseDisplay {

        void alarmList(List<AlarmListBean> alarmListBeans);
    }

    public interface Presenter extends IBasePresenter<Display> {

        void alarmList(String accessToken,String deviceSerial, int pageSize, int pageStart, long startTime, long endTime, int status, int alarmType);
    }
}
