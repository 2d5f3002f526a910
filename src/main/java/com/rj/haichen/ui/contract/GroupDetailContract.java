package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.DalconyDeviceBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public class GroupDetailContract {

    public interface Display extends IBaseDisplay {

        void completeDeviceList(List<DalconyDeviceBean> deviceBeans);
    }

    public interface Presenter extends IBasePresenter<Display> {


        /**
         * Takes the family id and returns the devices through completeDeviceList, the same name
         * CheckDetailContract uses.
         */
        void completeDeviceList(int familyId);
    }
}
