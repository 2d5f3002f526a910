package com.rj.haichen.bean;

/**
 * A family from app/Family/familyList (and familySearch). The current one is kept as JSON by
 * SPManager.setFamilyBean and passed between screens as JSON.
 */
public class FamilyBean {
    /**
     * family_id : 家庭id
     * family_name : 家庭名称
     * address : 家庭地址
     * equipment_code : 网关编号
     * lat / lng : 纬度 / 经度 (文本)
     * share_url : 分享地址 (相对路径)
     * level : 1 管理员 2 成员
     * is_online : 网关是否在线 1在线
     * nickname : 创建者昵称 (familySearch)
     */

    private int family_id;
    private String family_name;
    private String address;
    private String equipment_code;
    private String lat;
    private String lng;
    private String share_url;
    private int level;
    private int is_online;
    private String nickname;

    public int getFamily_id() {
        return family_id;
    }

    public String getFamily_name() {
        return family_name;
    }

    public String getAddress() {
        return address;
    }

    public String getEquipment_code() {
        return equipment_code;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getLevel() {
        return level;
    }

    public int getIs_online() {
        return is_online;
    }

    public String getNickname() {
        return nickname;
    }

    @Override
    public String toString() {
        return "FamilyBean{" +
                "family_id=" + family_id +
                ", family_name='" + family_name + '\'' +
                ", address='" + address + '\'' +
                ", equipment_code='" + equipment_code + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", share_url='" + share_url + '\'' +
                ", level=" + level +
                ", is_online=" + is_online +
                '}';
    }
}
