/*
 * Holds a single request, familyList, which takes no arguments and is answered with a list of
 * FamilyBean through the Display method of the same name.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.FamilyBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public class FamilyListContract {

    public interface Display extends IBaseDisplay {

        void familyList(List<FamilyBean> familyBeans);
    }

    public interface Presenter extends IBasePresenter<Display> {


        void familyList();
    }
}
