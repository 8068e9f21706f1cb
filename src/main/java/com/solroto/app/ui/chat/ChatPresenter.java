/*
 * Drives the chat screen. listMessages fetches a channel's recent messages and sendMessage posts
 * one, each request passed through authRepository.apply, run on a new thread and answered on the
 * Android main thread. Sending shows a placeholder first, then gives the view either the server's
 * message or a local error message. All subscriptions share one CompositeDisposable that
 * detachView clears.
 */
package com.solroto.app.ui.chat;

import com.solroto.app.R;
import com.solroto.app.model.entities.ChatSendMessage;
import com.solroto.app.model.entities.Message;
import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.repository.ChatRepository;
import com.solroto.app.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class ChatPresenter extends BasePresenter<ChatContract.View> implements ChatContract.Presenter {
    /**
     * The fragment loads and sends with this channel, so listMessages(3) hands 3 and LIST_SIZE 20
     * to the repository.
     */
    public static final int CHAT_CHANNEL = 3;
    public static final int LIST_SIZE = 20;

    private CompositeDisposable compositeDisposable;
    private ChatRepository chatRepository;
    private AuthRepository authRepository;

    @Inject
    public ChatPresenter(ChatRepository chatRepository, AuthRepository authRepository) {
        this.compositeDisposable = new CompositeDisposable();
        this.chatRepository = chatRepository;
        this.authRepository = authRepository;
    }

    /**
     * Built locally with id -1, the secondary text color and a sending label where the time would
     * be.
     */
    public static Message createSendingMessage(String text) {
        Message sendingMessage = new Message();
        sendingMessage.setId(-1L);
        sendingMessage.setText(text);
        sendingMessage.setColor(R.color.textSecondaryBlack);
        sendingMessage.setSentAt("Enviando...");
        sendingMessage.setMine(true);
        return sendingMessage;
    }

    /**
     * Same shape as the placeholder but in the accent color, with a failure label and mine set to
     * false.
     */
    public static Message createErrorMessage(String text) {
        Message errorMessage = new Message();
        errorMessage.setId(-1L);
        errorMessage.setColor(R.color.colorAccent);
        errorMessage.setText(text);
        errorMessage.setSentAt("Falha ao enviar!");
        errorMessage.setMine(false);
        return errorMessage;
    }

    public void sendMessage(final ChatSendMessage chatSendMessage) {
        // Runs on the caller's thread before the request is subscribed, so the placeholder shows
        // without waiting.
        getMvpView().beforeMessageSent(createSendingMessage(chatSendMessage.getText()));

        // subscribeOn acts on the subscription wherever it sits in the chain, so the request still
        // runs on a new thread although the order differs from listMessages.
        compositeDisposable.add(authRepository.apply(chatRepository.sendMessage(chatSendMessage))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribeWith(new DisposableObserver<Message>() {
                    @Override
                    public void onNext(Message message) {
                        getMvpView().afterMessageSent(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error becomes a local error message carrying the text the user
                        // typed.
                        getMvpView().afterMessageSent(createErrorMessage(chatSendMessage.getText()));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    @Override
    public void detachView() {
        super.detachView();
        // clear rather than dispose, so the requests of a view attached later still run.
        compositeDisposable.clear();
    }

    @Override
    public void listMessages(long channelId) {
        // Results are observed on the main thread because the view methods touch the adapter and
        // the RecyclerView.
        compositeDisposable.add(authRepository.apply(chatRepository.listMessages(channelId, LIST_SIZE))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<Message>>() {
                    @Override
                    public void onNext(List<Message> messageList) {
                        getMvpView().showMessages(messageList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is wrapped because showException takes an Exception.
                        getMvpView().showException(new Exception(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
