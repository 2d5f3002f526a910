/*
 * Shows one membership request message and lets the user approve or reject it. start passes the
 * message as JSON; initialize parses it and asks ApplyDetailPresenter for the current detail by
 * message id. messageDetail then shows the panel that matches the message's son_type. The buttons
 * switch panels with showViews(int), and agree and reject send the intent message's jump id to the
 * presenter. Each presenter callback posts event code 10, and agree or reject also closes the
 * screen.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.MessageBean;
import com.rj.haichen.ui.contract.ApplyDetailContract;
import com.rj.haichen.ui.presenter.ApplyDetailPresenter;
import com.rj.haichen.utils.EventBusUtils;
import com.rj.haichen.utils.TimeUtils;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

public class ApplyDetailActivity extends ToolbarActivity<ApplyDetailPresenter> implements ApplyDetailContract.Display {

    @BindView(R.id.tvApplyTime)
    TextView tvApplyTime;
    @BindView(R.id.tvApplyContent)
    TextView tvApplyContent;
    @BindView(R.id.tvApplyAgree)
    TextView tvApplyAgree;
    @BindView(R.id.tvApplyCancel)
    TextView tvApplyCancel;
    @BindView(R.id.tvApplyConfirm)
    TextView tvApplyConfirm;
    @BindView(R.id.tvApplyConfirm2)
    TextView tvApplyConfirm2;
    @BindView(R.id.tvApplyReject)
    TextView tvApplyReject;
    @BindView(R.id.llApplyJoin)
    LinearLayout llApplyJoin;
    @BindView(R.id.llApplyReject)
    LinearLayout llApplyReject;
    @BindView(R.id.tvApplyReason)
    TextView tvApplyReason;
    @BindView(R.id.llApplyRejectDetail)
    LinearLayout llApplyRejectDetail;
    @BindView(R.id.llApplySuccess)
    LinearLayout llApplySuccess;
    @BindView(R.id.cbApplyBlack)
    CheckBox cbApplyBlack;
    @BindView(R.id.etApplyInput)
    AppCompatEditText etApplyInput;

    /**
     * inMsgBean is parsed from the Intent and supplies the ids for every request. mMsgBean is the
     * presenter's copy and is used only for display.
     */
    MessageBean inMsgBean;
    MessageBean mMsgBean;
    /**
     * Replaced by a new dialog on every agree tap.
     */
    PromptDialog promptDia;

    public static void start(Context context, String jsonBean) {
        Intent intent = new Intent(context, ApplyDetailActivity.class);
        intent.putExtra("jsonBean", jsonBean);
        context.startActivity(intent);
    }


    @Override
    public ApplyDetailPresenter createPresenter() {
        return new ApplyDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_detail;
    }

    @Override
    @Nullable
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("申请详情")
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    @Override
    protected void initialize() {
        // If the extra is missing, Gson returns null and the next line throws
        // NullPointerException.
        String jsonBean = getIntent().getStringExtra("jsonBean");
        inMsgBean = new Gson().fromJson(jsonBean, MessageBean.class);
        // Appending "" turns the id into the String the presenter expects.
        getPresenter().messageDetail(inMsgBean.getMessage_id() + "");
    }

    @Override//状态不同时显示的页面不同
    public void messageDetail(MessageBean mMsgBean) {
        this.mMsgBean = mMsgBean;
        showViews(this.mMsgBean);
        EventBusUtils.post(10, null);
    }

    @Override
    public void agreeJoin(String jumpId) {
        EventBusUtils.post(10, null);
        finish();
    }

    @Override
    public void rejectJoin(String jumpId) {
        EventBusUtils.post(10, null);
        finish();
    }

    /**
     * Maps son_type to a panel: 2 shows the join panel with the request title, 3 shows the success
     * panel, and 4 shows the rejection time and reason. Other values show no panel. Nothing is
     * hidden first, so this relies on the layout's starting visibility.
     */
    private void showViews(MessageBean bean) {
        switch (bean.getSon_type()) {
            case 2://新成员申请
                llApplyJoin.setVisibility(View.VISIBLE);
                tvApplyContent.setText(bean.getTitle());
                break;
            case 3://申请成功
                llApplySuccess.setVisibility(View.VISIBLE);
                break;
            case 4://已拒绝
                llApplyRejectDetail.setVisibility(View.VISIBLE);
                // Appending "000" turns a seconds timestamp into milliseconds, for example "1700"
                // becomes "1700000".
                tvApplyTime.setText(TimeUtils.timeStr2Str(bean.getAdd_time() + "000", "yyyy.MM.dd HH:mm"));
                tvApplyReason.setText(bean.getContent());
                break;
            default:
                break;
        }
    }

    /**
     * Uses its own codes, which differ from son_type: state 0 matches son_type 2, state 1 matches
     * 3, and state 2 matches 4. State 3 is the reason-entry panel, which has no son_type. All four
     * panels are hidden first so exactly one is visible; an unknown state leaves none.
     */
    private void showViews(int state) {
        llApplyJoin.setVisibility(View.GONE);
        llApplySuccess.setVisibility(View.GONE);
        llApplyRejectDetail.setVisibility(View.GONE);
        llApplyReject.setVisibility(View.GONE);
        switch (state) {
            case 0://加入申请
                llApplyJoin.setVisibility(View.VISIBLE);
                break;
            case 1://申请成功
                llApplySuccess.setVisibility(View.VISIBLE);
                break;
            case 2://已拒绝
                llApplyRejectDetail.setVisibility(View.VISIBLE);
                break;
            case 3://拒绝理由输入
                llApplyReject.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tvApplyAgree, R.id.tvApplyCancel, R.id.tvApplyConfirm, R.id.tvApplyReject, R.id.tvApplyConfirm2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvApplyAgree:
                showAgreeDialog();
                break;
            case R.id.tvApplyReject:
                // Reject does not send anything yet; it swaps the join panel for the reason input,
                // and Cancel swaps back.
                showViews(3);
                break;
            case R.id.tvApplyCancel:
                showViews(0);
                break;
            case R.id.tvApplyConfirm2://拒绝
                // The reason is trimmed, so input made only of spaces counts as empty and is
                // refused with a toast.
                String reason = etApplyInput.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    ToastUtil.s("请输入拒绝理由");
                    return;
                }
                // The checkbox becomes "1" when checked and "0" otherwise. Success arrives in
                // rejectJoin, which closes the screen.
                getPresenter().rejectJoin(inMsgBean.getJump_id() + "", reason, cbApplyBlack.isChecked() ? "1" : "0");
                break;
            case R.id.tvApplyConfirm://申请成功的确定
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Outside touches are disabled so the dialog closes only through a button. Only the positive
     * button sends agreeJoin, and both buttons dismiss the dialog.
     */
    private void showAgreeDialog() {
        promptDia = new PromptDialog(getContext());
        promptDia.setContent("同意对方加入家庭？");
        promptDia.setNegativeButton("取消", R.color.textRegist);
        promptDia.setPositiveButton("确定", R.color.positiveColor);
        promptDia.setCanceledOnTouchOutside(false);

        promptDia.setOnButtonClickListener((dialog, confirm) -> {
            if (confirm) {
                getPresenter().agreeJoin(inMsgBean.getJump_id() + "");
            }
            dialog.dismiss();
        });
        promptDia.show();
    }

}
