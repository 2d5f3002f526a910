/*
 * Shows and edits the signed-in user's profile, always drawn from the user cached in SPManager.
 * Each edit goes to UserInfoPresenter. Its reply comes back through the Display callbacks, which
 * write the new user into the cache, redraw the screen and post event code 9. A new avatar takes
 * three round trips: the photo is Base64-encoded and uploaded, the returned url is saved as the
 * header, and then the user is fetched again. Real-name verification runs in RealNameActivity and
 * triggers a fetch when it returns OK.
 */
package com.rj.haichen.ui.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.ImagesBean;
import com.rj.haichen.bean.UserInfoBean;
import com.rj.haichen.ui.contract.UserInfoContract;
import com.rj.haichen.ui.presenter.UserInfoPresenter;
import com.rj.haichen.utils.EventBusUtils;
import com.rj.haichen.utils.ImageUtil;
import com.rj.haichen.utils.LogUtils;
import com.rj.haichen.utils.SPManager;
import com.rj.haichen.widget.EditInputDialog;
import com.rj.haichen.widget.SexSelectDialog;
import com.softgarden.baselibrary.dialog.BottomListDialog;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class UserInfoActivity extends ToolbarActivity<UserInfoPresenter> implements UserInfoContract.Display {


    /**
     * Replaced by a new dialog on every showNameDialog call.
     */
    EditInputDialog inputDia;
    /**
     * Built on first use and reused on later taps.
     */
    SexSelectDialog sexSelectDia;
    @BindView(R.id.ivHeader)
    CircleImageView ivHeader;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.llSex)
    LinearLayout llSex;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.llRealName)
    LinearLayout llRealName;
    @BindView(R.id.tvQq)
    TextView tvQq;
    @BindView(R.id.llQq)
    LinearLayout llQq;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.llEmail)
    LinearLayout llEmail;
    @BindView(R.id.mRootView)
    LinearLayout mRootView;

    public static void start(Context context) {
        Intent starter = new Intent(context, UserInfoActivity.class);
        context.startActivity(starter);
    }


    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("个人资料").setBottomDivider(ContextUtil.getColor(R.color.bottomLine), 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void initialize() {
        initViews();
    }

    /**
     * Reads only from the user cached in SPManager. After the cache changes it must be called
     * again, as getUserInfo and changeUserInfo do.
     */
    private void initViews() {
        UserInfoBean user = SPManager.getUserInfo();
        ImageUtil.load(ivHeader, ImageUtil.handlePath(user.getHead_image()));
        tvName.setText(user.getNickname());
        // Only 2 shows female. 1, 0 or any other value shows male.
        tvSex.setText(user.getSex() == 2 ? "女" : "男");
        tvPhone.setText(user.getPhone());
        int check_status = user.getCheck_status();//0未认证，1.已提交，2.认证通过，3.认证失败
        // The chain tests 0, 1 and 2 in turn. Status 3 and any unlisted value, such as 5, fall
        // through to the last text "未通过".
        tvRealName.setText(check_status == 0 ? "未验证" : check_status == 1 ? "待审核" : check_status == 2 ? "通过验证" : "未通过");
        tvQq.setText(user.getQq());
        tvEmail.setText(user.getEmail());
    }

    @OnClick({R.id.llHeader, R.id.llSex, R.id.llName, R.id.llQq, R.id.llPhone, R.id.llEmail, R.id.llRealName})
    public void onClick(View view) {
        // The phone row is routed here too, but it matches no case, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.llHeader://头像
                showPhotoTypeDia();
                break;
            case R.id.llName://昵称
                showNameDialog(1);
                break;
            case R.id.llSex://性别
                showSexSelectDialog();
                break;
            case R.id.llRealName://实名认证
                UserInfoBean user = SPManager.getUserInfo();
                int check_status = user.getCheck_status();//0未认证，1.已提交，2.认证通过，3.认证失败
                // Only unverified or failed users can open verification; pending or passed users
                // tap with no effect. 666 is the request code that onActivityResult checks.
                if (check_status == 0 || check_status == 3) {
                    RealNameActivity.start(getActivity(), "1", 666);
                }
                break;
            case R.id.llQq://QQ
                showNameDialog(2);
                break;
            case R.id.llEmail://邮箱
                showNameDialog(3);
                break;
        }
    }

    public void showPhotoTypeDia() {
        BottomListDialog dia = new BottomListDialog();
        dia.setTitle("选择方式");
        List<String> datas = new ArrayList<>();
        datas.add("拍照");
        datas.add("从相册中选择");
        dia.setData(datas);
        dia.setOnItemClickListener(new BottomListDialog.OnItemClickListener<String>() {
            @Override
            public void onItemClick(BottomListDialog dialog, String item, int position) {
                // position follows the order in which items were added to datas: 0 opens the
                // camera, 1 the gallery.
                switch (position) {
                    case 0:
                        takePhoto(true);
                        break;
                    case 1:
                        selectPhoto(true, 1);
                        break;
                }
            }
        });
        dia.show(this.getActivity());
    }

    /**
     * Decodes the file, recompresses it as JPEG at quality 40 and returns the bytes as Base64
     * text. Base64.DEFAULT inserts line breaks into the output. Returns null when the file cannot
     * be decoded as an image.
     */
    public static String bitmapToString(String filePath) {
        Bitmap bm = BitmapFactory.decodeFile(filePath);
        if (bm == null) {
            // not a picture that can be read
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] bytes = baos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }


    @Override
    public void takeSuccess(TResult result) {
        // Each returned image starts its own upload, and each upload reply starts its own header
        // change and user fetch.
        for (final TImage image : result.getImages()) {
            LogUtils.i("take_photo", "takeSuccess：" + image.getCompressPath());
            // The whole call runs on the UI thread, including the file decode and JPEG compression
            // inside bitmapToString.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getPresenter().uploadImage(bitmapToString(image.getCompressPath()));
                }
            });
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // Shown after the base handling on every failure, whatever msg says.
        ToastUtil.s("加载失败，请重试");
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void uploadImage(ImagesBean bean) {
        // Second step of the avatar chain: the url of the uploaded image becomes the new header.
        getPresenter().changeUserHeader(bean.getUrl());
    }

    @Override
    public void changeUserHeader(String data) {
        // The reply data is ignored. The user is fetched again so the cache and the views pick up
        // the new header.
        getPresenter().getUserInfo();
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        // The cache is written before initViews, which reads only from it, and event code 9 goes
        // out only once the cache holds the new user.
        SPManager.setUserInfo(bean);
        initViews();
        EventBusUtils.post(9, null);
    }


    /**
     * Same order as getUserInfo: cache, redraw, then event code 9.
     */
    @Override
    public void changeUserInfo(UserInfoBean bean) {
        SPManager.setUserInfo(bean);
        initViews();
        EventBusUtils.post(9, null);
    }

    // type: 1 nickname, 2 QQ, 3 e-mail
    private void showNameDialog(int type) {
        // A new dialog is built on each call, so its title and listener always match this type.
        inputDia = new EditInputDialog(getContext());
        inputDia.setTitle(type == 1 ? "用户名" : type == 2 ? "QQ" : "邮箱");
        inputDia.setNegativeButton("");
        inputDia.setPositiveButton("确定", R.color.positiveColor);
        inputDia.setCanceledOnTouchOutside(true);
        inputDia.setOnButtonClickListener(new EditInputDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(EditInputDialog dialog, boolean positive, String content) {
                if (positive) {
                    // An empty entry keeps the dialog open with a toast. Only a non-empty value
                    // sends a request and dismisses the dialog; a negative tap does neither.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.s("请输入内容");
                        return;
                    }
                    // The value goes into its field's slot of changeUserInfo, and the other three
                    // slots are left empty. Nickname is first, QQ third and e-mail fourth; the
                    // second slot carries the sex, as showSexSelectDialog uses it.
                    if (type == 1) {
                        getPresenter().changeUserInfo(content, "", "", "");
                    } else if (type == 2) {
                        getPresenter().changeUserInfo("", "", content, "");
                    } else if (type == 3) {
                        getPresenter().changeUserInfo("", "", "", content);
                    }
                    dialog.dismiss();
                }
            }
        });
        inputDia.show();
    }

    private void showSexSelectDialog() {
        if (sexSelectDia == null) {
            // The initial choice is the cached sex at the moment the dialog is first built.
            sexSelectDia = new SexSelectDialog(getContext(), SPManager.getUserInfo().getSex());
            sexSelectDia.setCanceledOnTouchOutside(true);
            sexSelectDia.setOnSelectListener(new SexSelectDialog.OnSelectListener() {
                @Override
                public void onSelect(SexSelectDialog dialog, int sex) {
                    LogUtils.i("OnSelectListener", "sex = " + sex + "\nsp_sex = " + SPManager.getUserInfo().getSex());
                    // The pick is compared with the current cache, not with the value the dialog
                    // was built with. For example, with cached sex 1, picking 1 sends nothing,
                    // while picking 2 sends "2" in the second slot.
                    if (SPManager.getUserInfo().getSex() != sex) {
                        getPresenter().changeUserInfo("", sex + "", "", "");
                    }
                }
            });
        }
        sexSelectDia.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 666 refetches the user. Cancelling verification leaves the
        // cached status unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 666) {
            getPresenter().getUserInfo();
        }
    }
}
