/*
 * setDevice sends seven settings for one familyEquipmentId, with the flags and rate passed as
 * strings. setEZDevice takes an access token, a device serial and an int isDefence. Each answers
 * with a message string.
 */
package com.rj.haichen.ui.contract;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class DeviceDetailContract {

    public interface Display extends IBaseDisplay {

        void setDevice(String msg);
        void setEZDevice(String msg);
    }

    public interface Presenter extends IBasePresenter<Display> {

        void setDevice(int familyEquipmentId,String cameraNo,String verifyCode,String isDeploy,String isWarning,String isVideotape,String protectRate);
        void setEZDevice(String accessToken,String deviceSerial,int isDefence );

    }
}
