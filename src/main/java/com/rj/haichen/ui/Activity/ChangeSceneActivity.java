/*
 * Edits one linkage scene. It reads the scene id from the launching Intent and asks the presenter
 * for the scene detail. From the reply it fills eight switches, a three-state tab bar and an
 * optional hour range, and on submit it sends all of them back through the presenter's
 * changeScene. The presenter answers through sceneDetail, changeScene and deleteScene; the last
 * two post event 8 and close the screen. mSceneDetailBean is the shared state: until sceneDetail
 * stores it, submit does nothing, and once it holds a non-zero tpl the switch listeners reject
 * changes.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.SceneDetailBean;
import com.rj.haichen.ui.contract.ChangeSceneContract;
import com.rj.haichen.ui.presenter.ChangeScenePresenter;
import com.rj.haichen.utils.EventBusUtils;
import com.rj.haichen.utils.LogUtils;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class ChangeSceneActivity extends ToolbarActivity<ChangeScenePresenter> implements ChangeSceneContract.Display{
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
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvOverTime)
    TextView tvOverTime;
    PromptDialog promptDia;
    /**
     * Tab labels by index. handleTabLayout and initViews map the indices 0, 1 and 2 to and from
     * the linkage values 2, 0 and 1.
     */
    private String[] mTitles = {"关", "  ", "开"};
    @BindView(R.id.mTabLayout)
    SegmentTabLayout mTabLayout;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Filled in initialize with the strings "1" to "24". Both hour pickers show this list and map
     * the chosen index back through it, so index 0 gives "1".
     */
    List<String> mDatas = new ArrayList<>();
    int mSceneId;//场景id
    /**
     * Null until sceneDetail arrives; submit and the switch listeners check it before use.
     */
    SceneDetailBean mSceneDetailBean;

    /**
     * Passes the id under the "sceneId" extra, which initialize reads back as an int.
     */
    public static void start(Context context, int sceneId){
        Intent intent = new Intent(context, ChangeSceneActivity.class);
        intent.putExtra("sceneId", sceneId);
        context.startActivity(intent);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder toolbarBuilder) {
        // The right-hand toolbar text opens the delete confirmation through rightClick.
        return toolbarBuilder
                .setTitle("联动设置").addRightText("删除", ContextUtil.getColor(R.color.mainColor), 16, view -> rightClick())
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }
    private void rightClick() {
        showDeleteDialog();
    }

    private void showDeleteDialog() {
        // The dialog is built once and reused, so later taps only show it again. Its listener
        // reads mSceneId when the button is pressed.
        if (promptDia == null) {
            promptDia = new PromptDialog(getContext());
            promptDia.setContent("删除场景");
            promptDia.setNegativeButton("取消", R.color.textRegist);
            promptDia.setPositiveButton("确定", R.color.positiveColor);
            promptDia.setCanceledOnTouchOutside(false);
            promptDia.setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(PromptDialog dialog, boolean confirm) {
                    // Only the confirm button deletes, and both buttons dismiss. The result comes
                    // back in deleteScene.
                    if (confirm){
                        getPresenter().deleteScene(mSceneId + "");
                    }
                    dialog.dismiss();
                }
            });
        }
        promptDia.show();
    }

    @Override
    protected void initialize() {
        // A missing extra yields 0, which is then sent to the presenter like any other id.
        mSceneId = getIntent().getIntExtra("sceneId", 0);
        //设置切换监听
        mSwitchBtn_1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mSceneDetailBean != null && mSceneDetailBean.getTpl() != 0){
                    ToastUtil.s("系统场景只能修改时间");
                    handler.sendEmptyMessage(1);
                }
            }
        });
        mSwitchBtn_2.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mSceneDetailBean != null && mSceneDetailBean.getTpl() != 0){
                    ToastUtil.s("系统场景只能修改时间");
                    handler.sendEmptyMessage(2);
                }
            }
        });
        mSwitchBtn_3.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mSceneDetailBean != null && mSceneDetailBean.getTpl() != 0){
                    ToastUtil.s("系统场景只能修改时间");
                    handler.sendEmptyMessage(3);
                }
            }
        });
        mSwitchBtn_4.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mSceneDetailBean != null && mSceneDetailBean.getTpl() != 0){
                    ToastUtil.s("系统场景只能修改时间");
                    handler.sendEmptyMessage(4);
                }
            }
        });
        mSwitchBtn_5.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mSceneDetailBean != null && mSceneDetailBean.getTpl() != 0){
                    ToastUtil.s("系统场景只能修改时间");
                    handler.sendEmptyMessage(5);
                }
            }
        });
        mSwitchBtn_7.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mSceneDetailBean != null && mSceneDetailBean.getTpl() != 0){
                    ToastUtil.s("系统场景只能修改时间");
                    handler.sendEmptyMessage(7);
                }
            }
        });
        mSwitchBtn_8.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (mSceneDetailBean != null && mSceneDetailBean.getTpl() != 0){
                    ToastUtil.s("系统场景只能修改时间");
                    handler.sendEmptyMessage(8);
                }
            }
        });

        mTabLayout.setTabData(mTitles);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                LogUtils.i("onTabSelect", "position = "+position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Starts on the middle, unlabelled tab, which handleTabLayout reports as 0 until
        // sceneDetail moves it.
        mTabLayout.setCurrentTab(1);

        // i runs from 1 to 24 inclusive, giving 24 hour choices.
        for (int i = 1; i < 25; i++) {
            mDatas.add(i+"");
        }
        // The reply arrives later through sceneDetail; until then, submit sends nothing.
        getPresenter().sceneDetail(mSceneId + "");
    }

    /**
     * Created during activity construction, so it is tied to the main thread's Looper. msg.what
     * picks which switch to invert, and values outside 1 to 8 are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogUtils.i("handleMessage", "handleMessage = handleMessage");
            switch (msg.what){
                case 1:
                    mSwitchBtn_1.setChecked(!mSwitchBtn_1.isChecked());
                    break;
                case 2:
                    mSwitchBtn_2.setChecked(!mSwitchBtn_2.isChecked());
                    break;
                case 3:
                    mSwitchBtn_3.setChecked(!mSwitchBtn_3.isChecked());
                    break;
                case 4:
                    mSwitchBtn_4.setChecked(!mSwitchBtn_4.isChecked());
                    break;
                case 5:
                    mSwitchBtn_5.setChecked(!mSwitchBtn_5.isChecked());
                    break;
                case 6:
                    mSwitchBtn_6.setChecked(!mSwitchBtn_6.isChecked());
                    break;
                case 7:
                    mSwitchBtn_7.setChecked(!mSwitchBtn_7.isChecked());
                    break;
                case 8:
                    mSwitchBtn_8.setChecked(!mSwitchBtn_8.isChecked());
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_scene_setting;
    }

    /**
     * ButterKnife binds this to the two time labels and the submit button.
     */
    @OnClick({R.id.tvOverTime, R.id.tvStartTime, R.id.tvSubmit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tvOverTime:
                initOverHourPicker();
                break;
            case R.id.tvStartTime:
                initStartHourPicker();
                break;
            case R.id.tvSubmit:
                // With the time-range switch on, both hours must have been picked, meaning the
                // labels no longer hold their placeholder texts. The end must also be later than
                // the start: start 8 with end 8 is rejected, while start 8 with end 20 is sent.
                if (handleSwitchBtn(mSwitchBtn_6) == 1){
                    String start = tvStartTime.getText().toString().trim();
                    String over = tvOverTime.getText().toString().trim();
                    if ("开始时间".equals(start)){
                        ToastUtil.s("请选择开始时间");
                        return;
                    }
                    if ("结束时间".equals(over)){
                        ToastUtil.s("请选择结束时间");
                        return;
                    }
                    // The labels are set either from the picker list or from the bean's start and
                    // end times.
                    int startTime = Integer.parseInt(start);
                    int overTime = Integer.parseInt(over);
                    if (overTime <= startTime){
                        ToastUtil.s("开始时间不能大于结束时间");
                        return;
                    }
                    // Without a loaded detail there is no is_open value to send, so submit does
                    // nothing.
                    if (mSceneDetailBean != null){
                        // Argument order is the id, is_open, switches 1 to 5, 7 and 8 as 1 or 0,
                        // the tab value, the time flag "1", and then the start and end hours.
                        getPresenter().changeScene(mSceneId + "" , mSceneDetailBean.getIs_open() + "",
                                handleSwitchBtn(mSwitchBtn_1) + "", handleSwitchBtn(mSwitchBtn_2) + "",
                                handleSwitchBtn(mSwitchBtn_3) + "", handleSwitchBtn(mSwitchBtn_4) + "",
                                handleSwitchBtn(mSwitchBtn_5) + "", handleSwitchBtn(mSwitchBtn_7) + "",
                                handleSwitchBtn(mSwitchBtn_8) + "", handleTabLayout() + "", "1",
                                startTime + "", overTime + "");
                    }
                }else {
                    // When the range is off, the time flag is "0" and the start and end are sent
                    // as empty strings.
                    if (mSceneDetailBean != null) {
                        getPresenter().changeScene(mSceneId + "", mSceneDetailBean.getIs_open() + "", handleSwitchBtn(mSwitchBtn_1) + "",
                                handleSwitchBtn(mSwitchBtn_2) + "", handleSwitchBtn(mSwitchBtn_3) + "", handleSwitchBtn(mSwitchBtn_4) + "",
                                handleSwitchBtn(mSwitchBtn_5) + "", handleSwitchBtn(mSwitchBtn_7) + "", handleSwitchBtn(mSwitchBtn_8) + "",
                                handleTabLayout() + "", "0", "", "");
                    }
                }
                break;
        }
    }
    /**
     * 判断开关按钮
     * @param switchBtn
     */
    public  int handleSwitchBtn(SwitchButton switchBtn){
        // Checked gives 1 and unchecked gives 0, the form in which changeScene receives every
        // switch.
        return switchBtn.isChecked() ? 1 : 0;
    }

    /**
     * 判断标签选中
     * 0 关
     * 1 默认
     * 2 开
     */
    public int handleTabLayout(){
        // Tab 0 (labelled off) gives 2, the middle tab 1 gives 0, and tab 2 (labelled on) gives 1.
        // This is the inverse of the mapping in initViews.
        if (mTabLayout.getCurrentTab() == 0){
            return 2;
        }else if (mTabLayout.getCurrentTab() == 1){
            return 0;
        }
        return 1;
    }

    @Override
    public ChangeScenePresenter createPresenter() {
        return new ChangeScenePresenter();
    }

    @Override
    public void sceneDetail(SceneDetailBean sceneDetailBean) {
        // The bean is stored before initViews so that the tpl checks in initViews and in the
        // switch listeners see it.
        this.mSceneDetailBean = sceneDetailBean;
        initViews(sceneDetailBean);
    }

    /**
     * Copies each trigger flag to its switch, where any non-zero value means on. It turns linkage
     * value 1, 0 or anything else into tab 2, 1 or 0, so handleTabLayout gives the same value
     * back. For example, linkage 2 selects tab 0, which returns 2.
     */
    private void initViews(SceneDetailBean sceneDetailBean) {
        //室内侦测:
        setSwitchBtn(mSwitchBtn_1, sceneDetailBean.getIndoor_detection_trigger());
        //室外侦测:
        setSwitchBtn(mSwitchBtn_2, sceneDetailBean.getOutdoor_detection_trigger());
        //室内红外:
        setSwitchBtn(mSwitchBtn_3, sceneDetailBean.getIndoor_infrared_trigger());
        //室外红外:
        setSwitchBtn(mSwitchBtn_4, sceneDetailBean.getOutdoor_infraredn_trigger());
        //烟感:
        setSwitchBtn(mSwitchBtn_5, sceneDetailBean.getSmoke_induction_trigger());
        //防护网联动状态1:布防 0:无 2:撤防
        mTabLayout.setCurrentTab(sceneDetailBean.getProtective_net_linkage() == 1 ? 2 : (sceneDetailBean.getProtective_net_linkage() == 0 ? 1 : 0));
        //时间段联动
        setSwitchBtn(mSwitchBtn_6, sceneDetailBean.getIs_exec_time());
        //室内侦测联动:
        setSwitchBtn(mSwitchBtn_7, sceneDetailBean.getIndoor_detection_linkage());
        //室外侦测联动:
        setSwitchBtn(mSwitchBtn_8, sceneDetailBean.getOutdoor_detection_linkage());
        // Times are shown only when the time-range switch came back on. Otherwise the labels keep
        // their placeholders, which submit checks for.
        if (handleSwitchBtn(mSwitchBtn_6) == 1){
            tvStartTime.setText(sceneDetailBean.getStart_time() + "");
            tvOverTime.setText(sceneDetailBean.getEnd_time() + "");
        }
        //tpl 非0为系统场景，只能修改时间
        if (mSceneDetailBean != null && mSceneDetailBean.getTpl() != 0){
            // For a system scene, mView is made visible and its clicks only show the time-only
            // notice.
            mView.setVisibility(View.VISIBLE);
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.s("系统场景只能修改时间");
                }
            });
        }
    }

    private void setSwitchBtn(SwitchButton switchBtn, int value) {
        switchBtn.setChecked(value == 0 ? false : true);
    }

    @Override
    public void changeScene(String result) {
        // Both success callbacks post event code 8 with no payload and then close this screen.
        EventBusUtils.post(8, null);
        finish();
    }

    @Override
    public void deleteScene(String result) {
        EventBusUtils.post(8, null);
        finish();
    }

    /**
     * Rebuilt on every tap of the start label. Keeping it in a field lets the OK and Cancel
     * listeners inside the custom layout reach the picker that is built here.
     */
    OptionsPickerView startHourPicker;
    private void initStartHourPicker() {
        startHourPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes mDatas, so the label receives the hour string itself.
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
                            public void onClick(View view) {
                                // returnData fires onOptionsSelect with the current wheel position
                                // before dismissing. Cancel dismisses without it, leaving the
                                // label unchanged.
                                startHourPicker.returnData();
                                startHourPicker.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startHourPicker.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .build();
        // setPicker loads the 24 hour strings into the single wheel before it is shown.
        startHourPicker.setPicker(mDatas);
        startHourPicker.show();
    }
    OptionsPickerView overHourPicker;
    /**
     * Same flow as initStartHourPicker, but the title reads end time and the chosen hour goes into
     * tvOverTime.
     */
    private void initOverHourPicker() {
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
                            public void onClick(View view) {
                                // OK commits the wheel's selection to tvOverTime through the
                                // select listener above.
                                overHourPicker.returnData();
                                overHourPicker.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
