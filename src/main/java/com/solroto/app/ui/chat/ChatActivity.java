/*
 * Opens the chat screen. It places a ChatFragment for ChatPresenter.CHAT_CHANNEL through
 * BaseActivity.showFragment and then titles the toolbar. The toolbar lookup has to follow
 * showFragment, because that call sets the layout the toolbar is searched in.
 */
package com.solroto.app.ui.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.solroto.app.R;
import com.solroto.app.ui.base.BaseActivity;

/**
 * Hosts ChatFragment for the app's chat channel.
 */
public class ChatActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(savedInstanceState, ChatFragment.getInstance(ChatPresenter.CHAT_CHANNEL));
        setupToolbar((Toolbar) findViewById(R.id.toolbar), "Chat");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home arrow behaves like the back button.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
