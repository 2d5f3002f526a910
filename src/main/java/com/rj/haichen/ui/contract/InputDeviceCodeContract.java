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


        /**
         * Five positional Strings with groupId and familyId last, while addGroup takes familyId
         * first. A swap still compiles.
         */
        void addDevice(String name, String id, String code, String groupId, String familyId);

        void addGroup(String familyId, String name);
    }
}
