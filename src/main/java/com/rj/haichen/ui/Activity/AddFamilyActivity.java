/*
 * Validates and submits a new family tied to a gateway. The gateway text is first resolved to a
 * GateWayBean through the presenter. Hand-typed gateway text is looked up when the soft keyboard
 * closes while that field has focus. Text that arrives with the keyboard already closed, such as a
 * QR scan result, is looked up at once. The lookup result lives in mGateWayBean: every edit clears
 * it, a checkGateWay callback refills it, and any API error clears it again, so save only proceeds
 * once the current text has been resolved.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.AddFamilyBean;
import com.rj.haichen.bean.GateWayBean;
import com.rj.haichen.network.ApiException;
import com.rj.haichen.ui.contract.AddFamilyContract;
import com.rj.haichen.ui.presenter.AddFamilyPresenter;
import com.rj.haichen.utils.EventBusUtils;
import com.rj.haichen.utils.QRCodeUtils;
import com.rj.haichen.widget.SoftKeyboardStateHelper;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

public class AddFamilyActivity extends ToolbarActivity<AddFamilyPresenter> implements SoftKeyboardStateHelper.SoftKeyboardStateListener, AddFamilyContract.Display {

    @BindView(R.id.etGateWay)
    AppCompatEditText etGateWay;
    @BindView(R.id.ivScan)
    AppCompatImageView ivScan;
    @BindView(R.id.etFamilyName)
    AppCompatEditText etFamilyName;
    @BindView(R.id.etFamilyAddress)
    AppCompatEditText etFamilyAddress;
    SoftKeyboardStateHelper softKeyboardStateHelper;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddFamilyActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_family;
    }

    @Override
    @Nullable
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder
                .setTitle("创建家庭")
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1)
                .addRightText("保存 ", ContextUtil.getColor(R.color.mainColor), 14, v -> save());
    }

    /**
     * Checks run in this order: empty gateway text, then empty family name, then an unresolved
     * gateway. Each failure shows a toast and returns before any request. Only the gateway's
     * equipment id and the family name are sent, so the address field only shows what the lookup
     * returned.
     */
    private void save() {
        String gateWayName = etGateWay.getText().toString().trim();
        String familyName = etFamilyName.getText().toString().trim();
        String address = etFamilyAddress.getText().toString().trim();

        if (TextUtils.isEmpty(gateWayName)) {
            ToastUtil.s("请输入网关名称");
            return;
        }

        if (TextUtils.isEmpty(familyName)) {
            ToastUtil.s("请输入家庭名称");
            return;
        }
        if (mGateWayBean == null) {
            ToastUtil.s("请输入正确的网关");
            return;
        }

        // Concatenating with "" turns the equipment id into a String whatever its declared type.
        getPresenter().addFamily(mGateWayBean.getEquipment_id()+"", familyName);
    }

    @Override
    public AddFamilyPresenter createPresenter() {
        return new AddFamilyPresenter();
    }


    @Override
    protected void initialize() {
        etGateWay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // text set while the keyboard is closed (e.g. from a scan) is checked right away;
                // a gateway looked up for the earlier text no longer counts
                mGateWayBean = null;
                String name = s.toString();
                if (!softKeyboardStateHelper.isSoftKeyboardOpened()){
                    getPresenter().checkGateWay(name);
                }
            }
        });

        // afterTextChanged reads this helper, so it has to exist before the first edit reaches
        // etGateWay.
        softKeyboardStateHelper = new SoftKeyboardStateHelper(this);
        softKeyboardStateHelper.addSoftKeyboardStateListener(this);
    }


    @Override
    protected void onDestroy() {
        // Unregisters the listener so the helper keeps no reference to this activity after it is
        // destroyed.
        softKeyboardStateHelper.removeSoftKeyboardStateListener(this);
        super.onDestroy();
    }

    @OnClick({R.id.ivScan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivScan:
                openScan();
                break;
        }
    }

    private void openScan() {
        QRCodeUtils.scan(getActivity(), new QRCodeUtils.OnQRCodeScanListener() {
            @Override
            public void scanResult(String result) {
                // setText fires afterTextChanged, which drops the previous lookup and, since the
                // keyboard is closed during a scan, checks the scanned value straight away.
                etGateWay.setText(result);
            }
        });
    }


    @Override
    public void addFamily(AddFamilyBean bean) {
        // Success path: hides the progress dialog, posts -1 with a null payload through
        // EventBusUtils, shows a toast and closes the screen.
        hideProgressDialog();
        EventBusUtils.post(-1, null);
        ToastUtil.s("添加成功");
        finish();
    }

    /**
     * Gateway resolved for the current etGateWay text. It is null when nothing has been resolved
     * yet, after any edit, or after an error; save refuses to submit while it is null.
     */
    GateWayBean mGateWayBean;

    @Override
    public void checkGateWay(GateWayBean bean) {
        // A null result is stored as is, which keeps save blocked and leaves the address field
        // unchanged.
        mGateWayBean = bean;
        if (mGateWayBean != null) {
            etFamilyAddress.setText(mGateWayBean.getAddress());
        }
    }

    @Override
    public void onApiException(ApiException e) {
        // Any API error, from the gateway lookup or from adding the family, drops the resolved
        // gateway and blanks the address. A fresh successful lookup is then needed before saving.
        mGateWayBean = null;
        etFamilyAddress.setText("");
        ToastUtil.s(e.getMessage());
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {

    }

    @Override
    public void onSoftKeyboardClosed() {
        // Looks up only when the gateway field held focus, so closing the keyboard after typing
        // the family name sends nothing. Blank text is skipped here, while afterTextChanged passes
        // whatever text it gets.
        if (etGateWay.isFocused()){
            String gateWayName = etGateWay.getText().toString().trim();
            if (!TextUtils.isEmpty(gateWayName)){
                getPresenter().checkGateWay(gateWayName);
            }

        }
    }
}
