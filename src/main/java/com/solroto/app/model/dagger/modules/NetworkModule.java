/*
 * Dagger module that builds the HTTP client and Retrofit as singletons. The OkHttpClient gets an
 * interceptor that adds an Authorization header from the stored user. Retrofit is built on that
 * client with Gson conversion and RxJava 2 call adapters, so every service made from it carries
 * the header.
 */
package com.solroto.app.model.dagger.modules;

import com.solroto.app.model.database.HitOnDatabase;
import com.solroto.app.model.entities.User;

import dagger.Provides;

import java.io.IOException;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Supplies the HTTP stack for the base URL given to the constructor. Every request carries the
 * stored user's access token once a user is saved.
 */
@dagger.Module
public class NetworkModule {

    /**
     * Fixed at construction; Retrofit's builder rejects a base URL whose path does not end in a
     * slash.
     */
    private String baseUrl;

    public NetworkModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(final HitOnDatabase hitOnDatabase) {
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The user is read on every request, so a login or logout applies at once.
                        User user = hitOnDatabase.getUser();
                        Request request = chain.request();
                        // Without a saved user or token the request goes out unchanged, so
                        // requests made before login still work.
                        if (user != null && user.getAccessToken() != null) {
                            // header() replaces any Authorization value the request already had
                            // instead of adding a second one.
                            request = request.newBuilder()
                                    .header("Authorization", "Token token=" + user.getAccessToken())
                                    .build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
