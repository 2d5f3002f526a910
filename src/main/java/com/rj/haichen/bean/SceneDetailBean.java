/*
 * Holds one scene's settings as fourteen int properties and two Strings, with a getter and setter
 * for each and a toString that prints all sixteen in declaration order. No constructor is
 * declared, so the implicit no-argument one creates an instance with every int at 0 and both
 * Strings null. Values then arrive only through the setters. The setters store whatever they
 * receive without range checks, so callers must keep any consistency between related properties
 * themselves.
 */
package com.rj.haichen.bean;

public class SceneDetailBean {

    /**
     * scene_id : 主键id
     * scene_name : 名称
     * tpl : 前端判断展开栏目用的分类
     * cover_image : 图片地址
     * is_open : 是否开启计时开关 1是
     * indoor_detection_trigger : 室内移动探测的触发开关 1是 2否
     * outdoor_detection_trigger : 室外移动探测触发开关 1是 2否
     * indoor_infrared_trigger : 室内红外探测开关 1是 2否
     * outdoor_infraredn_trigger : 室外红外探测触发开关 1是 2否
     * smoke_induction_trigger : 烟雾感应触发开关 1是 2否
     * protective_net_linkage : 防护网触发开关 1是 2否
     * indoor_detection_linkage : 室内移动探测触发开关 1是 2否
     * outdoor_detection_linkage : 室外移动探测触发开关 1是 2否
     * is_exec_time : 执行时间1是就按开始时间和结束时间去执行 2否就不设置时间手动执行
     * start_time : 执行时间
     * end_time : 结束时间
     */

    private int scene_id;
    private String scene_name;
    /**
     * tpl is a plain int with no mapping here; any code that chooses behaviour by it decides what
     * each value means.
     */
    private int tpl;
    private String cover_image;
    /**
     * is_open and the trigger and linkage properties below are all ints rather than booleans. Any
     * value outside the ones a caller expects is stored as is, and an unset property reads as 0.
     */
    private int is_open;
    private int indoor_detection_trigger;
    private int outdoor_detection_trigger;
    private int indoor_infrared_trigger;
    /**
     * The spelling outdoor_infraredn_trigger carries into getOutdoor_infraredn_trigger and
     * setOutdoor_infraredn_trigger, so any search or reference must use the name exactly as
     * written.
     */
    private int outdoor_infraredn_trigger;
    private int smoke_induction_trigger;
    private int protective_net_linkage;
    private int indoor_detection_linkage;
    private int outdoor_detection_linkage;
    /**
     * is_exec_time, start_time and end_time are stored independently; nothing here ties them
     * together or clears the times when is_exec_time changes.
     */
    private int is_exec_time;
    /**
     * start_time and end_time are ints with no ordering check. For example, setStart_time(100)
     * followed by setEnd_time(50) is accepted, and both values read back unchanged.
     */
    private int start_time;
    private int end_time;

    public int getScene_id() {
        return scene_id;
    }

    public void setScene_id(int scene_id) {
        this.scene_id = scene_id;
    }

    public String getScene_name() {
        return scene_name;
    }

    public void setScene_name(String scene_name) {
        this.scene_name = scene_name;
    }

    public int getTpl() {
        return tpl;
    }

    public void setTpl(int tpl) {
        this.tpl = tpl;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public int getIndoor_detection_trigger() {
        return indoor_detection_trigger;
    }

    public void setIndoor_detection_trigger(int indoor_detection_trigger) {
        this.indoor_detection_trigger = indoor_detection_trigger;
    }

    public int getOutdoor_detection_trigger() {
        return outdoor_detection_trigger;
    }

    public void setOutdoor_detection_trigger(int outdoor_detection_trigger) {
        this.outdoor_detection_trigger = outdoor_detection_trigger;
    }

    public int getIndoor_infrared_trigger() {
        return indoor_infrared_trigger;
    }

    public void setIndoor_infrared_trigger(int indoor_infrared_trigger) {
        this.indoor_infrared_trigger = indoor_infrared_trigger;
    }

    public int getOutdoor_infraredn_trigger() {
        return outdoor_infraredn_trigger;
    }

    public void setOutdoor_infraredn_trigger(int outdoor_infraredn_trigger) {
        this.outdoor_infraredn_trigger = outdoor_infraredn_trigger;
    }

    public int getSmoke_induction_trigger() {
        return smoke_induction_trigger;
    }

    public void setSmoke_induction_trigger(int smoke_induction_trigger) {
        this.smoke_induction_trigger = smoke_induction_trigger;
    }

    public int getProtective_net_linkage() {
        return protective_net_linkage;
    }

    public void setProtective_net_linkage(int protective_net_linkage) {
        this.protective_net_linkage = protective_net_linkage;
    }

    public int getIndoor_detection_linkage() {
        return indoor_detection_linkage;
    }

    public void setIndoor_detection_linkage(int indoor_detection_linkage) {
        this.indoor_detection_linkage = indoor_detection_linkage;
    }

    public int getOutdoor_detection_linkage() {
        return outdoor_detection_linkage;
    }

    public void setOutdoor_detection_linkage(int outdoor_detection_linkage) {
        this.outdoor_detection_linkage = outdoor_detection_linkage;
    }

    public int getIs_exec_time() {
        return is_exec_time;
    }

    public void setIs_exec_time(int is_exec_time) {
        this.is_exec_time = is_exec_time;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    @Override
    public String toString() {
        // Only the two String values are quoted. An unset scene_name prints as scene_name='null',
        // but tpl=0 may mean either unset or a real 0.
        return "SceneDetailBean{" +
                "scene_id=" + scene_id +
                ", scene_name='" + scene_name + '\'' +
                ", tpl=" + tpl +
                ", cover_image='" + cover_image + '\'' +
                ", is_open=" + is_open +
                ", indoor_detection_trigger=" + indoor_detection_trigger +
                ", outdoor_detection_trigger=" + outdoor_detection_trigger +
                ", indoor_infrared_trigger=" + indoor_infrared_trigger +
                ", outdoor_infraredn_trigger=" + outdoor_infraredn_trigger +
                ", smoke_induction_trigger=" + smoke_induction_trigger +
                ", protective_net_linkage=" + protective_net_linkage +
                ", indoor_detection_linkage=" + indoor_detection_linkage +
                ", outdoor_detection_linkage=" + outdoor_detection_linkage +
                ", is_exec_time=" + is_exec_time +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                '}';
    }
}
