package com.rj.haichen.bean;

import java.util.List;

/**
 * JSON body of app/Upload/imageMultiUpLoad: the Base64 images in order; the reply lists one
 * ImagesBean per image in the same order.
 */
public class ImagesUploadBean {

    private List<String> upload;

    public ImagesUploadBean(List<String> upload) {
        this.upload = upload;
    }
}
