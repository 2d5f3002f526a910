/*
 * First step of creating a scene: the user enters a name and picks a picture by camera or gallery,
 * and Next passes both to SceneSettingActivity. The chosen file is decoded, re-encoded as JPEG and
 * kept in sceneImage as a Base64 string, which is what the next screen receives instead of a path.
 * Picking relies on takePhoto, selectPhoto and the takeSuccess and takeFail callbacks from the
 * base activity. When a result returns RESULT_OK with request code 1, this screen closes too.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.rj.haichen.R;
import com.rj.haichen.base.ToolbarActivity;
import com.rj.haichen.bean.ImagesBean;
import com.rj.haichen.ui.contract.AddSceneContract;
import com.rj.haichen.ui.presenter.AddScenePresenter;
import com.rj.haichen.utils.ImageUtil;
import com.rj.haichen.utils.LogUtils;
import com.softgarden.baselibrary.dialog.BottomListDialog;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class AddSceneActivity extends ToolbarActivity<AddScenePresenter> implements AddSceneContract.Display {

    @BindView(R.id.etSceneName)
    AppCompatEditText etSceneName;
    @BindView(R.id.ivImage)
    AppCompatImageView ivImage;
    @BindView(R.id.tvNext)
    TextView tvNext;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddSceneActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_scene;
    }

    @Override
    @Nullable
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("添加场景")
                .setBottomDivider(ContextUtil.getColor(R.color.bottomLine),1);
    }

    @Override
    protected void initialize() {

    }

    @OnClick({R.id.tvNext,R.id.ivImage})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvNext:
                // The name is checked before the picture, and both must be non-empty. sceneImage
                // stays null until a picture decodes, so a failed decode is also caught here.
                String name = etSceneName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.s("请输入场景名称");
                    return;
                }

                if (TextUtils.isEmpty(sceneImage)) {
                    ToastUtil.s("请选择场景照片");
                    return;
                }

                SceneSettingActivity.start(getActivity(),name,sceneImage);
                break;

            case R.id.ivImage:
                showPhotoTypeDia();
                break;
        }
    }

    /**
     * Position 0 opens the camera and position 1 the gallery, limited to one picture; the true
     * flag is passed through to both unchanged.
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

    // Base64 of the image file, re-encoded as JPEG at quality 40
    public static String bitmapToString(String filePath) {
        Bitmap bm = BitmapFactory.decodeFile(filePath);
        if (bm == null) {
            // not a picture that can be read
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] bytes = baos.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks every 76 characters, so the string can
        // span several lines.
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @Override
    public AddScenePresenter createPresenter() {
        return new AddScenePresenter();
    }

    @Override
    public void uploadImage(ImagesBean bean) {
        String name = etSceneName.getText().toString().trim();
    }
    /**
     * Base64 JPEG of the chosen picture. It is null before any pick or when decoding failed, and
     * Next refuses to continue while it is empty.
     */
    String sceneImage;

    @Override
    public void takeSuccess(TResult result) {

        // Each image hides the add-picture placeholder, encodes the compressed file into
        // sceneImage and shows it in ivImage. If several images arrive, the last one handled wins,
        // though the gallery request asks for one.
        ArrayList<TImage> images = result.getImages();
        for (TImage image : images) {
            LogUtils.i("take_photo", "takeSuccess：" + image.getCompressPath());
            // The view updates must run on the UI thread, and the bitmap encoding runs there along
            // with them.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    llAddImage.setVisibility(View.GONE);

                    sceneImage = bitmapToString(image.getCompressPath());

                    ImageUtil.load(ivImage,image.getCompressPath());
                }
            });

        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // Runs the base handling, then only shows a retry toast; sceneImage keeps any earlier
        // picture.
        ToastUtil.s("加载失败，请重试");
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @BindView(R.id.llAddImage)
    LinearLayout llAddImage;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only when a result comes back with request code 1 and RESULT_OK; any
        // other result leaves it open.
        if (resultCode== Activity.RESULT_OK && requestCode==1){
            finish();
        }
    }
}
