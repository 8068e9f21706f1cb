/*
 * Shows a chat channel. onCreateView binds the views, sets up a bottom-anchored list, opens a
 * ChatConnection for live messages, attaches the presenter and requests the history. The presenter
 * answers through showMessages, beforeMessageSent and afterMessageSent. Socket messages arrive
 * through onMessageReceived and are appended on the UI thread. onDestroyView closes the socket and
 * detaches the presenter, which pairs each onCreateView.
 */
package com.solroto.app.ui.chat;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solroto.app.R;
import com.solroto.app.app.HitOnApplication;
import com.solroto.app.common.utils.ChatConnection;
import com.solroto.app.model.database.HitOnDatabase;
import com.solroto.app.model.entities.ChatSendMessage;
import com.solroto.app.model.entities.Message;
import com.solroto.app.ui.adapters.ChatAdapter;

import java.util.List;

import javax.inject.Inject;

public class ChatFragment extends Fragment implements ChatConnection.OnMessageReceivedCallback, ChatContract.View {
    public static final String EXTRA_POST_ID = "post_id";

    private ChatAdapter adapter;
    private ChatConnection chatConnection;

    @BindView(R.id.activity_commennts_message)
    AutoCompleteTextView autoCompleteTextView;
    @BindView(R.id.activity_comments_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.comments_fragment_empty_view)
    View emptyView;


    @Inject
    HitOnDatabase hitOnDatabase;
    @Inject
    ChatPresenter chatPresenter;

    /**
     * Arguments set through setArguments survive fragment re-creation, unlike constructor
     * parameters.
     */
    public static ChatFragment getInstance(long postId) {
        ChatFragment chatFragment = new ChatFragment();
        Bundle bundle = new Bundle();

        bundle.putLong(EXTRA_POST_ID, postId);
        chatFragment.setArguments(bundle);

        return chatFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection comes first because initSocket reads hitOnDatabase and the calls below need
        // chatPresenter.
        HitOnApplication.getComponent().inject(this);
        View view = inflater.inflate(R.layout.chat_fragment, container, false);
        ButterKnife.bind(this, view);

        // initView runs before initSocket and the list request because onMessageReceived and
        // showMessages both write to the adapter it creates.
        initView();
        initSocket();

        chatPresenter.attachView(this);
        chatPresenter.listMessages(ChatPresenter.CHAT_CHANNEL);

        return view;
    }

    private void initSocket() {
        chatConnection = new ChatConnection();
        // Connects with the stored user's access token and registers this fragment as the receiver
        // of incoming messages.
        chatConnection.connect(this, hitOnDatabase.getUser().getAccessToken());
    }

    private void initView() {
        // The third argument reverses the layout, so position 0 is drawn at the bottom and the
        // list grows upward.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        recyclerView.setLayoutManager(manager);
        adapter = new ChatAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onMessageReceived(final Message message) {
        // The adapter may only be changed on the UI thread, so the append is posted there. A
        // message that arrives after the fragment left its activity is dropped.
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.appendMessage(message);
            }
        });
    }


    @Override
    public void showMessages(List<Message> messageList) {
        adapter.setMessages(messageList);
        // Position 0, the newest message, is at the bottom of the reversed list.
        recyclerView.scrollToPosition(0);
        // INVISIBLE keeps the empty view's space in the layout, unlike GONE.
        emptyView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view opens its own socket and attaches the presenter, so both are released here.
        chatConnection.disconnect();
        chatPresenter.detachView();
    }

    @Override
    public void showException(Exception exception) {

    }

    @Override
    public void beforeMessageSent(Message message) {
        // Shows the sending placeholder at once, before the server answers.
        adapter.appendMessage(message);
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void afterMessageSent(Message message) {
        // Receives either the server's message or the local error message, then the full notify
        // redraws every row.
        adapter.replaceMessage(message);
        recyclerView.smoothScrollToPosition(0);
        adapter.notifyDataSetChanged();

    }

    @OnClick(R.id.activity_comments_send_action)
    public void sendMessage() {
        // The text has to be read before the next line clears the field.
        chatPresenter.sendMessage(new ChatSendMessage(ChatPresenter.CHAT_CHANNEL, 1L, autoCompleteTextView.getText().toString()));
        autoCompleteTextView.setText("");
    }
}
