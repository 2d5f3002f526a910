/*
 * Declares one request-and-result pair: Presenter.completeDeviceList takes a family id and
 * Display.completeDeviceList receives a list of DalconyDeviceBean.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.DalconyDeviceBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public class VideoDetailContract {

    public interface Display extends IBaseDisplay {
        void completeDeviceList(List<DalconyDeviceBean> data);
    }

    public interface Presenter extends IBasePresenter<Display> {

        void completeDeviceList(int familyId);

    }
}
