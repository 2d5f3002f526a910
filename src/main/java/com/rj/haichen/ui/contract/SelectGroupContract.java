/*
 * groupList takes an int family id but addGroup takes a string one. They return DalconyBean groups
 * and an AddGroupBean, the same types DeviceContract and InputDeviceCodeContract use.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.AddGroupBean;
import com.rj.haichen.bean.DalconyBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public class SelectGroupContract {

    public interface Display extends IBaseDisplay {

        void groupList(List<DalconyBean> dalconyBeans);

        void addGroup(AddGroupBean addGroupBean);
    }

    public interface Presenter extends IBasePresenter<Display> {


        void groupList(int familyId);

        void addGroup(String familyId, String name);
    }
}
