/*
 * Carries one alarm record as thirteen String properties, each with a plain getter and setter,
 * plus a toString that prints every property in declaration order. Instances start with all
 * properties null. Nothing here validates, converts or links values, so whatever a setter receives
 * is exactly what the matching getter returns. Callers fill an instance field by field and read it
 * back the same way.
 */
package com.rj.haichen.bean;

public class AlarmBean {

    /**
     * alarm_id : 1
     * alarm_type : 告警类型
     * type_id : 1紧急告警 2普通告警
     * family_name : 家庭名称
     * family_equipment_id : 1
     * address : 家庭地址
     * equipment_code : 7547894
     * lat : 纬度
     * lng : 经度
     * add_time :
     * "alarm_pic_url": "" 告警抓拍图
     * "camera_no": "camera_no","摄像头编号"
     * "verifycode": "verifycode",
     */

    private String alarm_id;
    private String alarm_type;
    /**
     * type_id is a String in this class, while DeviceBean and GateWayBean hold type_id as an int,
     * so comparisons on this one must use equals rather than ==.
     */
    private String type_id;
    private String family_name;
    private String family_equipment_id;
    private String address;
    private String equipment_code;
    /**
     * lat and lng are kept as text rather than numbers, so any map or distance math must parse
     * them first and handle null or non-numeric strings itself.
     */
    private String lat;
    private String lng;
    /**
     * add_time is a String here, unlike the int add_time in MessageBean, so time-formatting code
     * shared between the two needs separate handling for each type.
     */
    private String add_time;
    private String alarm_pic_url;
    private String camera_no;
    private String verifycode;

    public String getAlarm_id() {
        return alarm_id;
    }

    public void setAlarm_id(String alarm_id) {
        this.alarm_id = alarm_id;
    }

    public String getAlarm_type() {
        return alarm_type;
    }

    public void setAlarm_type(String alarm_type) {
        this.alarm_type = alarm_type;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getFamily_name() {
        return family_name;
    }

    public void setFamily_name(String family_name) {
        this.family_name = family_name;
    }

    public String getFamily_equipment_id() {
        return family_equipment_id;
    }

    public void setFamily_equipment_id(String family_equipment_id) {
        this.family_equipment_id = family_equipment_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEquipment_code() {
        return equipment_code;
    }

    public void setEquipment_code(String equipment_code) {
        this.equipment_code = equipment_code;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAlarm_pic_url() {
        return alarm_pic_url;
    }

    public void setAlarm_pic_url(String alarm_pic_url) {
        this.alarm_pic_url = alarm_pic_url;
    }

    public String getCamera_no() {
        return camera_no;
    }

    public void setCamera_no(String camera_no) {
        this.camera_no = camera_no;
    }

    public String getVerifycode() {
        return verifycode;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes with no escaping, so a null property prints as
        // 'null' and a value that contains a quote makes the output ambiguous. Use this output for
        // logging, not for parsing.
        return "AlarmBean{" +
                "alarm_id='" + alarm_id + '\'' +
                ", alarm_type='" + alarm_type + '\'' +
                ", type_id='" + type_id + '\'' +
                ", family_name='" + family_name + '\'' +
                ", family_equipment_id='" + family_equipment_id + '\'' +
                ", address='" + address + '\'' +
                ", equipment_code='" + equipment_code + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", add_time='" + add_time + '\'' +
                ", alarm_pic_url='" + alarm_pic_url + '\'' +
                ", camera_no='" + camera_no + '\'' +
                ", verifycode='" + verifycode + '\'' +
                '}';
    }
}
