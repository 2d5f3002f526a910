/*
 * Presenter that deletes devices in two ways. The two-argument deleteDevice first removes the
 * device by serial through the app's camera SDK on a LocalTransformer pipeline. Only when that
 * returns true does it remove the device from the server by numeric id and call the view's
 * no-argument deleteDevice. The one-argument deleteDevice skips the SDK, calls only the server and
 * passes the result string to the view.
 */
package com.rj.haichen.ui.presenter;

import android.support.annotation.Nullable;

import com.rj.haichen.app.App;
import com.rj.haichen.network.LocalTransformer;
import com.rj.haichen.network.NetworkTransformer;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.GroupDetailFContract;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.videogo.exception.BaseException;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class GroupDetailFPresenter extends BasePresenter<GroupDetailFContract.Display> implements GroupDetailFContract.Presenter {

    @Override
    public void deleteDevice(String deviceSerial, int deviceId){
        // Remove the device from the camera SDK first, then from the server
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            try {
                // A BaseException is logged and turned into false, so an SDK failure still yields
                // one value followed by completion.
                boolean success = App.getOpenSDK().deleteDevice(deviceSerial);
                emitter.onNext(success);
            } catch (BaseException e) {
                e.printStackTrace();
                emitter.onNext(false);
            } finally {
                emitter.onComplete();
            }
        })
                .compose(new LocalTransformer<>(mView))
                .subscribe(deleted -> {
                    // On false there is no server call and no view callback, only a message.
                    if(deleted) {
                        // The server request is nested inside the SDK result, so the server record
                        // is removed only after the SDK reports success. A failure at this step
                        // leaves the SDK deletion in place.
                        RetrofitClient.getMService().deleteDevice(deviceId)
                                .compose(new NetworkTransformer<>(mView))
                                .subscribe(new RxCallback<String>() {
                                    @Override
                                    public void onSuccess(@Nullable String result) {
                                        mView.deleteDevice();
                                    }
                                });
                    } else {
                        ToastUtil.s("删除失败");
                    }
                });
    }

    @Override
    public void deleteDevice(int deviceId) {
        // Only the server record is touched here; no SDK call is made, and the view's deleteDevice
        // gets the result string.
        RetrofitClient.getMService().deleteDevice(deviceId)
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        mView.deleteDevice(result);
                    }
                });
    }
}
