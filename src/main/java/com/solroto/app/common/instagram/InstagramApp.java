/*
 * Runs Instagram's token flow in two halves joined by a static field. show() parks this instance's
 * listener in pendingListener and starts the auth activity with the URL from getAuthUrl. The auth
 * page then passes the URLs it loads to handleRedirect, which reports the token or a failure once
 * and clears the field. Because the field is static, a second show() before the redirect replaces
 * the first listener, and that listener never hears back.
 */
package com.solroto.app.common.instagram;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.solroto.app.ui.instagram.InstagramAuthActivity;

/**
 * Asks Instagram for an access token: show() opens InstagramAuthActivity on the auth page, and the
 * activity hands the redirect back through handleRedirect, which reports it to the listener given
 * to build.
 */
public class InstagramApp {
    /**
     * Public and non-final, so they can be set at runtime like Constants.
     */
    public static String CLIENT_ID = "YOUR_INSTAGRAM_CLIENT_ID";
    public static String CALLBACK_URL = "http://share.example/instagram";
    public static final String AUTH_URL = "https://api.instagram.com/oauth/authorize/";

    /**
     * Intent extra holding the auth page address for InstagramAuthActivity.
     */
    public static final String EXTRA_AUTH_URL = "auth_url";

    public interface OAuthAuthenticationListener {
        void onTokenAcquired(String accessToken);

        void onRequestFailed();
    }

    /**
     * The listener of the authorization in progress; one at a time, cleared once reported.
     */
    private static OAuthAuthenticationListener pendingListener;

    private Context context;
    /**
     * Set by build; show() copies it into pendingListener, so build must run before show, or null
     * is parked and the redirect reaches nobody.
     */
    private OAuthAuthenticationListener listener;

    public InstagramApp(Context context) {
        this.context = context;
    }

    public InstagramApp build(OAuthAuthenticationListener listener) {
        this.listener = listener;
        return this;
    }

    public static String getAuthUrl() {
        // response_type=token asks for the token in the redirect's URL fragment, which
        // handleRedirect reads; the callback is encoded because it sits inside a query string.
        return AUTH_URL + "?client_id=" + CLIENT_ID + "&redirect_uri=" + Uri.encode(CALLBACK_URL) + "&response_type=token";
    }

    /**
     * Opens the auth page; the result goes to the listener given to build.
     */
    public void show() {
        pendingListener = listener;
        context.startActivity(new Intent(context, InstagramAuthActivity.class).putExtra(EXTRA_AUTH_URL, getAuthUrl()));
    }

    /**
     * For the auth page's WebView: returns false for a url that is not the redirect. The redirect
     * (CALLBACK_URL#access_token=... or ?error=...) is reported and true returned, so the page
     * can close.
     */
    public static boolean handleRedirect(String url) {
        // Any other page of the flow, such as the login form, is left for the WebView to load
        // normally.
        if (url == null || !url.startsWith(CALLBACK_URL)) {
            return false;
        }
        String fragment = Uri.parse(url).getFragment();
        // The listener is taken and cleared before it is called, so a repeated redirect reports
        // nothing more, and a listener that calls show() again keeps its new pending entry.
        OAuthAuthenticationListener listener = pendingListener;
        pendingListener = null;
        // Example: CALLBACK_URL#access_token=abc gives the fragment access_token=abc and the token
        // abc; a redirect with ?error=... has no fragment and goes to onRequestFailed.
        if (listener != null && fragment != null && fragment.startsWith("access_token=")) {
            listener.onTokenAcquired(fragment.substring("access_token=".length()));
        } else if (listener != null) {
            listener.onRequestFailed();
        }
        return true;
    }
}
