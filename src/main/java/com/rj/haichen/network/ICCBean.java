/*
 * Read-only holder. res is a String, so compare it with "1" or "2" as text, not as a number.
 */
package com.rj.haichen.network;

/**
 * 身份证识别结果：res "1" 识别成功 (idcard、name 有值)，"2" 识别失败 (description 为原因)
 */
public class ICCBean {
    private String res;
    private String idcard;
    private String name;
    private String description;

    public String getRes() {
        return res;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
