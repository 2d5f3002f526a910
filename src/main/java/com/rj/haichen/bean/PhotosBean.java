/*
 * Fields are set only in the constructor and there are no setters. The list is stored as given, so
 * later changes the caller makes to it show through getPhotos.
 */
package com.rj.haichen.bean;

import java.util.List;

/**
 * A dated group of alarm pictures shown by PhotosAdapter.
 */
public class PhotosBean {

    private String time;
    private String title;
    private List<PhotoBean> photos;

    public PhotosBean(String time, String title, List<PhotoBean> photos) {
        this.time = time;
        this.title = title;
        this.photos = photos;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public List<PhotoBean> getPhotos() {
        return photos;
    }
}
