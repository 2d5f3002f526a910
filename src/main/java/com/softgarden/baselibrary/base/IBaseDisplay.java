/*
 * Lists what presenters may call on a page: its Context, showing and hiding a progress dialog, a
 * re-login prompt and a lifecycle-binding transformer.
 */
package com.softgarden.baselibrary.base;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * 所有页面(Activity/Fragment)的基础接口
 */
public interface IBaseDisplay {

    Context getContext();

    void showProgressDialog();

    void hideProgressDialog();

    /**
     * 登录失效时提示重新登录
     */
    void showReLoginDialog();

    <T> LifecycleTransformer<T> bindToLifecycle();
}
