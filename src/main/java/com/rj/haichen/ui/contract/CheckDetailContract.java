/*
 * deleteGroup takes an int group id and completeDeviceList an int family id. getVidoeInfo is
 * answered with the same deviceSerial plus an EZDeviceInfo, so the screen can match each result to
 * the device it asked about.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.DalconyDeviceBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.List;

public class CheckDetailContract {

    public interface Display extends IBaseDisplay {

        void deleteGroup(String msg);

        void completeDeviceList(List<DalconyDeviceBean> deviceBeans);

        void getVidoeInfo(String deviceSerial, EZDeviceInfo ezDeviceInfo);
    }

    public interface Presenter extends IBasePresenter<Display> {


        void deleteGroup(int groupId);

        void completeDeviceList(int familyId);

        void getVidoeInfo(String deviceSerial);
    }
}
