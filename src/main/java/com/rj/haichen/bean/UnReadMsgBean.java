/*
 * Holds a single int count, unread_num, with a getter, a setter and a toString; it reads 0 until
 * the setter runs.
 */
package com.rj.haichen.bean;

public class UnReadMsgBean {
    /**
     * unread_num : 未读消息数量
     */

    private int unread_num;

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }

    @Override
    public String toString() {
        return "UnReadMsgBean{" +
                "unread_num=" + unread_num +
                '}';
    }
}
