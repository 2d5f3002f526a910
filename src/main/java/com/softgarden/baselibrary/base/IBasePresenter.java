/*
 * Presenter contract that pairs attachView with detachView for a page type V.
 */
package com.softgarden.baselibrary.base;

public interface IBasePresenter<V extends IBaseDisplay> {

    void attachView(V view);

    void detachView();
}
