/*
 * Keeps only the message of the throwable it was built from; the throwable itself is dropped, and
 * the message can be null.
 */
package com.solroto.app.common.retrofit;

/**
 * A failed request as RequestManager hands it to its callback, with the cause's message.
 */
public class Error {
    private String message;

    public Error(Throwable throwable) {
        this.message = throwable.getMessage();
    }

    public String getMessage() {
        return message;
    }
}
