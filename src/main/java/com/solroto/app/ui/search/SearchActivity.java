/*
 * Opens the search screen by placing a new SearchFragment in the container. It sets no result for
 * the caller.
 */
package com.solroto.app.ui.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.solroto.app.R;
import com.solroto.app.ui.base.BaseActivity;

/**
 * Hosts SearchFragment, which brings its own search bar, so the container's toolbar stays hidden.
 */
public class SearchActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(savedInstanceState, SearchFragment.newInstance());
        // Hidden after showFragment; a GONE toolbar still exists but takes no space in the layout.
        findViewById(R.id.toolbar).setVisibility(View.GONE);
    }
}
