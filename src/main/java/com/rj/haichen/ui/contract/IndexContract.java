/*
 * Three requests: familyList and unReadMsgCount take no arguments and return a FamilyBean list and
 * an UnReadMsgBean, while completeDeviceList needs an int family id and returns DalconyDeviceBean
 * entries.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.DalconyDeviceBean;
import com.rj.haichen.bean.FamilyBean;
import com.rj.haichen.bean.UnReadMsgBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public class IndexContract {

    public interface Display extends IBaseDisplay {

        void familyList(List<FamilyBean> familyBeans);

        void unReadMsgCount(UnReadMsgBean unReadMsgBean);

        void completeDeviceList(List<DalconyDeviceBean> deviceBeans);
    }

    public interface Presenter extends IBasePresenter<Display> {


        void familyList();

        void unReadMsgCount();

        void completeDeviceList(int familyId);
    }
}
