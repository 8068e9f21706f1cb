/*
 * Opens the comments screen for one post. It reads the post id from the launching intent, passes
 * it to CommentsFragment.getInstance through showFragment, and then titles the toolbar.
 */
package com.solroto.app.ui.comment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.solroto.app.R;
import com.solroto.app.ui.base.BaseActivity;

/**
 * Hosts CommentsFragment for the post id passed under "post_id".
 */
public class CommentsActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a "post_id" extra, the fragment receives -1.
        showFragment(savedInstanceState, CommentsFragment.getInstance(getIntent().getLongExtra("post_id", -1)));
        setupToolbar((Toolbar) findViewById(R.id.toolbar), "Comentários");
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
