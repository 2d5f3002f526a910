package com.rj.haichen.bean;

/**
 * Camera info from the camera cloud's api/lapp/device/info.
 */
public class EZDeviceBean {
    /**
     * defence : 布防状态 0 撤防 1 布防
     */

    private int defence;

    public int getDefence() {
        return defence;
    }
}
