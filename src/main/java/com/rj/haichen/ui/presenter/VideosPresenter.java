/*
 * Searches recordings stored on a camera device through the Open SDK and formats timestamps for
 * display. getVideos2 runs the SDK search inside an Observable composed with LocalTransformer. It
 * answers the view with the caller's requestCode in both outcomes: with the found list on success,
 * or with an empty list after a toast on failure.
 */
package com.rj.haichen.ui.presenter;

import com.rj.haichen.app.App;
import com.rj.haichen.network.LocalTransformer;
import com.rj.haichen.ui.contract.VideosContract;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VideosPresenter extends BasePresenter<VideosContract.Display> implements VideosContract.Presenter {

    @Override
    public void getVideos(int requestCode, String deviceSerial, int channelNo, Calendar sCalendar, Calendar eCalendar) {

    }

    @Override
    public void getVideos2(int requestCode, String deviceSerial, int channelNo, Calendar sCalendar, Calendar eCalendar) {
        Observable.create((ObservableOnSubscribe<List<EZDeviceRecordFile>>) emitter -> {
            // A BaseException from the search is printed and turned into onError. Runtime
            // exceptions also reach the error consumer, since Observable.create routes them there.
            try {
                List<EZDeviceRecordFile> list = App.getOpenSDK().searchRecordFileFromDevice(deviceSerial, channelNo, sCalendar, eCalendar);
                emitter.onNext(list);
                emitter.onComplete();
            } catch (BaseException e) {
                e.printStackTrace();
                emitter.onError(e);
            }
        }).compose(new LocalTransformer<>(mView))
                .subscribe(list -> {
                    mView.getVideos2(requestCode, list);
                }, throwable -> {
                    // A failed search is told, and ends the loading as a day without files.
                    ToastUtil.s(throwable.getMessage());
                    mView.getVideos2(requestCode, new ArrayList<>());
                });
    }

    /**
     * Splits a moment into a day label and a clock time in the default time zone, so 5 March at
     * 14:07 gives {"03月05", "14:07"}. Formatters are created per call, so no SimpleDateFormat
     * instance is shared.
     */
    public String[] handleTime(Calendar calendar) {
        SimpleDateFormat dayFormat = new SimpleDateFormat("MM月dd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        String day = dayFormat.format(calendar.getTime());
        String time = timeFormat.format(calendar.getTime());
        return new String[]{day, time};
    }
}
