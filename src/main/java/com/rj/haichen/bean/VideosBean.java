/*
 * Holds a time label, a title and two lists. Fields are set only in the constructor, and there are
 * no setters.
 */
package com.rj.haichen.bean;

import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.List;

/**
 * A dated group of videos: videos (VideoBean thumbnails) for VideosAdapter, videos2 (camera
 * recordings) for VideosAdapter2.
 */
public class VideosBean {

    private String time;
    private String title;
    private List<VideoBean> videos;
    private List<EZDeviceRecordFile> videos2;

    /**
     * The only constructor sets videos2 but never videos, so getVideos returns null for any bean
     * built through it.
     */
    public VideosBean(String time, String title, List<EZDeviceRecordFile> videos2) {
        this.time = time;
        this.title = title;
        this.videos2 = videos2;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public List<VideoBean> getVideos() {
        return videos;
    }

    public List<EZDeviceRecordFile> getVideos2() {
        return videos2;
    }
}
