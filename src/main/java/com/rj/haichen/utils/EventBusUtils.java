/*
 * Wraps a code and payload in an EventBusBean and posts it on the default EventBus.
 */
package com.rj.haichen.utils;

import com.rj.haichen.base.EventBusBean;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    public static void post(int code, Object object) {
        EventBus.getDefault().post(new EventBusBean.Builder().setCode(code).setData(object).build());
    }
}
