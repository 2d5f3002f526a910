/*
 * Adds deleteFamily, keyed by a string family id and answered with a message string, to the
 * argument-free familyList request also found in FamilyListContract.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.FamilyBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public class FamilyManagerContract {

    public interface Display extends IBaseDisplay {

        void deleteFamily(String msg);

        void familyList(List<FamilyBean> familyBeans);
    }

    public interface Presenter extends IBasePresenter<Display> {


        void deleteFamily(String familyId);

        void familyList();
    }
}
