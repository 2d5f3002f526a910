// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served): asks Android for runtime
// permissions through a headless support Fragment and emits one Permission per name.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Activity mActivity;

    /**
     * activity 须是 FragmentActivity（应用的页面都是 AppCompatActivity）
     */
    public RxPermissions(Activity activity) {
        this.mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 已有的权限立即发出 granted，其余向系统申请，用户作答后按顺序发出
     */
    public Observable<Permission> requestEach(String... permissions) {
        List<Observable<Permission>> results = new ArrayList<>();
        List<String> toRequest = new ArrayList<>();
        PermissionsFragment fragment = null;
        for (String permission : permissions) {
            if (isGranted(permission)) {
                results.add(Observable.just(new Permission(permission, true)));
                continue;
            }
            if (fragment == null) fragment = getFragment();
            ReplaySubject<Permission> subject = ReplaySubject.create();
            fragment.mSubjects.put(permission, subject);
            toRequest.add(permission);
            results.add(subject);
        }
        if (!toRequest.isEmpty()) {
            // The system dialog is requested as soon as requestEach runs, before anything
            // subscribes, whereas RxPermissions defers the request until the returned Observable
            // is subscribed.
            fragment.requestPermissions(toRequest.toArray(new String[0]), REQUEST_CODE);
        }
        return Observable.concat(results);
    }

    private PermissionsFragment getFragment() {
        FragmentManager fm = ((FragmentActivity) mActivity).getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * 无界面的 Fragment，接收系统的授权结果
     */
    public static class PermissionsFragment extends Fragment {

        final Map<String, ReplaySubject<Permission>> mSubjects = new HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            for (int i = 0; i < permissions.length; i++) {
                ReplaySubject<Permission> subject = mSubjects.remove(permissions[i]);
                if (subject != null) {
                    subject.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
                    subject.onComplete();
                }
            }
        }
    }
}
