/*
 * Builds and holds the events object graph. A Builder collects the Context and the module
 * instances. EventsComponentImpl then wires one Provider per binding, in dependency order, inside
 * initialize, and its accessors and inject calls pull objects from those providers. Most providers
 * are wrapped in DoubleCheck, so each object is made once per component on first use; the context,
 * app-context and adapter providers are not. RewardsComponentImpl reads its parent's provider
 * fields, so the rewards screen draws on the same graph as the what's-on screen.
 */
package com.fensanix.events.di;

import android.content.Context;

import com.fensanix.api.di.ApiModule;
import com.fensanix.api.di.ApiModule_ProvidesApiUrlFactory;
import com.fensanix.api.di.ApiModule_ProvidesHalApiOkHttpClientFactory;
import com.fensanix.api.di.ApiModule_ProvidesHalApiRetrofitBuilderFactory;
import com.fensanix.api.di.ApiModule_ProvidesHalApiRetrofitFactory;
import com.fensanix.api.di.ApiModule_ProvidesInterceptorsFactory;
import com.fensanix.api.di.ApiModule_ProvidesOkHttpClientBuilderFactory;
import com.fensanix.api.features.content.RewardsApiService;
import com.fensanix.api.features.content.WhatsOnApiService;
import com.fensanix.config.di.ConfigModule;
import com.fensanix.core.ui.delegate.PicassoDelegate;
import com.fensanix.features.attractions.di.AttractionsUiModule;
import com.fensanix.features.attractions.ui.activity.WhatsOnActivity;
import com.fensanix.features.attractions.ui.activity.WhatsOnActivity_MembersInjector;
import com.fensanix.features.common.adapter.WhatsOnAdapter;
import com.fensanix.features.common.adapter.WhatsOnAdapter_Factory;
import com.fensanix.features.rewards.api.helper.RewardsHelper;
import com.fensanix.features.rewards.api.helper.RewardsHelper_Factory;
import com.fensanix.features.rewards.di.RewardsComponent;
import com.fensanix.features.rewards.di.RewardsUiModule;
import com.fensanix.features.rewards.ui.activity.RewardsActivity;
import com.fensanix.features.rewards.ui.activity.RewardsActivity_MembersInjector;
import com.fensanix.framework.di.FrameworkModule;
import com.fensanix.framework.di.FrameworkModule_ProvidesAppContextFactory;
import com.fensanix.mapping.api.repository.LocationRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerEventsComponent {
  private DaggerEventsComponent() {
  }

  /**
   * Each call returns a fresh Builder. Each build() on a builder makes a separate graph with its
   * own single instances.
   */
  public static EventsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each setter keeps the last value passed and rejects null at once through checkNotNull. A null
   * argument therefore fails at that call rather than at build().
   */
  private static final class Builder implements EventsComponent.Builder {
    private Context context;

    private FrameworkModule frameworkModule;

    private ApiModule apiModule;

    private EventsModule eventsModule;

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder framework(FrameworkModule frameworkModule) {
      this.frameworkModule = Preconditions.checkNotNull(frameworkModule);
      return this;
    }

    /**
     * No binding of this component reads the config module.
     */
    @Deprecated
    @Override
    public Builder config(ConfigModule configModule) {
      // Null is still rejected here, even though the value is not kept.
      Preconditions.checkNotNull(configModule);
      return this;
    }

    @Override
    public Builder api(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    @Override
    public Builder events(EventsModule eventsModule) {
      this.eventsModule = Preconditions.checkNotNull(eventsModule);
      return this;
    }

    @Override
    public EventsComponent build() {
      // context and api have no defaults, so build() fails if either setter was never called.
      // framework and events fall back to no-argument instances, so a caller only needs events()
      // to supply a subclass.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      if (frameworkModule == null) {
        this.frameworkModule = new FrameworkModule();
      }
      if (eventsModule == null) {
        this.eventsModule = new EventsModule();
      }
      return new EventsComponentImpl(frameworkModule, apiModule, eventsModule, context);
    }
  }

  private static final class EventsComponentImpl implements EventsComponent {
    /**
     * This self reference is handed to each RewardsComponentImpl so the child can read this
     * graph's providers.
     */
    private final EventsComponentImpl eventsComponentImpl = this;

    /**
     * The providers are package-visible fields rather than locals because RewardsComponentImpl
     * reads them directly.
     */
    Provider<Context> contextProvider;

    Provider<AttractionsUiModule> providesAttractionsUiModuleProvider;

    Provider<RewardsUiModule> providesRewardsUiModuleProvider;

    Provider<String> providesApiUrlProvider;

    Provider<List<Interceptor>> providesInterceptorsProvider;

    Provider<OkHttpClient.Builder> providesOkHttpClientBuilderProvider;

    Provider<OkHttpClient> providesHalApiOkHttpClientProvider;

    Provider<Retrofit.Builder> providesHalApiRetrofitBuilderProvider;

    Provider<Retrofit> providesHalApiRetrofitProvider;

    Provider<RewardsApiService> providesRewardsApiServiceProvider;

    Provider<RewardsHelper> rewardsHelperProvider;

    Provider<WhatsOnApiService> providesWhatsOnApiServiceProvider;

    Provider<PicassoDelegate> providesPicassoDelegateProvider;

    /**
     * This provider is not wrapped in DoubleCheck, so each get() asks FrameworkModule again. Its
     * only reader here is the scoped location repository provider, so in practice it runs once per
     * graph.
     */
    Provider<Context> providesAppContextProvider;

    Provider<LocationRepository> providesLocationRepositoryProvider;

    /**
     * Not scoped: each screen gets its own adapter.
     */
    Provider<WhatsOnAdapter> whatsOnAdapterProvider;

    /**
     * All wiring happens in the constructor, so every provider field is set before any accessor or
     * inject call can run.
     */
    private EventsComponentImpl(FrameworkModule frameworkModuleParam, ApiModule apiModuleParam,
        EventsModule eventsModuleParam, Context contextParam) {
      initialize(frameworkModuleParam, apiModuleParam, eventsModuleParam, contextParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FrameworkModule frameworkModuleParam,
        final ApiModule apiModuleParam, final EventsModule eventsModuleParam,
        final Context contextParam) {
      // Order matters here. Each create(...) captures the provider fields it is given at that
      // moment, so a provider must be assigned before any line that passes it. For example, moving
      // the Retrofit line above the OkHttpClient line would hand that factory a null provider.
      this.contextProvider = InstanceFactory.create(contextParam);
      // With DoubleCheck, the first get() calls the module method and caches the result. Later
      // calls, from any thread, return that same object.
      this.providesAttractionsUiModuleProvider = DoubleCheck.provider(EventsModule_ProvidesAttractionsUiModuleFactory.create(eventsModuleParam, contextProvider));
      this.providesRewardsUiModuleProvider = DoubleCheck.provider(EventsModule_ProvidesRewardsUiModuleFactory.create(eventsModuleParam, contextProvider));
      this.providesApiUrlProvider = DoubleCheck.provider(ApiModule_ProvidesApiUrlFactory.create(apiModuleParam));
      // This is the network chain. The interceptors (built with the context) feed the
      // OkHttpClient.Builder, which yields the HAL OkHttpClient. That client, the API URL and a
      // Retrofit.Builder together produce the HAL Retrofit. Every link is scoped, so both API
      // services share one Retrofit and one client.
      this.providesInterceptorsProvider = DoubleCheck.provider(ApiModule_ProvidesInterceptorsFactory.create(apiModuleParam, contextProvider));
      this.providesOkHttpClientBuilderProvider = DoubleCheck.provider(ApiModule_ProvidesOkHttpClientBuilderFactory.create(apiModuleParam, contextProvider, providesInterceptorsProvider));
      this.providesHalApiOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiOkHttpClientFactory.create(apiModuleParam, providesOkHttpClientBuilderProvider));
      this.providesHalApiRetrofitBuilderProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiRetrofitBuilderFactory.create(apiModuleParam));
      this.providesHalApiRetrofitProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiRetrofitFactory.create(apiModuleParam, providesApiUrlProvider, providesHalApiOkHttpClientProvider, providesHalApiRetrofitBuilderProvider));
      this.providesRewardsApiServiceProvider = DoubleCheck.provider(EventsModule_ProvidesRewardsApiServiceFactory.create(eventsModuleParam, providesHalApiRetrofitProvider));
      // RewardsHelper is built through its own factory from the rewards API service, not through a
      // module method.
      this.rewardsHelperProvider = DoubleCheck.provider(RewardsHelper_Factory.create(providesRewardsApiServiceProvider));
      this.providesWhatsOnApiServiceProvider = DoubleCheck.provider(EventsModule_ProvidesWhatsOnApiServiceFactory.create(eventsModuleParam, providesHalApiRetrofitProvider));
      this.providesPicassoDelegateProvider = DoubleCheck.provider(EventsModule_ProvidesPicassoDelegateFactory.create(eventsModuleParam, contextProvider));
      this.providesAppContextProvider = FrameworkModule_ProvidesAppContextFactory.create(frameworkModuleParam, contextProvider);
      this.providesLocationRepositoryProvider = DoubleCheck.provider(EventsModule_ProvidesLocationRepositoryFactory.create(eventsModuleParam, providesAppContextProvider));
      // The adapter takes the scoped Picasso delegate and rewards UI module. Every adapter
      // therefore shares those two objects, even though each get() makes a new adapter.
      this.whatsOnAdapterProvider = WhatsOnAdapter_Factory.create(providesPicassoDelegateProvider, providesRewardsUiModuleProvider);
    }

    /**
     * Returns the same instance on every call for one graph, because its provider is scoped.
     */
    @Override
    public AttractionsUiModule attractionsUiModule() {
      return providesAttractionsUiModuleProvider.get();
    }

    @Override
    public RewardsUiModule rewardsUiModule() {
      return providesRewardsUiModuleProvider.get();
    }

    @Override
    public RewardsComponent rewardsComponent() {
      // Makes a new child object on each call. It holds no providers of its own, so it costs one
      // allocation and all its instances still come from this graph.
      return new RewardsComponentImpl(eventsComponentImpl);
    }

    @Override
    public void inject(WhatsOnActivity activity) {
      injectWhatsOnActivity(activity);
    }

    /**
     * The fields are set in the order api, adapter, location repository. The first get() of the
     * API service may build its whole chain: Retrofit, client and interceptors.
     */
    private WhatsOnActivity injectWhatsOnActivity(WhatsOnActivity instance) {
      WhatsOnActivity_MembersInjector.injectApi(instance, providesWhatsOnApiServiceProvider.get());
      WhatsOnActivity_MembersInjector.injectAdapter(instance, whatsOnAdapterProvider.get());
      WhatsOnActivity_MembersInjector.injectLocationRepository(instance, providesLocationRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * This is the child of one EventsComponentImpl. The LocationRepository a RewardsActivity gets is
   * the same object the what's-on screen gets. The RewardsHelper is made once per parent graph,
   * however many of these children are created.
   */
  private static final class RewardsComponentImpl implements RewardsComponent {
    private final EventsComponentImpl eventsComponentImpl;

    private RewardsComponentImpl(EventsComponentImpl eventsComponentImplParam) {
      this.eventsComponentImpl = eventsComponentImplParam;
    }

    @Override
    public void inject(RewardsActivity activity) {
      injectRewardsActivity(activity);
    }

    private RewardsActivity injectRewardsActivity(RewardsActivity instance) {
      RewardsActivity_MembersInjector.injectOffersHelper(instance, eventsComponentImpl.rewardsHelperProvider.get());
      RewardsActivity_MembersInjector.injectLocationRepository(instance, eventsComponentImpl.providesLocationRepositoryProvider.get());
      // The adapter provider is unscoped, so a rewards screen and a what's-on screen never share
      // an adapter.
      RewardsActivity_MembersInjector.injectAdapter(instance, eventsComponentImpl.whatsOnAdapterProvider.get());
      return instance;
    }
  }
}
