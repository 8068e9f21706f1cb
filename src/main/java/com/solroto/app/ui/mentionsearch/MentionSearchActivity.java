package com.solroto.app.ui.mentionsearch;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.solroto.app.R;
import com.solroto.app.app.HitOnApplication;
import com.solroto.app.model.repository.UserRepository;
import com.solroto.app.ui.base.BaseActivity;
import com.squareup.otto.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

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

    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private long postId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HitOnApplication.getComponent().inject(this);
        setContentView(R.layout.activity_fragment_container);
        // The fragment brings its own search bar with a back button.
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        postId = getIntent().getLongExtra("post_id", -1);
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, MentionSearchFragment.newInstance(postId))
                    .commit();
        }
        HitOnApplication.getEventBus().register(this);
    }

    @Subscribe
    public void on(SearchItemClickEvent event) {
        compositeDisposable.add(userRepository.tagUser(postId, event.getUser().getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Result 3 makes Home reload its feed, whose row then shows the tagged user.
                        setResult(3);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MentionSearchActivity.this, "Não foi possível marcar a pessoa", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void reloadContent() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HitOnApplication.getEventBus().unregister(this);
        compositeDisposable.clear();
    }
}
