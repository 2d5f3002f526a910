/*
 * Runtime-permission helpers built on RxPermissions. One requests several permissions and streams
 * one result per permission. The other checks, without asking the user, whether all the
 * permissions are already granted.
 */
package com.softgarden.baselibrary.utils;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * 运行时权限
 */
public class RxPermissionsUtil {

    /**
     * 申请多个权限，每个权限的结果各发一次
     */
    public static Observable<Permission> requestMore(Activity activity, String... permissions) {
        return new RxPermissions(activity).requestEach(permissions);
    }

    /**
     * 是否已拥有全部权限
     */
    public static boolean isHasAll(Activity activity, String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        for (String permission : permissions) {
            // Stops at the first permission that is not granted; with no permissions given, it
            // returns true.
            if (!rxPermissions.isGranted(permission)) {
                return false;
            }
        }
        return true;
    }
}
