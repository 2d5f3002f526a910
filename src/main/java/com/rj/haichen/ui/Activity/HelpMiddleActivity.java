/*
 * Shows a help menu whose rows lead to a customer-service call or a feedback screen. initialize
 * asks the presenter for configuration, which comes back through getConfig and is stored in
 * configBean. The call row requests phone permissions and, once all are granted, opens a confirm
 * dialog built from the stored service number. Confirming opens the dialer with that number filled
 * in through ACTION_DIAL, so the user still places the call.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.app.Constants;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.ConfigBean;
import com.rj.haichen.ui.contract.HelpMiddleContract;
import com.rj.haichen.ui.presenter.HelpMiddlePresenter;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.RxPermissionsUtil;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

public class HelpMiddleActivity extends ToolbarActivity<HelpMiddlePresenter> implements HelpMiddleContract.Display {
    ConfigBean configBean;
    @BindView(R.id.llLayout1)
    LinearLayout llLayout1;
    @BindView(R.id.llLayout2)
    LinearLayout llLayout2;
    @BindView(R.id.llLayout3)
    LinearLayout llLayout3;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HelpMiddleActivity.class));
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("帮助与反馈")
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    @Override
    protected void initialize() {
        getPresenter().getConfig();
    }

    @Override
    public HelpMiddlePresenter createPresenter() {
        return new HelpMiddlePresenter();
    }

    @OnClick({R.id.llLayout1, R.id.llLayout2, R.id.llLayout3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llLayout2: //联系客服
                // accept runs for each Permission the stream emits. The dialog opens only when
                // isHasAll confirms that every permission in call_phone_permissions is held.
                RxPermissionsUtil.requestMore(getActivity(), Constants.call_phone_permissions).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        L.i("requestMuch", "name = " + permission.name + "\nresult = " + permission.granted);
                        if (RxPermissionsUtil.isHasAll(getActivity(), Constants.call_phone_permissions)) {
                            showCallDialog();
                        }
                    }
                });
                break;
            case R.id.llLayout3: //用户反馈
                UserBackActivity.start(getContext());
                break;
        }
    }

    PromptDialog promptDia;

    /**
     * Does nothing until getConfig has delivered a ConfigBean, so a tap made before the presenter
     * answers shows no dialog.
     */
    private void showCallDialog() {
        if (configBean != null) {
            promptDia = new PromptDialog(getContext());
            promptDia.setTitle("联系客服");
            promptDia.setContent("呼叫客服电话：" + configBean.getCustomer_service_tel());
            promptDia.setNegativeButton("取消", R.color.textRegist);
            promptDia.setPositiveButton("呼叫", R.color.positiveColor);
            promptDia.setCanceledOnTouchOutside(false);
            promptDia.setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(PromptDialog dialog, boolean isPositive) {
                    if (isPositive) {// 打电话
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // The number is read from configBean again when the button is tapped, not
                        // copied when the dialog was built.
                        Uri data = Uri.parse("tel:" + configBean.getCustomer_service_tel());
                        intent.setData(data);
                        startActivity(intent);
                    }
                    // Dismissed for either button; on the positive button this happens after the
                    // dial intent has been started.
                    dialog.dismiss();
                }
            });
            promptDia.show();
        }
    }

    @Override
    public void getConfig(ConfigBean configBean) {
        // Called with the presenter's configuration, and it replaces any earlier value.
        this.configBean = configBean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_middle;
    }
}
