/*
 * Declares three request-and-result pairs for a device's settings: clearing its SD card with a
 * boolean result, setting defence by access token and serial, and reading device info into
 * EZDeviceBean.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.EZDeviceBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class VideoSettingContract {

    public interface Display extends IBaseDisplay {
        void clearSDCard(boolean result);
        void setEZDevice(String data);
        void getEZDeviceInfo(EZDeviceBean data);
    }

    public interface Presenter extends IBasePresenter<Display> {
        void clearSDCard(String deviceSerial);
        void setEZDevice(String accessToken, String deviceSerial, int isDefence);
        void getEZDeviceInfo(String accessToken, String deviceSerial);
    }
}
