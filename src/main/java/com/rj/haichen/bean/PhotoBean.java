package com.rj.haichen.bean;

/**
 * One alarm picture: its address and the camera verify code that decrypts it.
 */
public class PhotoBean {

    private String path;
    private String code;

    public PhotoBean(String path, String code) {
        this.path = path;
        this.code = code;
    }

    public String getPath() {
        return path;
    }

    public String getCode() {
        return code;
    }
}
