/*
 * searchFamily looks up by keyword and returns one FamilyBean, not a list. joinFamily takes a
 * family id and answers with a message string, and failures can reach the screen through
 * onApiException.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.FamilyBean;
import com.rj.haichen.network.ApiException;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class SearchFamilyContract {

    public interface Display extends IBaseDisplay {

        void searchFamily(FamilyBean familyBean);

        void joinFamily(String msg);

        void onApiException(ApiException e);
    }

    public interface Presenter extends IBasePresenter<Display> {


        void searchFamily(String keyword);

        void joinFamily(String familyId);
    }
}
