package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.EZDeviceBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

/**
 * Repeats the setDevice and setEZDevice signatures of DeviceDetailContract and adds
 * getEZDeviceInfo. That call takes a code and a name and returns an EZDeviceBean.
 */
public class DevicesSettingContract {

    public interface Display extends IBaseDisplay {

        void setDevice(String msg);
        void setEZDevice(String msg);

        void getEZDeviceInfo(EZDeviceBean ezDeviceBean);
    }

    public interface Presenter extends IBasePresenter<Display> {

        void setDevice(int familyId,String deviceId,String name,String switch_on,String switch_off,String pic_save,String record_save);
        void setEZDevice(String serialNO,String name,int defence );
        void getEZDeviceInfo(String code,String name);



}
}
