/*
 * Tells whether an HTTP error carries status 401; any throwable that is not an HttpException
 * causes a ClassCastException.
 */
package com.solroto.app.common.exceptions;

import retrofit2.HttpException;

public class ExceptionStatusCode {
    public static Boolean isHttp401Error(Throwable throwable) {
        HttpException error = (HttpException) throwable;
        return error.code() == 401;
    }
}
