/*
 * Shows a device's recorded video files one day at a time, in a list whose footer loads the
 * previous day. The arguments carry a device JSON string, which is parsed into a DeviceBean for
 * its equipment code and camera number. The page field selects the day: 1 is today and each higher
 * page is one more day back. getCalendar turns page into a 00:00:00 to 23:59:59 range for the
 * presenter's getVideos2. The presenter answers through getVideos2(requestCode, list), where
 * requestCode 1 replaces the list and any other value appends; isLoading blocks load-more requests
 * until that answer arrives.
 */
package com.rj.haichen.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.adapter.VideosAdapter2;
import com.rj.haichen.base.ToolbarAndRefreshFragment;
import com.rj.haichen.bean.DeviceBean;
import com.rj.haichen.bean.VideosBean;
import com.rj.haichen.ui.contract.VideosContract;
import com.rj.haichen.ui.presenter.VideosPresenter;
import com.rj.haichen.utils.LogUtils;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VideosFragment extends ToolbarAndRefreshFragment<VideosPresenter> implements VideosContract.Display {
    /**
     * Rows shown by the adapter; getVideos2 adds at most one row per day.
     */
    List<VideosBean> mDatas = new ArrayList<>();
    VideosAdapter2 mAdapter;
    /**
     * Day offset plus one: page 1 is today and page 3 is two days ago.
     */
    int page = 1;
    String path = "http://f.hiphotos.baidu.com/image/pic/item/6c224f4a20a446232cff99319522720e0cf3d7af.jpg";
    String equipment_code;
    String camera_no;
    /**
     * Set when a request starts and cleared only in the result callbacks; getMoreDatas ignores
     * taps while it is true.
     */
    boolean isLoading;
    Calendar startTime;
    Calendar endTime;
    DeviceBean videoDb;

    /**
     * initEventAndData reads jsonStr back. It must parse as a DeviceBean with an integer camera
     * number, or setup throws.
     */
    public static VideosFragment newInstance(int groupId, String jsonStr) {
        Bundle args = new Bundle();
        args.putInt("groupId", groupId);
        args.putString("jsonStr", jsonStr);
        VideosFragment fragment = new VideosFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_videos_and_photos;
    }

    @Override
    @Nullable
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder mTitleToolbarBuilder) {
        return null;
    }

    @Override
    protected void initEventAndData() {
        Bundle bundle = getArguments();
        bundle.getInt("groupId");
        String jsonStr = bundle.getString("jsonStr");
        // Gson returns null for null or empty input, so a missing jsonStr fails at the
        // getEquipment_code call below.
        videoDb = new Gson().fromJson(jsonStr, DeviceBean.class);
        initRecyclerView();
        initRefreshLayout();
        equipment_code = videoDb.getEquipment_code();
        camera_no = videoDb.getCamera_no();

        // Tapping the footer's load-more text requests the next older day.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_footer, null);
        view.findViewById(R.id.tvLoadMore).setOnClickListener(v -> getMoreDatas());
        mAdapter = new VideosAdapter2(getContext(), jsonStr);
        mAdapter.addFooterView(view);
        mRecyclerView.setAdapter(mAdapter);
        getCalendar();
        // The first load uses page 1, which is today. Integer.parseInt throws
        // NumberFormatException if camera_no is not an integer.
        getPresenter().getVideos2(page, equipment_code, Integer.parseInt(camera_no), startTime, endTime);

    }

    private void getCalendar() {
        startTime = Calendar.getInstance();
        endTime = Calendar.getInstance();
        String[] time = getTime(page);
        // Calendar months are zero-based, hence the minus one: a month part of 03 becomes index 2.
        startTime.set(Integer.parseInt(time[0]), Integer.parseInt(time[1]) - 1, Integer.parseInt(time[2]));
        startTime.set(Calendar.HOUR_OF_DAY, 0);
        startTime.set(Calendar.MINUTE, 0);
        startTime.set(Calendar.SECOND, 0);
        endTime.set(Integer.parseInt(time[0]), Integer.parseInt(time[1]) - 1, Integer.parseInt(time[2]));
        // The end is the last second of the same day, so each request covers one whole calendar
        // day.
        endTime.set(Calendar.HOUR_OF_DAY, 23);
        endTime.set(Calendar.MINUTE, 59);
        endTime.set(Calendar.SECOND, 59);
    }

    /**
     * Returns {month-day, hour:minute} for the calendar's time; getVideos2 uses only the first
     * element.
     */
    public String[] handleTime(Calendar calendar) {
        SimpleDateFormat sdfDate = new SimpleDateFormat("MM月dd");
        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
        return new String[]{sdfDate.format(calendar.getTime()), sdfTime.format(calendar.getTime())};
    }

    private void getMoreDatas() {
        if (isLoading) return;
        isLoading = true;
        // Advancing page moves the requested range one day further back.
        page++;
        getCalendar();
        getPresenter().getVideos2(page, equipment_code, Integer.parseInt(camera_no), startTime, endTime);
    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    public void onRefresh() {
        // Restarts at today and sets isLoading, so a footer tap cannot fire a second request
        // before the refresh result arrives.
        isLoading = true;
        page = 1;
        getCalendar();
        getPresenter().getVideos2(page, equipment_code, Integer.parseInt(camera_no), startTime, endTime);
    }

    //返回 (index-1) 天前的日期，拆分为年、月、日
    public String[] getTime(int index) {
        // Subtracts (index-1) whole days of 86,400,000 ms from now, and the L suffix keeps the
        // product a long. For example, index 2 gives yesterday. The formatted result splits on the
        // dash into three strings: year, month and day.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        //得到当前日期往前推 index-1 天的日期
        String time = sdf.format(Calendar.getInstance().getTimeInMillis()-(index-1)*60*60*24*1000L) ;

        return time.split("-");
    }

    @Override
    public VideosPresenter createPresenter() {
        return new VideosPresenter();
    }

    @Override
    public void getVideos(int requestCode, List<VideosBean> datas) {
        // requestCode 1 replaces the rows and stops the refresh indicator; any other code appends.
        if (requestCode == 1) {
            mDatas = datas;
            mAdapter.setNewData(mDatas);
            finishRefresh();
        } else {
            mDatas.addAll(datas);
            mAdapter.setNewData(mDatas);
        }
        isLoading = false;
    }

    @Override
    public void getVideos2(int requestCode, List<EZDeviceRecordFile> list) {
        // All files for the day become a single row, labelled with the date of the first file's
        // start time. An empty list adds no row, so a day without recordings appends nothing, and
        // a refresh then shows an empty list.
        List<VideosBean> videos = new ArrayList<>();
        LogUtils.i("视频数量", "视频数量 = "+list.size());
        if (list.size()>0) {
            videos.add(new VideosBean(handleTime(list.get(0).getStartTime())[0], "移动抓拍", list));
        }

        if (requestCode == 1) {
            mDatas = videos;
            mAdapter.setNewData(mDatas);
            finishRefresh();
        } else {
            mDatas.addAll(videos);
            mAdapter.setNewData(mDatas);
        }
        // Cleared in both branches, so the footer can request the next day again.
        isLoading = false;
    }
}
