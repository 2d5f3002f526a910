package com.rj.haichen.bean;

/**
 * Detail of a gateway-offline message, from app/Message/offlineDetail.
 */
public class LogoutBean {
    /**
     * family_name : 家庭名称
     * address : 家庭地址
     * name : 设备名称
     */

    private String family_name;
    private String address;
    private String name;

    public String getFamily_name() {
        return family_name;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }
}
