/*
 * Base for every fragment with a presenter: the presenter lives from onCreate() to onDestroy(),
 * while views are bound in onCreateView() and unbound in onDestroyView(). The isPrepared and
 * isFirstVisible flags decide when lazyLoad() runs. They are reset when the view is destroyed, so
 * a rebuilt view loads again the first time it is seen. Loading dialogs and re-login prompts are
 * passed on to the host activity.
 */
package com.softgarden.baselibrary.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：布局、ButterKnife、Presenter 和懒加载。
 * 视图建好后先 initEventAndData()，第一次对用户可见时 lazyLoad()，之后每次可见/不可见回调
 * onUserVisible() / onUserInvisible()（ViewPager 通过 setUserVisibleHint 告知）。
 */
public abstract class BaseFragment<P extends IBasePresenter> extends RxFragment implements IBaseDisplay {

    private P mPresenter;
    private Unbinder mUnbinder;
    /**
     * True only between onViewCreated() and onDestroyView(); visibility hints that arrive outside
     * that window are ignored.
     */
    private boolean isPrepared;
    /**
     * Ensures lazyLoad() runs once per view, and later returns to the page go to onUserVisible()
     * instead.
     */
    private boolean isFirstVisible = true;

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    protected abstract void lazyLoad();

    /**
     * 没有 Presenter 的页面不用重写
     */
    public P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is made before any view exists, so it outlives view rebuilds; it is null
        // for fragments without one.
        mPresenter = createPresenter();
        if (mPresenter != null) mPresenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView() can clear the bound fields.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        // Runs before lazyLoad() so subclasses can set up lists and adapters before any data is
        // requested.
        initEventAndData();
        // A fragment outside a pager keeps the default hint of true, so it loads right away. A
        // pager page that starts hidden waits for setUserVisibleHint(true).
        if (getUserVisibleHint()) {
            isFirstVisible = false;
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that comes before the view exists is only stored, and onViewCreated() reads it
        // through getUserVisibleHint().
        if (!isPrepared) return;
        if (!isVisibleToUser) {
            onUserInvisible();
        } else if (isFirstVisible) {
            isFirstVisible = false;
            lazyLoad();
        } else {
            onUserVisible();
        }
    }

    /**
     * 再次对用户可见
     */
    public void onUserVisible() {
    }

    /**
     * 对用户不可见（切到别的页）
     */
    public void onUserInvisible() {
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        // Without this reset, a rebuilt view would never call lazyLoad() again.
        isFirstVisible = true;
        if (mUnbinder != null) mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Detached only here, not in onDestroyView(), to match attaching in onCreate().
        if (mPresenter != null) mPresenter.detachView();
        super.onDestroy();
    }

    // 加载框和重新登录交给所在的 Activity

    @Override
    public void showProgressDialog() {
        // Does nothing when the host does not implement IBaseDisplay or the fragment has no
        // activity.
        if (getActivity() instanceof IBaseDisplay) ((IBaseDisplay) getActivity()).showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        if (getActivity() instanceof IBaseDisplay) ((IBaseDisplay) getActivity()).hideProgressDialog();
    }

    @Override
    public void showReLoginDialog() {
        if (getActivity() instanceof IBaseDisplay) ((IBaseDisplay) getActivity()).showReLoginDialog();
    }
}
