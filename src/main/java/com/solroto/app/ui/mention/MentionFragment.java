/*
 * Shows the users tagged on one post in a swipe-to-refresh list and opens a user's profile when it
 * is tapped. newInstance stores the post id in the arguments, and onCreateView binds the views and
 * reads the id back. onResume and each pull-to-refresh call load, which fetches the tagged users
 * off the main thread and passes them to the SearchAdapter on the main thread. Running loads live
 * in compositeDisposable, which onDestroyView clears before the views are unbound.
 */
package com.solroto.app.ui.mention;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solroto.app.R;
import com.solroto.app.app.HitOnApplication;
import com.solroto.app.model.entities.TaggedUser;
import com.solroto.app.model.entities.User;
import com.solroto.app.ui.adapters.SearchAdapter;
import com.solroto.app.ui.profile.ProfileActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Use the {@link MentionFragment} factory method to
 * create an instance of this fragment.
 */
public class MentionFragment extends Fragment implements SearchAdapter.OnCountChangeListener, SearchAdapter.OnUserClickListener {

    @BindView(R.id.fragment_mention_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.mention_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.mentions_loading)
    ProgressBar loading;

    @BindView(R.id.empty_view)
    View emptyView;
    public SearchAdapter searchAdapter;
    public long postId;
    private Unbinder unbinder;
    /**
     * Holds every running load so they can all be dropped together. clear rather than dispose
     * keeps the container usable, so loads can be added again when the view is recreated and
     * onResume runs.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static MentionFragment newInstance(long postId) {

        MentionFragment frag = new MentionFragment();
        Bundle args = new Bundle();
        args.putLong("post_id", postId);
        frag.setArguments(args);
        return frag;
    }

    public MentionFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mentions, container, false);
        unbinder = ButterKnife.bind(this, root);
        // Reads the id under the same "post_id" key that newInstance writes; a fragment built
        // without newInstance has no arguments to read from.
        postId = getArguments().getLong("post_id");
        initView();
        return root;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        searchAdapter = new SearchAdapter(this);
        recyclerView.setAdapter(searchAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once because progress is shown instead by the
                // separate loading bar that load makes visible.
                swipeRefreshLayout.setRefreshing(false);
                load();
            }
        });
    }

    private void load() {
        loading.setVisibility(View.VISIBLE);
        // The request runs on a new thread and its results are delivered on the main thread, so
        // the callbacks below can change views directly.
        compositeDisposable.add(HitOnApplication.getComponent().userRepository().getTaggedUsers(postId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<TaggedUser>>() {
                    @Override
                    public void onNext(List<TaggedUser> taggedUsers) {
                        // Each TaggedUser is unwrapped to its User so that the adapter used for
                        // search results can show it. For example, an empty result list gives an
                        // empty users list, so emptyView is shown.
                        List<User> users = new ArrayList<>();
                        for (TaggedUser taggedUser : taggedUsers) {
                            users.add(taggedUser.getUser());
                        }
                        searchAdapter.addItems(users);
                        emptyView.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error onComplete is not called, so the loading bar has to be
                        // hidden here as well.
                        loading.setVisibility(View.INVISIBLE);
                        Toast.makeText(getContext(), "Não foi possível carregar", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        loading.setVisibility(View.INVISIBLE);
                    }
                }));
    }

    public void setLoading(boolean loading) {
    }

    @Override
    public void onCountChanged(int count) {
    }

    @Override
    public void onUserClick(User user) {
        // The tapped user's id is passed to ProfileActivity as the "id" extra.
        startActivity(new Intent(getActivity(), ProfileActivity.class).putExtra("id", user.getId()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending loads are dropped before the bound views are cleared.
        compositeDisposable.clear();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume refreshes the list each time the fragment returns to the
        // foreground. The views are already bound by then, because onCreateView runs before
        // onResume.
        load();
    }
}
