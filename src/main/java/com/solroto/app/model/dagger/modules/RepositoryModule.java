/*
 * Dagger module that binds each repository interface to its Rx implementation and wraps the
 * matching service. Only the auth repository also takes the HitOnDatabase; each of the others
 * depends on a single service. All bindings are @Singleton, so presenters in one component that
 * ask for the same repository type share one instance.
 */
package com.solroto.app.model.dagger.modules;

import com.solroto.app.model.database.HitOnDatabase;
import com.solroto.app.model.repository.AuthRepository;
import com.solroto.app.model.repository.ChatRepository;
import com.solroto.app.model.repository.CommentsRepository;
import com.solroto.app.model.repository.UniversityRepository;
import com.solroto.app.model.repository.UserRepository;
import com.solroto.app.model.repository.rx.RxAuthRepositoryImpl;
import com.solroto.app.model.repository.rx.RxChatServiceImpl;
import com.solroto.app.model.repository.rx.RxCommentsRepositoryImpl;
import com.solroto.app.model.repository.rx.RxUniversityRepositoryImpl;
import com.solroto.app.model.repository.rx.RxUserRepositoryImpl;
import com.solroto.app.model.services.AuthService;
import com.solroto.app.model.services.ChatService;
import com.solroto.app.model.services.CommentsService;
import com.solroto.app.model.services.UniversityService;
import com.solroto.app.model.services.UserService;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class RepositoryModule {

    @Singleton
    @Provides
    public AuthRepository provideAuthRepository(AuthService authService, HitOnDatabase jsonDatabase) {
        // Consumers ask only for AuthRepository, so changing the implementation here changes it
        // for every presenter that injects it.
        return new RxAuthRepositoryImpl(authService, jsonDatabase);
    }

    @Singleton
    @Provides
    public CommentsRepository provideCommentsRepository(CommentsService commentsService) {
        return new RxCommentsRepositoryImpl(commentsService);
    }

    @Singleton
    @Provides
    public UniversityRepository provideUniversityRepository(UniversityService universityService) {
        return new RxUniversityRepositoryImpl(universityService);
    }

    @Singleton
    @Provides
    public UserRepository provideUserRepository(UserService  userService) {
        return new RxUserRepositoryImpl(userService);
    }

    @Singleton
    @Provides
    public ChatRepository provideChatRepository(ChatService chatService) {
        // The ChatRepository binding is backed by RxChatServiceImpl, which receives the
        // ChatService as its only dependency.
        return new RxChatServiceImpl(chatService);
    }
}
