/*
 * Shows a settings panel for a list of devices passed in as a JSON array in the Intent extra
 * "jsonStr". Gson parses that array into a horizontal RecyclerView list. Tapping an item, or
 * startup for the first item, runs initViews, which picks the visible rows by the device's type_id
 * and seeds the switches and seek bar from the bean. It also attaches listeners that send changes
 * through the presenter's setDevice. Three flags shared by those listeners decide which control
 * may call the presenter, and each successful setDevice posts event code 29 through EventBusUtils.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.adapter.DevicesSettingAdapter;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.DeviceBean;
import com.rj.haichen.bean.EZDeviceBean;
import com.rj.haichen.ui.contract.DevicesSettingContract;
import com.rj.haichen.ui.presenter.DevicesSettingPresenter;
import com.rj.haichen.utils.EventBusUtils;
import com.rj.haichen.utils.LogUtils;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;
import com.suke.widget.SwitchButton;

import java.util.List;

/**
 * 设备设置
 **/
public class DevicesSettingActivity extends ToolbarActivity<DevicesSettingPresenter> implements DevicesSettingContract.Display {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvDeviceNum)
    TextView tvDeviceNum;
    @BindView(R.id.llSwitch_1)
    LinearLayout llSwitch_1;
    @BindView(R.id.llSwitch_2)
    LinearLayout llSwitch_2;
    @BindView(R.id.llNet)
    LinearLayout llNet;
    @BindView(R.id.mSwitchBtn_1)
    SwitchButton mSwitchBtn_1;
    @BindView(R.id.mSwitchBtn_2)
    SwitchButton mSwitchBtn_2;
    @BindView(R.id.mSeekBar)
    SeekBar mSeekBar;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tvProgress)
    TextView tvProgress;

    /**
     * Gates for the presenter calls: the first for the deploy switch, the second for the warning
     * switch, the third for the protect-rate seek bar; initViews clears and re-raises them for
     * each device.
     */
    boolean isCanApi_1, isCanApi_2, isCanApi_3;

    /**
     * The string must be a JSON array of DeviceBean, read back in initialize under the same
     * "jsonStr" key.
     */
    public static void start(Context context, String jsonStr) {
        Intent intent = new Intent(context, DevicesSettingActivity.class);
        intent.putExtra("jsonStr", jsonStr);
        context.startActivity(intent);
    }

    @Override
    @Nullable
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_devices_setting;
    }

    DevicesSettingAdapter mAdapter;

    @Override
    protected void initialize() {
        String jsonStr = getIntent().getStringExtra("jsonStr");
        Gson gson = new Gson();
        // Kept final so the item click listener can index the same list the adapter shows, by
        // adapter position.
        final List<DeviceBean> mDatas = gson.fromJson(jsonStr, new TypeToken<List<DeviceBean>>() {
        }.getType());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //添加分割线
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // A transparent divider of 22 acts purely as spacing between the horizontal items.
        mRecyclerView.addItemDecoration(
                new ColorDividerDecoration(getContext(), DividerItemDecoration.HORIZONTAL, ContextUtil.getColor(R.color.transparent), 22));

        mAdapter = new DevicesSettingAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setNewData(mDatas);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                initViews(mDatas.get(position));
            }
        });

        // The first device is shown on entry, before any tap.
        initViews(mDatas.get(0));
    }

    private void initViews(final DeviceBean deviceBean) {
        // A null element returns early and leaves the panel showing the previous device.
        if (deviceBean == null) return;
        tvDeviceNum.setText("序列号：" + deviceBean.getEquipment_code());
        // All three rows are made visible first because a previously shown device may have hidden
        // some; each case below hides only what its type lacks.
        llSwitch_1.setVisibility(View.VISIBLE);
        llSwitch_2.setVisibility(View.VISIBLE);
        llNet.setVisibility(View.VISIBLE);
        // Clearing the flags before any setChecked call means a listener still attached from the
        // previous device sees false while the switches are set programmatically; each case raises
        // its flags only after setting them.
        isCanApi_1 = false;
        isCanApi_2 = false;
        isCanApi_3 = false;
        String title = "";
        // Types 2 and 3 use both switches, types 4, 5 and 6 only the deploy switch, and type 7
        // only the protect-rate row; any other value leaves an empty title, all rows shown and
        // every flag false, so no control reaches the presenter.
        switch (deviceBean.getType_id()) {
            case 2:
                title = "室内侦测";
                llNet.setVisibility(View.GONE);
                // Only the value 1 counts as on; any other value leaves the switch off.
                if (deviceBean.getIs_deploy() == 1) {
                    mSwitchBtn_1.setChecked(true);
                } else {
                    mSwitchBtn_1.setChecked(false);
                }
                if (deviceBean.getIs_warning() == 1) {
                    mSwitchBtn_2.setChecked(true);
                } else {
                    mSwitchBtn_2.setChecked(false);
                }
                isCanApi_1 = true;
                isCanApi_2 = true;
                break;
            case 3:
                title = "室外侦测";
                llNet.setVisibility(View.GONE);
                if (deviceBean.getIs_deploy() == 1) {
                    mSwitchBtn_1.setChecked(true);
                } else {
                    mSwitchBtn_1.setChecked(false);
                }
                if (deviceBean.getIs_warning() == 1) {
                    mSwitchBtn_2.setChecked(true);
                } else {
                    mSwitchBtn_2.setChecked(false);
                }
                isCanApi_1 = true;
                isCanApi_2 = true;
                break;
            case 4:
                title = "室内红外";
                llSwitch_2.setVisibility(View.GONE);
                llNet.setVisibility(View.GONE);
                if (deviceBean.getIs_deploy() == 1) {
                    mSwitchBtn_1.setChecked(true);
                } else {
                    mSwitchBtn_1.setChecked(false);
                }
                isCanApi_1 = true;
                break;
            case 5:
                title = "室外红外";
                llSwitch_2.setVisibility(View.GONE);
                llNet.setVisibility(View.GONE);
                if (deviceBean.getIs_deploy() == 1) {
                    mSwitchBtn_1.setChecked(true);
                } else {
                    mSwitchBtn_1.setChecked(false);
                }
                isCanApi_1 = true;
                break;
            case 6:
                title = "烟雾感应";
                llSwitch_2.setVisibility(View.GONE);
                llNet.setVisibility(View.GONE);
                if (deviceBean.getIs_deploy() == 1) {
                    mSwitchBtn_1.setChecked(true);
                } else {
                    mSwitchBtn_1.setChecked(false);
                }
                isCanApi_1 = true;
                break;
            case 7:
                title = "防护网";
                llSwitch_1.setVisibility(View.GONE);
                llSwitch_2.setVisibility(View.GONE);
                isCanApi_3 = true;
                // The seek bar and progress bar are complementary: a protect_rate of 30 sets the
                // seek bar to 30, the progress bar to 70 and the label to "30%".
                mSeekBar.setProgress(deviceBean.getProtect_rate());
                mProgressBar.setProgress(100 - deviceBean.getProtect_rate());
                tvProgress.setText(deviceBean.getProtect_rate() + "%");
                break;
        }
        getToolbar().setTitle(title);

        // Listeners are replaced on every call and capture the current bean, so changes go to the
        // family_equipment_id of the device now on screen.
        mSwitchBtn_1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isCanApi_1) {
                    if (isChecked) {
                        // Only the fourth of the seven arguments carries the switch state, "1" for
                        // on and "0" for off.
                        getPresenter().setDevice(deviceBean.getFamily_equipment_id(), "", "", "1", "", "", "");
                    } else {
                        getPresenter().setDevice(deviceBean.getFamily_equipment_id(), "", "", "0", "", "", "");
                    }
                }
            }
        });
        mSwitchBtn_2.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isCanApi_2) {
                    if (isChecked) {
                        // The warning switch uses the fifth argument position instead of the
                        // fourth.
                        getPresenter().setDevice(deviceBean.getFamily_equipment_id(), "", "", "", "1", "", "");
                    } else {
                        getPresenter().setDevice(deviceBean.getFamily_equipment_id(), "", "", "", "0", "", "");
                    }
                }
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtils.i("onProgressChanged", "progress = " + progress);
                // This mirrors the seek bar on every change, programmatic ones included, but never
                // calls the presenter, so setting the initial progress only updates the display.
                mProgressBar.setProgress(100 - progress);
                tvProgress.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The value is sent once, on release, rather than on every drag step; a release at
                // 45 passes "45" as the seventh argument.
                if (isCanApi_3) {
                    getPresenter().setDevice(deviceBean.getFamily_equipment_id(), "", "", "", "", "", seekBar.getProgress() + "");
                }
            }
        });
    }

    @Override
    public DevicesSettingPresenter createPresenter() {
        return new DevicesSettingPresenter();
    }

    @Override
    public void setDevice(String msg) {
        // The message is ignored; on success only event code 29 is posted, with no payload, for
        // other screens to react to.
        EventBusUtils.post(29, null);
    }

    @Override
    public void getEZDeviceInfo(EZDeviceBean bean) {
    }

    @Override
    public void setEZDevice(String msg) {
    }
}
