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
        setContentView(R.layout.activity_fragment_container);
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, SearchFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void reloadContent() {

    }
}
