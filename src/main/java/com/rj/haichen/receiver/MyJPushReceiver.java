/*
 * Receives JPush broadcasts, turns the intent extras into a JPushBean through JPushUtils, logs it,
 * and then branches on the intent action. A custom message whose text is the status-return string
 * posts event 30. If its extras have type 7, it also shows a success or failure toast chosen by
 * is_fail. A notification first posts event 31, then posts 21 for the gateway-offline text, or 22
 * or 30 for extras of type 3 or 11. Registration, opened-notification and other actions are only
 * logged, so other screens learn of pushes only through the EventBus codes posted here.
 */
package com.rj.haichen.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rj.haichen.bean.ExtrasBean;
import com.rj.haichen.bean.JPushBean;
import com.rj.haichen.utils.EventBusUtils;
import com.rj.haichen.utils.JPushUtils;
import com.rj.haichen.utils.LogUtils;
import com.softgarden.baselibrary.utils.ToastUtil;

import cn.jpush.android.api.JPushInterface;

/**
 * JPush推送自定义Receiver
 */
public class MyJPushReceiver extends BroadcastReceiver {
    /**
     * 日志标签
     */
    private static final String TAG = "MyJPushReceiver";

    /**
     * 通知管理器
     */
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Looked up once and cached on this receiver instance; later broadcasts delivered to the
        // same instance reuse it.
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        //获取JPush数据
        JPushBean jpushBean = JPushUtils.getJPushData(bundle);

        // Logs the action and the bean before any branching, so every broadcast, handled or not,
        // leaves one trace line.
        LogUtils.i(TAG, "action = " + intent.getAction() + "\njpushBean =  " + jpushBean.toString());

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            LogUtils.i(TAG, "JPush 用户注册成功");
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LogUtils.i(TAG, "接受到推送下来的自定义消息");
            String message = jpushBean.getMessage();
            if ("状态返回".equals(message)) {
                // Posted before the extras are read, so listeners hear of the status return even
                // when the extras are empty or carry a type other than 7.
                EventBusUtils.post(30, null);
                String extras = jpushBean.getExtras();
                if (!TextUtils.isEmpty(extras)) {
                    // Gson maps the extras JSON string onto ExtrasBean, from which only type and
                    // is_fail are read here.
                    ExtrasBean extrasBean = new Gson().fromJson(extras, ExtrasBean.class);
                    int type = extrasBean.getType();
                    if (type == 7) {
                        int isFail = extrasBean.getIs_fail();
                        // An is_fail of 0 shows the success toast; any other value, for example 1,
                        // shows the failure toast.
                        if (isFail == 0) {
                            ToastUtil.s("操作成功");
                        } else {
                            ToastUtil.s("操作失败");
                        }
                    }
                }
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogUtils.i(TAG, "接受到推送下来的通知");
            // Posted for every notification before its content is checked, so it always fires
            // alongside any 21, 22 or 30 posted below.
            EventBusUtils.post(31, null);
            String content = jpushBean.getNotificationContent();
            // Exact text match on the notification content; a gateway-offline notice posts 21 and
            // skips extras parsing entirely.
            if ("网关离线".equals(content)) {
                EventBusUtils.post(21, null);
            } else {
                String extras = jpushBean.getExtras();
                if (!TextUtils.isEmpty(extras)) {
                    ExtrasBean extrasBean = new Gson().fromJson(extras, ExtrasBean.class);
                    int type = extrasBean.getType();
                    // Extras type 3 posts 22 and type 11 posts 30; any other type posts nothing
                    // further.
                    if (type == 3) {
                        EventBusUtils.post(22, null);
                    } else if (type == 11) {
                        EventBusUtils.post(30, null);
                    } else {
                        extrasBean.getType();
                    }
                }

            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtils.i(TAG, "用户点击打开了通知");
        } else {
            LogUtils.i(TAG, "Unhandled intent - " + intent.getAction());
        }
    }


}
