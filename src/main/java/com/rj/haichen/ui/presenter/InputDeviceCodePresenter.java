/*
 * Presenter that creates a group in a family and adds a device to a group, each with one server
 * request. addGroup returns an AddGroupBean to the view. addDevice sends the equipment code, type
 * id, camera number and verification code, and on success only notifies the view.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.bean.AddGroupBean;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.InputDeviceCodeContract;
import com.softgarden.baselibrary.base.BasePresenter;

public class InputDeviceCodePresenter extends BasePresenter<InputDeviceCodeContract.Display> implements InputDeviceCodeContract.Presenter {


    @Override
    public void addGroup(String familyId, String name) {
        RetrofitClient.getMService().addGroup(familyId,  name)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<AddGroupBean>() {
                    @Override
                    public void onSuccess(@Nullable AddGroupBean bean) {
                        mView.addGroup(bean);
                    }
                });
    }

    @Override
    public void addDevice(String groupId, String equipmentCode, String typeId, String cameraNo, String verifyCode) {
        // This transformer gets false as its second argument, unlike addGroup's. Nothing here
        // chains this call to addGroup, so groupId must be supplied by the caller.
        RetrofitClient.getMService().addDevice(groupId,  equipmentCode,  typeId,  cameraNo,  verifyCode)
                .compose(new NetworkTransformer<>(mView, false))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        // The result string is discarded, and the view's addDevice takes no
                        // argument.
                        mView.addDevice();
                    }
                });
    }

}
