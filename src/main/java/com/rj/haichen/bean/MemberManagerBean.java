package com.rj.haichen.bean;

import java.util.List;

/**
 * Members of a family, from app/Family/familyMember: the caller's own level and the member list.
 */
public class MemberManagerBean {
    /**
     * level : 当前用户在该家庭的身份 1管理员 2成员
     * list : 成员列表
     */

    private int level;
    private List<MemberBean> list;

    public int getLevel() {
        return level;
    }

    public List<MemberBean> getList() {
        return list;
    }

    public static class MemberBean {
        /**
         * family_id : 家庭id
         * user_id : 用户id
         * nickname : 昵称
         * phone : 账号
         * password : 密码
         * level : 1管理员 2成员
         */

        private int family_id;
        private int user_id;
        private String nickname;
        private String phone;
        private String password;
        private int level;

        public int getFamily_id() {
            return family_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getPassword() {
            return password;
        }

        public int getLevel() {
            return level;
        }
    }
}
