package com.fensanix.features.explore.di

import javax.inject.Qualifier

/**
 * The banners shown over the explore map.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ExploreBanners
