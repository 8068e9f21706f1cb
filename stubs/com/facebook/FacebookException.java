// Stand-in for Facebook's FacebookException, which is not used here.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
