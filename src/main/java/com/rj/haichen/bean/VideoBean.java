package com.rj.haichen.bean;

/**
 * One video thumbnail with its time, shown by VideoAdapter.
 */
public class VideoBean {

    private String time;
    private String path;

    public String getTime() {
        return time;
    }

    public String getPath() {
        return path;
    }
}
