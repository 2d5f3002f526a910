/*
 * Looks up a family by gateway serial number and lets the user ask to join it. The serial comes
 * from the text field, either typed or filled by a QR scan, and goes to
 * SearchFamilyPresenter.searchFamily. The searchFamily callback shows the family details in place
 * of the search panel, and cancel switches back. A successful join request shows a toast and
 * closes the screen. A not-found error opens a dialog, and other errors show their message.
 */
package com.rj.haichen.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.FamilyBean;
import com.rj.haichen.network.ApiException;
import com.rj.haichen.ui.contract.SearchFamilyContract;
import com.rj.haichen.ui.presenter.SearchFamilyPresenter;
import com.rj.haichen.utils.QRCodeUtils;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

public class SearchFamilyActivity extends ToolbarActivity<SearchFamilyPresenter> implements SearchFamilyContract.Display {


    @BindView(R.id.etGateWay)
    AppCompatEditText etGateWay;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.ivScan)
    AppCompatImageView ivScan;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvFamilyJoin)
    TextView tvFamilyJoin;
    @BindView(R.id.tvFamilyName)
    TextView tvFamilyName;
    @BindView(R.id.tvFamilyCreator)
    TextView tvFamilyCreator;
    @BindView(R.id.tvFamilyAddress)
    TextView tvFamilyAddress;
    @BindView(R.id.tvFamilyCode)
    TextView tvFamilyCode;
    @BindView(R.id.llFamilyDetail)
    LinearLayout llFamilyDetail;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;

    /**
     * Family from the last successful search, or null after cancel; join is only sent while this
     * is non-null.
     */
    FamilyBean mSearchFamilyBean;
    /**
     * Created on the first not-found error and reused for later ones.
     */
    PromptDialog promptDia;


    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchFamilyActivity.class));
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("搜索家庭")
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_family;
    }

    @Override
    protected void initialize() {

    }

    @OnClick({R.id.ivScan, R.id.tvNext, R.id.tvCancel, R.id.tvFamilyJoin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivScan:
                openScan();
                break;
            case R.id.tvNext:
                // The serial is trimmed, so input of only spaces counts as empty and is rejected
                // before any request.
                String serial = etGateWay.getText().toString().trim();
                if (TextUtils.isEmpty(serial)) {
                    ToastUtil.s("请输入网关序列号");
                    return;
                }
                getPresenter().searchFamily(serial);
                break;
            case R.id.tvCancel:
                // Passing null clears the remembered family and switches back to the search panel.
                initFamily(null);
                break;
            case R.id.tvFamilyJoin:
                // The numeric family id is sent as a string; a tap with no family found does
                // nothing.
                if (mSearchFamilyBean != null) getPresenter().joinFamily(mSearchFamilyBean.getFamily_id() + "");
                break;
            default:
                break;
        }
    }

    private void openScan() {
        QRCodeUtils.scan(getActivity(), new QRCodeUtils.OnQRCodeScanListener() {
            @Override
            public void scanResult(String text) {
                // The scan result only fills the input, so the user still taps next to search.
                etGateWay.setText(text);
            }
        });
    }



    @Override
    public SearchFamilyPresenter createPresenter() {
        return new SearchFamilyPresenter();
    }

    @Override
    public void searchFamily(FamilyBean familyBean) {
        initFamily(familyBean);
    }

    /**
     * Keeps the stored family and the visible panel in step: with a family the details panel is
     * shown, with null the search panel is.
     */
    private void initFamily(FamilyBean familyBean) {
        mSearchFamilyBean = familyBean;
        if (familyBean != null) {
            llFamilyDetail.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);
            tvFamilyName.setText("家庭名称：" + familyBean.getFamily_name());
            tvFamilyCreator.setText("创建者：" + familyBean.getNickname());
            tvFamilyAddress.setText("家庭位置：" + familyBean.getAddress());
            tvFamilyCode.setText("网关序列号：" + familyBean.getEquipment_code());
        } else {
            llFamilyDetail.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onApiException(ApiException e) {
        // Only this exact server message opens the dialog; any other error text is shown as a
        // toast.
        if ("搜索不到该家庭".equals(e.getMessage())){
            showSearchDialog();
        }else {
            ToastUtil.s(e.getMessage());
        }
    }

    @Override
    public void joinFamily(String msg) {
        // The returned message is not shown; the screen shows a fixed text and closes.
        ToastUtil.s("已申请加入");
        finish();
    }
    private void showSearchDialog(){
        if (promptDia == null) {
            promptDia = new PromptDialog(getContext());
            promptDia.setContent("搜索不到该家庭");
            promptDia.setNegativeButton("");
            promptDia.setPositiveButton("确定", R.color.positiveColor);
            promptDia.setCanceledOnTouchOutside(false);
            promptDia.setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(PromptDialog dialog, boolean confirm) {
                    // Both buttons only close the dialog, so the user stays on the search screen.
                    dialog.dismiss();
                }
            });
        }
        promptDia.show();
    }
}
