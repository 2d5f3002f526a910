package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.ImagesBean;
import com.rj.haichen.bean.SceneSettingBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class SceneSettingContract {

    public interface Display extends IBaseDisplay {

        void uploadImage(ImagesBean imagesBean);

        void addScene(SceneSettingBean sceneSettingBean);
    }

    public interface Presenter extends IBasePresenter<Display> {

        /**
         * Takes the picture as a String; the uploaded image returns through uploadImage.
         */
        void uploadImage(String file);

        /**
         * Sent as app/Scene/sceneAdd in this order: family_id, scene_name, cover_image, is_open,
         * the eight trigger and linkage flags, is_exec_time, start_time, end_time.
         */
        void addScene(String familyId, String sceneName, String coverImage, String isOpen,
                      String indoorDetectionTrigger, String outdoorDetectionTrigger, String indoorInfraredTrigger,
                      String outdoorInfrarednTrigger, String smokeInductionTrigger, String indoorDetectionLinkage,
                      String outdoorDetectionLinkage, String protectiveNetLinkage,
                      String isExecTime, String startTime, String endTime);
    }
}
