package com.rj.haichen.bean;

import java.util.List;

/**
 * One group with its devices, from app/Equipment/completeEquipmentList.
 */
public class DalconyDeviceBean {
    /**
     * group_id : 分组id
     * name : 分组名称
     * equipment_list : 分组下的设备
     */

    private int group_id;
    private String name;
    private List<DeviceBean> equipment_list;

    public int getGroup_id() {
        return group_id;
    }

    public String getName() {
        return name;
    }

    public List<DeviceBean> getEquipment_list() {
        return equipment_list;
    }
}
