/*
 * Dagger module that builds each presenter from repositories and, for some presenters, from the
 * HitOnDatabase or Context bound in other modules. Every method is @Singleton, so each presenter
 * is created once per component and that same instance goes to every class that injects it. As a
 * result, presenter state lasts longer than any single view. Dependencies arrive as parameters,
 * and the module holds no fields.
 */
package com.solroto.app.model.dagger.modules;

import android.content.Context;

import com.solroto.app.model.database.HitOnDatabase;
import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.repository.ChatRepository;
import com.solroto.app.model.repository.CommentsRepository;
import com.solroto.app.model.repository.UniversityRepository;
import com.solroto.app.model.repository.UserRepository;
import com.solroto.app.ui.chat.ChatPresenter;
import com.solroto.app.ui.comment.CommentsPresenter;
import com.solroto.app.ui.login.LoginPresenter;
import com.solroto.app.ui.main.HomePresenter;
import com.solroto.app.ui.profile.ProfilePresenter;
import com.solroto.app.ui.search.SearchPresenter;
import com.solroto.app.ui.universities.UniversityPresenter;
import com.solroto.app.ui.upload.UploadPresenter;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class PresenterModule {

    /**
     * Login receives the database directly as well as the auth repository. Most presenters here
     * reach stored data only through repositories.
     */
    @Singleton
    @Provides
    public LoginPresenter provideLoginPresenter(AuthRepository authRepository, HitOnDatabase jsonDatabase) {
        return new LoginPresenter(authRepository, jsonDatabase);
    }

    @Singleton
    @Provides
    public CommentsPresenter provideCommentsPresenter(CommentsRepository commentsRepository, AuthRepository rxAuthenticator, HitOnDatabase hitOnDatabase) {
        return new CommentsPresenter(commentsRepository, rxAuthenticator, hitOnDatabase);
    }


    @Singleton
    @Provides
    public UniversityPresenter provideUniversityPresenter(UniversityRepository universityRepository, AuthRepository authRepository) {
        return new UniversityPresenter(universityRepository, authRepository);
    }

    @Singleton
    @Provides
    public ChatPresenter provideChatPresenter(ChatRepository chatRepository, AuthRepository authRepository) {
        return new ChatPresenter(chatRepository, authRepository);
    }
    /**
     * This provider is package-private, unlike the four above it, so only code in this package can
     * call it. It is the only presenter here that receives the Context.
     */
    @Singleton
    @Provides
    UploadPresenter provideUploadPresenter(Context context, UniversityRepository universityRepository, AuthRepository authRepository) {
        return new UploadPresenter(context, universityRepository, authRepository);
    }
    /**
     * HitOnDatabase is HomePresenter's only dependency.
     */
    @Singleton
    @Provides
    HomePresenter provideHomePresenter(HitOnDatabase hitOnDatabase) {
        return new HomePresenter(hitOnDatabase);
    }

    @Singleton
    @Provides
    ProfilePresenter provideProfilePresenter(UserRepository userRepository, AuthRepository authRepository) {
        return new ProfilePresenter(userRepository, authRepository);
    }
    /**
     * This provider takes the same two dependencies as the profile provider, yet yields a separate
     * singleton.
     */
    @Singleton
    @Provides
    SearchPresenter provideSearchPresenter(UserRepository userRepository, AuthRepository authRepository) {
        return new SearchPresenter(userRepository, authRepository);
    }
}
