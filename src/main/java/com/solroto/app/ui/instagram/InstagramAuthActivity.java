/*
 * Runs Instagram's web sign-in inside this screen. The starting address comes from the
 * InstagramApp.EXTRA_AUTH_URL intent extra, and every navigation the page attempts is first
 * offered to InstagramApp.handleRedirect. When that returns true, the WebView is told not to load
 * the address and the activity finishes. The result reaches the rest of the app through
 * InstagramApp, not through setResult.
 */
package com.solroto.app.ui.instagram;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solroto.app.R;
import com.solroto.app.common.instagram.InstagramApp;
import com.solroto.app.ui.base.BaseActivity;

/**
 * Instagram's sign-in page in a WebView. When the page sends the user to the redirect address,
 * the token (or the error) is handed to InstagramApp and the screen closes.
 */
public class InstagramAuthActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instagram_auth);
        ButterKnife.bind(this);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any other address is an ordinary page of the sign-in flow and loads as usual.
                if (InstagramApp.handleRedirect(url)) {
                    finish();
                    // true keeps the WebView from requesting the redirect address itself.
                    return true;
                }
                return false;
            }
        });
        webview.loadUrl(getIntent().getStringExtra(InstagramApp.EXTRA_AUTH_URL));
    }
}
