/*
 * Declares two ways to list recordings for one device channel between two Calendar times. Each
 * Display method takes the same requestCode parameter as the Presenter call of the same name, so
 * one view can tell several requests apart.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.VideosBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;
import java.util.List;

public class VideosContract {

    public interface Display extends IBaseDisplay {
        void getVideos(int requestCode, List<VideosBean> data);
        /**
         * Reports record files in the video SDK's own type instead of VideosBean.
         */
        void getVideos2(int requestCode, List<EZDeviceRecordFile> data);
    }

    public interface Presenter extends IBasePresenter<Display> {

        /**
         * equipmentCode and channelNo pick the device channel, and the two Calendars bound the
         * time range.
         */
        void getVideos(int requestCode, String equipmentCode, int channelNo, Calendar cStartTime, Calendar cStopTime);

        void getVideos2(int requestCode, String equipmentCode, int channelNo, Calendar cStartTime, Calendar cStopTime);

    }
}
