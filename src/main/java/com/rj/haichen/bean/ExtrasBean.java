package com.rj.haichen.bean;

/**
 * The JSON extras of a push, read by MyJPushReceiver.
 */
public class ExtrasBean {
    /**
     * type : 推送类型 (3, 7, 11 ...)
     * is_fail : 0 成功, 其他失败
     */

    private int type;
    private int is_fail;

    public int getType() {
        return type;
    }

    public int getIs_fail() {
        return is_fail;
    }
}
