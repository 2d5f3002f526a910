/*
 * Public mutable fields; ICCNetworkTransformer also builds one by hand.
 */
package com.rj.haichen.network;

/**
 * 服务器返回的统一格式：status 1 成功，-1 需要重新登录；萤石云返回 code "200"
 */
public class BaseBean<T> {
    public int status;
    public String info;
    public String code;
    public String msg;
    public T data;
}
