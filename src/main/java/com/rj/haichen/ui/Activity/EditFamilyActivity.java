/*
 * Lets the user change a family's gateway and name and save them through the presenter. The family
 * arrives as a JSON extra and is parsed in initialize. Typing, scanning or closing the keyboard
 * sends the gateway text to the presenter for a lookup, and the result comes back in checkGateWay,
 * which fills the address field. mGateWayBean is the shared state: it is cleared on each gateway
 * edit and on any API error, and save refuses to proceed until a lookup has set it again. A
 * successful edit posts an event and closes the screen one second later.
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

import com.google.gson.Gson;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.FamilyBean;
import com.rj.haichen.bean.GateWayBean;
import com.rj.haichen.network.ApiException;
import com.rj.haichen.network.RxCallback;
import com.rj.haichen.ui.contract.EditFamilyContract;
import com.rj.haichen.ui.presenter.EditFamilyPresenter;
import com.rj.haichen.utils.EventBusUtils;
import com.rj.haichen.utils.QRCodeUtils;
import com.rj.haichen.widget.SoftKeyboardStateHelper;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class EditFamilyActivity extends ToolbarActivity<EditFamilyPresenter> implements SoftKeyboardStateHelper.SoftKeyboardStateListener, EditFamilyContract.Display {
    /**
     * The family travels as a JSON string under the key jsonBean; initialize parses it with Gson
     * into a FamilyBean.
     */
    public static void start(Context context, String jsonBean) {
        Intent intent = new Intent(context, EditFamilyActivity.class);
        intent.putExtra("jsonBean", jsonBean);
        context.startActivity(intent);
    }

    @BindView(R.id.etGateWay)
    AppCompatEditText etGateWay;
    @BindView(R.id.ivScan)
    AppCompatImageView ivScan;
    @BindView(R.id.etFamilyName)
    AppCompatEditText etFamilyName;
    @BindView(R.id.etFamilyAddress)
    AppCompatEditText etFamilyAddress;
    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("编辑家庭")
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1)
                .addRightText("保存 ", ContextUtil.getColor(R.color.mainColor), 14, view -> save());
    }

    /**
     * Checks run in this order: gateway text, family name, then looked-up gateway; the first
     * failure shows its toast and returns. For example, a typed gateway whose lookup has not yet
     * answered passes the first two checks but stops at the third.
     */
    private void save() {
        String gateWayName = etGateWay.getText().toString().trim();
        String familyName = etFamilyName.getText().toString().trim();
        etFamilyAddress.getText().toString().trim();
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
        // Ids become strings by concatenation, so a family_id of 12 and an equipment_id of 7 are
        // sent as "12" and "7"; the gateway sent is the looked-up bean's id, not the typed text.
        getPresenter().editFamily(mFamilyBean.getFamily_id() + "", mGateWayBean.getEquipment_id() + "", familyName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_family;
    }

    FamilyBean mFamilyBean;
    String jsonBeanStr;
    SoftKeyboardStateHelper softKeyboardStateHelper;

    @Override
    public EditFamilyPresenter createPresenter() {
        return new EditFamilyPresenter();
    }

    @Override
    protected void initialize() {
        jsonBeanStr = getIntent().getStringExtra("jsonBean");
        mFamilyBean = new Gson().fromJson(jsonBeanStr, FamilyBean.class);
        // Only the family name is prefilled; setting etFamilyName does not fire the gateway
        // watcher added next, so no lookup starts here.
        etFamilyName.setText(mFamilyBean.getFamily_name());
        //监听网关输入，软键盘未弹出时校验网关
        etGateWay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // a gateway looked up for the earlier text no longer counts
                mGateWayBean = null;
                String name = editable.toString();
                // While the keyboard is up, typing starts no lookup per keystroke, and the check
                // waits for onSoftKeyboardClosed; text set with the keyboard down, such as a scan
                // result, is looked up at once and without trimming.
                if (!softKeyboardStateHelper.isSoftKeyboardOpened()) {
                    getPresenter().checkGateWay(name);
                }
            }
        });
        // Created after the watcher is added, which is enough because the watcher reads it only on
        // later gateway text changes, after initialize returns.
        softKeyboardStateHelper = new SoftKeyboardStateHelper(this);
        softKeyboardStateHelper.addSoftKeyboardStateListener(this);
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
    }

    @Override
    public void onSoftKeyboardClosed() {
        // Only a close while the gateway field has focus triggers a lookup, and empty text is
        // skipped, so closing the keyboard from the name field leaves mGateWayBean as it is.
        if (etGateWay.isFocused()) {
            String gateWayName = etGateWay.getText().toString().trim();
            if (!TextUtils.isEmpty(gateWayName)) {
                getPresenter().checkGateWay(gateWayName);
            }
        }
    }

    @OnClick({R.id.ivScan})
    public void onClick(View view) {
        if (view.getId() == R.id.ivScan) {
            openScan();
        }
    }

    private void openScan() {
        QRCodeUtils.scan(getActivity(), new QRCodeUtils.OnQRCodeScanListener() {
            @Override
            public void scanResult(String result) {
                // Setting the text fires afterTextChanged, which clears the previous gateway and,
                // with the keyboard closed, starts the lookup for the scanned value.
                etGateWay.setText(result);
            }
        });
    }

    @Override
    public void editFamily(String result) {
        // Posts event code 0 with a null payload through EventBusUtils before the screen closes.
        EventBusUtils.post(0, null);
        ToastUtil.s("编辑成功");
        //延迟1s将本页面关闭
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallback<Long>() {
                    @Override
                    public void onSuccess(@Nullable Long aLong) {
                        finish();
                    }
                });
    }

    GateWayBean mGateWayBean;

    @Override
    public void checkGateWay(GateWayBean bean) {
        // A null bean clears the stored gateway but leaves the address field untouched; a non-null
        // one replaces the address text with the gateway's.
        mGateWayBean = bean;
        if (mGateWayBean != null) {
            etFamilyAddress.setText(mGateWayBean.getAddress());
        }
    }

    @Override
    public void onApiException(ApiException e) {
        // An API error reported here also drops the looked-up gateway and empties the address, so
        // save stays blocked until a new lookup succeeds.
        mGateWayBean = null;
        etFamilyAddress.setText("");
        ToastUtil.s(e.getMessage());
    }
}
