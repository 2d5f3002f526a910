/*
 * Follows the add-family contract, but editFamily also takes the family id and answers with a
 * message string. checkGateWay and onApiException have the same signatures as there.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.GateWayBean;
import com.rj.haichen.network.ApiException;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class EditFamilyContract {

    public interface Display extends IBaseDisplay {

        void checkGateWay(GateWayBean gateWayBean);

        void editFamily(String msg);

        void onApiException(ApiException e);
    }

    public interface Presenter extends IBasePresenter<Display> {


        void editFamily(String id, String gatewayId, String name);

        void checkGateWay(String gatewayId);
    }
}
