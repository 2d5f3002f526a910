package com.rj.haichen.bean;

/**
 * One uploaded image (app/Upload/imageUpLoad, imageMultiUpLoad): its address on the server.
 */
public class ImagesBean {
    /**
     * url : 图片地址
     */

    private String url;

    public String getUrl() {
        return url;
    }
}
