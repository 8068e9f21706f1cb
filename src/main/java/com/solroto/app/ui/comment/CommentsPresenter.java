/*
 * Presenter for the comments screen that loads, sends and deletes comments through
 * CommentsRepository. Each repository observable is replaced by authRepository.apply's result
 * before subscribing, runs on a new thread, and reports to the attached view on the main thread.
 * All subscriptions go into one CompositeDisposable, which detachView clears, so pending work
 * stops calling a detached view. The anonymous-posting flag is stored in HitOnDatabase and read
 * again on each send. A view must be attached before any of the three actions, because each calls
 * getMvpView synchronously.
 */
package com.solroto.app.ui.comment;

import com.solroto.app.model.database.HitOnDatabase;
import com.solroto.app.model.entities.Comment;
import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.repository.CommentsRepository;
import com.solroto.app.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class CommentsPresenter extends BasePresenter<CommentsContract.View> implements CommentsContract.Presenter {

    /**
     * Collects every subscription so that detachView can cancel them all together.
     */
    private CompositeDisposable compositeDisposable;
    private HitOnDatabase database;
    private CommentsRepository commentsRepository;
    private AuthRepository authRepository;

    @Inject
    public CommentsPresenter(CommentsRepository commentsRepository,
                             AuthRepository authRepository,
                             HitOnDatabase database) {
        compositeDisposable = new CompositeDisposable();
        this.commentsRepository = commentsRepository;
        this.authRepository = authRepository;
        this.database = database;
    }

    @Override
    public boolean isAnnonymousOnComments() {
        return database.isAnnonymousOnComments();
    }

    @Override
    public void makeAnnonymous(boolean b) {
        database.setAnnonymousOnComments(b);
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear rather than dispose, so a view attached later can load again.
        compositeDisposable.clear();
    }

    @Override
    public void loadComments(long postId) {
        // This is called on the caller's thread before subscribing, so the view must already be
        // attached.
        getMvpView().showLoading();

        Observable<List<Comment>> observable = commentsRepository.loadComments(postId);
        // The subscription is made on the stream returned by apply, not on the repository's
        // original one.
        observable = authRepository.apply(observable);

        compositeDisposable.add(observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<Comment>>() {
                    @Override
                    public void onNext(List<Comment> commentList) {
                        // Runs once per emitted list. A post with no comments gets the empty view.
                        getMvpView().showComments(commentList);
                        if (commentList.isEmpty()) getMvpView().showCommentsEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is not hidden here; the fragment's showException hides it.
                        getMvpView().showException(new Exception(e));
                    }

                    @Override
                    public void onComplete() {
                        // Hides loading only after the stream finishes, so a stream that emits
                        // several lists keeps the spinner until the end.
                        getMvpView().hideLoading();
                    }
                }));
    }

    @Override
    public void sendComment(long postId, String comment) {
        getMvpView().showLoadingSendComment();

        // The anonymous flag is read at the moment of sending, so a toggle made just before Send
        // applies.
        Observable<Comment> observable = commentsRepository.sendComment(postId, comment, isAnnonymousOnComments());
        observable = authRepository.apply(observable);
        compositeDisposable.add(observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Comment>() {
                    @Override
                    public void onNext(Comment comment) {
                        getMvpView().showCommentSent(comment);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The send indicator is hidden on both paths, error and completion.
                        getMvpView().hideLoadingSendComment();
                        getMvpView().showException(new Exception(e));
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().hideLoadingSendComment();
                    }
                }));
    }


    @Override
    public void deleteComment(long id) {

        // Unlike load and send, deletion shows no loading state.
        Observable<String> observable = commentsRepository.deleteComment(id);
        observable = authRepository.apply(observable);
        compositeDisposable.add(observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String deleted) {
                        // Uses the id captured from the method argument; the server's response
                        // string is ignored.
                        getMvpView().showCommentDeleted(id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showException(new Exception(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
