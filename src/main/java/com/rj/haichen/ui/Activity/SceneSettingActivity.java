/*
 * Lets the user set up one scene's options and submits them through SceneSettingPresenter,
 * returning RESULT_OK to the screen that launched it. initialize reads the scene name and image
 * path from the Intent, selects the middle segment tab and fills the shared hour list. Each hour
 * picker writes the chosen hour as text into tvStartTime or tvOverTime, and those texts are parsed
 * again at submit time. The hour range is validated on the click and again in the uploadImage
 * callback. The callback turns each switch and the segment into number strings for addScene, and
 * the addScene callback posts event 7, sets the result and finishes.
 */
package com.rj.haichen.ui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.ImagesBean;
import com.rj.haichen.bean.SceneSettingBean;
import com.rj.haichen.ui.contract.SceneSettingContract;
import com.rj.haichen.ui.presenter.SceneSettingPresenter;
import com.rj.haichen.utils.EventBusUtils;
import com.rj.haichen.utils.LogUtils;
import com.rj.haichen.utils.SPManager;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.suke.widget.SwitchButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen for one scene's linkage settings: eight switches, a three-way segment and an optional
 * hour range. Submit first uploads the image at pathStr, and only the upload callback sends
 * addScene.
 */
public class SceneSettingActivity extends ToolbarActivity<SceneSettingPresenter> implements SceneSettingContract.Display {


    @BindView(R.id.mSwitchBtn_1)
    SwitchButton mSwitchBtn_1;
    @BindView(R.id.mSwitchBtn_2)
    SwitchButton mSwitchBtn_2;
    @BindView(R.id.mSwitchBtn_3)
    SwitchButton mSwitchBtn_3;
    @BindView(R.id.mSwitchBtn_4)
    SwitchButton mSwitchBtn_4;
    @BindView(R.id.mSwitchBtn_5)
    SwitchButton mSwitchBtn_5;
    @BindView(R.id.mSwitchBtn_6)
    SwitchButton mSwitchBtn_6;
    @BindView(R.id.mSwitchBtn_7)
    SwitchButton mSwitchBtn_7;
    @BindView(R.id.mSwitchBtn_8)
    SwitchButton mSwitchBtn_8;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvOverTime)
    TextView tvOverTime;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.mTabLayout)
    SegmentTabLayout mTabLayout;
    /**
     * Three segment titles whose indices 0, 1 and 2 handleTabLayout maps to codes 2, 0 and 1; the
     * middle title is only blanks.
     */
    private String[] mTitles = {"关", "  ", "开",};
    TimePickerView startTimePiker;
    TimePickerView overTimePiker;
    OptionsPickerView startHourPicker, overHourPicker;
    /**
     * Hour labels "1" to "24", filled once in initialize and shared by both pickers, so picker
     * index i stands for hour i + 1.
     */
    List<String> mDatas = new ArrayList<>();
    /**
     * Both are read from the Intent extras in initialize; sceneNameStr goes to addScene and
     * pathStr goes to uploadImage.
     */
    String sceneNameStr, pathStr;

    /**
     * Launches with request code 1, so the caller's onActivityResult gets RESULT_OK only after a
     * successful addScene.
     */
    public static void start(Activity activity, String sceneName, String pathStr) {
        Intent intent = new Intent(activity, SceneSettingActivity.class);
        intent.putExtra("sceneName", sceneName);
        intent.putExtra("pathStr", pathStr);
        activity.startActivityForResult(intent, 1);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("联动设置")
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    @Override
    protected void initialize() {
        sceneNameStr = getIntent().getStringExtra("sceneName");
        pathStr = getIntent().getStringExtra("pathStr");
        mTabLayout.setTabData(mTitles);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                LogUtils.i("onTabSelect", "position = " + position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Tab 1 is the default selection, which handleTabLayout sends as "0" unless the user picks
        // another tab.
        mTabLayout.setCurrentTab(1);

        // Runs for i = 1 through 24, giving 24 entries with no zero hour.
        for (int i = 1; i < 25; i++) {
            mDatas.add(i + "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_scene_setting;
    }

    @OnClick({R.id.tvOverTime, R.id.tvStartTime, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvOverTime:
                initOverHourPicker();
                break;
            case R.id.tvStartTime:
                initStartHourPicker();
                break;
            case R.id.tvSubmit:
                // The range is only checked when switch 6 is on. A text equal to the compared
                // label means no hour was picked yet, because the pickers only ever write digits.
                // Each break leaves the switch before the upload, so nothing is sent.
                if (handleSwitchBtn(mSwitchBtn_6) == 1) {
                    String startTime = tvStartTime.getText().toString().trim();
                    String overTime = tvOverTime.getText().toString().trim();
                    if ("开始时间".equals(startTime)) {
                        ToastUtil.s("请选择开始时间");
                        break;
                    } else if ("结束时间".equals(overTime)) {
                        ToastUtil.s("请选择结束时间");
                        break;
                    } else {
                        // Parsing is possible because picked texts are always "1" to "24". For
                        // example, start 8 and end 8 are rejected because 8 <= 8, while start 8
                        // and end 9 pass.
                        int startInt = Integer.parseInt(startTime);
                        int overInt = Integer.parseInt(overTime);
                        if (overInt <= startInt) {
                            ToastUtil.s("开始时间不能大于结束时间");
                            break;
                        }
                    }
                }
                // Only the upload starts here; addScene is sent later from the uploadImage
                // callback with the returned URL.
                getPresenter().uploadImage(pathStr);
                break;
        }
    }

    /**
     * Maps the checked state to 1 or 0, which callers concatenate into the "0"/"1" strings sent to
     * addScene.
     */
    public int handleSwitchBtn(SwitchButton btn) {
        if (btn.isChecked()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Segment index to request code: tab 0 gives 2, tab 1 gives 0 and tab 2 gives 1. For example,
     * choosing the rightmost tab sends "1".
     */
    public int handleTabLayout() {
        if (mTabLayout.getCurrentTab() == 0) {
            return 2;
        } else if (mTabLayout.getCurrentTab() == 1) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Returns only the two-digit day of month of date, e.g. the 5th becomes "05"; the hour, month
     * and year are dropped.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("dd");
        return format.format(date);
    }

    @Override
    public SceneSettingPresenter createPresenter() {
        return new SceneSettingPresenter();
    }

    @Override
    public void uploadImage(ImagesBean uploadImage) {
        // The hour texts are read again when the upload result arrives and are checked once more
        // before any scene is sent.
        String startTime = tvStartTime.getText().toString().trim();
        String overTime = tvOverTime.getText().toString().trim();
        // Switches 1 to 5, 7 and 8 are sent as their own flags, while switch 6 decides the time
        // flag after the segment code. When switch 6 is off, this branch sends "0" and two empty
        // hour strings.
        if (handleSwitchBtn(mSwitchBtn_6) == 0) {
            //时间段关闭
            getPresenter().addScene("" + SPManager.getFamilyBean().getFamily_id(), sceneNameStr, uploadImage.getUrl(), "1", "" + handleSwitchBtn(mSwitchBtn_1), "" + handleSwitchBtn(mSwitchBtn_2), "" + handleSwitchBtn(mSwitchBtn_3),
                    "" + handleSwitchBtn(mSwitchBtn_4), "" + handleSwitchBtn(mSwitchBtn_5), "" + handleSwitchBtn(mSwitchBtn_7), "" + handleSwitchBtn(mSwitchBtn_8), "" + handleTabLayout(), "0", "", "");
        } else {
            //时间段开启
            if ("开始时间".equals(startTime)) {
                ToastUtil.s("请选择开始时间");
                return;
            } else if ("结束时间".equals(overTime)) {
                ToastUtil.s("请选择结束时间");
                return;
            } else {
                int startInt = Integer.parseInt(startTime);
                int overInt = Integer.parseInt(overTime);
                if (overInt <= startInt) {
                    ToastUtil.s("开始时间不能大于结束时间");
                    return;
                }
                // Here the time flag is "1" and the parsed hours go back out as decimal strings,
                // e.g. 8 and 18 become "8" and "18".
                LogUtils.i("myTime", "startInt = " + startInt + "\n" + "overInt = " + overInt);
                getPresenter().addScene("" + SPManager.getFamilyBean().getFamily_id(), sceneNameStr, uploadImage.getUrl(), "1", "" + handleSwitchBtn(mSwitchBtn_1), "" + handleSwitchBtn(mSwitchBtn_2), "" + handleSwitchBtn(mSwitchBtn_3),
                        "" + handleSwitchBtn(mSwitchBtn_4), "" + handleSwitchBtn(mSwitchBtn_5), "" + handleSwitchBtn(mSwitchBtn_7), "" + handleSwitchBtn(mSwitchBtn_8), "" + handleTabLayout(), "1", "" + startInt, "" + overInt);
            }

        }
    }

    @Override
    public void addScene(SceneSettingBean sceneSettingBean) {
        // Posts event code 7 with no payload, then sets the result before finish so the launching
        // Activity receives RESULT_OK.
        EventBusUtils.post(7, null);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A new picker is built on every tap and replaces any previous one in startHourPicker.
     */
    private void initStartHourPicker() {
        //条件选择器
        startHourPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index into mDatas, so index 0 writes "1" and index 23 writes
                // "24".
                String hour = mDatas.get(options1);
                tvStartTime.setText(hour);
            }
        })
                .setLayoutRes(R.layout.item_hours_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                        final TextView tvOk = (TextView) v.findViewById(R.id.tvOk);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tvCancel);
                        tvTitle.setText("开始时间");
                        tvOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel selection to
                                // onOptionsSelect, which writes the hour text, and then the picker
                                // is closed.
                                startHourPicker.returnData();
                                startHourPicker.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only closes the picker, so tvStartTime keeps whatever it
                                // showed before.
                                startHourPicker.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .build();
        // A single-level list is used, so onOptionsSelect uses only options1.
        startHourPicker.setPicker(mDatas);
        startHourPicker.show();
    }

    /**
     * Builds a fresh picker on each tap, like the start picker, but writes into tvOverTime and
     * replaces any earlier overHourPicker.
     */
    private void initOverHourPicker() {
        //条件选择器
        overHourPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String hour = mDatas.get(options1);
                tvOverTime.setText(hour);
            }
        })
                .setLayoutRes(R.layout.item_hours_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                        final TextView tvOk = (TextView) v.findViewById(R.id.tvOk);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tvCancel);
                        tvTitle.setText("结束时间");
                        tvOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // overHourPicker is already assigned when this runs, since the
                                // button exists only after show.
                                overHourPicker.returnData();
                                overHourPicker.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing without returnData leaves tvOverTime unchanged.
                                overHourPicker.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .build();
        overHourPicker.setPicker(mDatas);
        overHourPicker.show();

    }
}
