/*
 * Builds the framework component. The builder needs a context and may take a framework module; the
 * component then serves app-wide values from that module. The shared scope, UI modules, navigation
 * overlay and app shortcuts are each made once per component and cached. Navigation items, build
 * name and app context are asked of the module on every call. Navigation items are built from the
 * cached UI modules and overlay, so they match what uiModules and navigationOverlay return.
 */
package com.fensanix.framework.di;

import android.content.Context;
import android.content.pm.ShortcutInfo;

import com.fensanix.framework.ui.navigationdrawer.model.MenuItem;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

public final class DaggerFrameworkComponent {
  private DaggerFrameworkComponent() {
  }

  public static FrameworkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements FrameworkComponent.Builder {
    private FrameworkModule frameworkModule;

    private Context context;

    @Override
    public Builder context(Context context) {
      // A null context is rejected here, at the call, rather than later at build.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder framework(FrameworkModule framework) {
      this.frameworkModule = Preconditions.checkNotNull(framework);
      return this;
    }

    @Override
    public FrameworkComponent build() {
      // build throws if context was never set.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // If no module was set, a new default FrameworkModule is used.
      if (frameworkModule == null) {
        this.frameworkModule = new FrameworkModule();
      }
      return new FrameworkComponentImpl(frameworkModule, context);
    }
  }

  private static final class FrameworkComponentImpl implements FrameworkComponent {
    private final FrameworkModule frameworkModule;

    private final Context context;

    private final FrameworkComponentImpl frameworkComponentImpl = this;

    Provider<CoroutineScope> providesSharedAppScopeProvider;

    Provider<List<UiModule>> providesUiModulesProvider;

    Provider<Map<Integer, MenuItem>> providesNavigationOverlayProvider;

    Provider<List<ShortcutInfo>> providesAppShortcutsProvider;

    FrameworkComponentImpl(FrameworkModule frameworkModuleParam, Context contextParam) {
      this.frameworkModule = frameworkModuleParam;
      this.context = contextParam;
      initialize(frameworkModuleParam, contextParam);

    }

    private void initialize(final FrameworkModule frameworkModuleParam,
        final Context contextParam) {
      // DoubleCheck makes each provider call its factory at most once and return that same value
      // afterwards, even when called from several threads.
      this.providesSharedAppScopeProvider = DoubleCheck.provider(FrameworkModule_ProvidesSharedAppScopeFactory.create(frameworkModuleParam));
      this.providesUiModulesProvider = DoubleCheck.provider(FrameworkModule_ProvidesUiModulesFactory.create(frameworkModuleParam));
      this.providesNavigationOverlayProvider = DoubleCheck.provider(FrameworkModule_ProvidesNavigationOverlayFactory.create(frameworkModuleParam));
      this.providesAppShortcutsProvider = DoubleCheck.provider(FrameworkModule_ProvidesAppShortcutsFactory.create(frameworkModuleParam));
    }

    @Override
    public CoroutineScope sharedScope() {
      return providesSharedAppScopeProvider.get();
    }

    @Override
    public List<UiModule> uiModules() {
      return providesUiModulesProvider.get();
    }

    @Override
    public Map<Integer, MenuItem> navigationOverlay() {
      return providesNavigationOverlayProvider.get();
    }

    @Override
    public Map<Integer, MenuItem> navigationItems() {
      // Not cached: each call asks the module again, passing it the cached UI modules and overlay.
      return FrameworkModule_ProvidesNavigationItemsFactory.providesNavigationItems(frameworkModule, providesUiModulesProvider.get(), providesNavigationOverlayProvider.get());
    }

    @Override
    public List<ShortcutInfo> appShortcuts() {
      return providesAppShortcutsProvider.get();
    }

    @Override
    public String buildName() {
      return FrameworkModule_ProvidesBuildNameFactory.providesBuildName(frameworkModule);
    }

    @Override
    public Context appContext() {
      // Passes the builder's context to the module's method on every call.
      return FrameworkModule_ProvidesAppContextFactory.providesAppContext(frameworkModule, context);
    }
  }
}
