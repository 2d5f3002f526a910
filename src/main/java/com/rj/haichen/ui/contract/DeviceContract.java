/*
 * groupList loads the DalconyBean groups of a family, and deviceList loads the DalconyDeviceBean
 * entries for an int id. getVidoeInfo has the same shape as in CheckDetailContract and returns the
 * serial together with its EZDeviceInfo.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.DalconyBean;
import com.rj.haichen.bean.DalconyDeviceBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.List;

public class DeviceContract {

    public interface Display extends IBaseDisplay {

        void groupList(List<DalconyBean> dalconyBeans);

        void deviceList(List<DalconyDeviceBean> deviceBeans);

        void getVidoeInfo(String deviceSerial, EZDeviceInfo ezDeviceInfo);
    }

    public interface Presenter extends IBasePresenter<Display> {

        void groupList(int familyId);

        void deviceList(int id);

        void getVidoeInfo(String deviceSerial);
    }
}
