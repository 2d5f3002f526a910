package com.rj.haichen.bean;

/**
 * Reply of app/Scene/sceneAdd. SceneSettingActivity only needs the call to succeed and reads no
 * field, so the bean holds none.
 */
public class SceneSettingBean {
}
