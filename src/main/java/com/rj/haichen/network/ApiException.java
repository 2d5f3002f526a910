/*
 * Unchecked, so it can be thrown inside an Rx map function without a throws clause.
 */
package com.rj.haichen.network;

/**
 * 服务器返回的错误：status 与提示文字
 */
public class ApiException extends RuntimeException {
    private final int status;

    public ApiException(int status, String message) {
        super(message);
        this.status = status;
    }
}
