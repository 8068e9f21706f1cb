// Stand-in for Facebook's LoginButton, a sign-in service not used here: a click signs in with the AccessToken a test or the start set, else reports an error.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import java.util.Arrays;

public class LoginButton extends Button {
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReadPermissions(String... permissions) {
        Log.d("LoginButton", "read permissions " + Arrays.toString(permissions));
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The CallbackManager is ignored; Facebook's button registers with it so that the login
        // activity's result reaches the callback.
        this.callback = callback;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token != null) {
            callback.onSuccess(new LoginResult(token));
        } else {
            callback.onError(new FacebookException("No Facebook account is signed in"));
        }
        return true;
    }
}
