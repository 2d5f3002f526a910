package com.rj.haichen.network;

import android.support.annotation.Nullable;

import io.reactivex.Observer;

/**
 * Adds start, success, server-error and finish hooks to the RxJava Observer; success data may be
 * null.
 */
public interface Callback<T> extends Observer<T> {

    void onStart();

    void onSuccess(@Nullable T t);

    void onApiException(ApiException e);

    void onFinish();
}
