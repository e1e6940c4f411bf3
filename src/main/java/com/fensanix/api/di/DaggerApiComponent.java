/*
 * Builds the API component. builder() returns a builder that needs both a Context and an ApiModule
 * before build creates the implementation. The implementation wires only the URL factory, wrapped
 * in DoubleCheck, so the first apiUrl call reads the module's value and later calls return that
 * same string.
 */
package com.fensanix.api.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerApiComponent {
  private DaggerApiComponent() {
  }

  public static ApiComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ApiComponent.Builder {
    private ApiModule apiModule;

    private Context context;

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder api(ApiModule api) {
      this.apiModule = Preconditions.checkNotNull(api);
      return this;
    }

    @Override
    public ApiComponent build() {
      // If either the module or the context was never set, build throws an IllegalStateException
      // that names the missing type.
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      Preconditions.checkBuilderRequirement(context, Context.class);
      return new ApiComponentImpl(apiModule, context);
    }
  }

  private static final class ApiComponentImpl implements ApiComponent {
    private final ApiComponentImpl apiComponentImpl = this;

    Provider<String> providesApiUrlProvider;

    ApiComponentImpl(ApiModule apiModuleParam, Context contextParam) {

      initialize(apiModuleParam, contextParam);

    }

    private void initialize(final ApiModule apiModuleParam, final Context contextParam) {
      // Once apiUrl() has run, a later change to ApiModule.apiUrl is no longer seen through this
      // component.
      this.providesApiUrlProvider = DoubleCheck.provider(ApiModule_ProvidesApiUrlFactory.create(apiModuleParam));
    }

    @Override
    public String apiUrl() {
      return providesApiUrlProvider.get();
    }
  }
}
