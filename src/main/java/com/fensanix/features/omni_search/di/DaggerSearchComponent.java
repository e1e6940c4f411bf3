/*
 * Builds the search graph. builder() returns a fresh builder; after context(...) and optionally
 * search(...), build() creates the component, which wires the context and the search module into a
 * single cached provider. searchUiModule() then creates the search screen module on its first call
 * and returns that same object on later calls.
 */
package com.fensanix.features.omni_search.di;

import android.content.Context;

import com.fensanix.api.di.ApiModule;
import com.fensanix.config.di.ConfigModule;
import com.fensanix.core.data.di.CoreDataModule;
import com.fensanix.core.feature.ISearchUiModule;
import com.fensanix.framework.di.FrameworkModule;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerSearchComponent {
  private DaggerSearchComponent() {
  }

  public static SearchComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Context is required; SearchModule falls back to a default instance. The framework, API,
   * config and core data modules are checked and dropped: nothing in this graph uses them.
   */
  private static final class Builder implements SearchComponent.Builder {
    private SearchModule searchModule;

    private Context context;

    @Override
    public Builder context(Context context) {
      // A null context fails here with a NullPointerException, at the setter rather than at build.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    @Deprecated
    public Builder framework(FrameworkModule framework) {
      Preconditions.checkNotNull(framework);
      return this;
    }

    @Override
    @Deprecated
    public Builder api(ApiModule api) {
      Preconditions.checkNotNull(api);
      return this;
    }

    @Override
    @Deprecated
    public Builder config(ConfigModule config) {
      Preconditions.checkNotNull(config);
      return this;
    }

    @Override
    @Deprecated
    public Builder coreData(CoreDataModule coreData) {
      Preconditions.checkNotNull(coreData);
      return this;
    }

    @Override
    public Builder search(SearchModule search) {
      this.searchModule = Preconditions.checkNotNull(search);
      return this;
    }

    @Override
    public SearchComponent build() {
      // If context was never set, build throws IllegalStateException naming Context.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // Without a search(...) call a new SearchModule is used, so the default provides method
      // applies.
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      return new SearchComponentImpl(searchModule, context);
    }
  }

  private static final class SearchComponentImpl implements SearchComponent {
    private final SearchComponentImpl searchComponentImpl = this;

    Provider<Context> contextProvider;

    Provider<ISearchUiModule> providesSearchUiModuleProvider;

    /**
     * The component is fully wired by the end of the constructor; nothing is created until
     * searchUiModule() is called.
     */
    SearchComponentImpl(SearchModule searchModuleParam, Context contextParam) {
      initialize(searchModuleParam, contextParam);

    }

    private void initialize(final SearchModule searchModuleParam, final Context contextParam) {
      // InstanceFactory hands back the same context on every get.
      this.contextProvider = InstanceFactory.create(contextParam);
      // DoubleCheck calls the module's provides method at most once, even from several threads,
      // and keeps its result for the component's lifetime.
      this.providesSearchUiModuleProvider = DoubleCheck.provider(SearchModule_ProvidesSearchUiModuleFactory.create(searchModuleParam, contextProvider));
    }

    @Override
    public ISearchUiModule searchUiModule() {
      return providesSearchUiModuleProvider.get();
    }
  }
}
