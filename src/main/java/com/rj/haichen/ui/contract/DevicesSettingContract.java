/*
 * getEZDeviceInfo takes an access token and a serial and returns an EZDeviceBean, while the two
 * setters return only message strings.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.EZDeviceBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

/**
 * Repeats the setDevice and setEZDevice signatures of DeviceDetailContract and adds
 * getEZDeviceInfo.
 */
public class DevicesSettingContract {

    public interface Display extends IBaseDisplay {

        void setDevice(String msg);
        void setEZDevice(String msg);

        void getEZDeviceInfo(EZDeviceBean ezDeviceBean);
    }

    public interface Presenter extends IBasePresenter<Display> {

        void setDevice(int familyEquipmentId,String cameraNo,String verifyCode,String isDeploy,String isWarning,String isVideotape,String protectRate);
        void setEZDevice(String accessToken,String deviceSerial,int isDefence );
        /**
         * Takes the same accessToken and deviceSerial pair as setEZDevice.
         */
        void getEZDeviceInfo(String accessToken,String deviceSerial);



}
}
