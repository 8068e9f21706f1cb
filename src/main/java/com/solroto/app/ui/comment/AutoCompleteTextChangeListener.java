/*
 * Watches a comment box and, when the text ends in an @mention, asks the user repository for
 * matching users and passes the list to a listener. Each edit goes through onTextChanged to
 * doSearch, which extracts the trailing mention and starts doServerSearch only while no search is
 * pending. The shared loading flag blocks new searches until the observer's onNext or onError
 * clears it, and results arrive on the main thread.
 */
package com.solroto.app.ui.comment;

import android.text.Editable;
import android.text.TextWatcher;

import com.solroto.app.app.HitOnApplication;
import com.solroto.app.model.entities.User;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class AutoCompleteTextChangeListener implements TextWatcher {

    private OnTextChangeListener listener;

    /**
     * True while a server search is pending. It is set in doSearch and reset in onNext or onError,
     * so edits made in between start no new request.
     */
    boolean loading;

    public AutoCompleteTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        doSearch(s);
    }

    public void doSearch(CharSequence s) {
        // Text of two characters or fewer is skipped, so "@a" never searches while "@ab" (length
        // 3) can.
        if (s.length() > 2) {

            // Last "@mention" at the end of the text
            Pattern p = Pattern.compile("\\B@\\w+$");
            Matcher m = p.matcher(s.toString());
            String found = null;
            // The pattern is anchored at the end, so the loop keeps the last match. For "hi @ann",
            // found is "@ann". "mail@ann" gives no match because \B rejects an @ that directly
            // follows a word character.
            while (m.find()) {
                found = m.group();
            }

            if (found != null && !loading) {
                System.out.println("Loading start");
                doServerSearch(found);
                // This is set right after subscribing. The observer's callbacks are posted through
                // the main-thread scheduler, so they run after this assignment and cannot be
                // overwritten by it.
                loading = true;
            }
        }
    }


    /**
     * Receives the users found for a mention. It is called on the main thread from onNext.
     */
    public interface OnTextChangeListener {
        void onTextChanged(List<User> userList);
    }

    public void doServerSearch(String found) {
        // Searches the users for the mention without its '@'; the answer ends the loading.
        HitOnApplication.getComponent().userRepository().searchUsers(found.substring(1))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<User>>() {
                    @Override
                    public void onNext(List<User> userList) {
                        loading = false;
                        listener.onTextChanged(userList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
