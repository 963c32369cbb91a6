/*
 * Generic response envelope. T is each endpoint's payload type, and callers check code before they
 * read data.
 */
package com.zaldavan.mall.http.converter;

/**
 * 接口返回的统一结构 {code, msg, data}
 * code 1 成功, 0 空列表/没有更多, 其他为错误, msg 为错误说明
 */
public class HttpResult<T> {

    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
