/*
 * Collects a device code, typed or filled in from a QR scan, and registers the device through
 * InputDeviceCodePresenter, whose results come back in addGroup and addDevice. Callers start it
 * for a result with either a group name or a group id, and the fields mGroupId and mGroupBean
 * record how far group creation has got. handleDecode splits a code into line segments that are
 * handed to the search screen. The final add for those types happens in onEventBus.
 */
package com.rj.haichen.ui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.EZ.SeriesNumSearchActivity;
import com.rj.haichen.R;
import com.rj.haichen.base.EventBusBean;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.AddGroupBean;
import com.rj.haichen.ui.contract.InputDeviceCodeContract;
import com.rj.haichen.ui.presenter.InputDeviceCodePresenter;
import com.rj.haichen.utils.EventBusUtils;
import com.rj.haichen.utils.LogUtils;
import com.rj.haichen.utils.QRCodeUtils;
import com.rj.haichen.utils.SPManager;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.LogUtil;

/**
 * Screen for typing or scanning a device code. When only a group name was passed in, the group is
 * created first. Types 2 and 3 then go through code parsing and the serial search screen; other
 * types add the device directly.
 */
public class InputDeviceCodeActivity extends ToolbarActivity<InputDeviceCodePresenter> implements InputDeviceCodeContract.Display {


    @BindView(R.id.etDeviceNum)
    AppCompatEditText etDeviceNum;
    @BindView(R.id.ivScan)
    AppCompatImageView ivScan;
    @BindView(R.id.tvNext)
    TextView tvNext;


    /**
     * Group name from the caller. It is null when the screen was started with a group id.
     */
    String dalconyName;
    /**
     * mGroupId stays 0 until a group exists. It is set from the intent, or by addGroup for types 2
     * and 3, and onClick treats 0 as no group.
     */
    int mGroupId, mType;

    /**
     * Set once the group has been created, so a later tap adds the device to that group instead of
     * creating another one.
     */
    AddGroupBean mGroupBean;

    /**
     * Segments parsed by handleDecode. mSerialVeryCodeStr is also sent with the final addDevice in
     * onEventBus.
     */
    private String mSerialNoStr = null;
    private String mSerialVeryCodeStr = null;
    private String deviceType = "";


    public static void start(Activity activity, String dalconyName, int type) {
        Intent intent = new Intent(activity, InputDeviceCodeActivity.class);
        intent.putExtra("dalconyName", dalconyName);
        intent.putExtra("type", type);
        // Uses request code 1. addDevice sets RESULT_OK before finishing.
        activity.startActivityForResult(intent, 1);
    }

    public static void start(Activity activity, int groupId, int type) {
        Intent intent = new Intent(activity, InputDeviceCodeActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 1);
    }


    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("添加设备")
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_device_code;
    }

    @Override
    protected void initialize() {
        dalconyName = getIntent().getStringExtra("dalconyName");
        mGroupId = getIntent().getIntExtra("groupId", 0);
        mType = getIntent().getIntExtra("type", 0);
    }

    @OnClick({R.id.ivScan, R.id.etDeviceNum, R.id.tvNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivScan:
                openScan();
                break;
            case R.id.tvNext:
                String deviceCode = etDeviceNum.getText().toString().trim();
                if (TextUtils.isEmpty(deviceCode)) {
                    ToastUtil.s("请输入设备码");
                    return;
                }
                // The branches are checked in order. Types 2 and 3 with a group decode the code. A
                // name with no group creates the group or, once it exists, adds to it. An id with
                // no name adds directly. Any other combination does nothing.
                if ((mType == 2 || mType == 3) && mGroupId != 0) {
                    handleDecode(deviceCode);
                } else if (!TextUtils.isEmpty(dalconyName) && mGroupId == 0) { // 从添加分组过来没有groupbean
                    if (mGroupBean == null) {
                        // The typed code is not sent here. addGroup reads it again from the field
                        // when the new group comes back.
                        getPresenter().addGroup("" + SPManager.getFamilyBean().getFamily_id(), dalconyName);
                    } else {
                        getPresenter().addDevice("" + mGroupBean.getGroup_id(), deviceCode, "" + mType, "", "");
                    }
                } else if (TextUtils.isEmpty(dalconyName) && mGroupId != 0) { //从其他页面添加过来
                    getPresenter().addDevice("" + mGroupId, deviceCode, "" + mType, "", "");
                }
                break;
        }
    }

    private void openScan() {
        QRCodeUtils.scan(getActivity(), new QRCodeUtils.OnQRCodeScanListener() {
            @Override
            public void scanResult(String scanResult) {
                // This only fills the field; the user still taps next to submit.
                etDeviceNum.setText(scanResult);
            }
        });
    }

    @Override
    public InputDeviceCodePresenter createPresenter() {
        return new InputDeviceCodePresenter();
    }

    @Override
    public void addGroup(AddGroupBean bean) {
        mGroupBean = bean;
        String deviceCode = etDeviceNum.getText().toString().trim();
        if (mType == 2 || mType == 3) { // 摄像头：分组建好后再去查找、添加，EventBus 15 时加到这个分组
            // Storing the new id makes later taps take the decode branch in onClick and gives
            // onEventBus a group to add to.
            mGroupId = bean.getGroup_id();
            handleDecode(deviceCode);
            return;
        }
        getPresenter().addDevice("" + bean.getGroup_id(), deviceCode, "" + mType, "", "");
    }

    @Override
    public void addDevice() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Posts code 2 with data 0 on every exit, whether or not a device was added.
        EventBusUtils.post(2, 0);
        super.onDestroy();
    }


    public void handleDecode(String decodeResultString) {

        if (decodeResultString == null) {
            return;
        }

        if (goAddProbe(decodeResultString)) return;

        //解析出SerialNo和VeryCode
        mSerialNoStr = "";
        mSerialVeryCodeStr = "";
        deviceType = "";
        LogUtil.errorLog(TAG, decodeResultString);
        // The separators are tried in this order and the first one found wins, so a two-character
        // pair is preferred over a lone \r or \n.
        final String splitStr[] = new String[]{"\n\r", "\r\n", "\r", "\n"};

        // 去掉首行，位于末尾两位以内的换行符不理会
        int splitIndex = -1;
        int splitLength = 1;
        for (String value : splitStr) {
            if (splitIndex == -1) {
                splitIndex = decodeResultString.indexOf(value);
                // A line break among the last two characters is ignored here. For "ABC\n" the
                // index 3 is greater than 4 - 3, so it is not taken as the end of a first line.
                if (splitIndex > decodeResultString.length() - 3) {
                    splitIndex = -1;
                }
                if (splitIndex != -1) {
                    splitLength = value.length();
                }
            }
        }

        String withoutStart = decodeResultString;
        if (splitIndex != -1) {
            // Drops the first line. For example, "H1\r\nABC123\r\nXYZ\r\nCS-C6" becomes
            // "ABC123\r\nXYZ\r\nCS-C6".
            withoutStart = decodeResultString.substring(splitIndex + splitLength);
        }
        /******************序列号***********************/
        splitIndex = -1;
        for (String value : splitStr) {
            if (splitIndex == -1) {
                //最后截取出来处于首位的为序列号
                splitIndex = withoutStart.indexOf(value);
                if (splitIndex != -1) {
                    // The next line becomes mSerialNoStr, which is "ABC123" in the example.
                    mSerialNoStr = withoutStart.substring(0, splitIndex);
                    splitLength = value.length();
                }
            }
        }

        if (mSerialNoStr != null && splitIndex != -1) {
            if (splitIndex + splitLength <= withoutStart.length()) {
                withoutStart = withoutStart.substring(splitIndex + splitLength);
            }
        }

        /******************验证码***********************/
        int codeSplitIndex = -1;
        for (String value : splitStr) {
            if (codeSplitIndex == -1) {
                codeSplitIndex = withoutStart.indexOf(value);
                if (codeSplitIndex != -1) {
                    // The line after that, "XYZ" in the example, goes to mSerialVeryCodeStr.
                    mSerialVeryCodeStr = withoutStart.substring(0, codeSplitIndex);
                }
            }
        }

        if (mSerialNoStr != null && codeSplitIndex != -1) {
            if (codeSplitIndex + splitLength <= withoutStart.length()) {
                withoutStart = withoutStart.substring(codeSplitIndex + splitLength);
            }
        }
        if (withoutStart != null && withoutStart.length() > 0) {
            // Whatever is left, "CS-C6" in the example, becomes deviceType. It stays empty if
            // nothing remains.
            deviceType = withoutStart;
        }

        /******************序列号***********************/
        //设置解析完成的序列号
        if (splitIndex == -1) {
            // With no separator after the first line, the remainder is used as the serial. A
            // single-line code "ABC123" ends with serial and deviceType both "ABC123" and an empty
            // mSerialVeryCodeStr.
            mSerialNoStr = withoutStart;
        }

        if (mSerialNoStr == null) {
            mSerialNoStr = decodeResultString;
        }
        startSeriesNumSearch();
    }


    private boolean goAddProbe(String decodeResultString) {
        return false;
    }

    private void startSeriesNumSearch() {
        Bundle mBundle = new Bundle();
        // The search screen is started normally, not for a result. This screen adds the device
        // only when an event with code 15 arrives.
        mBundle.putInt("type", 1);
        mBundle.putString("SerialNo", mSerialNoStr);
        mBundle.putString("very_code", mSerialVeryCodeStr);
        mBundle.putString("device_type", deviceType);
        LogUtils.i("萤石云", "mSerialNoStr = " + mSerialNoStr + "\n" +
                "mSerialVeryCodeStr = " + mSerialVeryCodeStr + "\n" +
                "deviceType = " + deviceType);
        Intent intent = new Intent(getActivity(), SeriesNumSearchActivity.class);
        intent.putExtras(mBundle);
        startActivity(intent);
    }


    @Override
    public void onEventBus(EventBusBean event) {
        super.onEventBus(event);
        switch (event.getCode()) {
            case 15:
                EZDeviceInfo hikDevice = (EZDeviceInfo) event.getData();
                // Sends the serial and camera number from the event together with the parsed
                // mSerialVeryCodeStr. mGroupId must already have been set, either by the caller or
                // by addGroup.
                getPresenter().addDevice("" + mGroupId, hikDevice.getDeviceSerial(), "" + mType, "" + hikDevice.getCameraNum(), mSerialVeryCodeStr);
                break;
            default:
                break;
        }
    }
}
