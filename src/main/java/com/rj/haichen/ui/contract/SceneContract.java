package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.SceneBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public class SceneContract {

    public interface Display extends IBaseDisplay {

        /**
         * The list may be null.
         */
        void sceneList(List<SceneBean> sceneData);

        void changeScene(String result);
    }

    public interface Presenter extends IBasePresenter<Display> {

        void sceneList(String familyId);

        /**
         * Sent as app/Scene/sceneEdit in this order: scene_id, is_open, the eight trigger and
         * linkage flags, is_exec_time, start_time, end_time.
         */
        void changeScene(String sceneId, String isOpen, String indoorDetectionTrigger, String outdoorDetectionTrigger,
                         String indoorInfraredTrigger, String outdoorInfrarednTrigger, String smokeInductionTrigger,
                         String indoorDetectionLinkage, String outdoorDetectionLinkage, String protectiveNetLinkage,
                         String isExecTime, String startTime, String endTime);
    }
}
