/*
 * Wraps the search module's provides method as a provider: get reads the context from its provider
 * and calls the method anew each time, so caching comes only from the DoubleCheck the component
 * puts around it.
 */
package com.fensanix.features.omni_search.di;

import android.content.Context;

import com.fensanix.core.feature.ISearchUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchModule_ProvidesSearchUiModuleFactory implements Factory<ISearchUiModule> {
  private final SearchModule module;

  private final Provider<Context> contextProvider;

  private SearchModule_ProvidesSearchUiModuleFactory(SearchModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ISearchUiModule get() {
    return providesSearchUiModule(module, contextProvider.get());
  }

  public static SearchModule_ProvidesSearchUiModuleFactory create(SearchModule module,
      Provider<Context> contextProvider) {
    return new SearchModule_ProvidesSearchUiModuleFactory(module, contextProvider);
  }

  public static ISearchUiModule providesSearchUiModule(SearchModule instance, Context context) {
    // A null from the module method becomes an exception here instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesSearchUiModule(context));
  }
}
