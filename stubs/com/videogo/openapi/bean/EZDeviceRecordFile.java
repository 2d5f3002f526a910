// Stand-in for the camera SDK's SD-card recording record (com.videogo.openapi.bean), which cannot be had.
package com.videogo.openapi.bean;

import java.util.Calendar;

public class EZDeviceRecordFile {

    private Calendar startTime;
    private Calendar endTime;

    public EZDeviceRecordFile(Calendar startTime, Calendar endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public Calendar getEndTime() {
        return endTime;
    }
}
