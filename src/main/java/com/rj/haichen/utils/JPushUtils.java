/*
 * Copies push-message fields from a Bundle's extras into a new JPushBean, returning null when no
 * bundle is given.
 */
package com.rj.haichen.utils;

import android.os.Bundle;

import com.rj.haichen.bean.JPushBean;

public class JPushUtils {
    public static JPushBean getJPushData(Bundle bundle) {
        if (bundle == null)
            return null;
        // getString returns null for any absent key, so missing fields stay null on the bean
        // instead of failing.
        String title = bundle.getString("cn.jpush.android.TITLE");
        String msg = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String msgId = bundle.getString("cn.jpush.android.MSG_ID");

        String notificationTitle = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String notificationContent = bundle.getString("cn.jpush.android.ALERT");
        // getInt yields 0 when the notification id key is absent, so a stored 0 cannot be told
        // apart from a missing id.
        int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");

        JPushBean bean = new JPushBean();
        bean.setTitle(title);
        bean.setMessage(msg);
        bean.setExtras(extras);
        bean.setFile(msgId);

        bean.setNotificationTitle(notificationTitle);
        bean.setNotificationContent(notificationContent);
        bean.setNotificationId(notificationId);

        return bean;
    }

}
