/*
 * Binds device recording files into the item_video layout and shows only the clock time at which
 * each recording starts.
 */
package com.rj.haichen.adapter;

import android.content.Context;

import com.rj.haichen.R;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class VideoAdapter2 extends BaseRVAdapter<EZDeviceRecordFile> {
    Context mContext;

    public VideoAdapter2(Context mContext) {
        super(R.layout.item_video);
        this.mContext = mContext;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, EZDeviceRecordFile item, int position) {
        // Index 1 is the HH:mm string, so a recording starting at 14:05 shows "14:05". The day
        // string at index 0 is not shown here.
        holder.setText(R.id.tvTime, handleTime(item.getStartTime())[1]);
    }

    /**
     * Returns the date (month/day) and the time (hours:minutes) of the given calendar.
     */
    public String[] handleTime(Calendar calendar) {
        // New formatters are built on each call. They use the default locale and time zone, so the
        // text follows the device setting.
        SimpleDateFormat dayFormat = new SimpleDateFormat("MM月dd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

        String day = dayFormat.format(calendar.getTime());
        String time = timeFormat.format(calendar.getTime());
        return new String[]{day, time};

    }
}
