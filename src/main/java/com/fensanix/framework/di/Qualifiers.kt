/*
 * The three qualifiers tell apart bindings of the same type, such as the raw and application
 * Context; FeatureScope marks a scope instead.
 */
package com.fensanix.framework.di

import javax.inject.Qualifier
import javax.inject.Scope

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppContext

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultPrefs

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SharedAppScope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureScope
