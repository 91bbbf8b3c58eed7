package com.zhouyou.http.exception;

/**
 * Stand-in for RxEasyHttp's ApiException (a small stand-in): a failed call, with the server's
 * (or the transport's) error code and its message.
 */
public class ApiException extends Exception {

    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
