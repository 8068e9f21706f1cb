/*
 * Turns the Retrofit instance held in the dependency graph into typed API clients, one per service
 * interface. Each method passes its interface class to Retrofit.create, which returns a proxy
 * whose calls perform the HTTP requests declared on that interface.
 */
package com.solroto.app.model.dagger.modules;

import com.solroto.app.model.services.AuthService;
import com.solroto.app.model.services.ChatService;
import com.solroto.app.model.services.CommentsService;
import com.solroto.app.model.services.UniversityService;
import com.solroto.app.model.services.UserService;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class ServicesModule {

    @Provides
    @Singleton
    public AuthService provideAuthService(Retrofit retrofit) {
        return retrofit.create(AuthService.class);
    }

    @Provides
    @Singleton
    public ChatService provideChatService(Retrofit retrofit) {
        return retrofit.create(ChatService.class);
    }

    @Provides
    @Singleton
    public CommentsService provideCommentsService(Retrofit retrofit) {
        return retrofit.create(CommentsService.class);
    }

    @Provides
    @Singleton
    public UniversityService provideUniversityService(Retrofit retrofit) {
        return retrofit.create(UniversityService.class);
    }

    @Provides
    @Singleton
    public UserService provideUserService(Retrofit retrofit) {
        return retrofit.create(UserService.class);
    }
}
