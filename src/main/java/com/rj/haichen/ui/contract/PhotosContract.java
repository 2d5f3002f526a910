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

        /**
         * richStart and richEnd are longs among int filters. page and pageSize are the two
         * trailing ints and must not be swapped.
         */
        void alarmList(String deviceId,String action, int type, int level, long richStart, long richEnd, int page, int pageSize);
    }
}
