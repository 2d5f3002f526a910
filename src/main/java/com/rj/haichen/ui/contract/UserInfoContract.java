package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.ImagesBean;
import com.rj.haichen.bean.UserInfoBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

/**
 * Presenter requests and Display callbacks are paired by name. Each Display method takes the
 * result of the Presenter method with the same name.
 */
public class UserInfoContract {

    public interface Display extends IBaseDisplay {
        void uploadImage(ImagesBean data);

        void changeUserInfo(UserInfoBean data);

        void getUSerInfo(UserInfoBean data);

        void changeUserHeader(String headUrl);

    }

    public interface Presenter extends IBasePresenter<Display> {

        void uploadImage(String filePath);

        /**
         * Takes an already uploaded image URL in headUrl, not a local file path.
         */
        void changeUserInfo(String headUrl, String nickname, String sex, String birthday);

        void getUSerInfo();

        /**
         * Takes a local file path, unlike changeUserInfo, which takes a URL.
         */
        void changeUserHeader(String filePath);

    }
}
