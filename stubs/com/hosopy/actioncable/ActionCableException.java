// Stand-in for the hosopy ActionCable client's ActionCableException, which is not served here.
package com.hosopy.actioncable;

public class ActionCableException extends Exception {
    public ActionCableException(Throwable cause) {
        super(cause);
    }
}
