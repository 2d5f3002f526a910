package com.rj.haichen.bean;

/**
 * Carries family id, phone and SMS code from AddMemberActivity to ChangeMemberInfoActivity as
 * JSON in the "jsonBean" extra.
 */
public class ChangeMemberInfoBean {

    private String family_id;
    private String phone;
    private String code;

    public String getFamily_id() {
        return family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
