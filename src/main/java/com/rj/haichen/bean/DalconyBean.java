package com.rj.haichen.bean;

/**
 * One group (阳台) of app/Equipment/groupList. DeviceFragment puts a "全部" entry with group id 0
 * in front of the list.
 */
public class DalconyBean {
    /**
     * group_id : 分组id
     * family_id : 家庭id
     * name : 分组名称
     */

    private int group_id;
    private int family_id;
    private String name;

    public DalconyBean(int group_id, int family_id, String name) {
        this.group_id = group_id;
        this.family_id = family_id;
        this.name = name;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getName() {
        return name;
    }
}
