/*
 * Shows a device's alarm snapshots grouped by day, fetching one calendar day per request.
 * initEventAndData parses the device from the jsonStr argument and wires the footer's load-more
 * button. When an access token is stored, it also requests today's alarms. onRefresh restarts at
 * today, and getMoreDatas steps one day further back. getCalendar turns the shared page counter
 * into the startTime/endTime window that each request sends, so it must run before every alarmList
 * call. Results come back through alarmList, which replaces the list on page 0 and appends
 * otherwise.
 */
package com.rj.haichen.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.adapter.PhotosAdapter;
import com.rj.haichen.base.EventBusBean;
import com.rj.haichen.base.ToolbarAndRefreshFragment;
import com.rj.haichen.bean.AlarmListBean;
import com.rj.haichen.bean.DeviceBean;
import com.rj.haichen.bean.PhotoBean;
import com.rj.haichen.bean.PhotosBean;
import com.rj.haichen.ui.contract.PhotosContract;
import com.rj.haichen.ui.presenter.PhotosPresenter;
import com.rj.haichen.utils.LogUtils;
import com.rj.haichen.utils.SPManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * show photos
 */
public class PhotosFragment extends ToolbarAndRefreshFragment<PhotosPresenter> implements PhotosContract.Display {
    /**
     * Number of days back from today that the latest request covers; 0 means today, and alarmList
     * also uses it to decide whether to replace or append.
     */
    int page = 0;
    /**
     * Set while a request is in flight so repeated footer clicks cannot skip days; alarmList
     * clears it.
     */
    boolean isLoading;
    long startTime, endTime;
    String tokenStr, equipment_code, camera_no;
    PhotosAdapter mAdapter;
    List<PhotosBean> mDatas = new ArrayList<>();
    DeviceBean videoDb;

    /**
     * Bundles the group id with the device as JSON text; initEventAndData parses jsonStr into a
     * DeviceBean with Gson, so it must hold a serialized DeviceBean.
     */
    public static PhotosFragment newInstance(int groupId, String jsonStr) {
        Bundle args = new Bundle();
        args.putInt("groupId", groupId);
        args.putString("jsonStr", jsonStr);
        PhotosFragment fragment = new PhotosFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onEventBus(EventBusBean bean) {
        super.onEventBus(bean);
        bean.getCode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_videos_and_photos;
    }


    String path1 = "http://f.hiphotos.baidu.com/image/pic/item/6c224f4a20a446232cff99319522720e0cf3d7af.jpg",
            path2 = "http://h.hiphotos.baidu.com/image/pic/item/78310a55b319ebc410b50bc38f26cffc1f17169e.jpg",
            path3 = "http://b.hiphotos.baidu.com/image/pic/item/dc54564e9258d1099af4f3e9dc58ccbf6c814d51.jpg",
            path4 = "http://a.hiphotos.baidu.com/image/pic/item/d439b6003af33a874993854fcb5c10385243b5ed.jpg",
            path5 = "http://a.hiphotos.baidu.com/image/pic/item/b3b7d0a20cf431ad938e7b6c4636acaf2edd9802.jpg";

    @Override
    protected void initEventAndData() {
        Bundle bundle = getArguments();
        bundle.getInt("groupId");

        String jsonStr = bundle.getString("jsonStr");
        videoDb = new Gson().fromJson(jsonStr, DeviceBean.class);

        // Read once here; later refresh and load-more requests read the token from SPManager
        // again.
        tokenStr = SPManager.getAccessToken().getAccessToken();

        initRecyclerView();
        initRefreshLayout();
        equipment_code = videoDb.getEquipment_code();
        camera_no = videoDb.getCamera_no();
        View footView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_footer, null);
        TextView tvLoadMore = footView.findViewById(R.id.tvLoadMore);
        tvLoadMore.setOnClickListener(v -> getMoreDatas());

        mAdapter = new PhotosAdapter(getContext());
        mAdapter.addFooterView(footView);
        mRecyclerView.setAdapter(mAdapter);
        LogUtils.i("tokenStr", "tokenStr present = " + !TextUtils.isEmpty(tokenStr));
        // Without a stored token no first request is sent, and the list stays empty until a
        // refresh.
        if (!TextUtils.isEmpty(tokenStr)) {
            getCalendar();
            getPresenter().alarmList(tokenStr, equipment_code, 50, page, startTime, endTime, 2, -1);
        }
    }

    private void getMoreDatas() {
        // Ignores clicks until alarmList clears the flag, so page grows by only one per completed
        // response.
        if (isLoading) return;
        isLoading = true;
        page++;
        getCalendar();
        // page picks the day; the day's window is asked from the cloud's first page
        getPresenter().alarmList(SPManager.getAccessToken().getAccessToken(), equipment_code,
                50, 0, startTime, endTime, 2, -1);
    }

    /**
     * Builds the window for the day that page points to, from 00:00:00 to 23:59:59 local time.
     * With page 0, getTime(1) gives today's date; with page 2, getTime(3) gives the date two days
     * ago.
     */
    private void getCalendar() {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        String[] date = getTime(page + 1);
        // date holds year, month and day as text; Calendar months start at 0, so the month is
        // lowered by one.
        start.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
        start.set(Calendar.HOUR_OF_DAY, 0);//00:00:00开始
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);

        end.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
        end.set(Calendar.HOUR_OF_DAY, 23);//23:59:59结束
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);

        startTime = start.getTimeInMillis();
        endTime = end.getTimeInMillis();
    }

    /**
     * Returns {yyyy, MM, dd} for the date day - 1 days before now, stepping back in 24-hour units,
     * so day 1 is today.
     */
    public String[] getTime(int day) {
        long now = Calendar.getInstance().getTimeInMillis();
        long date = now - ((day - 1) * 24L * 3600 * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(date)).split("-");
    }

    @Override
    public void onRefresh() {
        // Setting isLoading here also blocks load-more clicks until the refresh answer arrives.
        isLoading = true;
        page = 0;
        getCalendar();
        getPresenter().alarmList(SPManager.getAccessToken().getAccessToken(), equipment_code, 50, page, startTime, endTime, 2, -1);
    }

    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    public PhotosPresenter createPresenter() {
        return new PhotosPresenter();
    }

    @Override
    public void alarmList(List<AlarmListBean> alarmBeans) {
        // Page 0 comes from onRefresh or the first load, so the list is replaced and the refresh
        // indicator stopped; any other page appends that day's group.
        if (page == 0) {
            mDatas = getDatas(alarmBeans);
            mAdapter.setNewData(mDatas);
            finishRefresh();
        } else {
            mDatas.addAll(getDatas(alarmBeans));
            mAdapter.setNewData(mDatas);
        }
        isLoading = false;
    }

    /**
     * Packs every alarm of one response into a single group labelled with the first alarm's date,
     * and each photo carries the device's verify code. An empty response yields an empty list, so
     * a day without alarms appends nothing.
     */
    private List<PhotosBean> getDatas(List<AlarmListBean> alarmBeans) {
        List<PhotosBean> resultDatas = new ArrayList<>();
        List<PhotoBean> datas = new ArrayList<>();
        if (alarmBeans.size() > 0) {
            for (AlarmListBean listBean : alarmBeans) {
                datas.add(new PhotoBean(listBean.getAlarmPicUrl(), videoDb.getVerifycode()));
            }
            resultDatas.add(new PhotosBean(handleTime(alarmBeans.get(0).getAlarmTime())[0], "移动抓拍", datas));
        }
        return resultDatas;
    }

    //将时间戳转为时间
    public String[] handleTime(long time) {
        // Formats the millisecond timestamp as month and day in the default time zone, wrapped in
        // a one-element array.
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd");
        Date date = new Date(time);
        String str = formatter.format(date);
        return new String[]{str};
    }
}
