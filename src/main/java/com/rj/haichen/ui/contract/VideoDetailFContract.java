package com.rj.haichen.ui.contract;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class VideoDetailFContract {

    public interface Display extends IBaseDisplay {
        void setDevice(String data);
    }

    public interface Presenter extends IBasePresenter<Display> {

        /**
         * DeviceDetailFragment passes an empty string for every field it is not changing. A switch
         * sets only isDeploy to "1" or "0". The slider sets only protectRate.
         */
        void setDevice(int familyEquipmentId, String cameraNo, String verifyCode, String isDeploy, String isWarning, String isVideotape, String protectRate);

    }
}
