/*
 * Each Presenter method has a Display method of the same name that reports its result. sceneDetail
 * answers with a SceneDetailBean, while changeScene and deleteScene answer with a String result.
 */
package com.rj.haichen.ui.contract;

import com.rj.haichen.bean.SceneDetailBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public class ChangeSceneContract {

    public interface Display extends IBaseDisplay {

        void sceneDetail(SceneDetailBean sceneDetailBean);

        void changeScene(String result);

        void deleteScene(String result);
    }

    public interface Presenter extends IBasePresenter<Display> {

        /**
         * Scene ids travel as Strings here, as do all the flags and times passed to changeScene.
         */
        void sceneDetail(String sceneId);

        void deleteScene(String sceneId);

        /**
         * Same thirteen fields, in the same order, as SceneContract.Presenter.changeScene.
         */
        void changeScene(String sceneId, String isOpen, String indoorDetectionTrigger, String outdoorDetectionTrigger,
                         String indoorInfraredTrigger, String outdoorInfrarednTrigger, String smokeInductionTrigger,
                         String indoorDetectionLinkage, String outdoorDetectionLinkage, String protectiveNetLinkage,
                         String isExecTime, String startTime, String endTime);
    }
}
