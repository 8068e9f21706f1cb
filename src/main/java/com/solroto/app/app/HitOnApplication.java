/*
 * Sets up process-wide state when the app starts: a static handle to itself, an event bus, crash
 * reporting, Firebase with a topic subscription, the Facebook SDK and the dependency graph. The
 * static accessors read fields that onCreate fills in. Used before onCreate runs, they return null
 * or throw a NullPointerException.
 */
package com.solroto.app.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.solroto.app.model.dagger.components.CoreComponent;
import com.solroto.app.model.dagger.components.DaggerCoreComponent;
import com.solroto.app.model.dagger.modules.ApplicationModule;
import com.solroto.app.model.dagger.modules.NetworkModule;
import com.solroto.app.model.dagger.modules.PresenterModule;
import com.solroto.app.model.dagger.modules.RepositoryModule;
import com.squareup.otto.Bus;

import io.fabric.sdk.android.Fabric;

public class HitOnApplication extends MultiDexApplication {

    @SuppressLint("StaticFieldLeak")
    public static HitOnApplication instance;
    private Bus eventBus;
    private CoreComponent coreComponent;

    @Deprecated
    public static Context baseContext() {
        return instance.getApplicationContext();
    }

    public static HitOnApplication instance() {
        return instance;
    }

    @Deprecated
    public static Bus getEventBus() {
        return instance().eventBus;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the SDK setup so the static accessors already work for any code that
        // runs during the rest of onCreate.
        instance = this;
        eventBus = new Bus();

        Fabric.with(this, new Crashlytics());

        FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance().subscribeToTopic("spotted");
        FacebookSdk.sdkInitialize(this);

        // The network module gets PRODUCTION_URL as it is at this moment; getComponent returns
        // null until this build finishes.
        coreComponent = DaggerCoreComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .networkModule(new NetworkModule(Constants.PRODUCTION_URL))
                .presenterModule(new PresenterModule())
                .repositoryModule(new RepositoryModule())
                .build();

    }

    public static CoreComponent getComponent() {
        return instance.coreComponent;
    }
}
