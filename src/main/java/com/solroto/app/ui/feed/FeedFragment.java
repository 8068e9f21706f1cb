/*
 * Shows the posts of the currently selected university in a list that grows in both directions. On
 * view creation it injects its fields, binds views and attaches itself to the presenter, and it
 * loads the first page only if the database holds a selected university. Pull to refresh asks for
 * posts relative to the first shown post, and scrolling to the end asks relative to the last one.
 * The presenter answers through the FeedView callbacks, which add, prepend, append or remove
 * adapter elements. Picking another university in a started activity clears the list and reloads
 * it.
 */
package com.solroto.app.ui.feed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solroto.app.R;
import com.solroto.app.app.HitOnApplication;
import com.solroto.app.common.custom.EndlessRecyclerOnScrollListener;
import com.solroto.app.common.custom.ErrorViewLayout;
import com.solroto.app.common.exceptions.NoDataFoundException;
import com.solroto.app.common.utils.AnimationUtil;
import com.solroto.app.common.utils.HidingScrollListener;
import com.solroto.app.common.utils.SnackBarHelper;
import com.solroto.app.model.database.HitOnDatabase;
import com.solroto.app.model.entities.Post;
import com.solroto.app.model.entities.University;
import com.solroto.app.ui.adapters.HeaderFooterListAdapter;
import com.solroto.app.ui.base.BaseFragment;
import com.solroto.app.ui.main.HomeActivity;
import com.solroto.app.ui.universities.UniversityListActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FeedFragment extends BaseFragment implements FeedContract.FeedView, HeaderFooterListAdapter.OnItemClickListener{

    // Request code of the university list
    private static final int UNIVERSITY_REQUEST_CODE = 8230;

    /**
     * Package-private so the injector can assign it directly; it is filled at the top of
     * onCreateView, before anything reads it.
     */
    @Inject
    FeedPresenter feedPresenter;

    @Inject
    HitOnDatabase database;

    /**
     * Bound views are usable only after ButterKnife.bind in onCreateView.
     */
    @BindView(R.id.fragment_main_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.feed_location_view)
    View feedLocationView;

    @BindView(R.id.feed_location_name)
    TextView txtFeedLocationName;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.errorViewLayout)
    ErrorViewLayout errorViewLayout;

    @BindView(R.id.loading)
    ProgressBar loading;

    /**
     * Null until a university is selected; the refresh, paging and reload paths all check it, so
     * no request is made without a university id.
     */
    private University currentUniversity = null;

    private ArrayList<Post> posts;
    /**
     * Holds the displayed posts; its first and last elements supply the reference ids for loading
     * newer and older posts.
     */
    private HeaderFooterListAdapter postsAdapter;

    public static FeedFragment newInstance() {

        Bundle extras = new Bundle();
        FeedFragment feedFragment = new FeedFragment();
        feedFragment.setArguments(extras);
        return feedFragment;
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection has to come before attachView and the database read below, because both use
        // injected fields.
        HitOnApplication.getComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_posts, container, false);
        ButterKnife.bind(this, view);
        // Keeps this instance and its fields across configuration changes, while the view, adapter
        // and listeners are rebuilt each time onCreateView runs.
        setRetainInstance(true);

        // Attached before any load, so the presenter's showLoading call on the next request has a
        // view to reach.
        feedPresenter.attachView(this);

        setupView();

        currentUniversity = database.getCurrentSelectedUniversity();
        if (currentUniversity != null) {
            feedPresenter.loadPosts(database.getCurrentSelectedUniversity().getId());
            txtFeedLocationName.setText(currentUniversity.getName());
        } else {
            // Portuguese placeholder label for the case of no selected university; no load is
            // started.
            txtFeedLocationName.setText("Selecione um local");
        }

        return view;
    }

    private void setupView() {
        setErrorViewLayout(errorViewLayout);
        setupAdapter();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Example: if the first shown post has id 120, the request asks relative to 120.
                // With an empty list or no university, nothing is requested.
                if (postsAdapter.getFirstElement() != null && currentUniversity != null) {
                    feedPresenter.loadLatestPosts(currentUniversity.getId(), ((Post) postsAdapter.getFirstElement()).getId());
                }
                // The swipe spinner stops at once; progress for the request is shown through
                // showLoading and hideLoading instead.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void setupAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        registerForContextMenu(recyclerView);
        // One scroll direction slides the location bar away and calls
        // HomeActivity.translateBottom; the other direction restores both. The host must be a
        // HomeActivity or the cast throws.
        recyclerView.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                AnimationUtil.translateBottom(feedLocationView);
                ((HomeActivity) getActivity()).translateBottom();
            }

            @Override
            public void onShow() {
                AnimationUtil.translateOriginalPosition(feedLocationView);
                ((HomeActivity) getActivity()).translateTop();
            }
        });

        // The page number passed in is ignored; the last shown post's id is used as the paging
        // point instead.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (postsAdapter.getLastElement() != null && currentUniversity != null) {
                    feedPresenter.loadOldPosts(currentUniversity.getId(), ((Post) postsAdapter.getLastElement()).getId());
                }
            }
        });

        // The adapter has post, header and footer view types. The footer starts hidden and is
        // hidden again when a load returns nothing.
        postsAdapter = new HeaderFooterListAdapter(posts)
                .normalViewHolder(FeedViewHolder.class, R.layout.item_post)
                .headerViewHolder(HeaderViewHolder.class, R.layout.header_item)
                .footerViewHolder(FooterViewHolder.class, R.layout.footer_item);
        postsAdapter.hideFooter();

        postsAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(postsAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching clears the presenter's pending subscriptions, so late results do not reach
        // this destroyed view.
        feedPresenter.detachView();
    }

    /**
     * Opens the university picker; its result comes back in onActivityResult.
     */
    @OnClick(R.id.feed_location_view)
    public void onOptionSelectUniversityClick() {
        Intent i = new Intent(getActivity(), UniversityListActivity.class);
        startActivityForResult(i, UNIVERSITY_REQUEST_CODE);
    }


    @Override
    public void showLoading() {
        this.loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE rather than GONE keeps the progress bar's space in the layout.
        this.loading.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSuccessPosts(List<Post> posts) {
        // A successful first page hides any error view left by an earlier failure or empty result.
        errorViewLayout.setVisibility(View.GONE);
        this.postsAdapter.addNewElements(posts);
    }

    @Override
    public void showSuccessOldPosts(List<Post> posts) {
        this.postsAdapter.appendElementsAtEnd(posts);
    }

    @Override
    public void showSuccessLatestPosts(List<Post> posts) {
        this.postsAdapter.appendElementsAtStart(posts);
    }

    @Override
    public void showNoDataFound(NoDataFoundException ex) {
        // An empty result shows the error view only when the list holds no posts. An empty refresh
        // or paging result while posts are shown just hides the footer.
        if(postsAdapter.getFirstElement()==null) {
            handleException(ex);
        }
        postsAdapter.hideFooter();
    }

    @Override
    public void showPostDeleted(long postId) {
        // Linear search by id that stops at the first match. If the post is no longer listed,
        // nothing is removed, but the Portuguese confirmation snackbar still shows.
        List<Post> posts = postsAdapter.getElements();
        for (int i = 0; i < posts.size(); i++) {
            if (posts.get(i).getId() == postId) {
                postsAdapter.removeElement(i);
                break;
            }
        }
        SnackBarHelper.showSnackBar(getActivity(), "Publicação removida");
    }

    @Override
    public void showPostDeletedError() {
        SnackBarHelper.showSnackBar(getActivity(), "Oops, não foi possivel apagar a publicação");
    }

    @Override
    public void reloadContent() {
        // Does nothing when no university is selected; otherwise it requests the first page again.
        if (currentUniversity != null) {
            feedPresenter.loadPosts(currentUniversity.getId());
        }
    }

    @Override
    public void showException(Exception ex) {
        handleException(ex);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is checked. The list is cleared before the new load so posts from
        // two universities do not mix.
        if (resultCode == UniversityListActivity.RESULT_UNIVERSITY_CHANGED) {
            postsAdapter.clearElements();
            this.currentUniversity = database.getCurrentSelectedUniversity();
            feedPresenter.loadPosts(this.currentUniversity.getId());
            txtFeedLocationName.setText(this.currentUniversity.getName());
        }
    }

    @Override
    public void onItemClick(int position, FeedViewHolder.Actions action) {
        // Only the DELETE action is handled; the clicked position is used to read the post id from
        // the adapter.
        if (action == FeedViewHolder.Actions.DELETE) {
            feedPresenter.deleteUniversityPost(((Post) postsAdapter.getElement(position)).getId());
        }
    }
}
