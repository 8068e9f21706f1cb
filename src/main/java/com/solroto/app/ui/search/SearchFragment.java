/*
 * Runs the user search screen: each edit of the query field goes to the injected presenter, which
 * calls back through the view methods to toggle the progress bar, append results to the adapter or
 * clear it. Tapping a result opens that user's profile, and the back arrow and the clear control
 * both finish the hosting activity.
 */
package com.solroto.app.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solroto.app.R;
import com.solroto.app.app.HitOnApplication;
import com.solroto.app.common.custom.ErrorViewLayout;
import com.solroto.app.model.entities.User;
import com.solroto.app.ui.adapters.SearchAdapter;
import com.solroto.app.ui.base.BaseFragment;
import com.solroto.app.ui.profile.ProfileActivity;

import java.util.List;

import javax.inject.Inject;

public class SearchFragment extends BaseFragment implements SearchAdapter.OnUserClickListener, SearchContract.View {

    @BindView(R.id.fragment_search_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.search_view)
    EditText searchView;

    @BindView(R.id.loading)
    ProgressBar loading;

    @BindView(R.id.errorViewLayout)
    ErrorViewLayout errorViewLayout;

    @BindView(R.id.clearSearch)
    TextView clearSearch;

    @Inject
    SearchPresenter presenter;

    public SearchAdapter searchAdapter;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must come first because presenter is used below, in setupUI's watcher and in
        // attachView; binding must follow inflation so the annotated fields point into this layout
        // before setupUI uses them.
        HitOnApplication.getComponent().inject(SearchFragment.this);
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(SearchFragment.this, view);
        setupUI();
        setupListeners();
        setErrorViewLayout(errorViewLayout);
        presenter.attachView(this);
        return view;
    }

    private void setupUI() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        searchAdapter = new SearchAdapter(this);
        recyclerView.setAdapter(searchAdapter);

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change, so typing "ab" issues two searches, "a" then "ab";
                // deleting back to empty sends an empty string, which the presenter treats as a
                // request to clear results.
                presenter.search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    private void setupListeners(){
        clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching lets the presenter clear its pending search subscriptions, so their callbacks
        // stop reaching views that were destroyed.
        presenter.detachView();
    }

    @Override public void reloadContent() { }

    @Override
    public void showException(Exception e) {
        handleException(e);
    }

    @Override
    public void onUserClick(User user) {
        // The user reaches the profile screen only as the extra under the key "id".
        startActivity(new Intent(getContext(), ProfileActivity.class)
                .putExtra("id", user.getId()));
    }

    @OnClick(R.id.toolbar_back_arrow)
    public void onBackClicked(){
        getActivity().finish();
    }


    @Override
    public void showLoading(){
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSearch(List<User> users) {
        // Appends to whatever the adapter already holds; in this class the adapter is cleared only
        // through showSearchEmpty.
        searchAdapter.addItems(users);
    }

    @Override
    public void showSearchEmpty() {
        searchAdapter.clear();
    }

    @Override
    public void hideLoading(){
        // INVISIBLE keeps the bar's space in the layout, so the list does not shift when loading
        // ends.
        loading.setVisibility(View.INVISIBLE);
    }

}
