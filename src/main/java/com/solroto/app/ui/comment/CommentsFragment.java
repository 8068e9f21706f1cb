/*
 * Shows a post's comments with a box for writing new ones and @mention suggestions. onCreateView
 * injects the presenter, binds the views, builds the list and the mention watcher, then attaches
 * to the presenter and loads comments, which come back through the CommentsContract.View
 * callbacks. AutoCompleteTextChangeListener delivers users to onTextChanged, which fills a
 * MentionAdapter dropdown, and a picked user comes back through onMention to rewrite the text.
 * onCommentClick records a comment that the context menu then offers to remove, and onDestroyView
 * detaches the presenter.
 */
package com.solroto.app.ui.comment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solroto.app.R;
import com.solroto.app.app.HitOnApplication;
import com.solroto.app.common.custom.ErrorViewLayout;
import com.solroto.app.model.entities.Comment;
import com.solroto.app.model.entities.User;
import com.solroto.app.ui.adapters.CommentsAdapter;
import com.solroto.app.ui.adapters.MentionAdapter;
import com.solroto.app.ui.base.BaseFragment;
import com.solroto.app.ui.profile.ProfileActivity;

import java.util.List;

import javax.inject.Inject;

public class CommentsFragment extends BaseFragment implements
        CommentsContract.View, AutoCompleteTextChangeListener.OnTextChangeListener,
        CommentsAdapter.CommentsClickListener,
        OnMentionCallback {

    /**
     * Argument key under which getInstance stores the post id and initData reads it back.
     */
    public static final String EXTRA_POST_ID = "post_id";

    @BindView(R.id.activity_comments_loading)
    ProgressBar loading;

    @BindView(R.id.comments_fragment_empty_view)
    android.view.View emptyView;

    @BindView(R.id.activity_comments_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.comments_text_annonymous_description)
    TextView annonymousSelected;

    @BindView(R.id.activity_comments_choose_mode)
    ImageView annonymousMode;

    @BindView(R.id.activity_commennts_message)
    AutoCompleteTextView autoCompleteTextView;

    @BindView(R.id.errorViewLayout)
    ErrorViewLayout errorViewLayout;

    /**
     * The comment last reported through onCommentClick. The context menu uses it to decide whether
     * to offer removal and which id to delete.
     */
    private Comment comment;

    private long postId;

    private CommentsAdapter adapter;

    @Inject
    CommentsPresenter presenter;
    private MentionAdapter mSuggestionAdapter;
    /**
     * Text snapshot taken when suggestions arrive. onMention rebuilds the box's content from it.
     */
    private String textChanged = null;

    public static CommentsFragment getInstance(long postId) {
        CommentsFragment fragment = new CommentsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_POST_ID, postId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        // Injection has to come first, because setupUI already calls
        // presenter.isAnnonymousOnComments.
        HitOnApplication.getComponent().inject(this);
        android.view.View view = inflater.inflate(R.layout.comments_fragment, container, false);
        ButterKnife.bind(this, view);
        setupUI();
        // initData runs after setupUI, so the adapter exists before any load results can reach
        // showComments.
        initData();
        return view;
    }

    private void initData() {
        // A missing id becomes -1.
        postId = getArguments().getLong(EXTRA_POST_ID, -1);
        // The view must be attached before loadComments, because the presenter calls
        // getMvpView().showLoading() synchronously.
        presenter.attachView(this);
        presenter.loadComments(postId);
    }

    private void setupUI() {
        setErrorViewLayout(errorViewLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // With reverse layout plus stack-from-end, item 0 sits at the bottom. The
        // scrollToPosition(0) in showComments therefore shows the bottom of the list.
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommentsAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        AutoCompleteTextChangeListener autoCompleteTextChangeListener = new AutoCompleteTextChangeListener(this);
        autoCompleteTextView.addTextChangedListener(autoCompleteTextChangeListener);
        // The toggle is tinted with the accent color when anonymous posting is on and gray
        // otherwise. The description text is visible only when it is on.
        annonymousMode.setColorFilter(presenter.isAnnonymousOnComments() ?
                ContextCompat.getColor(getContext(), R.color.colorAccent) :
                ContextCompat.getColor(getContext(), R.color.gray));
        annonymousSelected.setVisibility(presenter.isAnnonymousOnComments() ?
                android.view.View.VISIBLE :
                android.view.View.GONE);
        registerForContextMenu(recyclerView);
    }

    @OnClick(R.id.activity_comments_choose_mode)
    public void onAnnonymousModeClicked(android.view.View view) {
        // Flips the stored flag, then reads it back, so the tint and label follow the persisted
        // value.
        presenter.makeAnnonymous(!presenter.isAnnonymousOnComments());
        annonymousMode.setColorFilter(presenter.isAnnonymousOnComments() ?
                ContextCompat.getColor(getContext(), R.color.colorAccent) :
                ContextCompat.getColor(getContext(), R.color.gray));
        annonymousSelected.setVisibility(!presenter.isAnnonymousOnComments() ?
                android.view.View.GONE :
                android.view.View.VISIBLE);
    }

    @OnClick(R.id.activity_comments_send_action)
    public void sendCommentClick() {
        String comment = autoCompleteTextView.getText().toString();
        // Only an empty string is ignored, so whitespace-only text is still sent.
        if (!comment.isEmpty()) {
            presenter.sendComment(postId, comment);
            // The box is cleared immediately, before the server answers.
            autoCompleteTextView.setText("");
        }
    }

    @Override
    public void onTextChanged(List<User> userList) {
        // Snapshots the text at the time the result arrives, which may be later than the edit that
        // triggered the search.
        textChanged = autoCompleteTextView.getText().toString();
        // A null or empty result closes the dropdown instead of showing stale suggestions.
        if (userList != null && !userList.isEmpty()) {
            mSuggestionAdapter = new MentionAdapter(getContext(), userList, R.layout.item_user_suggestion, this);
            autoCompleteTextView.setAdapter(mSuggestionAdapter);
            autoCompleteTextView.showDropDown();
        } else {
            autoCompleteTextView.dismissDropDown();
        }
    }

    @Override
    public void onMention(User user) {
        if (user != null) {
            try {
                // Replaces everything after the last '@' with the chosen username and a space. For
                // example, "hi @an" with user "anna" becomes "hi @anna ", and the cursor moves to
                // the end. If there is no snapshot or no '@', the resulting exception is caught
                // and printed, and the text stays unchanged.
                int position = textChanged.lastIndexOf("@");
                String aux = textChanged
                        .substring(0, position)
                        .concat("@")
                        .concat(user.getUsername())
                        .concat(" ");
                autoCompleteTextView.setText(aux);
                autoCompleteTextView.setSelection(autoCompleteTextView.getText().toString().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCommentProfileClick(long id) {
        startActivity(new Intent(getContext(), ProfileActivity.class)
                .putExtra("id", id));
    }

    @Override
    public void onCommentClick(Comment comment) {
        this.comment = comment;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, android.view.View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Relies on onCommentClick having stored a comment before the menu opens. Only the user's
        // own comments get the remove entry.
        if (comment.isMine()) {
            menu.add(CommentsAdapter.CONTEXT_MENU_REMOVE);
        }
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu item is matched by its title string, the same constant used when it was added.
        if (item.getTitle().equals(CommentsAdapter.CONTEXT_MENU_REMOVE)) {
            presenter.deleteComment(this.comment.getId());
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void showException(Exception e) {
        // Hides the spinner first, because a failed load never reaches the presenter's onComplete.
        hideLoading();
        handleException(e);
    }

    @Override
    public void showLoading() {
        loading.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the spinner's layout space, so the screen does not shift.
        loading.setVisibility(android.view.View.INVISIBLE);
    }

    @Override
    public void showComments(List<Comment> commentList) {
        // Clears any error view left over from an earlier failed load.
        errorViewLayout.setVisibility(android.view.View.GONE);
        adapter.setComments(commentList);
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void showCommentsEmpty() {
        // The empty view appears only when the adapter actually holds nothing.
        if (adapter.getItemCount() == 0) {
            emptyView.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void showLoadingSendComment() {

    }

    @Override
    public void hideLoadingSendComment() {

    }

    @Override
    public void showCommentDeleted(long id) {
        adapter.removeComment(id);
    }

    @Override
    public void showCommentSent(Comment comment) {
        adapter.addComment(comment);
        // A sent comment means the list is no longer empty.
        emptyView.setVisibility(android.view.View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching clears the presenter's subscriptions, so no callback reaches the destroyed
        // views.
        presenter.detachView();
    }

    @Override
    public void reloadContent() {
        // Retries the load for the same post id that initData read.
        presenter.loadComments(postId);
    }


}
