/*
 * Describes one device with nine int and six String properties, a getter and setter for each, and
 * a toString. The two constructors serve different uses: one sets only name and type_id, the other
 * only equipment_code, camera_no and verifycode. Every other property keeps its default until a
 * setter runs: 0 for ints and null for Strings. Because both constructors take arguments, the
 * class has no no-argument constructor, and an instance cannot be created without passing one of
 * the two argument sets.
 */
package com.rj.haichen.bean;

public class DeviceBean {

    /**
     * family_equipment_id : 家庭设备id
     * group_id : 分组id
     * name : 设备名称
     * is_deploy : 是否布防  1是
     * is_warning : 是否报警  0否
     * is_videotape : 是否录像 1是
     * protect_rate : 防护区域 0 全部 1内部 2外部
     * type_id : 设备id
     * icon_image : 设备图标
     * "equipment_code": "",  设备编号
     * "camera_no": "",
     * "verifycode": "",
     * "is_admin": "是否是前端最后处理结果 0否1是",   0 内部录像机 1外部录像机
     * "is_video_inLine": "1"  0不在线 1在线
     */

    private int family_equipment_id;
    private int group_id;
    /**
     * group_name sits beside group_id but is set on its own; nothing here keeps the two consistent
     * with each other.
     */
    private String group_name;
    private String name;
    private int is_deploy;
    private int is_warning;
    private int is_videotape;
    private int protect_rate;
    private int type_id;
    private String icon_image;
    private String equipment_code;
    private String camera_no;
    private String verifycode;
    private int is_admin;
    /**
     * is_video_inLine uses mixed-case naming, so its accessors are getIs_video_inLine and
     * setIs_video_inLine; a search for an all-lowercase form will miss them.
     */
    private int is_video_inLine;


    /**
     * Sets only name and type_id, leaving the other ints at 0 and the other Strings null, so a
     * reader cannot tell an int that was never set from one set to 0.
     */
    public DeviceBean(String name, int type_id) {
        this.name = name;
        this.type_id = type_id;
    }

    /**
     * Sets only equipment_code, camera_no and verifycode, so name is null and type_id is 0; code
     * that displays the name must handle null.
     */
    public DeviceBean(String equipment_code, String camera_no, String verifycode) {
        this.equipment_code = equipment_code;
        this.camera_no = camera_no;
        this.verifycode = verifycode;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getFamily_equipment_id() {
        return family_equipment_id;
    }

    public void setFamily_equipment_id(int family_equipment_id) {
        this.family_equipment_id = family_equipment_id;
    }

    public int getIs_video_inLine() {
        return is_video_inLine;
    }

    public void setIs_video_inLine(int is_video_inLine) {
        this.is_video_inLine = is_video_inLine;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_deploy() {
        return is_deploy;
    }

    public void setIs_deploy(int is_deploy) {
        this.is_deploy = is_deploy;
    }

    public int getIs_warning() {
        return is_warning;
    }

    public void setIs_warning(int is_warning) {
        this.is_warning = is_warning;
    }

    public int getIs_videotape() {
        return is_videotape;
    }

    public void setIs_videotape(int is_videotape) {
        this.is_videotape = is_videotape;
    }

    public int getProtect_rate() {
        return protect_rate;
    }

    public void setProtect_rate(int protect_rate) {
        this.protect_rate = protect_rate;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getIcon_image() {
        return icon_image;
    }

    public void setIcon_image(String icon_image) {
        this.icon_image = icon_image;
    }

    public String getEquipment_code() {
        return equipment_code;
    }

    public void setEquipment_code(String equipment_code) {
        this.equipment_code = equipment_code;
    }

    public String getCamera_no() {
        return camera_no;
    }

    public void setCamera_no(String camera_no) {
        this.camera_no = camera_no;
    }

    public String getVerifycode() {
        return verifycode;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    @Override
    public String toString() {
        // Lists every property except group_name, so this output never shows the group name even
        // when it is set. String values are quoted and int values are not.
        return "DeviceBean{" +
                "family_equipment_id=" + family_equipment_id +
                ", group_id=" + group_id +
                ", name='" + name + '\'' +
                ", is_deploy=" + is_deploy +
                ", is_warning=" + is_warning +
                ", is_videotape=" + is_videotape +
                ", protect_rate=" + protect_rate +
                ", type_id=" + type_id +
                ", icon_image='" + icon_image + '\'' +
                ", equipment_code='" + equipment_code + '\'' +
                ", camera_no='" + camera_no + '\'' +
                ", verifycode='" + verifycode + '\'' +
                ", is_admin=" + is_admin +
                ", is_video_inLine=" + is_video_inLine +
                '}';
    }
}
