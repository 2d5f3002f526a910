package com.rj.haichen.bean;

/**
 * The logged-in user (app/Login/login, register, third-party login, bind phone, app/User/info).
 * SPManager keeps it; token goes with every app-server call.
 */
public class UserInfoBean {
    /**
     * user_id : 用户id
     * token : 登录令牌
     * phone : 手机号
     * nickname : 昵称
     * head_image : 头像 (相对路径)
     * sex : 1男 2女
     * qq : QQ
     * email : 邮箱
     * check_status : 实名认证 0未认证 1已提交 2认证通过 3认证失败
     * is_binding : 第三方账号是否已绑定手机 0否
     * type : 第三方登录类型
     * unique_code : 第三方账号唯一标识
     */

    private int user_id;
    private String token;
    private String phone;
    private String nickname;
    private String head_image;
    private int sex;
    private String qq;
    private String email;
    private int check_status;
    private int is_binding;
    private String type;
    private String unique_code;

    public int getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_image() {
        return head_image;
    }

    public int getSex() {
        return sex;
    }

    public String getQq() {
        return qq;
    }

    public String getEmail() {
        return email;
    }

    public int getCheck_status() {
        return check_status;
    }

    public int getIs_binding() {
        return is_binding;
    }

    public String getType() {
        return type;
    }

    public String getUnique_code() {
        return unique_code;
    }
}
