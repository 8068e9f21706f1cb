/*
 * Searches users while text is typed into an EditText and reports a tapped result over the
 * application's event bus. Each text change shows either the results list or the error view and
 * then calls doSearch. doSearch drops any running search. For empty text it clears the adapter.
 * Otherwise it requests matching users off the main thread and adds them to the SearchAdapter on
 * the main thread. The back button finishes the host activity.
 */
package com.solroto.app.ui.mentionsearch;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solroto.app.R;
import com.solroto.app.app.HitOnApplication;
import com.solroto.app.common.custom.ErrorViewLayout;
import com.solroto.app.model.entities.User;
import com.solroto.app.ui.adapters.SearchAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MentionSearchFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MentionSearchFragment extends Fragment implements SearchAdapter.OnCountChangeListener, SearchAdapter.OnUserClickListener {

    /**
     * Holds the class's simple name, "MentionSearchFragment", for callers that need a name for
     * this fragment.
     */
    public static final String FRAGMENT_NAME = MentionSearchFragment.class.getSimpleName();

    @BindView(R.id.search_view)
    EditText searchView;

    @BindView(R.id.fragment_search_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.errorViewLayout)
    ErrorViewLayout emptyView;

    public SearchAdapter searchAdapter;

    public long postId;

    /**
     * Holds at most one running search at a time, because doSearch clears it before adding a new
     * one.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static MentionSearchFragment newInstance(long postId) {
        MentionSearchFragment frag = new MentionSearchFragment();
        Bundle args = new Bundle();
        args.putLong("post_id", postId);
        frag.setArguments(args);
        return frag;
    }

    public MentionSearchFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, root);
        // Uses the same "post_id" key that newInstance writes.
        postId = getArguments().getLong("post_id");
        initView();
        return root;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        searchAdapter = new SearchAdapter(this);
        recyclerView.setAdapter(searchAdapter);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Show the results only while the search text is not empty
                int length = s.length();
                if (length <= 0) {
                    recyclerView.setVisibility(View.INVISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // emptyView always takes the opposite state of the list. Typing "a" (length 1)
                // makes the list visible and emptyView invisible, and deleting back to "" (length
                // 0) reverses both.
                emptyView.setVisibility(length > 0 ? View.INVISIBLE : View.VISIBLE);
                // Every text change starts a search, so the query follows the text exactly, with
                // no delay or batching.
                doSearch(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void doSearch(CharSequence query) {
        // A new search drops the one still running, so an older answer never replaces a newer one.
        compositeDisposable.clear();
        // Empty text needs no request, since the running search was already dropped above;
        // clearSearch then empties the list.
        if (query.length() == 0) {
            clearSearch();
            return;
        }
        // The request runs on a new thread and its results arrive on the main thread, where the
        // adapter and the toast can be used.
        compositeDisposable.add(HitOnApplication.getComponent().userRepository().searchUsers(query.toString())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<User>>() {
                    @Override
                    public void onNext(List<User> users) {
                        searchAdapter.addItems(users);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getContext(), "Não foi possível buscar", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void clearSearch() {
        // The adapter exists only after initView has run, so this check lets clearSearch be called
        // before the view is created.
        if (searchAdapter != null) {
            searchAdapter.clear();
        }
        setLoading(false);
    }

    public void setLoading(boolean loading) {
    }

    @Override
    public void onCountChanged(int count) {
    }

    @Override
    public void onUserClick(User user) {
        // The tap is not handled here: a SearchItemClickEvent carrying the user is posted on the
        // application's event bus for whichever subscribers handle it.
        HitOnApplication.getEventBus().post(new SearchItemClickEvent(user));
    }

    @OnClick(R.id.ibBack)
    public void onBackClicked() {
         // Tapping the back button closes the whole host activity, not only this fragment.
         getActivity().finish();
    }
}
