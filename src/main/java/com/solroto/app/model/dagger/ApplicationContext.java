package com.solroto.app.model.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for dagger indicating it is an Application Context
 */
@Qualifier @Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
