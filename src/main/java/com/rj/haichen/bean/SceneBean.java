package com.rj.haichen.bean;

/**
 * One scene of app/Scene/sceneList. SceneFragment appends a placeholder with scene_id -1 for
 * "add scene".
 */
public class SceneBean {
    /**
     * scene_id : 场景id
     * scene_name : 场景名称
     * cover_image : 封面图 (相对路径)
     * is_open : 是否开启 1是
     */

    private int scene_id;
    private String scene_name;
    private String cover_image;
    private int is_open;

    public SceneBean(int scene_id, String scene_name, String cover_image, int is_open) {
        this.scene_id = scene_id;
        this.scene_name = scene_name;
        this.cover_image = cover_image;
        this.is_open = is_open;
    }

    public int getScene_id() {
        return scene_id;
    }

    public String getScene_name() {
        return scene_name;
    }

    public String getCover_image() {
        return cover_image;
    }

    public int getIs_open() {
        return is_open;
    }
}
