package com.rj.haichen.network;

/**
 * 身份证识别服务器返回的统一格式：code 0 成功，否则 msg 为失败原因；data 为识别结果
 */
public class ICCBaseBean<T> {
    public int code;
    public String msg;
    public T data;
}
