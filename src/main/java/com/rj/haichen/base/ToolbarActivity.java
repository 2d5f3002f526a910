/*
 * onCreate runs in this order: status bar, the shared toolbar layout, an optional toolbar from
 * setToolbar, the page layout in the content area, view binding, the presenter, EventBus
 * registration, and only then initialize. Because of that order, subclasses can use views, the
 * presenter and events inside initialize. onDestroy undoes these steps. The class also provides
 * progress and re-login dialogs built lazily on first use, photo capture and picking through
 * TakePhoto, and optional press-back-twice-to-exit.
 */
package com.rj.haichen.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.ViewGroup;

import com.mirkowu.basetoolbar.BaseToolbar;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.rj.haichen.R;
import com.rj.haichen.ui.Activity.LoginActivity;
import com.rj.haichen.utils.SPManager;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类：标题栏 + 页面布局、ButterKnife、Presenter、EventBus、拍照/选图
 */
public abstract class ToolbarActivity<P extends IBasePresenter> extends RxAppCompatActivity
        implements IBaseDisplay, TakePhoto.TakeResultListener {

    /**
     * Uses the runtime class, so log lines carry the subclass name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected BaseToolbar mBaseToolbar;
    private P mPresenter;
    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;
    private PromptDialog mReLoginDialog;
    private TakePhoto mTakePhoto;
    /**
     * 页面存活(onCreate 到 onDestroy 之间)
     */
    protected boolean isActivity;
    /**
     * 为 true 时按两次返回键才退出
     */
    protected boolean isOpen2Back;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long mLastBackTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActivity = true;
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
        setContentView(R.layout.activity_toolbar);
        ViewGroup content = findViewById(R.id.mBaseContent);
        // 返回 null 的页面没有标题栏
        BaseToolbar.Builder builder = setToolbar(new BaseToolbar.Builder(this)
                .addLeftImage(R.drawable.ic_toolbar_back, v -> onBackPressed()));
        if (builder != null) {
            mBaseToolbar = builder.build();
            StatusBarUtil.setStatusBarPadding(this, mBaseToolbar);
            ((ViewGroup) content.getParent()).addView(mBaseToolbar, 0);
        }
        // The page goes into the content container, not the window root, so the toolbar stays
        // above it.
        getLayoutInflater().inflate(getLayoutId(), content, true);

        // Binding must come after the inflate, or ButterKnife finds no page views.
        mUnbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        if (mPresenter != null) mPresenter.attachView(this);
        // EventBus requires a subscriber method, and this class declares onEventBus, so subclasses
        // without their own handler can still register.
        EventBus.getDefault().register(this);
        initialize();
    }

    protected abstract int getLayoutId();

    @Nullable
    protected abstract BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder);

    protected abstract void initialize();

    /**
     * 没有 Presenter 的页面不用重写
     */
    public P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return mPresenter;
    }

    public BaseToolbar getToolbar() {
        return mBaseToolbar;
    }

    @Override
    public Context getContext() {
        return this;
    }

    public AppCompatActivity getActivity() {
        return this;
    }

    /**
     * EventBus 事件，子类按 code 处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusBean bean) {
    }

    @Override
    public void showProgressDialog() {
        // The dialog is built on the first call and reused after that.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
    }

    /**
     * 登录失效：清掉本地用户，回到登录页
     */
    @Override
    public void showReLoginDialog() {
        if (mReLoginDialog == null) {
            mReLoginDialog = new PromptDialog(this);
            mReLoginDialog.setContent("登录失效，请重新登录");
            mReLoginDialog.setNegativeButton("");
            mReLoginDialog.setPositiveButton("确定", R.color.positiveColor);
            // The dialog cannot be cancelled, so the user must confirm. Confirming clears the
            // saved user and opens the login page with an empty argument.
            mReLoginDialog.setCancelable(false);
            mReLoginDialog.setOnButtonClickListener((dialog, positive) -> {
                dialog.dismiss();
                SPManager.removeUserInfo();
                LoginActivity.start(getContext(), "");
            });
        }
        mReLoginDialog.show();
    }

    /**
     * 拍照，结果回到 takeSuccess / takeFail / takeCancel
     */
    public void takePhoto(boolean compress) {
        getTakePhoto().onPickFromCapture(compress);
    }

    /**
     * 从相册选 limit 张
     */
    public void selectPhoto(boolean compress, int limit) {
        getTakePhoto().onPickMultiple(limit, compress);
    }

    private TakePhoto getTakePhoto() {
        if (mTakePhoto == null) mTakePhoto = new TakePhoto(this, this);
        return mTakePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.w(TAG, "takeFail: " + msg);
    }

    @Override
    public void takeCancel() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TakePhoto gets its camera and gallery results here, and they are forwarded only after
        // takePhoto or selectPhoto has created it.
        if (mTakePhoto != null) mTakePhoto.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // With isOpen2Back set, a press at 10000 ms after a hint at 9000 ms is 1000 ms apart and
        // exits. A press 2500 ms after the hint only shows the hint again.
        if (isOpen2Back && System.currentTimeMillis() - mLastBackTime > 2000) {
            mLastBackTime = System.currentTimeMillis();
            ToastUtil.s("再按一次退出");
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        isActivity = false;
        // The progress dialog is dismissed before the window goes away.
        hideProgressDialog();
        if (mPresenter != null) mPresenter.detachView();
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) mUnbinder.unbind();
        super.onDestroy();
    }
}
