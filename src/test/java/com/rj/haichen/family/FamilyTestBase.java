package com.rj.haichen.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rj.haichen.AppTestBase;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.network.BaseBean;
import com.rj.haichen.network.RetrofitClient;
import com.rj.haichen.utils.SPManager;
import com.softgarden.baselibrary.dialog.PromptDialog;

import io.reactivex.Observable;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Helpers of the family and member job tests.
 */
abstract class FamilyTestBase extends AppTestBase {

    static final String ADMIN = "13800000011";
    static final String OTHER = "13800000012";
    static final String PWD = "secret1";

    /** The reply's data; fails on an error reply. */
    static <T> T call(Observable<BaseBean<T>> request) {
        BaseBean<T> bean = request.blockingFirst();
        assertEquals(bean.info, 1, bean.status);
        return bean.data;
    }

    /** Logs in and keeps the user as LoginActivity does with the reply. */
    void logIn(String phone) {
        SPManager.setUserInfo(call(RetrofitClient.getMService().login(phone, PWD)));
    }

    /** The user's i-th family as the app passes it between screens (JSON). */
    String familyJson(int i) {
        return new Gson().toJson(call(RetrofitClient.getMService().familyList()).get(i));
    }

    <T extends Activity> T open(Class<T> type, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (key != null) intent.putExtra(key, value);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.mRecyclerView);
    }

    /** Waits until the list shows this many rows. */
    void waitRows(Activity a, int n) {
        waitFor(() -> list(a).getAdapter().getItemCount() == n);
    }

    /** The i-th row, laid out. */
    static View row(Activity a, int i) {
        RecyclerView rv = list(a);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    void click(View parent, int id) {
        click(parent.findViewById(id));
    }

    /** The toolbar's i-th right item (the + or 保存). */
    void toolbarRight(Activity a, int i) {
        ((ToolbarActivity<?>) a).getToolbar().getRightLayout().getChildAt(i).performClick();
        idle();
    }

    /** The prompt this screen shows. */
    static PromptDialog prompt(Activity a) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            if (d instanceof PromptDialog && d.isShowing()
                    && ((ContextWrapper) d.getContext()).getBaseContext() == a) return (PromptDialog) d;
        }
        return null;
    }

    /** Answers the prompt with 确定 after checking its text. */
    void confirm(Activity a, String content) {
        PromptDialog dialog = prompt(a);
        assertNotNull(dialog);
        assertEquals(content, text(dialog.getWindow().getDecorView(), R.id.tvContent));
        click(dialog.getWindow().getDecorView(), R.id.tvPositive);
    }

    /** The user allows the permissions the screen asked for (the request is all it started). */
    void allow(Activity a) {
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        idle();
    }
}
