/*
 * Shows one system message. start puts the message id into the launching intent, and initialize
 * reads it back and asks SystemMessagePresenter for the detail. The presenter answers through
 * messageDetail, which posts event code 24 and then fills the time, title and content views.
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
import com.rj.haichen.bean.MessageBean;
import com.rj.haichen.ui.contract.SystemMessageContract;
import com.rj.haichen.ui.presenter.SystemMessagePresenter;
import com.rj.haichen.utils.EventBusUtils;
import com.rj.haichen.utils.TimeUtils;
import com.softgarden.baselibrary.utils.ContextUtil;

public class SystemMessageDetailActivity extends ToolbarActivity<SystemMessagePresenter> implements SystemMessageContract.Display {

    /**
     * The extra key "messageId" must match the key read in initialize. If they differ, initialize
     * falls back to 0.
     */
    public static void start(Context context, int messageId) {
        Intent starter = new Intent(context, SystemMessageDetailActivity.class);
        starter.putExtra("messageId", messageId);
        context.startActivity(starter);
    }

    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;


    /**
     * Kept only long enough to build the request in initialize.
     */
    int messageId;

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("消息详情").setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message_detail;
    }

    @Override
    protected void initialize() {
        // A missing extra yields 0, which is still sent to the presenter as the string "0".
        messageId = getIntent().getIntExtra("messageId", 0);
        getPresenter().messageDetail(messageId + "");
    }

    @Override
    public SystemMessagePresenter createPresenter() {
        return new SystemMessagePresenter();
    }

    @Override
    public void messageDetail(MessageBean bean) {
        // Event code 24 is posted with a null payload before the text views are filled, once for
        // every detail delivered.
        EventBusUtils.post(24, null);
        // Appending "000" multiplies add_time by 1000 as text, so 1500000000 becomes
        // "1500000000000". The result is then formatted with the pattern yyyy.MM.dd HH:mm.
        tvTime.setText(TimeUtils.timeStr2Str(bean.getAdd_time() + "000", "yyyy.MM.dd HH:mm"));
        tvTitle.setText(bean.getTitle());
        tvContent.setText(bean.getContent());
    }
}
