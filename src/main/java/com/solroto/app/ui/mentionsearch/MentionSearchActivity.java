/*
 * Ties the tag search to the app event bus: onCreate injects the repository, reads the post id,
 * shows the fragment and registers for events, and onDestroy unregisters. Each
 * SearchItemClickEvent starts one tagUser request through BaseActivity.request, which gets a
 * success callback and an error message. Only on success does the activity set its result and
 * finish.
 */
package com.solroto.app.ui.mentionsearch;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.solroto.app.R;
import com.solroto.app.app.HitOnApplication;
import com.solroto.app.model.repository.UserRepository;
import com.solroto.app.ui.base.BaseActivity;
import com.squareup.otto.Subscribe;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Hosts MentionSearchFragment for the post passed under "post_id". A user picked in the fragment
 * arrives as a SearchItemClickEvent on the app bus and is tagged on that post, then the screen
 * closes.
 */
public class MentionSearchActivity extends BaseActivity {

    @Inject
    UserRepository userRepository;

    private long postId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any event arrives, since onSearchItemClick reads userRepository.
        HitOnApplication.getComponent().inject(this);
        // -1 is the value used when the intent has no post_id; it goes on to the fragment and to
        // tagUser as is.
        postId = getIntent().getLongExtra("post_id", -1);
        showFragment(savedInstanceState, MentionSearchFragment.newInstance(postId));
        // The fragment brings its own search bar with a back button.
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        // Paired with the unregister in onDestroy; while registered, every SearchItemClickEvent on
        // the bus reaches onSearchItemClick.
        HitOnApplication.getEventBus().register(this);
    }

    @Subscribe
    public void onSearchItemClick(SearchItemClickEvent event) {
        // Each pick starts its own request, so two quick picks send two tag requests.
        request(userRepository.tagUser(postId, event.getUser().getId()), new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) {
                // Result 3 makes Home reload its feed, whose row then shows the tagged user.
                setResult(3);
                finish();
            }
        }, "Não foi possível marcar a pessoa");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HitOnApplication.getEventBus().unregister(this);
    }
}
