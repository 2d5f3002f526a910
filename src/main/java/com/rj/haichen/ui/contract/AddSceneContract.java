/*
 * Presenter.uploadImage takes the file as a string, and the screen receives the result as an
 * ImagesBean through Display.uploadImage.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.ImagesBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class AddSceneContract {

    public interface Display extends IBaseDisplay {

        void uploadImage(ImagesBean imagesBean);
    }

    public interface Presenter extends IBasePresenter<Display> {


        void uploadImage(String file);
    }
}
