/*
 * Shows the details of an offline message. start() passes jumpId and message_id, and initialize()
 * hands both to the presenter's logoutDetail request. When the LogoutBean arrives, the
 * logoutDetail callback fills the title, content and number views and then posts event code 24
 * with no payload.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.LogoutBean;
import com.rj.haichen.ui.contract.MessageLogoutContract;
import com.rj.haichen.ui.presenter.MessageLogoutPresenter;
import com.rj.haichen.utils.EventBusUtils;
import com.softgarden.baselibrary.utils.ContextUtil;

public class MessageLogoutActivity extends ToolbarActivity<MessageLogoutPresenter> implements MessageLogoutContract.Display {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    String jumpId;
    String message_id;

    /**
     * Both extras are read back under these exact keys in initialize().
     */
    public static void start(Context context,String jumpId,String message_id){
        Intent intent = new Intent(context, MessageLogoutActivity.class);
        intent.putExtra("jumpId",jumpId);
        intent.putExtra("message_id",message_id);
        context.startActivity(intent);
    }
    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder
                .setTitle("离线详情")
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine),1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_logout;
    }

    @Override
    public MessageLogoutPresenter createPresenter() {
        return new MessageLogoutPresenter();
    }



    @Override
    protected void initialize() {

        jumpId = getIntent().getStringExtra("jumpId");
        message_id = getIntent().getStringExtra("message_id");
        // The request is sent as soon as the screen initializes; nothing is shown until the
        // callback fills the views.
        getPresenter().logoutDetail(jumpId, message_id);
    }

    @Override
    public void logoutDetail(LogoutBean bean) {
        initViews(bean);
        // Code 24 is posted only after the details have loaded and been shown, with null as its
        // payload.
        EventBusUtils.post(24, null);
    }

    private void initViews(LogoutBean bean) {
        // Family name goes to tvTitle, address to tvContent, and name to tvNumber.
        tvTitle.setText(bean.getFamily_name());
        tvContent.setText(bean.getAddress());
        tvNumber.setText(bean.getName());
    }
}
