/*
 * Shared plumbing for the app's screens: it sets up the toolbar with an up arrow, hosts a single
 * fragment, runs RxJava requests, and turns two known exceptions into a full-screen error view.
 * Every request's subscription goes into one CompositeDisposable, which onDestroy clears, so
 * callbacks of unfinished requests are dropped along with the activity. The error view lives in a
 * field that only attachErrorView fills. Its retry clicks route to reloadContent, which does
 * nothing unless a subclass overrides it.
 */
package com.solroto.app.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.solroto.app.R;
import com.solroto.app.common.custom.ErrorViewLayout;
import com.solroto.app.common.exceptions.NoConnectivityException;
import com.solroto.app.common.exceptions.NoDataFoundException;
import com.solroto.app.common.exceptions.NoViewAttachedException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Base for activities with a toolbar and one error view. Call attachErrorView before
 * handleException, and override reloadContent for the retry button.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ErrorViewLayout errorViewLayout;
    /**
     * Shared by every request call made on one activity instance.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Makes the toolbar the action bar with the given title and an up arrow (android.R.id.home).
     */
    public void setupToolbar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        // The title and up arrow are set only if an action bar exists after setSupportActionBar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Only NoDataFoundException and NoConnectivityException make the error view visible. Both
     * retry buttons call reloadContent.
     */
    public void handleException(Exception e) {
        // This check runs before the type tests, so even an exception that would be ignored below
        // throws NoViewAttachedException when no view is attached.
        checkErrorViewAttached();
        // Any other exception type matches neither branch and leaves the error view as it was,
        // hidden or showing.
        if (e instanceof NoDataFoundException) {
            errorViewLayout.setVisibility(View.VISIBLE);
            errorViewLayout
                    .buttonName("Recarregar")
                    .title("Ainda não existe nenhuma publicação")
                    .description("Seja o primeiro a fazer uma publicação.")
                    .image(R.drawable.ic_refresh)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reloadContent();
                        }
                    });
        } else if (e instanceof NoConnectivityException) {
            errorViewLayout.setVisibility(View.VISIBLE);
            errorViewLayout
                    .buttonName("Reconectar")
                    .title("Você não está conectato a internet")
                    .description("Verifique sua conexão com a internet")
                    .image(R.drawable.ic_refresh)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reloadContent();
                        }
                    });
        }
    }

    /**
     * Called by the error view's retry button; an activity that attaches an error view overrides it.
     */
    public void reloadContent() {
    }

    /**
     * Shows activity_fragment_container with the fragment in its container. A recreated activity
     * gets its fragment back from the fragment manager.
     */
    protected void showFragment(Bundle savedInstanceState, Fragment fragment) {
        // Must run before any findViewById, such as the toolbar lookup that subclasses make right
        // after this call.
        setContentView(R.layout.activity_fragment_container);
        // After recreation the fragment manager has already restored the fragment, so adding it
        // again would put a second copy in R.id.container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    /**
     * Runs the request off the main thread and hands its result to onResult on the main thread;
     * a failure shows the error text in a toast. Requests still running are dropped when the
     * activity is destroyed.
     */
    protected <T> void request(Observable<T> observable, Consumer<T> onResult, final String error) {
        // subscribeOn(newThread) starts a fresh thread for each request. observeOn(mainThread)
        // makes both onResult and the error toast run on the UI thread, where views may be
        // touched.
        compositeDisposable.add(observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The throwable itself is discarded, so every failure shows the same text
                        // supplied by the caller.
                        Toast.makeText(BaseActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every pending request but leaves the container usable, unlike dispose.
        compositeDisposable.clear();
    }

    /**
     * Throws NoViewAttachedException while no error view has been attached.
     */
    public void checkErrorViewAttached() {
        if (errorViewLayout == null) throw new NoViewAttachedException();
    }

    /**
     * Passing null detaches the view again, after which handleException throws.
     */
    public void attachErrorView(ErrorViewLayout errorViewLayout) {
        this.errorViewLayout = errorViewLayout;
    }
}
