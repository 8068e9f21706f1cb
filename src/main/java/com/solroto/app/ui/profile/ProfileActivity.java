/*
 * Shows one user's profile under a toolbar titled Perfil. The fragment gets -1 when the intent has
 * no id extra.
 */
package com.solroto.app.ui.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.solroto.app.R;
import com.solroto.app.ui.base.BaseActivity;

/**
 * Hosts ProfileFragment for the user id passed under "id".
 */
public class ProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(savedInstanceState, ProfileFragment.getInstance(getIntent().getLongExtra("id", -1)));
        setupToolbar((Toolbar) findViewById(R.id.toolbar), "Perfil");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home arrow behaves like the back button.
            super.onBackPressed();
        }
        // Still returns the superclass's answer, so the home item counts as handled only if the
        // base class says so.
        return super.onOptionsItemSelected(item);
    }
}
