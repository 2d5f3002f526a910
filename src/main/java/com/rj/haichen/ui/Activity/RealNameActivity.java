/*
 * Collects an ID card number, a name and front and back photos of the card, uploads the photos,
 * then submits a real-name request carrying the returned image URLs. Submission runs in two steps:
 * onClick validates the fields and sends both encoded photos to the presenter, and the presenter's
 * uploadImages callback then reads the fields again and calls realName. Tapping a photo view
 * records which one was tapped in clickposi before the picker dialog opens. takeSuccess uses that
 * value to store the image as the front or back photo, or to send it for card recognition, whose
 * result fills in the number and name. The launch type in mType decides what happens after a
 * successful submission and on back press.
 */
package com.rj.haichen.ui.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.ImagesBean;
import com.rj.haichen.bean.ImagesUploadBean;
import com.rj.haichen.network.ICCBean;
import com.rj.haichen.ui.contract.RealNameContract;
import com.rj.haichen.ui.presenter.RealNamePresenter;
import com.rj.haichen.utils.ImageUtil;
import com.rj.haichen.utils.LogUtils;
import com.rj.haichen.utils.OtherUtils;
import com.softgarden.baselibrary.dialog.BottomListDialog;
import com.softgarden.baselibrary.utils.BitmapUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class RealNameActivity extends ToolbarActivity<RealNamePresenter> implements RealNameContract.Display {
    /**
     * Launch type read from the "type" extra in initialize; "1" and "2" are the only values the
     * callbacks act on.
     */
    String mType;

    @BindView(R.id.etCardNumber)
    AppCompatEditText etCardNumber;
    @BindView(R.id.ivPhoto)
    AppCompatImageView ivPhoto;
    @BindView(R.id.etName)
    AppCompatEditText etName;
    @BindView(R.id.ivPrePhoto)
    AppCompatImageView ivPrePhoto;
    @BindView(R.id.ivBackPhoto)
    AppCompatImageView ivBackPhoto;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Caller learns the outcome through onActivityResult; onBackPressed sets RESULT_OK only for
     * type "1", which is how RegistActivity (type "1", request code 666) knows to continue.
     */
    public static void start(Activity context, String type,int requestCode) {
        Intent intent = new Intent(context, RealNameActivity.class);
        intent.putExtra("type", type);
        context.startActivityForResult(intent,requestCode);

    }

    /**
     * Plain launch with no result delivered back to the caller.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, RealNameActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_realname;
    }

    @Override
    @Nullable
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder;
    }

    @Override
    protected void initialize() {
        // Null when the extra is absent, in which case neither branch in realName nor the
        // setResult in onBackPressed runs.
        mType = getIntent().getStringExtra("type");
    }

    @Override
    public RealNamePresenter createPresenter() {
        return new RealNamePresenter();
    }

    /**
     * For submit the checks run in a fixed order (card number empty, card number invalid per
     * OtherUtils.checkIdCard, name empty, photos missing) and the first failure shows a toast and
     * returns; only the image upload starts here.
     */
    @OnClick({R.id.tvSubmit, R.id.ivPhoto, R.id.ivPrePhoto, R.id.ivBackPhoto})
    public void onClick(View view) {
        String cardNumber;
        String name;
        switch (view.getId()) {
            case R.id.tvSubmit:
                cardNumber = etCardNumber.getText().toString().trim();
                name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(cardNumber)) {
                    ToastUtil.s("请填写身份证号");
                    return;
                }
                if (!OtherUtils.checkIdCard(cardNumber)) {
                    ToastUtil.s("请填写有效身份证号");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.s("请填写姓名");
                    return;
                }
                // preBase64 and backBase64 are only set in takeSuccess, so both ID photos must be
                // taken before submitting.
                if (TextUtils.isEmpty(preBase64) || TextUtils.isEmpty(backBase64)) {
                    ToastUtil.s("请上传图片");
                    return;
                }
                //上传图片
                List<String> list = new ArrayList<>();
                list.add(preBase64);
                list.add(backBase64);
                ImagesUploadBean bean = new ImagesUploadBean(list);
                getPresenter().uploadImages(bean);
                break;
            // Each photo view sets clickposi before opening the picker so takeSuccess knows where
            // the result goes: 1 front, 2 back, 3 recognition.
            case R.id.ivPhoto:
                clickposi = 3;
                showPhotoTypeDia();
                break;
            case R.id.ivPrePhoto:
                clickposi = 1;
                showPhotoTypeDia();
                break;
            case R.id.ivBackPhoto:
                clickposi = 2;
                showPhotoTypeDia();
                break;
        }
    }

    /**
     * Zero until a photo view is tapped, and takeSuccess ignores images while it is zero; each tap
     * overwrites it with the last view tapped.
     */
    int clickposi;

    /**
     * Position 0 calls takePhoto and position 1 calls selectPhoto with the arguments shown; the
     * picked image comes back through takeSuccess, takeFail or takeCancel.
     */
    public void showPhotoTypeDia() {
        BottomListDialog dialog = new BottomListDialog();
        dialog.setTitle("选择方式");
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("从相册中选择");
        dialog.setData(list);
        dialog.setOnItemClickListener(new BottomListDialog.OnItemClickListener<String>() {
            @Override
            public void onItemClick(BottomListDialog dialog, String item, int position) {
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
        dialog.show(getActivity());
    }

    /**
     * Base64 JPEG of the front and back photos, null until takeSuccess fills them; a null from
     * bitmapToString leaves them null, so submit asks for the pictures again.
     */
    String preBase64;
    String backBase64;


    /**
     * Decodes the file, re-encodes it as JPEG at quality 40 to shrink the upload, and returns
     * Base64 with DEFAULT flags, which wrap lines every 76 characters and add a trailing newline.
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
        // Every returned image is handled with the current clickposi; with several images each one
        // is posted in turn, so the last one processed ends up stored and shown.
        for (final TImage image : result.getImages()) {
            LogUtils.i("take_photo", "takeSuccess：" + image.getCompressPath());
            // Runs on the UI thread because image views and the presenter are touched; if already
            // on the UI thread, Android runs it immediately.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (clickposi == 1) {
                        preBase64 = bitmapToString(image.getCompressPath());
                        ImageUtil.load(ivPrePhoto, image.getCompressPath());
                    } else if (clickposi == 2) {
                        backBase64 = bitmapToString(image.getCompressPath());
                        ImageUtil.load(ivBackPhoto, image.getCompressPath());

                    } else if (clickposi == 3) {
                        // Recognition path: encodes at quality 80 through BitmapUtil and sends it
                        // to ICCard instead of storing it, and no preview is shown.
                        String upload = BitmapUtil.bitmaptoBase64(BitmapFactory.decodeFile(image.getCompressPath()), 80);
                        getPresenter().ICCard(upload);
                    }
                }
            });
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // Toast shown after the base handling for any failed take or selection.
        ToastUtil.s("加载失败，请重试");
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * Final step after the real-name request succeeds: type "1" opens MainActivity without
     * finishing this screen, type "2" finishes it, and any other type stays here.
     */
    @Override
    public void realName(String msg) {
        ToastUtil.s("提交成功，请静待审核结果");
        if ("1".equals(mType)) {
            MainActivity.start(getContext());
        } else if ("2".equals(mType)) {
            finish();
        }

    }

    @Override
    public void uploadImage(ImagesBean bean) {

    }

    /**
     * Second step of submission; the name and card number are read again, so edits made while the
     * upload ran are the ones sent.
     */
    @Override
    public void uploadImages(List<ImagesBean> beans) {
        String cardNumber = etCardNumber.getText().toString().trim();
        String name = etName.getText().toString().trim();
        // Expects at least two beans; index 0 and 1 are used as front and back, mirroring the
        // order the photos were added in onClick.
        getPresenter().realName(name, cardNumber, beans.get(0).getUrl(), beans.get(1).getUrl());
    }

    @Override
    public void ICCard(ICCBean bean) {
        // Result "1" overwrites both fields with the recognised number and name, "2" shows the
        // returned description, and any other value is ignored.
        if ("1".equals(bean.getRes())) {
            etCardNumber.setText(bean.getIdcard());
            etName.setText(bean.getName());
        } else if ("2".equals(bean.getRes())) {
            ToastUtil.s(bean.getDescription());
        }
    }




    /**
     * Type "1" sets RESULT_OK before finishing so the caller can move on; every other type
     * finishes with the default result, and super is not called.
     */
    @Override
    public void onBackPressed() {
        if ("1".equals(mType)) {
            setResult(RESULT_OK);
        }
        finish();
    }
}
