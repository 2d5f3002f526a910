/*
 * Carries one message as five int properties, three Strings and a boolean selection flag, each
 * reached through a getter and setter, plus a toString. The flag starts false on every new
 * instance and is separate state kept alongside the other properties.
 */
package com.rj.haichen.bean;

public class MessageBean {
    /**
     * message_id : 消息id
     * son_type : 子分类
     * title : 标题
     * jump_id :
     * add_time : 时间戳
     * status : 是否已读
     * type_name :
     * content : 内容
     */

    private int message_id;
    private int son_type;
    private String title;
    private int jump_id;
    /**
     * add_time is an int, so it cannot hold a value above 2147483647; storing a larger value would
     * need a wider type.
     */
    private int add_time;
    private int status;
    private String type_name;
    private String content;
    /**
     * The field is named isSelect but is exposed as isSelect() and setSelect(boolean), the usual
     * accessor pair for a boolean property called select.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getMessage_id() {
        return message_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }

    public int getSon_type() {
        return son_type;
    }

    public void setSon_type(int son_type) {
        this.son_type = son_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getJump_id() {
        return jump_id;
    }

    public void setJump_id(int jump_id) {
        this.jump_id = jump_id;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Prints every property except isSelect, so selection state never appears in this output.
        return "MessageBean{" +
                "message_id=" + message_id +
                ", son_type=" + son_type +
                ", title='" + title + '\'' +
                ", jump_id=" + jump_id +
                ", add_time=" + add_time +
                ", status=" + status +
                ", type_name='" + type_name + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
