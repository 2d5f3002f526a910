/*
 * Keeps the page in mView from attachView until detachView nulls it, so presenters can reach the
 * page only between those two calls.
 */
package com.softgarden.baselibrary.base;

/**
 * Presenter 基类：页面创建时 attachView，销毁时 detachView
 */
public class BasePresenter<V extends IBaseDisplay> implements IBasePresenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
