package com.rj.haichen.bean;

/**
 * Reply of app/Equipment/groupAdd: the id of the new group.
 */
public class AddGroupBean {
    /**
     * group_id : 分组id
     */

    private int group_id;

    public int getGroup_id() {
        return group_id;
    }
}
