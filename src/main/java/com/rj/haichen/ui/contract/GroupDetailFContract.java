/*
 * deleteDevice is overloaded on both sides. The presenter takes either an int id or a device
 * serial plus an int id, and the display is called either with no argument or with a message
 * string.
 */
package com.rj.haichen.ui.contract;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class GroupDetailFContract {

    public interface Display extends IBaseDisplay {

        void deleteDevice();

        void deleteDevice(String msg);
    }

    public interface Presenter extends IBasePresenter<Display> {


        void deleteDevice(int id);

        void deleteDevice(String deviceSerial, int deviceId);
    }
}
