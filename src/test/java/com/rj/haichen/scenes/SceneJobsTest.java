/*
 * Exercises the 场景 tab's scene grid and the scene detail screens end to end against the test
 * server. Scenes are seeded into the family that signIn creates, using the familyId it records.
 * The grid is read once it holds the expected number of cards, with the add card last. Switches
 * are tapped with touch events, hours are set through the picker overlay the screen adds, and
 * detail screens are reopened after submitting to check what was saved.
 */
package com.rj.haichen.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.rj.haichen.AppTestBase;
import com.rj.haichen.R;
import com.rj.haichen.ui.Activity.LoginActivity;
import com.rj.haichen.ui.Activity.MainActivity;
import com.rj.haichen.ui.fragment.SceneFragment;
import com.rj.haichen.utils.SPManager;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Scenes: J48 (browse, switch), J49 (create), J50 (edit), J51 (delete).
 */
public class SceneJobsTest extends AppTestBase {

    private static final String PHONE = "13800000002";
    /**
     * Set by signIn and used to seed scenes into that family; it stays 0 until signIn runs.
     */
    private int familyId;

    /** Logs in through the app with a family; the home tab stores it. */
    private MainActivity signIn() {
        server.addUser(PHONE, "secret1");
        familyId = server.addFamily(PHONE, "我的家", "GW0001");
        MainActivity main = logIn(PHONE, "secret1");
        waitFor(() -> SPManager.getFamilyBean() != null);
        return main;
    }

    /** The 场景 tab's grid, once it holds n cards (the trailing + card included). */
    private RecyclerView scenes(MainActivity main, int n) {
        ((ViewGroup) main.findViewById(R.id.mTabLayout)).getChildAt(2).performClick();
        idle();
        // If no SceneFragment is attached, scenes stays null and the getView call below throws a
        // NullPointerException.
        SceneFragment scenes = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SceneFragment) scenes = (SceneFragment) f;
        }
        RecyclerView grid = scenes.getView().findViewById(R.id.mRecyclerView);
        // The count includes the trailing add card, so one scene means n = 2.
        waitFor(() -> grid.getChildCount() == n);
        return grid;
    }

    private static String name(RecyclerView grid, int i) {
        // The card's tvSceneType label is where the scene name is expected.
        return ((TextView) grid.getChildAt(i).findViewById(R.id.tvSceneType)).getText().toString();
    }

    /** A finger tap on a switch. */
    private void tap(View v) {
        // The SwitchButton gets a down event and then an up event 50 ms later at (5, 5), as a
        // finger would send them. The idle lets any request the toggle starts run.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    /** Opens a card's scene and waits for its detail. */
    private Activity open(MainActivity main, RecyclerView grid, int i) {
        // Waiting for the loading dialog to close means the switches show the loaded scene, not
        // their defaults.
        grid.getChildAt(i).performClick();
        idle();
        Activity change = next(main);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return change;
    }

    /** Picks an hour on the picker the field opens, as the wheel and its 确定 do. */
    private void pick(Activity a, int field, int hour) {
        click(a, field);
        ViewGroup content = a.findViewById(android.R.id.content);
        // The picker overlay is the last child added to the content view; its first child's second
        // child is the wheel.
        ViewGroup mask = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        ((NumberPicker) ((ViewGroup) mask.getChildAt(0)).getChildAt(1)).setValue(hour - 1);
        // The wheel is set to hour - 1, so hour 20 sets 19. tvOk then writes the hour into the
        // field, as the later check for "20" shows.
        mask.findViewById(R.id.tvOk).performClick();
        idle();
    }

    private static boolean on(Activity a, int id) {
        return ((SwitchButton) a.findViewById(id)).isChecked();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int segment(Activity a) {
        return ((SegmentTabLayout) a.findViewById(R.id.mTabLayout)).getCurrentTab();
    }

    private static View withText(View v, String text) {
        // Depth-first search that returns the first TextView whose text equals the given text
        // exactly, or null when none does.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private File photo(Activity a) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // Each call overwrites the same cache file with a 64×48 blue JPEG.
        File file = new File(a.getCacheDir(), "scene.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void j48ListsScenesAndSwitchesOne() {
        MainActivity main = signIn();
        // Seeded after sign-in, yet expected in the grid, which is read only after the tab is
        // opened.
        server.scene.addScene(familyId, "回家模式", 0);
        RecyclerView grid = scenes(main, 2);
        assertEquals("回家模式", name(grid, 0));
        // The second card is the add card, shown through llAddScene.
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.llAddScene).getVisibility());
        SwitchButton sw = grid.getChildAt(0).findViewById(R.id.mSwitchBtn);
        assertFalse(sw.isChecked());

        tap(sw);
        assertTrue(sw.isChecked());
        // the stand-in keeps it: the next start shows it on
        LoginActivity again = launch(LoginActivity.class);
        // The relaunched login screen is expected to move straight on to MainActivity. Its grid is
        // loaded anew, so the checked switch reflects the saved state.
        RecyclerView next = scenes((MainActivity) next(again), 2);
        assertTrue(((SwitchButton) next.getChildAt(0).findViewById(R.id.mSwitchBtn)).isChecked());
    }

    @Test
    public void j49CreatesASceneWithItsPhotoAndSettings() throws Exception {
        MainActivity main = signIn();
        // With no scenes, the grid holds only the add card, and tapping it opens the add screen.
        RecyclerView grid = scenes(main, 1);
        grid.getChildAt(0).performClick();
        idle();
        Activity add = next(main);

        // The name is checked before the photo.
        click(add, R.id.tvNext);
        assertEquals("请输入场景名称", lastToast());
        ((EditText) add.findViewById(R.id.etSceneName)).setText("夜间模式");
        click(add, R.id.tvNext);
        assertEquals("请选择场景照片", lastToast());

        // the photo from the gallery, as Android answers the pick
        click(add, R.id.ivImage);
        ViewGroup ways = ShadowDialog.getLatestDialog().findViewById(R.id.llItems);
        assertEquals("从相册中选择", ((TextView) ways.getChildAt(1)).getText().toString());
        ways.getChildAt(1).performClick();
        idle();
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A result with no data URI is refused with a load-failure toast. The second result
        // carries the file URI of the JPEG that photo writes.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent());
        assertEquals("加载失败，请重试", lastToast());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(add))));
        idle();
        // Once a picture is loaded, the add-image placeholder is hidden.
        assertEquals(View.GONE, add.findViewById(R.id.llAddImage).getVisibility());
        click(add, R.id.tvNext);
        // peek leaves the intent queued for next() while keeping it to send the settings result
        // back to the add screen later.
        Intent toSetting = shadowOf(add).peekNextStartedActivity();
        Activity setting = next(add);

        // Turns on switches 1, 3 and 7, selects the third segment and turns on switch 6; the
        // detail screen must later show exactly these.
        tap(setting.findViewById(R.id.mSwitchBtn_1));
        tap(setting.findViewById(R.id.mSwitchBtn_3));
        tap(setting.findViewById(R.id.mSwitchBtn_7));
        ((ViewGroup) setting.findViewById(R.id.mTabLayout)).getChildAt(2).performClick();
        tap(setting.findViewById(R.id.mSwitchBtn_6));
        click(setting, R.id.tvSubmit);
        // Submit checks the start time, then the end time, then their order; equal times such as
        // 20 and 20 are refused too.
        assertEquals("请选择开始时间", lastToast());
        pick(setting, R.id.tvStartTime, 20);
        click(setting, R.id.tvSubmit);
        assertEquals("请选择结束时间", lastToast());
        pick(setting, R.id.tvOverTime, 20);
        click(setting, R.id.tvSubmit);
        assertEquals("开始时间不能大于结束时间", lastToast());
        pick(setting, R.id.tvOverTime, 22);
        click(setting, R.id.tvSubmit);
        waitFor(setting::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        // The settings result is relayed to the add screen by hand, which then finishes.
        shadowOf(add).receiveResult(toSetting, Activity.RESULT_OK, null);
        assertTrue(add.isFinishing());

        // the list shows it with its cover; its detail holds the settings sent
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals("夜间模式", name(grid, 0));
        assertTrue(((SwitchButton) grid.getChildAt(0).findViewById(R.id.mSwitchBtn)).isChecked());
        ImageView cover = grid.getChildAt(0).findViewById(R.id.ivBackImage);
        waitFor(() -> cover.getDrawable() != null);
        // All eight switches, both hours and the segment are compared with what was submitted.
        Activity change = open(main, grid, 0);
        assertTrue(on(change, R.id.mSwitchBtn_1) && on(change, R.id.mSwitchBtn_3) && on(change, R.id.mSwitchBtn_7));
        assertFalse(on(change, R.id.mSwitchBtn_2) || on(change, R.id.mSwitchBtn_4) || on(change, R.id.mSwitchBtn_5)
                || on(change, R.id.mSwitchBtn_8));
        assertTrue(on(change, R.id.mSwitchBtn_6));
        assertEquals("20", text(change, R.id.tvStartTime));
        assertEquals("22", text(change, R.id.tvOverTime));
        assertEquals(2, segment(change));
    }

    @Test
    public void j50EditsAScene() {
        MainActivity main = signIn();
        // Seeded with indoor_detection_trigger set to "1", which the detail is expected to show as
        // switch 1 on and segment 1.
        server.scene.addScene(familyId, "回家模式", 0, "indoor_detection_trigger", "1");
        RecyclerView grid = scenes(main, 2);
        Activity change = open(main, grid, 0);
        assertTrue(on(change, R.id.mSwitchBtn_1));
        assertEquals(1, segment(change));

        // Turns switch 1 off and switch 8 on, moves to the first segment, toggles switch 6 and
        // sets hours 9 to 18; reopening must show each change.
        tap(change.findViewById(R.id.mSwitchBtn_1));
        tap(change.findViewById(R.id.mSwitchBtn_8));
        ((ViewGroup) change.findViewById(R.id.mTabLayout)).getChildAt(0).performClick();
        tap(change.findViewById(R.id.mSwitchBtn_6));
        pick(change, R.id.tvStartTime, 9);
        pick(change, R.id.tvOverTime, 18);
        click(change, R.id.tvSubmit);
        waitFor(change::isFinishing);

        Activity again = open(main, grid, 0);
        assertFalse(on(again, R.id.mSwitchBtn_1));
        assertTrue(on(again, R.id.mSwitchBtn_8));
        assertEquals(0, segment(again));
        assertEquals("9", text(again, R.id.tvStartTime));
        assertEquals("18", text(again, R.id.tvOverTime));
    }

    @Test
    public void aSystemSceneChangesOnlyItsTime() {
        MainActivity main = signIn();
        // This scene is expected to behave as a system scene, as the toast checked below shows. It
        // also starts with outdoor_detection_trigger and is_open set to "1".
        server.scene.addScene(familyId, "离家模式", 1, "outdoor_detection_trigger", "1", "is_open", "1");
        RecyclerView grid = scenes(main, 2);
        Activity change = open(main, grid, 0);
        assertTrue(on(change, R.id.mSwitchBtn_2));
        // Opening the scene must not toast by itself.
        assertNotEquals("系统场景只能修改时间", lastToast());

        // the other settings sit under a cover that only tells why; a switch reached anyway flips back
        click(change, R.id.mView);
        // Tapping the mView cover is expected to give only the reason toast.
        assertEquals("系统场景只能修改时间", lastToast());
        // Tapping switch 5 anyway is expected to raise exactly one more toast and leave the switch
        // off.
        int toasts = ShadowToast.shownToastCount();
        tap(change.findViewById(R.id.mSwitchBtn_5));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(on(change, R.id.mSwitchBtn_5));
        // Switch 6 and the hours stay editable. After saving, switch 2 keeps its seeded state and
        // the new hours show.
        tap(change.findViewById(R.id.mSwitchBtn_6));
        pick(change, R.id.tvStartTime, 7);
        pick(change, R.id.tvOverTime, 9);
        click(change, R.id.tvSubmit);
        waitFor(change::isFinishing);

        Activity again = open(main, grid, 0);
        assertTrue(on(again, R.id.mSwitchBtn_2));
        assertEquals("7", text(again, R.id.tvStartTime));
        assertEquals("9", text(again, R.id.tvOverTime));
    }

    @Test
    public void j51DeletesASceneAfterConfirming() {
        MainActivity main = signIn();
        server.scene.addScene(familyId, "回家模式", 0);
        server.scene.addScene(familyId, "离家模式", 0);
        // Two scenes plus the add card make three cards.
        RecyclerView grid = scenes(main, 3);
        Activity change = open(main, grid, 0);

        // The delete control is found by its 删除 text anywhere in the window.
        withText(change.getWindow().getDecorView(), "删除").performClick();
        idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("删除场景", ((TextView) prompt.findViewById(R.id.tvContent)).getText().toString());
        // Cancelling keeps the detail open and the scene in place.
        prompt.findViewById(R.id.tvNegative).performClick();
        idle();
        assertFalse(change.isFinishing());
        withText(change.getWindow().getDecorView(), "删除").performClick();
        idle();
        // The second tap is expected to show the same dialog object again, since its positive
        // button is clicked through the earlier reference.
        prompt.findViewById(R.id.tvPositive).performClick();
        waitFor(change::isFinishing);
        // The grid drops to the remaining scene plus the add card, with 离家模式 first.
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals("离家模式", name(grid, 0));
    }
}
