package com.solroto.app.common.retrofit;

import retrofit2.HttpException;

/**
 * A failed request as RequestManager hands it to its callback: the HTTP status (0 when the
 * request got no HTTP answer) and the cause's message.
 */
public class Error {
    private int code;
    private String message;

    public Error(Throwable throwable) {
        this.code = throwable instanceof HttpException ? ((HttpException) throwable).code() : 0;
        this.message = throwable.getMessage();
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
