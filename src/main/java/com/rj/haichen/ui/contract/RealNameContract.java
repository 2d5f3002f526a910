/*
 * realName sends a name, an id card number and two photo strings for the front and back, and
 * answers with a message string. Images go up either as a single path or as an ImagesUploadBean.
 * ICCard takes an image string and returns an ICCBean.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.ImagesBean;
import com.rj.haichen.bean.ImagesUploadBean;
import com.rj.haichen.network.ICCBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

/**
 * Uploads come back as ImagesBean, one for uploadImage and a list for uploadImages.
 */
public class RealNameContract {

    public interface Display extends IBaseDisplay {

        void realName(String msg);

        void uploadImage(ImagesBean imagesBean);

        void uploadImages(List<ImagesBean> imagesBeans);

        void ICCard(ICCBean iccBean);
    }

    public interface Presenter extends IBasePresenter<Display> {


        void realName(String name, String idCard, String cardIdPhotoFront, String cardIdPhotoBack);

        void uploadImage(String path);

        void uploadImages(ImagesUploadBean imagesUpload);

        void ICCard(String image);
    }
}
