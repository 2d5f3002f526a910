/*
 * Shows the current family's device groups in a left list and their devices in a right grid,
 * filtered by the selected group and the search text. A chosen family (from an event or from
 * SPManager) goes through initViews to presenter.groupList, whose groupList callback requests
 * deviceList; the deviceList callback stores all devices, asks for video status of type 2 and 3
 * devices, and rebuilds the visible list, as does each getVidoeInfo callback. A 10-second timer
 * posts event code 23, which reloads the device list. Every rebuild goes through handleDevices
 * and, when the search box is empty, appends an add-device placeholder with type id -1.
 */
package com.rj.haichen.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.rj.haichen.R;
import com.rj.haichen.adapter.DalconyAdapter;
import com.rj.haichen.adapter.DeviceAdapter;
import com.rj.haichen.base.EventBusBean;
import com.rj.haichen.base.ToolbarFragment;
import com.rj.haichen.bean.DalconyBean;
import com.rj.haichen.bean.DalconyDeviceBean;
import com.rj.haichen.bean.DeviceBean;
import com.rj.haichen.bean.FamilyBean;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.Activity.AddDalconyActivity;
import com.rj.haichen.ui.Activity.CheckDetailActivity;
import com.rj.haichen.ui.Activity.DevicesSettingActivity;
import com.rj.haichen.ui.Activity.DevicesSettingActivity2;
import com.rj.haichen.ui.Activity.FamilyListActivity;
import com.rj.haichen.ui.Activity.SelectGroupActivity;
import com.rj.haichen.ui.contract.DeviceContract;
import com.rj.haichen.ui.presenter.DevicePresenter;
import com.rj.haichen.utils.EventBusUtils;
import com.rj.haichen.utils.LogUtils;
import com.rj.haichen.utils.SPManager;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;
import com.softgarden.baselibrary.widget.GridDividerDecoration;
import com.videogo.openapi.bean.EZDeviceInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceFragment extends ToolbarFragment<DevicePresenter> implements DeviceContract.Display {

    @BindView(R.id.mRootView)
    LinearLayout mRootView;
    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.mBalconyRecycler)
    RecyclerView mBalconyRecycler;
    @BindView(R.id.tvFooterAdd)
    TextView tvFooterAdd;
    @BindView(R.id.mDevicesRecycler)
    RecyclerView mDevicesRecycler;
    @BindView(R.id.tvCurFamily)
    TextView tvCurFamily;
    @BindView(R.id.tvDeviceNum)
    TextView tvDeviceNum;
    @BindView(R.id.tvWatchDetail)
    TextView tvWatchDetail;


    DalconyAdapter mAdapter;
    /**
     * Index into mDalconyData; once groups have loaded, index 0 is the "全部" entry that groupList
     * inserts, and deviceList treats it as all groups.
     */
    int mSelectPosi;
    List<DalconyBean> mDalconyData = new ArrayList<>();
    DeviceAdapter deviceAdapter;
    /**
     * Replaced as a whole on each deviceList callback, whereas mDeviceData below is what the right
     * adapter shows, including the trailing placeholder when the search box is empty.
     */
    List<DalconyDeviceBean> mAllDeviceData = new ArrayList<>();//按分组的所有设备
    List<DalconyDeviceBean> tempDevicesData = new ArrayList<>();
    List<DeviceBean> mDeviceData = new ArrayList<>(); //某个分组下的所有设备
    FamilyBean mFamilyBean;
    int mGroupId;
    /**
     * The 10-second refresh subscription, disposed in onDestroy and also in the code 23 case when
     * no family is stored.
     */
    Disposable mDis;
    List<String> mDatas = new ArrayList<>();
    /**
     * Device serial to status as returned by getVidoeInfo; it outlives device list reloads so
     * statuses can be applied again to each new list.
     */
    Map<String, Integer> videoMap = new HashMap<>();


    public static DeviceFragment newInstance() {
        Bundle bundle = new Bundle();
        DeviceFragment fragment = new DeviceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onDestroy() {
        // Stops the timer so it no longer posts refresh events once the fragment is destroyed.
        if (mDis != null) {
            mDis.dispose();
            mDis = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device;
    }

    @Override
    protected void initEventAndData() {
        StatusBarUtil.setStatusBarPadding(getContext(), mRootView);
        initLeftRecycler();
        initRightRecycler();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Nothing is rebuilt until a device list has arrived; handleDevices reads the new
                // keyword from etSearch itself.
                if (mAllDeviceData != null && mAllDeviceData.size() > 0) {
                    mDeviceData = handleDevices(mAllDeviceData, mDalconyData.get(mSelectPosi).getGroup_id());

                    // 如果搜索框为空,增加个添加设备按钮
                    if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        // Appended last so it shows after the real devices; the item click handler
                        // recognizes it by type id -1.
                        mDeviceData.add(new DeviceBean("添加设备", -1));
                    }

                    deviceAdapter.setNewData(mDeviceData);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The first tick comes 10 seconds after subscribing and then every 10 seconds; observeOn
        // moves each tick to the main thread before the event is posted.
        Observable.interval(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new RxCallback<Long>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        mDis = d;
                    }


                    @Override
                    public void onSuccess(@Nullable Long aLong) {
                        // Code 23 is handled in onEventBus, which reloads the devices of the
                        // stored family.
                        EventBusUtils.post(23, null);
                    }


                });


    }

    private void initLeftRecycler() {
        mBalconyRecycler.addItemDecoration(new ColorDividerDecoration(getContext(), ContextUtil.getColor(R.color.white)));
        mAdapter = new DalconyAdapter(getContext());
        mBalconyRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the group that is already selected does nothing.
                if (mSelectPosi != position) {
                    mSelectPosi = position;

                    mAdapter.setmSelectPosi(mSelectPosi);
                    mAdapter.notifyDataSetChanged();

                    // For example, with groups [全部, A with id 7, B with id 9], tapping position 2
                    // shows only devices whose group entry has id 9.
                    mGroupId = mDalconyData.get(position).getGroup_id();

                    mDeviceData.clear();
                    mDeviceData = handleDevices(mAllDeviceData, mGroupId);

                    // 如果搜索框为空,增加个添加设备按钮
                    if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        mDeviceData.add(new DeviceBean("添加设备", -1));
                    }
                    deviceAdapter.setPosi(mSelectPosi);
                    deviceAdapter.setNewData(mDeviceData);

                }
            }
        });
    }

    private void initRightRecycler() {
        mDevicesRecycler.addItemDecoration(new GridDividerDecoration(32, ContextUtil.getColor(R.color.white)));
        deviceAdapter = new DeviceAdapter(getContext());
        mDevicesRecycler.setAdapter(deviceAdapter);
        deviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The placeholder opens group selection to add a device instead of a settings
                // screen.
                if (mDeviceData.get(position).getType_id() == -1) {
                    //添加设备
                    SelectGroupActivity.start(getActivity());

                } else {

                    //传递同类型设备的集合
                    int typeId = mDeviceData.get(position).getType_id();
                    // This local list shadows the field, so the displayed list is untouched; it
                    // holds every device of the tapped type from all groups, whatever the selected
                    // group or search text.
                    List<DeviceBean> mDeviceData = handleTypeDevices(mAllDeviceData, typeId);

                    LogUtils.logBean("mDeviceData", mDeviceData);
                    // Types 2 and 3, the same types handVideoStatus asks video status for, open
                    // the second settings screen; the device list is passed as a Gson JSON string.
                    if (typeId == 2 || typeId == 3) {
                        DevicesSettingActivity2.start(getContext(), new Gson().toJson(mDeviceData));
                    } else {
                        DevicesSettingActivity.start(getContext(), new Gson().toJson(mDeviceData));
                    }



                }
            }
        });

    }

    @Override
    public DevicePresenter createPresenter() {
        return new DevicePresenter();
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected void lazyLoad() {

    }


    @OnClick({R.id.tvFooterAdd, R.id.tvCurFamily, R.id.tvWatchDetail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvWatchDetail:
                // Opens only after a group list with entries has loaded.
                if (mDalconyData.size() > 0) {
                    CheckDetailActivity.start(getContext());
                }


                break;
            case R.id.tvFooterAdd:
                AddDalconyActivity.start(getContext());
                break;
            case R.id.tvCurFamily:
                FamilyListActivity.start(getContext());
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusBean bean) {
        switch (bean.getCode()) {
            // The event carries the FamilyBean; selection goes back to the first entry before the
            // reload.
            case 1://选中的家庭
                mSelectPosi = 0;
                mAdapter.setmSelectPosi(mSelectPosi);
                mFamilyBean = (FamilyBean) bean.getData();
                initViews(mFamilyBean);
                break;
            // No break here, so code 2 falls into code 16 and both reload the family saved in
            // SPManager.
            case 2://刷新家庭

            case 16://刷新家庭和设备

                mSelectPosi = 0;
                mAdapter.setmSelectPosi(mSelectPosi);
                mFamilyBean = SPManager.getFamilyBean();
                initViews(mFamilyBean);
                break;
            case 23://定时刷新设备列表
                // Read from SPManager on every tick, so a family changed elsewhere is picked up by
                // the next refresh.
                mFamilyBean = SPManager.getFamilyBean();
                if (mFamilyBean != null) {
                    getPresenter().deviceList(mFamilyBean.getFamily_id());
                } else {
                    mDis.dispose();
                }

                break;
        }
    }

    private void initViews(FamilyBean mFamilyBean) {
        // Checks the field, which both callers set just before calling, so a null family stops the
        // reload here.
        if (this.mFamilyBean == null) {
            return;
        }
        // Saving the family lets later ticks and code 2 or 16 events read it back.
        SPManager.setFamilyBean(mFamilyBean);
        this.mFamilyBean = mFamilyBean;
        tvCurFamily.setText(mFamilyBean.getFamily_name());

        //刷新家庭,搜索清空
        etSearch.setText("");
        // Clearing the text fires the text watcher, which filters the already loaded devices again
        // before the new family's lists arrive.
        etSearch.clearFocus();

        // Starts the chain: the groupList callback then requests the device list.
        getPresenter().groupList(this.mFamilyBean.getFamily_id());



    }


    @Override
    public void groupList(List<DalconyBean> groupDatas) {
        // The received list is kept and changed in place; the "全部" entry goes in at index 0 only
        // when at least one group exists.
        this.mDalconyData = groupDatas;
        //增加一个全部阳台的

        if (mDalconyData.size() > 0) {
            mDalconyData.add(0, new DalconyBean(0, 0, "全部"));
        }


        mAdapter.setNewData(this.mDalconyData);

        // Devices are requested only after the groups are set, so deviceList can turn mSelectPosi
        // into a group id.
        getPresenter().deviceList(mFamilyBean.getFamily_id());


    }


    @Override
    public void deviceList(List<DalconyDeviceBean> allDeviceData) {
        this.mAllDeviceData = allDeviceData;

        // 设备单独保存了状态
        if (videoMap.size() > 0) {
            // Applies every cached status again to the matching device codes in the newly received
            // list, checking each device against each map entry.
            for (int i = 0; i < mAllDeviceData.size(); i++) {
                DalconyDeviceBean mTypeBean = mAllDeviceData.get(i);
                for (int k = 0; k < mTypeBean.getEquipment_list().size(); k++) {
                    DeviceBean data = mTypeBean.getEquipment_list().get(k);
                    for (Map.Entry<String, Integer> entry : videoMap.entrySet()) {
                        if (data.getEquipment_code().equals(entry.getKey())) {
                            mAllDeviceData.get(i).getEquipment_list().get(k).setIs_video_inLine(entry.getValue());
                        }
                    }
                }
            }
        }

        // Then asks for the status of any camera that still has no cache entry.
        handVideoStatus(mAllDeviceData);


        // Position 0 gives group id 0, which handleDevices treats as all groups.
        int groupId = 0;
        if (mSelectPosi != 0) {
            groupId = mDalconyData.get(mSelectPosi).getGroup_id();
        }

        mDeviceData = handleDevices(mAllDeviceData, groupId);

        //已经连接3个设备，
        tvDeviceNum.setText("已经连接" + mDeviceData.size() + "个设备，");

        //增加一个添加设备的 (搜索时不加)
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            // The count text is set before the placeholder is added, so it counts only real
            // devices: 3 matches show 3, and the adapter gets 4 items.
            mDeviceData.add(new DeviceBean("添加设备", -1));
        }
        deviceAdapter.setNewData(mDeviceData);


    }

    @Override
    public void getVidoeInfo(String deviceSerial, EZDeviceInfo info) {
        // A null info leaves no cache entry, so handVideoStatus asks for that device again on the
        // next device list reload.
        if (info != null) {
            // The cache key is the serial inside info, while the loop below matches on the
            // requested deviceSerial argument.
            videoMap.put(info.getDeviceSerial(), info.getStatus());

            // 设备单独保存了状态
            for (int i = 0; i < mAllDeviceData.size(); i++) {
                DalconyDeviceBean mTypeBean = mAllDeviceData.get(i);
                for (int k = 0; k < mTypeBean.getEquipment_list().size(); k++) {
                    DeviceBean data = mTypeBean.getEquipment_list().get(k);
                    if (TextUtils.equals(data.getEquipment_code(), deviceSerial)) {
                        mAllDeviceData.get(i).getEquipment_list().get(k).setIs_video_inLine(info.getStatus());
                    }
                }
            }


            // the group chosen on the left, as in deviceList
            mDeviceData = handleDevices(mAllDeviceData, mSelectPosi != 0 ? mDalconyData.get(mSelectPosi).getGroup_id() : 0);

            //已经连接3个设备，
            tvDeviceNum.setText("已经连接" + mDeviceData.size() + "个设备，");

            //增加一个添加设备的 (搜索时不加)
            if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                mDeviceData.add(new DeviceBean("添加设备", -1));
            }
            // Same rebuild as in deviceList, so a status change shows without waiting for the next
            // timer tick.
            deviceAdapter.setNewData(mDeviceData);
        }

    }

    // 视频状态,如果没有获取,则再次获取
    private void handVideoStatus(List<DalconyDeviceBean> allDeviceData) {
        for (DalconyDeviceBean mTypeBean : allDeviceData) {
            for (DeviceBean data : mTypeBean.getEquipment_list()) {
                // Only type 2 and 3 devices are queried for video status.
                if (data.getType_id() == 2 || data.getType_id() == 3) {

                    // A device with a cached status is not requested again.
                    if (!videoMap.containsKey(data.getEquipment_code())) {
                        getPresenter().getVidoeInfo(data.getEquipment_code());
                    }
                }
            }
        }
    }

    /**
     * Id 0 collects the devices of every group; any other id collects only entries whose group id
     * equals it. A non-empty trimmed search text then keeps devices whose name contains it. A new
     * list is always returned, so callers can append the placeholder without changing the lists
     * inside mAllDeviceData.
     */
    private List<DeviceBean> handleDevices(List<DalconyDeviceBean> allDeviceData, int id) {
        List<DeviceBean> groupDevices = new ArrayList<>();
        List<DeviceBean> mResultData = new ArrayList<>();
        // Null or empty input gives an empty list, and callers then show only the placeholder.
        if (allDeviceData == null || allDeviceData.size() == 0) {
            return mResultData;
        }

        String keyword = etSearch.getText().toString().trim();

        //判断是否选择了阳台,选择了,处理对应数据
        if (id == 0) {
            //取出所有数据
            for (DalconyDeviceBean bean : allDeviceData) {
                List<DeviceBean> data = bean.getEquipment_list();
                groupDevices.addAll(data);
            }
        } else {
            //取出具体阳台数据

            for (DalconyDeviceBean bean : allDeviceData) {
                if (bean.getGroup_id() == id) {
                    List<DeviceBean> data = bean.getEquipment_list();
                    groupDevices.addAll(data);
                }
            }

        }


        //判断是否输入搜索内容,如果有,则筛选
        if (!TextUtils.isEmpty(keyword)) {
            for (DeviceBean bean : groupDevices) {
                LogUtils.i("handleDevices", "tempStr = " + keyword + "\ngetName = " + bean.getName());
                // String.contains is case-sensitive: the keyword "Lamp" keeps "Lamp 1" but not
                // "lamp 2".
                if (bean.getName().contains(keyword)) {
                    mResultData.add(bean);
                }
            }
        } else {

            mResultData.addAll(groupDevices);
        }


        return mResultData;
    }

    /**
     * 选择type类型的所有数据
     *
     * @param allDeviceData 按分组的所有设备
     * @param type_id       要筛选的设备类型
     * @return 该类型的所有设备
     */
    private List<DeviceBean> handleTypeDevices(List<DalconyDeviceBean> allDeviceData, int type_id) {
        // Flattens every group, then keeps the devices with the given type id; returns a new list,
        // empty when there is no data.
        List<DeviceBean> allDevices = new ArrayList<>();
        List<DeviceBean> mDeviceData = new ArrayList<>();
        if (allDeviceData == null || allDeviceData.size() == 0) {
            return mDeviceData;
        }

        for (DalconyDeviceBean bean : allDeviceData) {
            allDevices.addAll(bean.getEquipment_list());
        }
        // 选择type_id的设备,其他的不要
        for (DeviceBean bean : allDevices) {
            if (bean.getType_id() == type_id) {
                mDeviceData.add(bean);
            }
        }

        return mDeviceData;
    }


}
