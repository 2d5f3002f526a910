/*
 * Declares the view and presenter interfaces for user profile work: upload an image, edit profile
 * fields, load the profile and change the header image. Each Display method shares its name with a
 * Presenter call.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.ImagesBean;
import com.rj.haichen.bean.UserInfoBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class UserInfoContract {

    public interface Display extends IBaseDisplay {
        void uploadImage(ImagesBean data);

        void changeUserInfo(UserInfoBean data);

        void getUserInfo(UserInfoBean data);

        /**
         * Receives a plain message string, not a bean.
         */
        void changeUserHeader(String msg);

    }

    public interface Presenter extends IBasePresenter<Display> {

        void uploadImage(String image);

        void changeUserInfo(String nickname, String sex, String qq, String email);

        void getUserInfo();

        void changeUserHeader(String headImage);

    }
}
