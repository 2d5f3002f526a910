/*
 * Presenter requests take a gateway id, and the screen receives each result through the Display
 * method with the same name; API failures come back separately through onApiException.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.AddFamilyBean;
import com.rj.haichen.bean.GateWayBean;
import com.rj.haichen.network.ApiException;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class AddFamilyContract {

    public interface Display extends IBaseDisplay {

        void addFamily(AddFamilyBean addFamilyBean);

        void onApiException(ApiException e);

        void checkGateWay(GateWayBean gateWayBean);
    }

    public interface Presenter extends IBasePresenter<Display> {


        void addFamily(String gatewayId, String name);

        void checkGateWay(String gatewayId);
    }
}
