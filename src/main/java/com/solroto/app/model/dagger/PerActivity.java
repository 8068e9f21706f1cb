package com.solroto.app.model.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Dependency Injection scope of type 'PerActivity'
 */

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
