// Stand-in for the camera SDK's device record (com.videogo.openapi.bean), which cannot be had.
package com.videogo.openapi.bean;

public class EZDeviceInfo {

    private String deviceSerial;
    private int cameraNum;
    /** 1 online, 2 offline */
    private int status;

    public EZDeviceInfo() {
    }

    public EZDeviceInfo(String deviceSerial, int cameraNum, int status) {
        this.deviceSerial = deviceSerial;
        this.cameraNum = cameraNum;
        this.status = status;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getCameraNum() {
        return cameraNum;
    }

    public int getStatus() {
        return status;
    }
}
