/*
 * Dagger module that supplies app-wide objects: one Gson, this app's private SharedPreferences
 * file, a HitOnDatabase built from those two, and the Context given to the constructor. Every
 * binding is @Singleton, so within one component all consumers share the same instances.
 */
package com.solroto.app.model.dagger.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solroto.app.model.database.HitOnDatabase;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

    /**
     * Every preferences lookup goes through this context, so it must be non-null when the module
     * is built.
     */
    private Context context;
    private String prefsName = "MyMixtapez";

    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }

    @Singleton
    @Provides
    public SharedPreferences provideSharedPreferences() {
        // MODE_PRIVATE limits the file to this app. The file name comes from prefsName, so
        // changing it makes values saved under the old name unreachable.
        return this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    @Singleton
    @Provides
    public HitOnDatabase provideJsonDatabase(SharedPreferences sharedPreferences, Gson gson) {
        return new HitOnDatabase(sharedPreferences, gson);
    }

    @Singleton
    @Provides
    public Context provideContext() {
        return context;
    }
}
