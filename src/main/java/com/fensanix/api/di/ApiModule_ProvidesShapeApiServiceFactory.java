/*
 * Creates the shape service from the HAL Retrofit. Each get fetches the Retrofit from its
 * provider, and the module calls retrofit.create with the ShapeApiService interface, so the
 * service's calls go through the HAL client, its Accept header and the ApiResponse adapter.
 */
package com.fensanix.api.di;

import com.fensanix.api.features.geojson.ShapeApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesShapeApiServiceFactory implements Factory<ShapeApiService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvidesShapeApiServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShapeApiService get() {
    // Retrofit's create returns a new proxy on each call, so repeated gets give distinct service
    // objects unless the provider is cached.
    return providesShapeApiService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesShapeApiServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesShapeApiServiceFactory(module, retrofitProvider);
  }

  public static ShapeApiService providesShapeApiService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesShapeApiService(retrofit));
  }
}
