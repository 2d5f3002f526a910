package com.rj.haichen.ui.contract;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class DeviceDetailContract {

    public interface Display extends IBaseDisplay {

        void setDevice(String msg);
        void setEZDevice(String msg);
    }

    public interface Presenter extends IBasePresenter<Display> {

        /**
         * Every argument after familyId is a String, so only this order keeps switch and save
         * values from being swapped.
         */
        void setDevice(int familyId,String deviceId,String name,String switch_on,String switch_off,String pic_save,String record_save);
        void setEZDevice(String serialNO,String name,int defence );

    }
}
