/*
 * Wraps RxPermissions for a quick check and a per-permission request, both of which need a
 * FragmentActivity.
 */
package com.rj.haichen.utils;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * 运行时权限
 */
public class MRxPermissionsUtil {

    /**
     * 是否已拥有全部权限
     */
    public static boolean isHasAll(Activity activity, String... permissions) {
        // The cast throws ClassCastException for an activity that is not a FragmentActivity.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        // The check stops at the first permission not granted; with no names passed it returns
        // true.
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请多个权限，逐个返回结果
     */
    public static Observable<Permission> requestMore(Activity activity, String... permissions) {
        // Emits one Permission per name, and the request starts only when the result is subscribed
        // to.
        return new RxPermissions((FragmentActivity) activity).requestEach(permissions);
    }
}
