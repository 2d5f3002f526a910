package com.rj.haichen.bean;

/**
 * One alarm of the camera cloud's api/lapp/alarm/device/list.
 */
public class AlarmListBean {
    /**
     * alarmPicUrl : 告警图片地址 (isEncrypted=1 时需用验证码解密)
     * alarmTime : 告警时间 (毫秒时间戳)
     */

    private String alarmPicUrl;
    private long alarmTime;

    public String getAlarmPicUrl() {
        return alarmPicUrl;
    }

    public long getAlarmTime() {
        return alarmTime;
    }
}
