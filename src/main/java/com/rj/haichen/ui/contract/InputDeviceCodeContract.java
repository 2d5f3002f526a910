/*
 * addDevice sends a group id, equipment code, type id, camera number and verify code, all as
 * strings, and is answered with no data. addGroup takes a family id and a name and returns an
 * AddGroupBean.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.AddGroupBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class InputDeviceCodeContract {

    public interface Display extends IBaseDisplay {

        void addDevice();

        void addGroup(AddGroupBean addGroupBean);
    }

    public interface Presenter extends IBasePresenter<Display> {


        void addDevice(String groupId, String equipmentCode, String typeId, String cameraNo, String verifyCode);

        void addGroup(String familyId, String name);
    }
}
