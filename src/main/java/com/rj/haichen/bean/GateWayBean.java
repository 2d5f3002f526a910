/*
 * Holds two int properties and one String, each with a getter and setter, plus a toString; the
 * ints default to 0 and the String to null.
 */
package com.rj.haichen.bean;

public class GateWayBean {
    /**
     * equipment_id : 设备id
     * type_id : 类型id
     * address : 设备编号
     */

    private int equipment_id;
    private int type_id;
    /**
     * address is stored as text, not as a number, so leading zeros or letters in it are kept
     * exactly as given.
     */
    private String address;

    public int getEquipment_id() {
        return equipment_id;
    }

    public void setEquipment_id(int equipment_id) {
        this.equipment_id = equipment_id;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return "GateWayBean{" +
                "equipment_id=" + equipment_id +
                ", type_id=" + type_id +
                ", address='" + address + '\'' +
                '}';
    }
}
