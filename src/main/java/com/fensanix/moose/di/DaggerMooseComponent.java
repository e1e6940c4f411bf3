/*
 * Wires the app's object graph with Dagger. A root component holds providers for networking,
 * configuration, repositories, preferences and per-feature UI modules, and several child
 * components build screen-level objects on top of those providers. Callers get the root through
 * builder(), set a Context and an ApiModule, then call build(). Feature screens then ask the root
 * for a child component, or a child builder, and call inject on their activities, fragments,
 * overlays and banners. Providers wrapped in DoubleCheck create their object once per component
 * instance, on the first get(); unwrapped providers and the helper methods create a new object on
 * every call.
 */
package com.fensanix.moose.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.fensanix.api.di.ApiModule;
import com.fensanix.api.di.ApiModule_ProvidesApiUrlFactory;
import com.fensanix.api.di.ApiModule_ProvidesHalApiOkHttpClientFactory;
import com.fensanix.api.di.ApiModule_ProvidesHalApiRetrofitBuilderFactory;
import com.fensanix.api.di.ApiModule_ProvidesHalApiRetrofitFactory;
import com.fensanix.api.di.ApiModule_ProvidesInterceptorsFactory;
import com.fensanix.api.di.ApiModule_ProvidesJsonApiOkHttpClientFactory;
import com.fensanix.api.di.ApiModule_ProvidesJsonApiRetrofitBuilderFactory;
import com.fensanix.api.di.ApiModule_ProvidesJsonApiRetrofitFactory;
import com.fensanix.api.di.ApiModule_ProvidesOkHttpClientBuilderFactory;
import com.fensanix.api.di.ApiModule_ProvidesShapeApiServiceFactory;
import com.fensanix.api.features.favourites.FavouritesApiService;
import com.fensanix.api.features.geojson.ShapeApiService;
import com.fensanix.api.features.network.departures.DeparturesApiService;
import com.fensanix.api.features.network.disruptions.DisruptionsDataSource;
import com.fensanix.api.features.network.journeyplanner.PlanApiService;
import com.fensanix.api.features.network.linejourney.JourneyApiService;
import com.fensanix.api.features.network.lines.LinesApiService;
import com.fensanix.api.features.network.services.ServicesApiService;
import com.fensanix.api.features.network.stops.StopsApiService;
import com.fensanix.api.features.network.vehicles.BikeShareApiService;
import com.fensanix.api.features.network.vehicles.VehiclesApiService;
import com.fensanix.api.features.search.SearchApiService;
import com.fensanix.api.features.user.account.AccountApiService;
import com.fensanix.api.features.user.account.LoginApiService;
import com.fensanix.api.features.user.notifications.NotificationsApiService;
import com.fensanix.api.features.user.terms.UserPreferenceApiService;
import com.fensanix.api.helper.StopsHelper;
import com.fensanix.api.helper.StopsHelper_Factory;
import com.fensanix.api.helper.VehiclesHelper;
import com.fensanix.api.helper.VehiclesHelper_Factory;
import com.fensanix.api.preference.MapPreferences;
import com.fensanix.api.preference.PromptPreferences;
import com.fensanix.config.api.ConfigApiKey;
import com.fensanix.config.api.ConfigApiService;
import com.fensanix.config.api.ConfigFeatureKey;
import com.fensanix.config.api.ConfigLoader;
import com.fensanix.config.api.ConfigRepository;
import com.fensanix.config.di.ConfigModule;
import com.fensanix.config.di.ConfigModule_ProvidesConfigApiFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigApiServiceFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigApisFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigFeaturesFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigLoaderFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigRepositoryFactory;
import com.fensanix.config.di.ConfigModule_ProvidesConfigScopeFactory;
import com.fensanix.config.di.ConfigModule_ProvidesOkHttpClientBuilderFactory;
import com.fensanix.config.di.ConfigModule_ProvidesOkHttpClientFactory;
import com.fensanix.config.di.ConfigModule_ProvidesPreviewFactory;
import com.fensanix.config.di.ConfigModule_ProvidesRetrofitBuilderFactory;
import com.fensanix.config.di.ConfigModule_ProvidesRetrofitFactory;
import com.fensanix.core.data.di.CoreDataModule;
import com.fensanix.core.data.di.CoreDataModule_ProvideFavouritesPreferencesFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesAccountApiServiceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesDeparturesApiServiceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesDisruptionsApiDataSourceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesDisruptionsRepositoryFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesFavouriteSharedPreferencesFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesFavouritesApiServiceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesFavouritesRepositoryFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesJourneyPlannerPrefsFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesLoginApiServiceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesOAuthTokenPreferencesFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesSearchApiServiceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesUserPreferenceApiServiceFactory;
import com.fensanix.core.data.di.CoreDataModule_ProvidesUserRepositoryFactory;
import com.fensanix.core.data.preferences.FavouritesPreference;
import com.fensanix.core.data.preferences.OAuthTokenPreference;
import com.fensanix.core.data.repository.DisruptionsRepository;
import com.fensanix.core.data.repository.FavouritesRepository;
import com.fensanix.core.data.repository.NewLinesRepository;
import com.fensanix.core.data.repository.NewLinesRepository_Factory;
import com.fensanix.core.data.repository.StopsRepository;
import com.fensanix.core.data.repository.StopsRepository_Factory;
import com.fensanix.core.data.repository.UserRepository;
import com.fensanix.core.feature.ISearchUiModule;
import com.fensanix.core.feature.ITimetablesUiModule;
import com.fensanix.core.ui.delegate.PicassoDelegate;
import com.fensanix.features.departureboard.di.DeparturesComponent;
import com.fensanix.features.departureboard.di.DeparturesModule;
import com.fensanix.features.departureboard.di.DeparturesModule_ProvidesDepartureBoardAdapterFactory;
import com.fensanix.features.departureboard.di.DeparturesUiModule;
import com.fensanix.features.departureboard.ui.activity.DepartureBoardActivity;
import com.fensanix.features.departureboard.ui.activity.DepartureBoardActivity_MembersInjector;
import com.fensanix.features.departureboard.ui.adapter.DepartureBoardAdapter;
import com.fensanix.features.departureboard.ui.fragment.DepartureBoardFragment;
import com.fensanix.features.departureboard.ui.fragment.DepartureBoardFragment_MembersInjector;
import com.fensanix.features.departureboard.ui.view.presenter.DepartureBoardStatePresenter;
import com.fensanix.features.departureboard.ui.view.presenter.DepartureBoardStatePresenter_Factory;
import com.fensanix.features.departureboard.ui.view.presenter.DepartureBoardUiPresenter;
import com.fensanix.features.departureboard.ui.view.presenter.DepartureBoardUiPresenter_Factory;
import com.fensanix.features.departureboard.ui.viewmodel.DepartureViewModel;
import com.fensanix.features.departureboard.ui.viewmodel.DepartureViewModel_Factory_Factory;
import com.fensanix.features.disruptions.di.DisruptionsComponent;
import com.fensanix.features.disruptions.di.DisruptionsUiModule;
import com.fensanix.features.disruptions.ui.adapter.DisruptionsAdapter;
import com.fensanix.features.disruptions.ui.adapter.DisruptionsAdapter_Factory;
import com.fensanix.features.disruptions.ui.fragment.DisruptionDetailFragment;
import com.fensanix.features.disruptions.ui.fragment.DisruptionDetailFragment_MembersInjector;
import com.fensanix.features.disruptions.ui.fragment.DisruptionsListFragment;
import com.fensanix.features.disruptions.ui.fragment.DisruptionsListFragment_MembersInjector;
import com.fensanix.features.disruptions.ui.view.presenter.DisruptionBannerPresenter;
import com.fensanix.features.disruptions.ui.view.presenter.DisruptionBannerPresenter_Factory;
import com.fensanix.features.disruptions.ui.view.presenter.DisruptionDetailStatePresenter;
import com.fensanix.features.disruptions.ui.viewmodel.DisruptionDetailViewModel;
import com.fensanix.features.disruptions.ui.viewmodel.DisruptionsListViewModel;
import com.fensanix.features.explore.api.helper.BikeShareHelper;
import com.fensanix.features.explore.api.helper.BikeShareHelper_Factory;
import com.fensanix.features.explore.api.provider.LinesProvider;
import com.fensanix.features.explore.api.provider.ShapesProvider;
import com.fensanix.features.explore.api.provider.VehiclesProvider;
import com.fensanix.features.explore.di.ExploreComponent;
import com.fensanix.features.explore.di.ExploreModule;
import com.fensanix.features.explore.di.ExploreModule_ProvidesBikeShareApiServiceFactory;
import com.fensanix.features.explore.di.ExploreModule_ProvidesExploreBannersFactory;
import com.fensanix.features.explore.di.ExploreModule_ProvidesLinesProviderFactory;
import com.fensanix.features.explore.di.ExploreModule_ProvidesShapesProviderFactory;
import com.fensanix.features.explore.di.ExploreModule_ProvidesVehiclesProviderFactory;
import com.fensanix.features.explore.di.ExploreUiModule;
import com.fensanix.features.explore.ui.activity.ExploreActivity;
import com.fensanix.features.explore.ui.activity.ExploreActivity_MembersInjector;
import com.fensanix.features.explore.ui.banners.MapBanner;
import com.fensanix.features.explore.ui.banners.NetworkAlertBanner;
import com.fensanix.features.explore.ui.banners.NetworkAlertBanner_MembersInjector;
import com.fensanix.features.explore.ui.dialog.LineSelectionDialogFragment;
import com.fensanix.features.explore.ui.dialog.LineSelectionDialogFragment_MembersInjector;
import com.fensanix.features.explore.ui.dialog.adapter.LineSelectionAdapter;
import com.fensanix.features.explore.ui.info.BikeModalWindowFragment;
import com.fensanix.features.explore.ui.info.SearchResultsWindowFragment;
import com.fensanix.features.explore.ui.info.StationModalWindowFragment;
import com.fensanix.features.explore.ui.info.StopModalWindowFragment;
import com.fensanix.features.explore.ui.info.StopModalWindowFragment_MembersInjector;
import com.fensanix.features.explore.ui.info.VehicleModalWindowFragment;
import com.fensanix.features.explore.ui.info.VehicleModalWindowFragment_MembersInjector;
import com.fensanix.features.explore.ui.overlays.BikeShareMapOverlay;
import com.fensanix.features.explore.ui.overlays.BikeShareMapOverlay_MembersInjector;
import com.fensanix.features.explore.ui.overlays.LiveVehiclesMapOverlay;
import com.fensanix.features.explore.ui.overlays.LiveVehiclesMapOverlay_Factory;
import com.fensanix.features.explore.ui.overlays.LiveVehiclesMapOverlay_MembersInjector;
import com.fensanix.features.explore.ui.overlays.SearchMapOverlay;
import com.fensanix.features.explore.ui.overlays.StopsMapOverlay;
import com.fensanix.features.explore.ui.overlays.StopsMapOverlay_MembersInjector;
import com.fensanix.features.explore.ui.overlays.StopsOverviewMapOverlay;
import com.fensanix.features.explore.ui.overlays.StopsOverviewMapOverlay_MembersInjector;
import com.fensanix.features.explore.ui.viewmodel.LineSelectionViewModel;
import com.fensanix.features.favourites.di.FavouritesComponent;
import com.fensanix.features.favourites.di.FavouritesUiModule;
import com.fensanix.features.favourites.ui.adapter.FavouritesAdapter;
import com.fensanix.features.favourites.ui.adapter.FavouritesAdapter_Factory;
import com.fensanix.features.favourites.ui.fragment.FavouritesFragment;
import com.fensanix.features.favourites.ui.fragment.FavouritesFragment_MembersInjector;
import com.fensanix.features.favourites.ui.view.presenter.FavouritesListStatePresenter;
import com.fensanix.features.favourites.ui.view.presenter.FavouritesListStatePresenter_Factory;
import com.fensanix.features.favourites.ui.view.presenter.FavouritesListUiPresenter;
import com.fensanix.features.favourites.ui.view.presenter.FavouritesListUiPresenter_Factory;
import com.fensanix.features.favourites.ui.viewmodel.FavouritesViewModel;
import com.fensanix.features.journeyplanner.api.preference.JourneyPlannerPreference;
import com.fensanix.features.journeyplanner.api.preference.JourneyPlannerPreference_Factory;
import com.fensanix.features.journeyplanner.api.repository.JourneyRepository;
import com.fensanix.features.journeyplanner.di.JourneyPlannerComponent;
import com.fensanix.features.journeyplanner.di.JourneyPlannerModule;
import com.fensanix.features.journeyplanner.di.JourneyPlannerModule_ProvidesJourneyRepositoryFactory;
import com.fensanix.features.journeyplanner.di.JourneyPlannerModule_ProvidesPlanApiServiceFactory;
import com.fensanix.features.journeyplanner.di.JourneyPlannerUiModule;
import com.fensanix.features.journeyplanner.ui.activity.JourneyPlannerActivity;
import com.fensanix.features.journeyplanner.ui.activity.JourneyPlannerActivity_MembersInjector;
import com.fensanix.features.journeyplanner.ui.adapter.SearchResultsAdapter;
import com.fensanix.features.journeyplanner.ui.fragment.FaresDialogFragment;
import com.fensanix.features.journeyplanner.ui.fragment.FaresDialogFragment_MembersInjector;
import com.fensanix.features.journeyplanner.ui.fragment.SearchFragment;
import com.fensanix.features.journeyplanner.ui.fragment.SearchFragment_MembersInjector;
import com.fensanix.features.journeyplanner.ui.fragment.ViewPlanFragment;
import com.fensanix.features.journeyplanner.ui.fragment.ViewPlanFragment_MembersInjector;
import com.fensanix.features.journeyplanner.ui.fragment.ViewPlanListFragment;
import com.fensanix.features.journeyplanner.ui.fragment.ViewPlanListFragment_MembersInjector;
import com.fensanix.features.journeyplanner.ui.fragment.ViewPlanMapFragment;
import com.fensanix.features.journeyplanner.ui.fragment.ViewPlanMapFragment_MembersInjector;
import com.fensanix.features.journeyplanner.ui.view.overlays.JourneyPlanMapOverlay;
import com.fensanix.features.journeyplanner.ui.view.overlays.JourneyPlanMapOverlay_Factory;
import com.fensanix.features.journeyplanner.ui.view.overlays.SearchCriteriaOverlay;
import com.fensanix.features.journeyplanner.ui.view.overlays.SearchCriteriaOverlay_Factory;
import com.fensanix.features.journeyplanner.ui.view.presenter.SearchStatePresenter;
import com.fensanix.features.journeyplanner.ui.viewmodel.JourneyPlannerViewModel;
import com.fensanix.features.journeyplanner.ui.viewmodel.JourneyPlannerViewModel_Factory_Factory;
import com.fensanix.features.linejourney.di.LineJourneyComponent;
import com.fensanix.features.linejourney.di.LineJourneyModule;
import com.fensanix.features.linejourney.di.LineJourneyModule_ProvideJourneyApiServiceFactory;
import com.fensanix.features.linejourney.di.LineJourneyModule_ProvidesLinesProviderFactory;
import com.fensanix.features.linejourney.di.LineJourneyModule_ProvidesShapesProviderFactory;
import com.fensanix.features.linejourney.di.LineJourneyModule_ProvidesVehiclesProviderFactory;
import com.fensanix.features.linejourney.di.LineJourneyUiModule;
import com.fensanix.features.linejourney.ui.activity.LineJourneyActivity;
import com.fensanix.features.linejourney.ui.activity.LineJourneyActivity_MembersInjector;
import com.fensanix.features.linejourney.ui.fragment.LineJourneyListFragment;
import com.fensanix.features.linejourney.ui.fragment.LineJourneyListFragment_MembersInjector;
import com.fensanix.features.linejourney.ui.fragment.LineJourneyMapFragment;
import com.fensanix.features.linejourney.ui.fragment.LineJourneyMapFragment_MembersInjector;
import com.fensanix.features.linejourney.ui.overlay.LineRouteOverlay;
import com.fensanix.features.linejourney.ui.overlay.LineRouteOverlay_Factory;
import com.fensanix.features.linejourney.ui.overlay.LineVisitsOverlay;
import com.fensanix.features.linejourney.ui.overlay.LineVisitsOverlay_Factory;
import com.fensanix.features.linejourney.ui.viewmodel.LineJourneyViewModel;
import com.fensanix.features.lines.api.helper.LineHelper;
import com.fensanix.features.lines.api.helper.LineHelper_Factory;
import com.fensanix.features.lines.api.repository.LinesRepository;
import com.fensanix.features.livebuses.di.LiveBusesComponent;
import com.fensanix.features.livebuses.di.LiveBusesModule;
import com.fensanix.features.livebuses.di.LiveBusesModule_ProvidesLinesProviderFactory;
import com.fensanix.features.livebuses.di.LiveBusesModule_ProvidesShapesProviderFactory;
import com.fensanix.features.livebuses.di.LiveBusesModule_ProvidesVehiclesProviderFactory;
import com.fensanix.features.livebuses.di.LiveBusesUiModule;
import com.fensanix.features.livebuses.ui.activity.LiveBusesActivity;
import com.fensanix.features.livebuses.ui.activity.LiveBusesActivity_MembersInjector;
import com.fensanix.features.livebuses.ui.fragment.LiveBusesMapFragment;
import com.fensanix.features.livebuses.ui.fragment.LiveBusesMapFragment_MembersInjector;
import com.fensanix.features.livebuses.ui.view.overlays.StopBusesMapOverlay;
import com.fensanix.features.livebuses.ui.view.overlays.StopBusesMapOverlay_Factory;
import com.fensanix.features.livebuses.ui.viewmodel.LiveBusesViewModel;
import com.fensanix.features.search.di.SearchComponent;
import com.fensanix.features.search.ui.activity.SearchActivity;
import com.fensanix.features.search.ui.activity.SearchActivity_MembersInjector;
import com.fensanix.features.search.ui.fragment.LinesListFragment;
import com.fensanix.features.search.ui.fragment.LinesListFragment_MembersInjector;
import com.fensanix.features.search.ui.fragment.SearchResultsFragment;
import com.fensanix.features.search.ui.fragment.SearchResultsFragment_MembersInjector;
import com.fensanix.features.search.ui.viewmodel.SearchViewModel;
import com.fensanix.features.services.api.repository.ServicesRepository;
import com.fensanix.features.services.di.ServicesComponent;
import com.fensanix.features.services.di.ServicesUiModule;
import com.fensanix.features.services.ui.activity.ServicesActivity;
import com.fensanix.features.services.ui.adapter.ServicesAdapter;
import com.fensanix.features.services.ui.adapter.ServicesAdapter_Factory;
import com.fensanix.features.services.ui.fragment.LinesSearchFragment;
import com.fensanix.features.services.ui.fragment.LinesSearchFragment_MembersInjector;
import com.fensanix.features.services.ui.fragment.NetworkChangeDetailFragment;
import com.fensanix.features.services.ui.fragment.NetworkChangeDetailFragment_MembersInjector;
import com.fensanix.features.services.ui.fragment.ServicesFragment;
import com.fensanix.features.services.ui.fragment.ServicesFragment_MembersInjector;
import com.fensanix.features.services.ui.view.presenter.LineSearchViewStatePresenter;
import com.fensanix.features.services.ui.view.presenter.LineSearchViewStatePresenter_Factory;
import com.fensanix.features.services.ui.viewmodel.LineSearchViewModel;
import com.fensanix.features.services.ui.viewmodel.ServicesViewModel;
import com.fensanix.features.timetables.di.TimetablesComponent;
import com.fensanix.features.timetables.ui.activity.TimetableActivity;
import com.fensanix.features.timetables.ui.activity.TimetableActivity_MembersInjector;
import com.fensanix.features.timetables.ui.fragment.TimetableTableFragment;
import com.fensanix.features.timetables.ui.fragment.TimetableTableFragment_MembersInjector;
import com.fensanix.features.timetables.ui.view.presenter.TimetableToolbarPresenter;
import com.fensanix.features.timetables.ui.viewmodel.TimetableViewModel;
import com.fensanix.features.timetables.ui.viewmodel.TimetableViewModel_Factory_Factory;
import com.fensanix.framework.di.FrameworkModule;
import com.fensanix.framework.di.FrameworkModule_ProvidesAppContextFactory;
import com.fensanix.framework.di.FrameworkModule_ProvidesFeedbackPromptPreferencesFactory;
import com.fensanix.framework.di.FrameworkModule_ProvidesSharedAppScopeFactory;
import com.fensanix.framework.util.feedback.preference.FeedbackPromptPreferences;
import com.fensanix.mapping.api.preference.MappingPreferences;
import com.fensanix.mapping.api.preference.MappingPreferences_Factory;
import com.fensanix.mapping.api.repository.LocationRepository;
import com.fensanix.mapping.di.MappingModule;
import com.fensanix.mapping.di.MappingModule_ProvidesLocationRepositoryFactory;
import com.fensanix.moose.ui.markers.MicroMobilityRenderer;
import com.fensanix.moose.ui.markers.MicroMobilityRenderer_Factory;
import com.fensanix.moose.ui.markers.StopMarkerRenderer;
import com.fensanix.moose.ui.markers.StopMarkerRenderer_Factory;
import com.fensanix.moose.ui.markers.StopOverviewMarkerRenderer;
import com.fensanix.moose.ui.markers.StopOverviewMarkerRenderer_Factory;
import com.fensanix.moose.ui.markers.VehicleMarkerRenderer;
import com.fensanix.moose.ui.markers.VehicleMarkerRenderer_Factory;
import com.fensanix.moose.ui.widget.favouritestop.FavouriteStopWidgetConfigureActivity;
import com.fensanix.moose.ui.widget.favouritestop.FavouriteStopWidgetConfigureActivity_MembersInjector;
import com.fensanix.moose.ui.widget.favouritestop.FavouriteStopWidgetPreferences;
import com.fensanix.moose.ui.widget.savedjourney.SavedJourneyWidgetConfigureActivity;
import com.fensanix.moose.ui.widget.savedjourney.SavedJourneyWidgetConfigureActivity_MembersInjector;
import com.fensanix.moose.ui.widget.savedjourney.SavedJourneyWidgetPreferences;
import com.fensanix.moose.ui.widget.timetable.FavouriteTimetableWidgetConfigureActivity;
import com.fensanix.moose.ui.widget.timetable.FavouriteTimetableWidgetConfigureActivity_MembersInjector;
import com.fensanix.moose.ui.widget.timetable.FavouriteTimetableWidgetPreferences;
import com.fensanix.notifications.api.delegate.FirebaseMessagingDelegate;
import com.fensanix.notifications.api.preference.PushNotificationPreferences;
import com.fensanix.notifications.api.preference.PushNotificationPreferences_Factory;
import com.fensanix.notifications.api.provider.NotificationListPromptProvider;
import com.fensanix.notifications.api.provider.NotificationListPromptProvider_Factory;
import com.fensanix.notifications.api.repository.NotificationPreferenceRepository;
import com.fensanix.notifications.api.repository.NotificationPreferenceRepository_Factory;
import com.fensanix.notifications.di.NotificationModule;
import com.fensanix.notifications.di.NotificationModule_ProvidesFirebaseMessagingDelegateFactory;
import com.fensanix.notifications.di.NotificationModule_ProvidesPermissionFlowFactory;
import com.fensanix.notifications.di.NotificationModule_ProvidesServerNotificationPreferenceApiFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dev.shreyaspatil.permissionFlow.PermissionFlow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds only the static entry point and the nested builder and component classes. The private
 * constructor means no instance of the outer class is ever created.
 */
public final class DaggerMooseComponent {
  private DaggerMooseComponent() {
  }

  /**
   * Returns a new, empty builder on each call. Builders share nothing, so two separate build()
   * calls produce two independent graphs, each with its own cached singletons, Retrofit stacks and
   * repositories.
   */
  public static MooseComponent.Builder builder() {
    return new DaggerMooseComponent.Builder();
  }

  /**
   * Collects the Context and module instances that build() passes to the root component. Every
   * setter rejects null at once through Preconditions.checkNotNull, which throws
   * NullPointerException at the call site. Setters return this so they chain in any order, and
   * calling a setter twice keeps the last value given.
   */
  private static final class Builder implements MooseComponent.Builder {
    private Context context;

    private FrameworkModule frameworkModule;

    private ApiModule apiModule;

    private ConfigModule configModule;

    private CoreDataModule coreDataModule;

    private MooseModule mooseModule;

    private NotificationModule notificationModule;

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder framework(FrameworkModule module) {
      this.frameworkModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder api(ApiModule module) {
      this.apiModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder config(ConfigModule module) {
      this.configModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder coreData(CoreDataModule module) {
      this.coreDataModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder moose(MooseModule module) {
      this.mooseModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder notification(NotificationModule module) {
      this.notificationModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public MooseComponent build() {
      // Context and ApiModule have no fallback. If either setter was never called,
      // checkBuilderRequirement throws IllegalStateException here and nothing is built. Context is
      // checked first, so when both are missing the error names Context.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // Every module other than ApiModule is optional. A module left unset is replaced by a new
      // instance made with its no-argument constructor, just before the component is created.
      if (frameworkModule == null) {
        this.frameworkModule = new FrameworkModule();
      }
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      if (configModule == null) {
        this.configModule = new ConfigModule();
      }
      if (coreDataModule == null) {
        this.coreDataModule = new CoreDataModule();
      }
      if (mooseModule == null) {
        this.mooseModule = new MooseModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      // MappingModule cannot be supplied through this builder; a new one is always created here.
      // The root constructor wires every root provider before it returns, so the component handed
      // back is ready for accessors and inject calls.
      return new MooseComponentImpl(apiModule, configModule, coreDataModule, frameworkModule, mooseModule, notificationModule, new MappingModule(), context);
    }
  }

  /**
   * Builder for the explore child component, tied to the root that created it so the child can
   * read the root's provider fields. The ExploreModule is optional and defaults to a new instance
   * in build().
   */
  private static final class ExploreComponentBuilder implements ExploreComponent.Builder {
    private final MooseComponentImpl mooseComponentImpl;

    private ExploreModule exploreModule;

    private ExploreComponentBuilder(MooseComponentImpl mooseComponentImpl) {
      this.mooseComponentImpl = mooseComponentImpl;
    }

    @Override
    public ExploreComponentBuilder exploreModule(ExploreModule module) {
      this.exploreModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ExploreComponent build() {
      if (exploreModule == null) {
        this.exploreModule = new ExploreModule();
      }
      // Each build() call makes a fresh ExploreComponentImpl. Objects cached by its DoubleCheck
      // providers are shared only among injections made through that same built instance, never
      // across two builds.
      return new ExploreComponentImpl(mooseComponentImpl, exploreModule);
    }
  }

  /**
   * Child component for the explore map screen. It caches its own marker renderers, lines, shapes
   * and vehicles providers, bike-share helper, live-vehicles overlay and banner list.
   * Repositories, API services and preferences are borrowed from the root through
   * mooseComponentImpl.
   */
  private static final class ExploreComponentImpl implements ExploreComponent {
    private final MooseComponentImpl mooseComponentImpl;

    private final ExploreComponentImpl exploreComponentImpl = this;

    /**
     * Cached per explore component. This renderer is a separate object from the StopMarkerRenderer
     * held by the line-journey and live-buses components, because each of those wraps its own
     * StopMarkerRenderer_Factory.
     */
    Provider<StopMarkerRenderer> stopMarkerRendererProvider;

    Provider<StopOverviewMarkerRenderer> stopOverviewMarkerRendererProvider;

    Provider<LinesProvider> providesLinesProvider;

    Provider<ShapesProvider> providesShapesProvider;

    Provider<VehiclesProvider> providesVehiclesProvider;

    Provider<VehicleMarkerRenderer> vehicleMarkerRendererProvider;

    Provider<BikeShareApiService> providesBikeShareApiServiceProvider;

    Provider<BikeShareHelper> bikeShareHelperProvider;

    Provider<MicroMobilityRenderer> microMobilityRendererProvider;

    Provider<DisruptionBannerPresenter> disruptionBannerPresenterProvider;

    Provider<LiveVehiclesMapOverlay> liveVehiclesMapOverlayProvider;

    /**
     * Cached, so every get() on one explore component returns the same ArrayList object. Any
     * change made to that list through one injected activity is visible to later activities
     * injected from the same component.
     */
    Provider<ArrayList<MapBanner>> providesExploreBannersProvider;

    /**
     * Stores the parent before initialize runs, because initialize reads the root's provider
     * fields through mooseComponentImpl and would otherwise dereference null.
     */
    ExploreComponentImpl(MooseComponentImpl mooseComponentImpl,
        ExploreModule exploreModuleParam) {
      this.mooseComponentImpl = mooseComponentImpl;
      initialize(exploreModuleParam);

    }

    /**
     * Builds a new StopsRepository on every call from the root's cached stops API service,
     * departures API service and shared app coroutine scope. Nothing caches the result, so each
     * injected StopModalWindowFragment receives its own repository object.
     */
    StopsRepository stopsRepository() {
      return new StopsRepository(mooseComponentImpl.providesStopsApiServiceProvider.get(), mooseComponentImpl.providesDeparturesApiServiceProvider.get(), mooseComponentImpl.providesSharedAppScopeProvider.get());
    }

    /**
     * Builds a new view-model factory on each call from the root's cached NewLinesRepository and
     * FavouritesRepository. Two dialogs therefore get different factory objects that still point
     * at the same two repositories.
     */
    LineSelectionViewModel.Factory lineSelectionViewModelFactory(
        ) {
      return new LineSelectionViewModel.Factory(mooseComponentImpl.newLinesRepositoryProvider.get(), mooseComponentImpl.providesFavouritesRepositoryProvider.get());
    }

    /**
     * Builds a new adapter per call. The feature map comes from
     * configMapOfConfigFeatureKeyAndBoolean, which reads it from the config repository at the
     * moment the adapter is built; this component does not cache it.
     */
    LineSelectionAdapter lineSelectionAdapter() {
      return new LineSelectionAdapter(mooseComponentImpl.providesFavouritesRepositoryProvider.get(), mooseComponentImpl.configMapOfConfigFeatureKeyAndBoolean());
    }

    /**
     * Assigns every provider field once. A factory's create call keeps the Provider objects passed
     * to it, so any field used as an argument must already be assigned above its use; otherwise
     * the field's null value would be passed. No object is built yet, because DoubleCheck defers
     * each construction to the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ExploreModule exploreModuleParam) {
      this.stopMarkerRendererProvider = DoubleCheck.provider(StopMarkerRenderer_Factory.create());
      this.stopOverviewMarkerRendererProvider = DoubleCheck.provider(StopOverviewMarkerRenderer_Factory.create());
      // The lines provider takes six inputs from the module and the root: the preview flag
      // provider, LineHelper, map preferences, the new lines repository and the favourites
      // repository. The result is cached for the life of this explore component.
      this.providesLinesProvider = DoubleCheck.provider(ExploreModule_ProvidesLinesProviderFactory.create(exploreModuleParam, mooseComponentImpl.providesPreviewProvider, mooseComponentImpl.lineHelperProvider, mooseComponentImpl.provideMapPreferencesProvider, mooseComponentImpl.newLinesRepositoryProvider, mooseComponentImpl.providesFavouritesRepositoryProvider));
      this.providesShapesProvider = DoubleCheck.provider(ExploreModule_ProvidesShapesProviderFactory.create(exploreModuleParam, mooseComponentImpl.lineHelperProvider, mooseComponentImpl.providesShapeApiServiceProvider));
      // Takes providesShapesProvider as an argument, so this line must stay below the shapes
      // assignment. Swapping the two lines would pass null into the vehicles factory.
      this.providesVehiclesProvider = DoubleCheck.provider(ExploreModule_ProvidesVehiclesProviderFactory.create(exploreModuleParam, mooseComponentImpl.providesVehiclesApiServiceProvider, mooseComponentImpl.lineHelperProvider, providesShapesProvider));
      this.vehicleMarkerRendererProvider = DoubleCheck.provider(VehicleMarkerRenderer_Factory.create());
      // The bike-share API service is built from the root's HAL Retrofit instance. The helper on
      // the next line wraps it, and both are cached per explore component.
      this.providesBikeShareApiServiceProvider = DoubleCheck.provider(ExploreModule_ProvidesBikeShareApiServiceFactory.create(exploreModuleParam, mooseComponentImpl.providesHalApiRetrofitProvider));
      this.bikeShareHelperProvider = DoubleCheck.provider(BikeShareHelper_Factory.create(providesBikeShareApiServiceProvider));
      this.microMobilityRendererProvider = DoubleCheck.provider(MicroMobilityRenderer_Factory.create());
      this.disruptionBannerPresenterProvider = DoubleCheck.provider(DisruptionBannerPresenter_Factory.create());
      // The overlay built here receives the same cached lines, vehicles and shapes providers and
      // the same vehicle renderer that injectLiveVehiclesMapOverlay sets on overlays passed to
      // inject. Both paths therefore end up with one shared set of collaborators within this
      // component.
      this.liveVehiclesMapOverlayProvider = DoubleCheck.provider(LiveVehiclesMapOverlay_Factory.create(providesLinesProvider, providesVehiclesProvider, providesShapesProvider, vehicleMarkerRendererProvider));
      // The banner list depends only on the ExploreModule instance, so it is fixed by whichever
      // module the builder received.
      this.providesExploreBannersProvider = DoubleCheck.provider(ExploreModule_ProvidesExploreBannersFactory.create(exploreModuleParam));
    }

    /**
     * Each public inject overload forwards to a private injectX method that writes the target's
     * fields in place. Callers must call inject before the target reads any of those fields.
     */
    @Override
    public void inject(StopsMapOverlay overlay) {
      injectStopsMapOverlay(overlay);
    }

    @Override
    public void inject(StopsOverviewMapOverlay overlay) {
      injectStopsOverviewMapOverlay(overlay);
    }

    @Override
    public void inject(LiveVehiclesMapOverlay overlay) {
      injectLiveVehiclesMapOverlay(overlay);
    }

    @Override
    public void inject(BikeShareMapOverlay overlay) {
      injectBikeShareMapOverlay(overlay);
    }

    @Override
    public void inject(NetworkAlertBanner banner) {
      injectNetworkAlertBanner(banner);
    }

    /**
     * This overload has an empty body and leaves the fragment unchanged.
     * StationModalWindowFragment, SearchResultsWindowFragment and SearchMapOverlay are handled the
     * same way below.
     */
    @Override
    public void inject(BikeModalWindowFragment fragment) {
    }

    @Override
    public void inject(StopModalWindowFragment fragment) {
      injectStopModalWindowFragment(fragment);
    }

    @Override
    public void inject(StationModalWindowFragment fragment) {
    }

    @Override
    public void inject(VehicleModalWindowFragment fragment) {
      injectVehicleModalWindowFragment(fragment);
    }

    @Override
    public void inject(SearchResultsWindowFragment fragment) {
    }

    @Override
    public void inject(LineSelectionDialogFragment fragment) {
      injectLineSelectionDialogFragment(fragment);
    }

    @Override
    public void inject(ExploreActivity activity) {
      injectExploreActivity(activity);
    }

    @Override
    public void inject(SearchMapOverlay overlay) {
    }

    /**
     * Sets three fields. The favourites repository and the stops helper are the root's app-wide
     * singletons, while the marker renderer is the one cached in this explore component.
     */
    private StopsMapOverlay injectStopsMapOverlay(StopsMapOverlay instance) {
      StopsMapOverlay_MembersInjector.injectFavouritesRepository(instance, mooseComponentImpl.providesFavouritesRepositoryProvider.get());
      StopsMapOverlay_MembersInjector.injectStopsHelper(instance, mooseComponentImpl.stopsHelperProvider.get());
      StopsMapOverlay_MembersInjector.injectRenderer(instance, stopMarkerRendererProvider.get());
      return instance;
    }

    /**
     * Unlike the stops overlay, this one receives the raw stops API service rather than
     * StopsHelper, together with its own cached overview renderer.
     */
    private StopsOverviewMapOverlay injectStopsOverviewMapOverlay(
        StopsOverviewMapOverlay instance) {
      StopsOverviewMapOverlay_MembersInjector.injectFavouritesRepository(instance, mooseComponentImpl.providesFavouritesRepositoryProvider.get());
      StopsOverviewMapOverlay_MembersInjector.injectStopsApi(instance, mooseComponentImpl.providesStopsApiServiceProvider.get());
      StopsOverviewMapOverlay_MembersInjector.injectRenderer(instance, stopOverviewMarkerRendererProvider.get());
      return instance;
    }

    /**
     * Fills the same four collaborators that the LiveVehiclesMapOverlay constructor receives in
     * liveVehiclesMapOverlayProvider, taken from the same cached providers. An overlay passed in
     * here and the one that provider builds hold identical objects.
     */
    private LiveVehiclesMapOverlay injectLiveVehiclesMapOverlay(LiveVehiclesMapOverlay instance) {
      LiveVehiclesMapOverlay_MembersInjector.injectLinesProvider(instance, providesLinesProvider.get());
      LiveVehiclesMapOverlay_MembersInjector.injectVehiclesProvider(instance, providesVehiclesProvider.get());
      LiveVehiclesMapOverlay_MembersInjector.injectShapesProvider(instance, providesShapesProvider.get());
      LiveVehiclesMapOverlay_MembersInjector.injectMarkerRenderer(instance, vehicleMarkerRendererProvider.get());
      return instance;
    }

    /**
     * The bike-share helper and the micro-mobility renderer are both cached in this component, so
     * every bike-share overlay injected here shares them.
     */
    private BikeShareMapOverlay injectBikeShareMapOverlay(BikeShareMapOverlay instance) {
      BikeShareMapOverlay_MembersInjector.injectApiHelper(instance, bikeShareHelperProvider.get());
      BikeShareMapOverlay_MembersInjector.injectRenderer(instance, microMobilityRendererProvider.get());
      return instance;
    }

    /**
     * Sets only the disruptions repository. This is the root's cached instance, the same object
     * disruptionsRepo() returns.
     */
    private NetworkAlertBanner injectNetworkAlertBanner(NetworkAlertBanner instance) {
      NetworkAlertBanner_MembersInjector.injectDisruptionsRepository(instance, mooseComponentImpl.providesDisruptionsRepositoryProvider.get());
      return instance;
    }

    /**
     * The stops repository is built fresh by stopsRepository(), so each fragment has its own. The
     * disruption banner presenter is cached, so all stop windows injected from this component
     * share one presenter. The remaining three fields come from the root.
     */
    private StopModalWindowFragment injectStopModalWindowFragment(
        StopModalWindowFragment instance) {
      StopModalWindowFragment_MembersInjector.injectStopsRepository(instance, stopsRepository());
      StopModalWindowFragment_MembersInjector.injectDisruptionsRepository(instance, mooseComponentImpl.providesDisruptionsRepositoryProvider.get());
      StopModalWindowFragment_MembersInjector.injectFavouritesRepository(instance, mooseComponentImpl.providesFavouritesRepositoryProvider.get());
      StopModalWindowFragment_MembersInjector.injectPromptPreferences(instance, mooseComponentImpl.providePromptPreferencesProvider.get());
      StopModalWindowFragment_MembersInjector.injectDisruptionBannerPresenter(instance, disruptionBannerPresenterProvider.get());
      return instance;
    }

    /**
     * Sets only the root's cached VehiclesHelper, which wraps the vehicles API service.
     */
    private VehicleModalWindowFragment injectVehicleModalWindowFragment(
        VehicleModalWindowFragment instance) {
      VehicleModalWindowFragment_MembersInjector.injectVehiclesHelper(instance, mooseComponentImpl.vehiclesHelperProvider.get());
      return instance;
    }

    /**
     * The view-model factory and the adapter are both new on every injection, so a later dialog
     * never receives the adapter object of an earlier one.
     */
    private LineSelectionDialogFragment injectLineSelectionDialogFragment(
        LineSelectionDialogFragment instance) {
      LineSelectionDialogFragment_MembersInjector.injectViewModelFactory(instance, lineSelectionViewModelFactory());
      LineSelectionDialogFragment_MembersInjector.injectAdapter(instance, lineSelectionAdapter());
      return instance;
    }

    /**
     * Location repository, mapping preferences, map preferences and prompt preferences come from
     * the root and outlive this component. The live-vehicles overlay and the banner list are
     * cached here, so a second activity injected from the same ExploreComponent gets the same
     * overlay and list objects.
     */
    private ExploreActivity injectExploreActivity(ExploreActivity instance) {
      ExploreActivity_MembersInjector.injectLiveVehiclesMapOverlay(instance, liveVehiclesMapOverlayProvider.get());
      ExploreActivity_MembersInjector.injectPromptsPreferences(instance, mooseComponentImpl.providePromptPreferencesProvider.get());
      ExploreActivity_MembersInjector.injectMapPreferences(instance, mooseComponentImpl.provideMapPreferencesProvider.get());
      ExploreActivity_MembersInjector.injectLocationRepository(instance, mooseComponentImpl.providesLocationRepositoryProvider.get());
      ExploreActivity_MembersInjector.injectMappingPreferences(instance, mooseComponentImpl.mappingPreferencesProvider.get());
      ExploreActivity_MembersInjector.injectBanners(instance, providesExploreBannersProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the departures child component, bound to its root. The DeparturesModule is
   * optional and defaults to a new instance.
   */
  private static final class DeparturesComponentBuilder implements DeparturesComponent.Builder {
    private final MooseComponentImpl mooseComponentImpl;

    private DeparturesModule departuresModule;

    private DeparturesComponentBuilder(MooseComponentImpl mooseComponentImpl) {
      this.mooseComponentImpl = mooseComponentImpl;
    }

    @Override
    public DeparturesComponentBuilder departuresModule(DeparturesModule module) {
      this.departuresModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public DeparturesComponent build() {
      if (departuresModule == null) {
        this.departuresModule = new DeparturesModule();
      }
      // A new component on every build(), so its cached factory, presenters and adapter are per
      // instance.
      return new DeparturesComponentImpl(mooseComponentImpl, departuresModule);
    }
  }

  /**
   * Child component for the departure board. It caches one view-model factory, two board
   * presenters, a disruption banner presenter and an adapter per instance, and takes stops,
   * departures, disruptions and favourites data from the root.
   */
  private static final class DeparturesComponentImpl implements DeparturesComponent {
    private final MooseComponentImpl mooseComponentImpl;

    private final DeparturesComponentImpl departuresComponentImpl = this;

    /**
     * Not wrapped in DoubleCheck, so every get() builds a new StopsRepository. In this component
     * it is passed only to the view-model factory provider.
     */
    Provider<StopsRepository> stopsRepositoryProvider;

    Provider<DepartureViewModel.Factory> factoryProvider;

    Provider<DepartureBoardUiPresenter> departureBoardUiPresenterProvider;

    Provider<DepartureBoardStatePresenter> departureBoardStatePresenterProvider;

    Provider<DisruptionBannerPresenter> disruptionBannerPresenterProvider;

    Provider<DepartureBoardAdapter> providesDepartureBoardAdapterProvider;

    DeparturesComponentImpl(MooseComponentImpl mooseComponentImpl,
        DeparturesModule departuresModuleParam) {
      this.mooseComponentImpl = mooseComponentImpl;
      initialize(departuresModuleParam);

    }

    /**
     * Builds a new prompt provider on each call from the current feature map, the root's
     * notification preference repository and the root's PermissionFlow. Each injected
     * DepartureBoardFragment therefore gets its own prompt provider.
     */
    NotificationListPromptProvider notificationListPromptProvider() {
      return new NotificationListPromptProvider(mooseComponentImpl.configMapOfConfigFeatureKeyAndBoolean(), mooseComponentImpl.notificationPreferenceRepositoryProvider.get(), mooseComponentImpl.providesPermissionFlowProvider.get());
    }

    /**
     * Only stopsRepositoryProvider has to come first, because the factory provider on the next
     * line takes it as an argument. The presenters and the adapter depend on nothing assigned
     * here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DeparturesModule departuresModuleParam) {
      this.stopsRepositoryProvider = StopsRepository_Factory.create(mooseComponentImpl.providesStopsApiServiceProvider, mooseComponentImpl.providesDeparturesApiServiceProvider, mooseComponentImpl.providesSharedAppScopeProvider);
      // Cached, so DepartureBoardActivity and DepartureBoardFragment injected from one
      // DeparturesComponent receive the very same DepartureViewModel.Factory object.
      this.factoryProvider = DoubleCheck.provider(DepartureViewModel_Factory_Factory.create(mooseComponentImpl.providesFeaturesProvider, stopsRepositoryProvider, mooseComponentImpl.providesDisruptionsRepositoryProvider, mooseComponentImpl.providesFavouritesRepositoryProvider));
      this.departureBoardUiPresenterProvider = DoubleCheck.provider(DepartureBoardUiPresenter_Factory.create());
      this.departureBoardStatePresenterProvider = DoubleCheck.provider(DepartureBoardStatePresenter_Factory.create());
      this.disruptionBannerPresenterProvider = DoubleCheck.provider(DisruptionBannerPresenter_Factory.create());
      // The adapter is cached per component and built from the root's application context and
      // feedback prompt preferences. Two fragments injected from the same component would share
      // one adapter object.
      this.providesDepartureBoardAdapterProvider = DoubleCheck.provider(DeparturesModule_ProvidesDepartureBoardAdapterFactory.create(departuresModuleParam, mooseComponentImpl.providesAppContextProvider, mooseComponentImpl.providesFeedbackPromptPreferencesProvider));
    }

    @Override
    public void inject(DepartureBoardActivity activity) {
      injectDepartureBoardActivity(activity);
    }

    @Override
    public void inject(DepartureBoardFragment fragment) {
      injectDepartureBoardFragment(fragment);
    }

    private DepartureBoardActivity injectDepartureBoardActivity(DepartureBoardActivity instance) {
      DepartureBoardActivity_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    /**
     * Sets seven fields. The two board presenters, the disruption presenter and the adapter are
     * cached, the prompt provider is new per call, and the view-model factory is the same cached
     * object DepartureBoardActivity receives.
     */
    private DepartureBoardFragment injectDepartureBoardFragment(DepartureBoardFragment instance) {
      DepartureBoardFragment_MembersInjector.injectUiPresenter(instance, departureBoardUiPresenterProvider.get());
      DepartureBoardFragment_MembersInjector.injectStatePresenter(instance, departureBoardStatePresenterProvider.get());
      DepartureBoardFragment_MembersInjector.injectDisruptionPresenter(instance, disruptionBannerPresenterProvider.get());
      DepartureBoardFragment_MembersInjector.injectAdapter(instance, providesDepartureBoardAdapterProvider.get());
      DepartureBoardFragment_MembersInjector.injectPromptsPreferences(instance, mooseComponentImpl.providePromptPreferencesProvider.get());
      DepartureBoardFragment_MembersInjector.injectNotificationListPromptProvider(instance, notificationListPromptProvider());
      DepartureBoardFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }
  }

  /**
   * Has no builder and no module: the root creates it directly in disruptionsComponent(), which
   * returns a new instance on each call. The cached adapter below therefore lives only as long as
   * the caller keeps that instance.
   */
  private static final class DisruptionsComponentImpl implements DisruptionsComponent {
    private final MooseComponentImpl mooseComponentImpl;

    private final DisruptionsComponentImpl disruptionsComponentImpl = this;

    /**
     * Unscoped, so each get() builds a new NotificationListPromptProvider from the raw
     * feature-flag provider, the notification preference repository and PermissionFlow. In this
     * component it is passed only to the adapter factory.
     */
    Provider<NotificationListPromptProvider> notificationListPromptProvider;

    Provider<DisruptionsAdapter> disruptionsAdapterProvider;

    DisruptionsComponentImpl(MooseComponentImpl mooseComponentImpl) {
      this.mooseComponentImpl = mooseComponentImpl;

      initialize();

    }

    /**
     * A new factory per call, wrapping the root's cached disruptions repository. The detail and
     * list factories below therefore read the same repository object.
     */
    DisruptionDetailViewModel.Factory disruptionDetailViewModelFactory(
        ) {
      return new DisruptionDetailViewModel.Factory(mooseComponentImpl.providesDisruptionsRepositoryProvider.get());
    }

    DisruptionsListViewModel.Factory disruptionsListViewModelFactory(
        ) {
      return new DisruptionsListViewModel.Factory(mooseComponentImpl.providesDisruptionsRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.notificationListPromptProvider = NotificationListPromptProvider_Factory.create(mooseComponentImpl.providesConfigFeaturesProvider, mooseComponentImpl.notificationPreferenceRepositoryProvider, mooseComponentImpl.providesPermissionFlowProvider);
      // The adapter is cached for this component and takes MooseModule's processed feature
      // provider along with the prompt provider above.
      this.disruptionsAdapterProvider = DoubleCheck.provider(DisruptionsAdapter_Factory.create(mooseComponentImpl.providesFeaturesProvider, notificationListPromptProvider));
    }

    @Override
    public void inject(DisruptionDetailFragment fragment) {
      injectDisruptionDetailFragment(fragment);
    }

    @Override
    public void inject(DisruptionsListFragment fragment) {
      injectDisruptionsListFragment(fragment);
    }

    /**
     * The state presenter is created with new on every injection and takes nothing from the graph,
     * so each detail fragment has its own presenter.
     */
    private DisruptionDetailFragment injectDisruptionDetailFragment(
        DisruptionDetailFragment instance) {
      DisruptionDetailFragment_MembersInjector.injectStatePresenter(instance, new DisruptionDetailStatePresenter());
      DisruptionDetailFragment_MembersInjector.injectViewModelFactory(instance, disruptionDetailViewModelFactory());
      return instance;
    }

    private DisruptionsListFragment injectDisruptionsListFragment(
        DisruptionsListFragment instance) {
      DisruptionsListFragment_MembersInjector.injectViewModelFactory(instance, disruptionsListViewModelFactory());
      DisruptionsListFragment_MembersInjector.injectAdapter(instance, disruptionsAdapterProvider.get());
      return instance;
    }
  }

  /**
   * Child component for the favourites list. Like the disruptions component, it is created
   * directly by the root on each favouritesComponent() call, with no module of its own.
   */
  private static final class FavouritesComponentImpl implements FavouritesComponent {
    private final MooseComponentImpl mooseComponentImpl;

    private final FavouritesComponentImpl favouritesComponentImpl = this;

    Provider<FavouritesListUiPresenter> favouritesListUiPresenterProvider;

    Provider<FavouritesListStatePresenter> favouritesListStatePresenterProvider;

    /**
     * This unscoped provider feeds the adapter, while notificationListPromptProvider() below feeds
     * the fragment directly. The fragment and its adapter therefore do not hold the same prompt
     * provider object.
     */
    Provider<NotificationListPromptProvider> notificationListPromptProvider;

    Provider<FavouritesAdapter> favouritesAdapterProvider;

    FavouritesComponentImpl(MooseComponentImpl mooseComponentImpl) {
      this.mooseComponentImpl = mooseComponentImpl;

      initialize();

    }

    /**
     * A new factory per call, built from four root singletons: the favourites repository, the user
     * repository, the lines repository and the stops API service.
     */
    FavouritesViewModel.Factory favouritesViewModelFactory() {
      return new FavouritesViewModel.Factory(mooseComponentImpl.providesFavouritesRepositoryProvider.get(), mooseComponentImpl.providesUserRepositoryProvider.get(), mooseComponentImpl.providesLinesRepositoryProvider.get(), mooseComponentImpl.providesStopsApiServiceProvider.get());
    }

    NotificationListPromptProvider notificationListPromptProvider() {
      return new NotificationListPromptProvider(mooseComponentImpl.configMapOfConfigFeatureKeyAndBoolean(), mooseComponentImpl.notificationPreferenceRepositoryProvider.get(), mooseComponentImpl.providesPermissionFlowProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Both list presenters are cached per component and receive MooseModule's processed feature
      // provider, which is itself unscoped.
      this.favouritesListUiPresenterProvider = DoubleCheck.provider(FavouritesListUiPresenter_Factory.create(mooseComponentImpl.providesFeaturesProvider));
      this.favouritesListStatePresenterProvider = DoubleCheck.provider(FavouritesListStatePresenter_Factory.create(mooseComponentImpl.providesFeaturesProvider));
      this.notificationListPromptProvider = NotificationListPromptProvider_Factory.create(mooseComponentImpl.providesConfigFeaturesProvider, mooseComponentImpl.notificationPreferenceRepositoryProvider, mooseComponentImpl.providesPermissionFlowProvider);
      this.favouritesAdapterProvider = DoubleCheck.provider(FavouritesAdapter_Factory.create(mooseComponentImpl.providesFeaturesProvider, notificationListPromptProvider));
    }

    @Override
    public void inject(FavouritesFragment fragment) {
      injectFavouritesFragment(fragment);
    }

    /**
     * Sets six fields. The view-model factory and the prompt provider are new per injection, the
     * two presenters and the adapter are cached here, and the prompt preferences come from the
     * root.
     */
    private FavouritesFragment injectFavouritesFragment(FavouritesFragment instance) {
      FavouritesFragment_MembersInjector.injectViewModelFactory(instance, favouritesViewModelFactory());
      FavouritesFragment_MembersInjector.injectNotificationListPromptProvider(instance, notificationListPromptProvider());
      FavouritesFragment_MembersInjector.injectUiPresenter(instance, favouritesListUiPresenterProvider.get());
      FavouritesFragment_MembersInjector.injectStatePresenter(instance, favouritesListStatePresenterProvider.get());
      FavouritesFragment_MembersInjector.injectAdapter(instance, favouritesAdapterProvider.get());
      FavouritesFragment_MembersInjector.injectPromptsPreferences(instance, mooseComponentImpl.providePromptPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the journey planner child component. The JourneyPlannerModule is optional and
   * defaults to a new instance.
   */
  private static final class JourneyPlannerComponentBuilder implements JourneyPlannerComponent.Builder {
    private final MooseComponentImpl mooseComponentImpl;

    private JourneyPlannerModule journeyPlannerModule;

    private JourneyPlannerComponentBuilder(MooseComponentImpl mooseComponentImpl) {
      this.mooseComponentImpl = mooseComponentImpl;
    }

    @Override
    public JourneyPlannerComponentBuilder journeyPlannerModule(JourneyPlannerModule module) {
      this.journeyPlannerModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public JourneyPlannerComponent build() {
      if (journeyPlannerModule == null) {
        this.journeyPlannerModule = new JourneyPlannerModule();
      }
      return new JourneyPlannerComponentImpl(mooseComponentImpl, journeyPlannerModule);
    }
  }

  /**
   * Child component for journey planning. It caches the plan API service, the journey repository,
   * one view-model factory and two map overlays, and serves seven injection targets.
   */
  private static final class JourneyPlannerComponentImpl implements JourneyPlannerComponent {
    private final MooseComponentImpl mooseComponentImpl;

    private final JourneyPlannerComponentImpl journeyPlannerComponentImpl = this;

    Provider<PlanApiService> providesPlanApiServiceProvider;

    Provider<JourneyPlannerViewModel.Factory> factoryProvider;

    Provider<JourneyPlanMapOverlay> journeyPlanMapOverlayProvider;

    Provider<SearchCriteriaOverlay> searchCriteriaOverlayProvider;

    Provider<JourneyRepository> providesJourneyRepositoryProvider;

    JourneyPlannerComponentImpl(MooseComponentImpl mooseComponentImpl,
        JourneyPlannerModule journeyPlannerModuleParam) {
      this.mooseComponentImpl = mooseComponentImpl;
      initialize(journeyPlannerModuleParam);

    }

    /**
     * A new presenter per injection, taking the raw feature map and the preview flag, both read
     * from the root's config repository at the time of this call.
     */
    SearchStatePresenter searchStatePresenter() {
      return new SearchStatePresenter(mooseComponentImpl.configMapOfConfigFeatureKeyAndBoolean(), mooseComponentImpl.configBoolean());
    }

    /**
     * Uses features(), which passes the raw config map through MooseModule's providesFeatures.
     * searchStatePresenter above gets the raw config map directly instead.
     */
    SearchResultsAdapter searchResultsAdapter() {
      return new SearchResultsAdapter(mooseComponentImpl.features());
    }

    /**
     * The chain runs plan API service, then journey repository, then view-model factory; each must
     * be assigned before the line that reads it. The search criteria overlay and the plan map
     * overlay take no inputs.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final JourneyPlannerModule journeyPlannerModuleParam) {
      this.searchCriteriaOverlayProvider = DoubleCheck.provider(SearchCriteriaOverlay_Factory.create());
      this.providesPlanApiServiceProvider = DoubleCheck.provider(JourneyPlannerModule_ProvidesPlanApiServiceFactory.create(journeyPlannerModuleParam, mooseComponentImpl.providesHalApiRetrofitProvider));
      // Receives the raw builder Context through contextProvider, not the application context
      // provider, together with the plan API service, the journey planner preference and
      // MooseModule's processed feature provider.
      this.providesJourneyRepositoryProvider = DoubleCheck.provider(JourneyPlannerModule_ProvidesJourneyRepositoryFactory.create(journeyPlannerModuleParam, mooseComponentImpl.contextProvider, providesPlanApiServiceProvider, mooseComponentImpl.journeyPlannerPreferenceProvider, mooseComponentImpl.providesFeaturesProvider));
      // Cached, so the activity and all six fragment types injected from one
      // JourneyPlannerComponent share a single JourneyPlannerViewModel.Factory object.
      this.factoryProvider = DoubleCheck.provider(JourneyPlannerViewModel_Factory_Factory.create(providesJourneyRepositoryProvider));
      this.journeyPlanMapOverlayProvider = DoubleCheck.provider(JourneyPlanMapOverlay_Factory.create());
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    /**
     * Takes the journey planner's SearchResultsFragment by its full name, because the search
     * feature's SearchResultsFragment is imported under the short name.
     */
    @Override
    public void inject(
        com.fensanix.features.journeyplanner.ui.fragment.SearchResultsFragment fragment) {
      injectSearchResultsFragment(fragment);
    }

    @Override
    public void inject(ViewPlanFragment fragment) {
      injectViewPlanFragment(fragment);
    }

    @Override
    public void inject(ViewPlanListFragment fragment) {
      injectViewPlanListFragment(fragment);
    }

    @Override
    public void inject(ViewPlanMapFragment fragment) {
      injectViewPlanMapFragment(fragment);
    }

    @Override
    public void inject(FaresDialogFragment fragment) {
      injectFaresDialogFragment(fragment);
    }

    @Override
    public void inject(JourneyPlannerActivity activity) {
      injectJourneyPlannerActivity(activity);
    }

    /**
     * The location repository and mapping preferences come from the root, the search overlay and
     * view-model factory are cached here, and the state presenter is new per injection.
     */
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      SearchFragment_MembersInjector.injectLocationRepository(instance, mooseComponentImpl.providesLocationRepositoryProvider.get());
      SearchFragment_MembersInjector.injectMappingPreferences(instance, mooseComponentImpl.mappingPreferencesProvider.get());
      SearchFragment_MembersInjector.injectSearchOverlay(instance, searchCriteriaOverlayProvider.get());
      SearchFragment_MembersInjector.injectStatePresenter(instance, searchStatePresenter());
      SearchFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    /**
     * The adapter is new per injection. The favourites repository is the root's singleton, and the
     * view-model factory is the one shared by every target of this component.
     */
    private com.fensanix.features.journeyplanner.ui.fragment.SearchResultsFragment injectSearchResultsFragment(
        com.fensanix.features.journeyplanner.ui.fragment.SearchResultsFragment instance) {
      com.fensanix.features.journeyplanner.ui.fragment.SearchResultsFragment_MembersInjector.injectAdapter(instance, searchResultsAdapter());
      com.fensanix.features.journeyplanner.ui.fragment.SearchResultsFragment_MembersInjector.injectFavouritesRepository(instance, mooseComponentImpl.providesFavouritesRepositoryProvider.get());
      com.fensanix.features.journeyplanner.ui.fragment.SearchResultsFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    private ViewPlanFragment injectViewPlanFragment(ViewPlanFragment instance) {
      ViewPlanFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    private ViewPlanListFragment injectViewPlanListFragment(ViewPlanListFragment instance) {
      ViewPlanListFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    /**
     * The plan overlay is cached, so each map fragment injected from the same component draws
     * through one overlay object.
     */
    private ViewPlanMapFragment injectViewPlanMapFragment(ViewPlanMapFragment instance) {
      ViewPlanMapFragment_MembersInjector.injectOverlay(instance, journeyPlanMapOverlayProvider.get());
      ViewPlanMapFragment_MembersInjector.injectMappingPreferences(instance, mooseComponentImpl.mappingPreferencesProvider.get());
      ViewPlanMapFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    private FaresDialogFragment injectFaresDialogFragment(FaresDialogFragment instance) {
      FaresDialogFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    private JourneyPlannerActivity injectJourneyPlannerActivity(JourneyPlannerActivity instance) {
      JourneyPlannerActivity_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the line journey child component. The LineJourneyModule is optional and defaults
   * to a new instance.
   */
  private static final class LineJourneyComponentBuilder implements LineJourneyComponent.Builder {
    private final MooseComponentImpl mooseComponentImpl;

    private LineJourneyModule lineJourneyModule;

    private LineJourneyComponentBuilder(MooseComponentImpl mooseComponentImpl) {
      this.mooseComponentImpl = mooseComponentImpl;
    }

    @Override
    public LineJourneyComponentBuilder lineJourneyModule(LineJourneyModule module) {
      this.lineJourneyModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public LineJourneyComponent build() {
      if (lineJourneyModule == null) {
        this.lineJourneyModule = new LineJourneyModule();
      }
      return new LineJourneyComponentImpl(mooseComponentImpl, lineJourneyModule);
    }
  }

  /**
   * Child component for a single line's journey. It caches its own journey API service, stop and
   * vehicle renderers, lines, shapes and vehicles providers, and the visits and route overlays.
   */
  private static final class LineJourneyComponentImpl implements LineJourneyComponent {
    private final MooseComponentImpl mooseComponentImpl;

    private final LineJourneyComponentImpl lineJourneyComponentImpl = this;

    Provider<JourneyApiService> provideJourneyApiServiceProvider;

    Provider<StopMarkerRenderer> stopMarkerRendererProvider;

    Provider<LineVisitsOverlay> lineVisitsOverlayProvider;

    Provider<LinesProvider> providesLinesProvider;

    Provider<ShapesProvider> providesShapesProvider;

    Provider<VehiclesProvider> providesVehiclesProvider;

    Provider<VehicleMarkerRenderer> vehicleMarkerRendererProvider;

    Provider<LineRouteOverlay> lineRouteOverlayProvider;

    LineJourneyComponentImpl(MooseComponentImpl mooseComponentImpl,
        LineJourneyModule lineJourneyModuleParam) {
      this.mooseComponentImpl = mooseComponentImpl;
      initialize(lineJourneyModuleParam);

    }

    /**
     * Makes a new factory on each call. The activity, the list fragment and the map fragment each
     * get a separate factory object, all wrapping the same cached JourneyApiService.
     */
    LineJourneyViewModel.Factory lineJourneyViewModelFactory() {
      return new LineJourneyViewModel.Factory(provideJourneyApiServiceProvider.get());
    }

    /**
     * lineVisitsOverlay needs the stop renderer, and lineRouteOverlay needs the lines, vehicles
     * and shapes providers and the vehicle renderer, so the route overlay is assigned last.
     * Vehicles comes before shapes here without harm, because in this module neither factory takes
     * the other.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LineJourneyModule lineJourneyModuleParam) {
      this.provideJourneyApiServiceProvider = DoubleCheck.provider(LineJourneyModule_ProvideJourneyApiServiceFactory.create(lineJourneyModuleParam, mooseComponentImpl.providesHalApiRetrofitProvider));
      this.stopMarkerRendererProvider = DoubleCheck.provider(StopMarkerRenderer_Factory.create());
      // Uses the root's FavouritesPreference, the same cached object favouritesPreferences()
      // returns.
      this.lineVisitsOverlayProvider = DoubleCheck.provider(LineVisitsOverlay_Factory.create(stopMarkerRendererProvider, mooseComponentImpl.provideFavouritesPreferencesProvider));
      // This lines provider takes only the module, unlike the explore version, which reads the
      // preview flag, repositories and preferences from the root.
      this.providesLinesProvider = DoubleCheck.provider(LineJourneyModule_ProvidesLinesProviderFactory.create(lineJourneyModuleParam));
      this.providesVehiclesProvider = DoubleCheck.provider(LineJourneyModule_ProvidesVehiclesProviderFactory.create(lineJourneyModuleParam, mooseComponentImpl.providesVehiclesApiServiceProvider));
      this.providesShapesProvider = DoubleCheck.provider(LineJourneyModule_ProvidesShapesProviderFactory.create(lineJourneyModuleParam, mooseComponentImpl.providesShapeApiServiceProvider));
      this.vehicleMarkerRendererProvider = DoubleCheck.provider(VehicleMarkerRenderer_Factory.create());
      this.lineRouteOverlayProvider = DoubleCheck.provider(LineRouteOverlay_Factory.create(providesLinesProvider, providesVehiclesProvider, providesShapesProvider, vehicleMarkerRendererProvider));
    }

    @Override
    public void inject(LineJourneyListFragment fragment) {
      injectLineJourneyListFragment(fragment);
    }

    @Override
    public void inject(LineJourneyMapFragment fragment) {
      injectLineJourneyMapFragment(fragment);
    }

    @Override
    public void inject(LineJourneyActivity activity) {
      injectLineJourneyActivity(activity);
    }

    private LineJourneyListFragment injectLineJourneyListFragment(LineJourneyListFragment instance) {
      LineJourneyListFragment_MembersInjector.injectPromptPreferences(instance, mooseComponentImpl.providePromptPreferencesProvider.get());
      LineJourneyListFragment_MembersInjector.injectViewModelFactory(instance, lineJourneyViewModelFactory());
      return instance;
    }

    /**
     * The mapping preferences object goes into the field named operator prefs. Both overlays are
     * cached, so every map fragment from one component shares them.
     */
    private LineJourneyMapFragment injectLineJourneyMapFragment(LineJourneyMapFragment instance) {
      LineJourneyMapFragment_MembersInjector.injectViewModelFactory(instance, lineJourneyViewModelFactory());
      LineJourneyMapFragment_MembersInjector.injectVisitsOverlay(instance, lineVisitsOverlayProvider.get());
      LineJourneyMapFragment_MembersInjector.injectJourneyOverlay(instance, lineRouteOverlayProvider.get());
      LineJourneyMapFragment_MembersInjector.injectOperatorPrefs(instance, mooseComponentImpl.mappingPreferencesProvider.get());
      return instance;
    }

    private LineJourneyActivity injectLineJourneyActivity(LineJourneyActivity instance) {
      LineJourneyActivity_MembersInjector.injectViewModelFactory(instance, lineJourneyViewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for the live buses child component. The LiveBusesModule is optional and defaults to a
   * new instance.
   */
  private static final class LiveBusesComponentBuilder implements LiveBusesComponent.Builder {
    private final MooseComponentImpl mooseComponentImpl;

    private LiveBusesModule liveBusesModule;

    private LiveBusesComponentBuilder(MooseComponentImpl mooseComponentImpl) {
      this.mooseComponentImpl = mooseComponentImpl;
    }

    @Override
    public LiveBusesComponentBuilder liveBusesModule(LiveBusesModule module) {
      this.liveBusesModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public LiveBusesComponent build() {
      if (liveBusesModule == null) {
        this.liveBusesModule = new LiveBusesModule();
      }
      return new LiveBusesComponentImpl(mooseComponentImpl, liveBusesModule);
    }
  }

  /**
   * Child component for live buses at a stop. It caches renderers, lines, shapes and vehicles
   * providers, and one StopBusesMapOverlay per instance.
   */
  private static final class LiveBusesComponentImpl implements LiveBusesComponent {
    private final MooseComponentImpl mooseComponentImpl;

    private final LiveBusesComponentImpl liveBusesComponentImpl = this;

    Provider<StopMarkerRenderer> stopMarkerRendererProvider;

    Provider<LinesProvider> providesLinesProvider;

    Provider<VehiclesProvider> providesVehiclesProvider;

    Provider<ShapesProvider> providesShapesProvider;

    Provider<VehicleMarkerRenderer> vehicleMarkerRendererProvider;

    Provider<StopBusesMapOverlay> stopBusesMapOverlayProvider;

    LiveBusesComponentImpl(MooseComponentImpl mooseComponentImpl,
        LiveBusesModule liveBusesModuleParam) {
      this.mooseComponentImpl = mooseComponentImpl;
      initialize(liveBusesModuleParam);

    }

    /**
     * A new factory per call, wrapping only the root's cached stops API service.
     */
    LiveBusesViewModel.Factory liveBusesViewModelFactory() {
      return new LiveBusesViewModel.Factory(mooseComponentImpl.providesStopsApiServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LiveBusesModule liveBusesModuleParam) {
      this.stopMarkerRendererProvider = DoubleCheck.provider(StopMarkerRenderer_Factory.create());
      this.providesLinesProvider = DoubleCheck.provider(LiveBusesModule_ProvidesLinesProviderFactory.create(liveBusesModuleParam));
      this.providesVehiclesProvider = DoubleCheck.provider(LiveBusesModule_ProvidesVehiclesProviderFactory.create(liveBusesModuleParam, mooseComponentImpl.providesVehiclesApiServiceProvider));
      this.providesShapesProvider = DoubleCheck.provider(LiveBusesModule_ProvidesShapesProviderFactory.create(liveBusesModuleParam, mooseComponentImpl.providesShapeApiServiceProvider));
      this.vehicleMarkerRendererProvider = DoubleCheck.provider(VehicleMarkerRenderer_Factory.create());
      // Builds the overlay from the stop renderer and favourites preferences, followed by the same
      // four collaborators the live-vehicles overlay takes. All six inputs are cached, so the
      // built overlay holds the very renderer that LiveBusesMapFragment receives through
      // injectStopBusesMapOverlay's sibling field.
      this.stopBusesMapOverlayProvider = DoubleCheck.provider(StopBusesMapOverlay_Factory.create(stopMarkerRendererProvider, mooseComponentImpl.provideFavouritesPreferencesProvider, providesLinesProvider, providesVehiclesProvider, providesShapesProvider, vehicleMarkerRendererProvider));
    }

    @Override
    public void inject(LiveBusesActivity activity) {
      injectLiveBusesActivity(activity);
    }

    @Override
    public void inject(LiveBusesMapFragment fragment) {
      injectLiveBusesMapFragment(fragment);
    }

    @Override
    public void inject(StopBusesMapOverlay overlay) {
      injectStopBusesMapOverlay(overlay);
    }

    private LiveBusesActivity injectLiveBusesActivity(LiveBusesActivity instance) {
      LiveBusesActivity_MembersInjector.injectViewModelFactory(instance, liveBusesViewModelFactory());
      return instance;
    }

    /**
     * The overlay and the stop marker renderer given to the fragment are the cached ones, while
     * the view-model factory is new per injection.
     */
    private LiveBusesMapFragment injectLiveBusesMapFragment(LiveBusesMapFragment instance) {
      LiveBusesMapFragment_MembersInjector.injectViewModelFactory(instance, liveBusesViewModelFactory());
      LiveBusesMapFragment_MembersInjector.injectOperatorPrefs(instance, mooseComponentImpl.mappingPreferencesProvider.get());
      LiveBusesMapFragment_MembersInjector.injectLiveBusesMapOverlay(instance, stopBusesMapOverlayProvider.get());
      LiveBusesMapFragment_MembersInjector.injectStopMarkerRenderer(instance, stopMarkerRendererProvider.get());
      return instance;
    }

    /**
     * Uses LiveVehiclesMapOverlay_MembersInjector, so the fields set here are the four that
     * injector handles, each taken from this component's cached providers.
     */
    private StopBusesMapOverlay injectStopBusesMapOverlay(StopBusesMapOverlay instance) {
      LiveVehiclesMapOverlay_MembersInjector.injectLinesProvider(instance, providesLinesProvider.get());
      LiveVehiclesMapOverlay_MembersInjector.injectVehiclesProvider(instance, providesVehiclesProvider.get());
      LiveVehiclesMapOverlay_MembersInjector.injectShapesProvider(instance, providesShapesProvider.get());
      LiveVehiclesMapOverlay_MembersInjector.injectMarkerRenderer(instance, vehicleMarkerRendererProvider.get());
      return instance;
    }
  }

  /**
   * Child component for search. It has no initialize step and no providers of its own; every
   * object it hands out is either a new view-model factory or a root singleton.
   */
  private static final class SearchComponentImpl implements SearchComponent {
    private final MooseComponentImpl mooseComponentImpl;

    private final SearchComponentImpl searchComponentImpl = this;

    SearchComponentImpl(MooseComponentImpl mooseComponentImpl) {
      this.mooseComponentImpl = mooseComponentImpl;

    }

    /**
     * A new factory per call. The activity and both fragments each receive a distinct factory
     * built over the same four cached root objects: the search API service and the lines,
     * disruptions and favourites repositories.
     */
    SearchViewModel.Factory searchViewModelFactory() {
      return new SearchViewModel.Factory(mooseComponentImpl.providesSearchApiServiceProvider.get(), mooseComponentImpl.providesLinesRepositoryProvider.get(), mooseComponentImpl.providesDisruptionsRepositoryProvider.get(), mooseComponentImpl.providesFavouritesRepositoryProvider.get());
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    @Override
    public void inject(SearchResultsFragment fragment) {
      injectSearchResultsFragment(fragment);
    }

    @Override
    public void inject(LinesListFragment fragment) {
      injectLinesListFragment(fragment);
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      SearchActivity_MembersInjector.injectViewModelFactory(instance, searchViewModelFactory());
      return instance;
    }

    private SearchResultsFragment injectSearchResultsFragment(SearchResultsFragment instance) {
      SearchResultsFragment_MembersInjector.injectViewModelFactory(instance, searchViewModelFactory());
      SearchResultsFragment_MembersInjector.injectLocationRepository(instance, mooseComponentImpl.providesLocationRepositoryProvider.get());
      return instance;
    }

    private LinesListFragment injectLinesListFragment(LinesListFragment instance) {
      LinesListFragment_MembersInjector.injectViewModelFactory(instance, searchViewModelFactory());
      return instance;
    }
  }

  /**
   * Child component for the services screens. It is created directly by the root on each
   * servicesComponent() call.
   */
  private static final class ServicesComponentImpl implements ServicesComponent {
    private final MooseComponentImpl mooseComponentImpl;

    private final ServicesComponentImpl servicesComponentImpl = this;

    Provider<NotificationListPromptProvider> notificationListPromptProvider;

    Provider<ServicesAdapter> servicesAdapterProvider;

    Provider<LineSearchViewStatePresenter> lineSearchViewStatePresenterProvider;

    ServicesComponentImpl(MooseComponentImpl mooseComponentImpl) {
      this.mooseComponentImpl = mooseComponentImpl;

      initialize();

    }

    /**
     * A new factory per call, built over the root's services, lines, favourites and disruptions
     * repositories.
     */
    ServicesViewModel.Factory servicesViewModelFactory() {
      return new ServicesViewModel.Factory(mooseComponentImpl.providesServicesRepositoryProvider.get(), mooseComponentImpl.providesLinesRepositoryProvider.get(), mooseComponentImpl.providesFavouritesRepositoryProvider.get(), mooseComponentImpl.providesDisruptionsRepositoryProvider.get());
    }

    /**
     * A new factory per call. It uses NewLinesRepository rather than the lines repository that the
     * services factory above takes.
     */
    LineSearchViewModel.Factory lineSearchViewModelFactory() {
      return new LineSearchViewModel.Factory(mooseComponentImpl.newLinesRepositoryProvider.get(), mooseComponentImpl.providesFavouritesRepositoryProvider.get(), mooseComponentImpl.providesDisruptionsRepositoryProvider.get());
    }

    NotificationListPromptProvider notificationListPromptProvider() {
      return new NotificationListPromptProvider(mooseComponentImpl.configMapOfConfigFeatureKeyAndBoolean(), mooseComponentImpl.notificationPreferenceRepositoryProvider.get(), mooseComponentImpl.providesPermissionFlowProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.notificationListPromptProvider = NotificationListPromptProvider_Factory.create(mooseComponentImpl.providesConfigFeaturesProvider, mooseComponentImpl.notificationPreferenceRepositoryProvider, mooseComponentImpl.providesPermissionFlowProvider);
      // The adapter is cached, so ServicesFragment and LinesSearchFragment share one adapter only
      // when both are injected through the same ServicesComponent instance. Because
      // servicesComponent() returns a new instance on each call, that depends on the caller
      // keeping one instance.
      this.servicesAdapterProvider = DoubleCheck.provider(ServicesAdapter_Factory.create(mooseComponentImpl.providesFeaturesProvider, mooseComponentImpl.providesPicassoDelegateProvider, notificationListPromptProvider));
      // The state presenter reads the raw providesConfigFeaturesProvider, while the adapter above
      // reads providesFeaturesProvider, the map processed through MooseModule.
      this.lineSearchViewStatePresenterProvider = DoubleCheck.provider(LineSearchViewStatePresenter_Factory.create(mooseComponentImpl.providesConfigFeaturesProvider));
    }

    @Override
    public void inject(ServicesFragment fragment) {
      injectServicesFragment(fragment);
    }

    @Override
    public void inject(NetworkChangeDetailFragment fragment) {
      injectNetworkChangeDetailFragment(fragment);
    }

    @Override
    public void inject(LinesSearchFragment fragment) {
      injectLinesSearchFragment(fragment);
    }

    /**
     * Empty body; the activity is returned to the caller unchanged.
     */
    @Override
    public void inject(ServicesActivity activity) {
    }

    private ServicesFragment injectServicesFragment(ServicesFragment instance) {
      ServicesFragment_MembersInjector.injectViewModelFactory(instance, servicesViewModelFactory());
      ServicesFragment_MembersInjector.injectAdapter(instance, servicesAdapterProvider.get());
      return instance;
    }

    private NetworkChangeDetailFragment injectNetworkChangeDetailFragment(
        NetworkChangeDetailFragment instance) {
      NetworkChangeDetailFragment_MembersInjector.injectViewModelFactory(instance, servicesViewModelFactory());
      return instance;
    }

    /**
     * Sets four fields. The view-model factory and the prompt provider are new per injection, and
     * the adapter and state presenter are cached in this component.
     */
    private LinesSearchFragment injectLinesSearchFragment(LinesSearchFragment instance) {
      LinesSearchFragment_MembersInjector.injectViewModelFactory(instance, lineSearchViewModelFactory());
      LinesSearchFragment_MembersInjector.injectNotificationListPromptProvider(instance, notificationListPromptProvider());
      LinesSearchFragment_MembersInjector.injectAdapter(instance, servicesAdapterProvider.get());
      LinesSearchFragment_MembersInjector.injectStatePresenter(instance, lineSearchViewStatePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Child component for timetables. It caches only the view-model factory; the prompt provider and
   * toolbar presenter are built per injection.
   */
  private static final class TimetablesComponentImpl implements TimetablesComponent {
    private final MooseComponentImpl mooseComponentImpl;

    private final TimetablesComponentImpl timetablesComponentImpl = this;

    Provider<TimetableViewModel.Factory> factoryProvider;

    TimetablesComponentImpl(MooseComponentImpl mooseComponentImpl) {
      this.mooseComponentImpl = mooseComponentImpl;

      initialize();

    }

    NotificationListPromptProvider notificationListPromptProvider() {
      return new NotificationListPromptProvider(mooseComponentImpl.configMapOfConfigFeatureKeyAndBoolean(), mooseComponentImpl.notificationPreferenceRepositoryProvider.get(), mooseComponentImpl.providesPermissionFlowProvider.get());
    }

    /**
     * A new presenter per call, taking the root's cached Picasso delegate and the preview flag
     * read at this moment.
     */
    TimetableToolbarPresenter timetableToolbarPresenter() {
      return new TimetableToolbarPresenter(mooseComponentImpl.providesPicassoDelegateProvider.get(), mooseComponentImpl.configBoolean());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Takes the root's lines API service, disruptions repository and favourites repository. It
      // is cached, so the activity and the table fragment from one component share the factory.
      this.factoryProvider = DoubleCheck.provider(TimetableViewModel_Factory_Factory.create(mooseComponentImpl.providesLinesApiServiceProvider, mooseComponentImpl.providesDisruptionsRepositoryProvider, mooseComponentImpl.providesFavouritesRepositoryProvider));
    }

    @Override
    public void inject(TimetableActivity activity) {
      injectTimetableActivity(activity);
    }

    @Override
    public void inject(TimetableTableFragment fragment) {
      injectTimetableTableFragment(fragment);
    }

    private TimetableActivity injectTimetableActivity(TimetableActivity instance) {
      TimetableActivity_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      return instance;
    }

    private TimetableTableFragment injectTimetableTableFragment(TimetableTableFragment instance) {
      TimetableTableFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider.get());
      TimetableTableFragment_MembersInjector.injectPromptPrefs(instance, mooseComponentImpl.providePromptPreferencesProvider.get());
      TimetableTableFragment_MembersInjector.injectNotificationListPromptProvider(instance, notificationListPromptProvider());
      TimetableTableFragment_MembersInjector.injectToolbarPresenter(instance, timetableToolbarPresenter());
      return instance;
    }
  }

  /**
   * Root component. It keeps one provider field per binding, most of them DoubleCheck-wrapped so
   * each object is created lazily once for the component's lifetime. Child components read these
   * package-visible fields directly through their mooseComponentImpl reference.
   */
  private static final class MooseComponentImpl implements MooseComponent {
    /**
     * Kept for the three widget preference helpers, which construct their objects from it on every
     * call.
     */
    private final Context context;

    /**
     * Kept for features(), apis() and the two ticket view accessors, which call MooseModule's
     * static provider methods directly.
     */
    private final MooseModule mooseModule;

    private final MooseComponentImpl mooseComponentImpl = this;

    /**
     * Kept for configMapOfConfigFeatureKeyAndBoolean, configMapOfConfigApiKeyAndString and
     * configBoolean, which call ConfigModule without a provider wrapper.
     */
    private final ConfigModule configModule;

    Provider<UserRepository> providesUserRepositoryProvider;

    Provider<ServicesRepository> providesServicesRepositoryProvider;

    Provider<StopsHelper> stopsHelperProvider;

    /**
     * Unscoped: each get() asks ConfigModule for the feature map from the cached ConfigRepository
     * again. Consumers that call get() at different times may therefore receive different map
     * objects.
     */
    Provider<Map<ConfigFeatureKey, Boolean>> providesConfigFeaturesProvider;

    Provider<String> providesConfigApiProvider;

    /**
     * Two OkHttpClient.Builder bindings coexist. This one, from ConfigModule, feeds only the
     * config client. providesOkHttpClientBuilderProvider2, from ApiModule and built with the
     * interceptor list, feeds both the HAL and JSON clients.
     */
    Provider<OkHttpClient.Builder> providesOkHttpClientBuilderProvider;

    /**
     * An InstanceFactory that returns the exact Context given to the builder on every get().
     */
    Provider<Context> contextProvider;

    Provider<OkHttpClient> providesOkHttpClientProvider;

    Provider<Retrofit.Builder> providesRetrofitBuilderProvider;

    Provider<Retrofit> providesRetrofitProvider;

    Provider<ConfigApiService> providesConfigApiServiceProvider;

    Provider<ConfigLoader> providesConfigLoaderProvider;

    Provider<CoroutineScope> providesConfigScopeProvider;

    Provider<ConfigRepository> providesConfigRepositoryProvider;

    Provider<MappingPreferences> mappingPreferencesProvider;

    /**
     * Unscoped: each get() calls FrameworkModule with the builder's Context again. Several
     * consumers use it, including the mapping preferences, location repository and departures
     * adapter.
     */
    Provider<Context> providesAppContextProvider;

    Provider<String> providesApiUrlProvider;

    Provider<List<Interceptor>> providesInterceptorsProvider;

    Provider<OkHttpClient> providesHalApiOkHttpClientProvider;

    Provider<Retrofit.Builder> providesHalApiRetrofitBuilderProvider;

    Provider<DisruptionsDataSource> providesDisruptionsApiDataSourceProvider;

    /**
     * The HAL Retrofit instance. Almost every API service in the graph is created from it.
     */
    Provider<Retrofit> providesHalApiRetrofitProvider;

    Provider<DisruptionsRepository> providesDisruptionsRepositoryProvider;

    Provider<LinesApiService> providesLinesApiServiceProvider;

    Provider<LineHelper> lineHelperProvider;

    Provider<NewLinesRepository> newLinesRepositoryProvider;

    Provider<LinesRepository> providesLinesRepositoryProvider;

    Provider<VehiclesApiService> providesVehiclesApiServiceProvider;

    Provider<ShapeApiService> providesShapeApiServiceProvider;

    /**
     * Unscoped preview flag. Each get() recomputes it from the cached config repository.
     */
    Provider<Boolean> providesPreviewProvider;

    Provider<SearchApiService> providesSearchApiServiceProvider;

    Provider<ServicesApiService> providesServicesApiServiceProvider;

    Provider<StopsApiService> providesStopsApiServiceProvider;

    Provider<DeparturesApiService> providesDeparturesApiServiceProvider;

    Provider<VehiclesHelper> vehiclesHelperProvider;

    Provider<LocationRepository> providesLocationRepositoryProvider;

    /**
     * Unscoped. Each get() passes the current result of providesConfigFeaturesProvider through
     * MooseModule's providesFeatures.
     */
    Provider<Map<ConfigFeatureKey, Boolean>> providesFeaturesProvider;

    Provider<FeedbackPromptPreferences> providesFeedbackPromptPreferencesProvider;

    Provider<NotificationsApiService> providesServerNotificationPreferenceApiProvider;

    Provider<UserPreferenceApiService> providesUserPreferenceApiServiceProvider;

    Provider<FirebaseMessagingDelegate> providesFirebaseMessagingDelegateProvider;

    Provider<PushNotificationPreferences> pushNotificationPreferencesProvider;

    Provider<NotificationPreferenceRepository> notificationPreferenceRepositoryProvider;

    Provider<PermissionFlow> providesPermissionFlowProvider;

    Provider<JourneyPlannerPreference> journeyPlannerPreferenceProvider;

    Provider<DisruptionsUiModule> providesDisruptionsUiModuleProvider;

    Provider<DeparturesUiModule> providesDeparturesUiModuleProvider;

    Provider<ExploreUiModule> providesExploreUiModuleProvider;

    Provider<FavouritesUiModule> providesFavouritesUiModuleProvider;

    Provider<JourneyPlannerUiModule> providesJourneyPlannerUiModuleProvider;

    Provider<LineJourneyUiModule> providesLineJourneyUiModuleProvider;

    Provider<LiveBusesUiModule> providesLiveBusesUiModuleProvider;

    Provider<ServicesUiModule> providesServicesUiModuleProvider;

    Provider<ITimetablesUiModule> providesTimetablesUiModuleProvider;

    Provider<ISearchUiModule> providesSearchUiModuleProvider;

    Provider<MapPreferences> provideMapPreferencesProvider;

    Provider<PromptPreferences> providePromptPreferencesProvider;

    /**
     * Unscoped SharedPreferences for favourites. Its only consumer in this class is the cached
     * FavouritesPreference provider.
     */
    Provider<SharedPreferences> providesFavouriteSharedPreferencesProvider;

    Provider<FavouritesPreference> provideFavouritesPreferencesProvider;

    Provider<PicassoDelegate> providesPicassoDelegateProvider;

    Provider<OAuthTokenPreference> providesOAuthTokenPreferencesProvider;

    Provider<LoginApiService> providesLoginApiServiceProvider;

    Provider<AccountApiService> providesAccountApiServiceProvider;

    Provider<FavouritesApiService> providesFavouritesApiServiceProvider;

    /**
     * One CoroutineScope from FrameworkModule, cached and handed to the favourites, lines, new
     * lines, services and notification preference repositories, and to the StopsRepository objects
     * built in child components. The config repository instead gets providesConfigScopeProvider.
     */
    Provider<CoroutineScope> providesSharedAppScopeProvider;

    Provider<FavouritesRepository> providesFavouritesRepositoryProvider;

    Provider<Retrofit.Builder> providesJsonApiRetrofitBuilderProvider;

    Provider<Retrofit> providesJsonApiRetrofitProvider;

    Provider<OkHttpClient.Builder> providesOkHttpClientBuilderProvider2;

    Provider<OkHttpClient> providesJsonApiOkHttpClientProvider;

    Provider<SharedPreferences> providesJourneyPlannerPrefsProvider;

    /**
     * Stores the three fields the helper methods need, then runs initialize, initialize2 and
     * initialize3 in that order. Later passes read fields assigned by earlier ones; for example,
     * initialize3 uses providesConfigRepositoryProvider and providesLinesApiServiceProvider.
     * Changing the order would pass null providers into factories.
     */
    MooseComponentImpl(ApiModule apiModuleParam, ConfigModule configModuleParam,
        CoreDataModule coreDataModuleParam, FrameworkModule frameworkModuleParam,
        MooseModule mooseModuleParam, NotificationModule notificationModuleParam,
        MappingModule mappingModuleParam, Context contextParam) {
      this.mooseModule = mooseModuleParam;
      this.context = contextParam;
      this.configModule = configModuleParam;
      initialize(apiModuleParam, configModuleParam, coreDataModuleParam, frameworkModuleParam, mooseModuleParam, notificationModuleParam, mappingModuleParam, contextParam);
      initialize2(apiModuleParam, configModuleParam, coreDataModuleParam, frameworkModuleParam, mooseModuleParam, notificationModuleParam, mappingModuleParam, contextParam);
      initialize3(apiModuleParam, configModuleParam, coreDataModuleParam, frameworkModuleParam, mooseModuleParam, notificationModuleParam, mappingModuleParam, contextParam);

    }

    /**
     * Not cached: each call runs ConfigModule's feature method against the cached ConfigRepository
     * and returns that map. Child components call it when building per-injection objects, so each
     * such object sees the map as it is at that moment.
     */
    Map<ConfigFeatureKey, Boolean> configMapOfConfigFeatureKeyAndBoolean() {
      return ConfigModule_ProvidesConfigFeaturesFactory.providesConfigFeatures(configModule, providesConfigRepositoryProvider.get());
    }

    /**
     * Same pattern for the API map. Its only caller here is apis().
     */
    Map<ConfigApiKey, String> configMapOfConfigApiKeyAndString() {
      return ConfigModule_ProvidesConfigApisFactory.providesConfigApis(configModule, providesConfigRepositoryProvider.get());
    }

    /**
     * Each widget preference helper below builds a new object from the builder's Context on every
     * call; none of them is cached.
     */
    FavouriteTimetableWidgetPreferences favouriteTimetableWidgetPreferences() {
      return new FavouriteTimetableWidgetPreferences(context);
    }

    FavouriteStopWidgetPreferences favouriteStopWidgetPreferences() {
      return new FavouriteStopWidgetPreferences(context);
    }

    SavedJourneyWidgetPreferences savedJourneyWidgetPreferences() {
      return new SavedJourneyWidgetPreferences(context);
    }

    /**
     * Reads the preview flag by calling ConfigModule.providesPreview with the cached
     * ConfigRepository on every invocation, bypassing providesPreviewProvider.
     */
    boolean configBoolean() {
      return configModule.providesPreview(providesConfigRepositoryProvider.get());
    }

    /**
     * First wiring pass: the config networking stack and repository, mapping preferences, API URL,
     * interceptors, the shared OkHttp builder, the HAL Retrofit stack, disruptions, and the first
     * five UI modules.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApiModule apiModuleParam, final ConfigModule configModuleParam,
        final CoreDataModule coreDataModuleParam, final FrameworkModule frameworkModuleParam,
        final MooseModule mooseModuleParam, final NotificationModule notificationModuleParam,
        final MappingModule mappingModuleParam, final Context contextParam) {
      // The config stack is wired bottom-up: a string from ConfigModule, then the context-based
      // client builder, client, Retrofit builder, Retrofit, config API service, loader and scope,
      // and finally the repository that consumes the last three.
      this.providesConfigApiProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigApiFactory.create(configModuleParam));
      this.contextProvider = InstanceFactory.create(contextParam);
      this.providesOkHttpClientBuilderProvider = DoubleCheck.provider(ConfigModule_ProvidesOkHttpClientBuilderFactory.create(configModuleParam, contextProvider));
      this.providesOkHttpClientProvider = DoubleCheck.provider(ConfigModule_ProvidesOkHttpClientFactory.create(configModuleParam, providesOkHttpClientBuilderProvider));
      this.providesRetrofitBuilderProvider = DoubleCheck.provider(ConfigModule_ProvidesRetrofitBuilderFactory.create(configModuleParam));
      // The config Retrofit combines the config string with its own client and builder.
      // ApiModule's interceptor list is never passed into this chain, so the config requests go
      // through a separate client.
      this.providesRetrofitProvider = DoubleCheck.provider(ConfigModule_ProvidesRetrofitFactory.create(configModuleParam, providesConfigApiProvider, providesOkHttpClientProvider, providesRetrofitBuilderProvider));
      this.providesConfigApiServiceProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigApiServiceFactory.create(configModuleParam, providesRetrofitProvider));
      this.providesConfigLoaderProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigLoaderFactory.create(configModuleParam));
      this.providesConfigScopeProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigScopeFactory.create(configModuleParam));
      this.providesConfigRepositoryProvider = DoubleCheck.provider(ConfigModule_ProvidesConfigRepositoryFactory.create(configModuleParam, providesConfigApiServiceProvider, providesConfigLoaderProvider, providesConfigScopeProvider));
      this.providesAppContextProvider = FrameworkModule_ProvidesAppContextFactory.create(frameworkModuleParam, contextProvider);
      this.mappingPreferencesProvider = DoubleCheck.provider(MappingPreferences_Factory.create(providesAppContextProvider));
      this.providesApiUrlProvider = DoubleCheck.provider(ApiModule_ProvidesApiUrlFactory.create(apiModuleParam));
      // The interceptor list is built once from the builder's Context and passed only to
      // ApiModule's OkHttpClient.Builder on the next line.
      this.providesInterceptorsProvider = DoubleCheck.provider(ApiModule_ProvidesInterceptorsFactory.create(apiModuleParam, contextProvider));
      this.providesOkHttpClientBuilderProvider2 = DoubleCheck.provider(ApiModule_ProvidesOkHttpClientBuilderFactory.create(apiModuleParam, contextProvider, providesInterceptorsProvider));
      this.providesHalApiOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiOkHttpClientFactory.create(apiModuleParam, providesOkHttpClientBuilderProvider2));
      this.providesHalApiRetrofitBuilderProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiRetrofitBuilderFactory.create(apiModuleParam));
      // Combines the API URL, the HAL OkHttp client and the HAL Retrofit builder. Most API
      // services in this class are created from it, including login, account, favourites, lines,
      // stops, vehicles, shapes, departures, search, notifications, disruptions, bike share, plan
      // and journey.
      this.providesHalApiRetrofitProvider = DoubleCheck.provider(ApiModule_ProvidesHalApiRetrofitFactory.create(apiModuleParam, providesApiUrlProvider, providesHalApiOkHttpClientProvider, providesHalApiRetrofitBuilderProvider));
      this.providesDisruptionsApiDataSourceProvider = DoubleCheck.provider(CoreDataModule_ProvidesDisruptionsApiDataSourceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      // The disruptions repository depends on the config repository as well as the HAL data
      // source, so both must be assigned above it.
      this.providesDisruptionsRepositoryProvider = DoubleCheck.provider(CoreDataModule_ProvidesDisruptionsRepositoryFactory.create(coreDataModuleParam, providesDisruptionsApiDataSourceProvider, providesConfigRepositoryProvider));
      // Each UI module takes the raw builder Context and is cached. The remaining five are
      // assigned at the top of initialize2.
      this.providesDeparturesUiModuleProvider = DoubleCheck.provider(MooseModule_ProvidesDeparturesUiModuleFactory.create(mooseModuleParam, contextProvider));
      this.providesDisruptionsUiModuleProvider = DoubleCheck.provider(MooseModule_ProvidesDisruptionsUiModuleFactory.create(mooseModuleParam, contextProvider));
      this.providesExploreUiModuleProvider = DoubleCheck.provider(MooseModule_ProvidesExploreUiModuleFactory.create(mooseModuleParam, contextProvider));
      this.providesFavouritesUiModuleProvider = DoubleCheck.provider(MooseModule_ProvidesFavouritesUiModuleFactory.create(mooseModuleParam, contextProvider));
      this.providesJourneyPlannerUiModuleProvider = DoubleCheck.provider(MooseModule_ProvidesJourneyPlannerUiModuleFactory.create(mooseModuleParam, contextProvider));
    }

    /**
     * Second pass: the remaining UI modules, preferences, the user and favourites repositories,
     * the JSON Retrofit stack, and the lines, services and stops services and repositories.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ApiModule apiModuleParam,
        final ConfigModule configModuleParam, final CoreDataModule coreDataModuleParam,
        final FrameworkModule frameworkModuleParam, final MooseModule mooseModuleParam,
        final NotificationModule notificationModuleParam, final MappingModule mappingModuleParam,
        final Context contextParam) {
      this.providesLineJourneyUiModuleProvider = DoubleCheck.provider(MooseModule_ProvidesLineJourneyUiModuleFactory.create(mooseModuleParam, contextProvider));
      this.providesLiveBusesUiModuleProvider = DoubleCheck.provider(MooseModule_ProvidesLiveBusesUiModuleFactory.create(mooseModuleParam, contextProvider));
      this.providesServicesUiModuleProvider = DoubleCheck.provider(MooseModule_ProvidesServicesUiModuleFactory.create(mooseModuleParam, contextProvider));
      this.providesTimetablesUiModuleProvider = DoubleCheck.provider(MooseModule_ProvidesTimetablesUiModuleFactory.create(mooseModuleParam, contextProvider));
      this.providesSearchUiModuleProvider = DoubleCheck.provider(MooseModule_ProvidesSearchUiModuleFactory.create(mooseModuleParam, contextProvider));
      this.provideMapPreferencesProvider = DoubleCheck.provider(MooseModule_ProvideMapPreferencesFactory.create(mooseModuleParam, contextProvider));
      this.providePromptPreferencesProvider = DoubleCheck.provider(MooseModule_ProvidePromptPreferencesFactory.create(mooseModuleParam, contextProvider));
      // Left unscoped; the FavouritesPreference on the next line is cached, so callers reach these
      // preferences through that single object.
      this.providesFavouriteSharedPreferencesProvider = CoreDataModule_ProvidesFavouriteSharedPreferencesFactory.create(coreDataModuleParam, contextProvider);
      this.provideFavouritesPreferencesProvider = DoubleCheck.provider(CoreDataModule_ProvideFavouritesPreferencesFactory.create(coreDataModuleParam, providesFavouriteSharedPreferencesProvider));
      this.providesPicassoDelegateProvider = DoubleCheck.provider(MooseModule_ProvidesPicassoDelegateFactory.create(mooseModuleParam, contextProvider));
      this.providesOAuthTokenPreferencesProvider = DoubleCheck.provider(CoreDataModule_ProvidesOAuthTokenPreferencesFactory.create(coreDataModuleParam, contextProvider));
      this.providesLoginApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesLoginApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      this.providesAccountApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesAccountApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      // The user repository needs the token preferences and the login and account services
      // assigned on the three lines above.
      this.providesUserRepositoryProvider = DoubleCheck.provider(CoreDataModule_ProvidesUserRepositoryFactory.create(coreDataModuleParam, providesOAuthTokenPreferencesProvider, providesLoginApiServiceProvider, providesAccountApiServiceProvider));
      this.providesFavouritesApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesFavouritesApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      this.providesSharedAppScopeProvider = DoubleCheck.provider(FrameworkModule_ProvidesSharedAppScopeFactory.create(frameworkModuleParam));
      // The favourites repository needs the user repository, the favourites API service,
      // FavouritesPreference and the shared scope, so it must follow all four assignments.
      this.providesFavouritesRepositoryProvider = DoubleCheck.provider(CoreDataModule_ProvidesFavouritesRepositoryFactory.create(coreDataModuleParam, providesUserRepositoryProvider, providesFavouritesApiServiceProvider, provideFavouritesPreferencesProvider, providesSharedAppScopeProvider));
      this.providesLinesApiServiceProvider = DoubleCheck.provider(MooseModule_ProvidesLinesApiServiceFactory.create(mooseModuleParam, providesHalApiRetrofitProvider));
      // The HAL and JSON client factories both receive the same cached OkHttpClient.Builder object
      // from providesOkHttpClientBuilderProvider2.
      this.providesJsonApiOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvidesJsonApiOkHttpClientFactory.create(apiModuleParam, providesOkHttpClientBuilderProvider2));
      this.providesJsonApiRetrofitBuilderProvider = DoubleCheck.provider(ApiModule_ProvidesJsonApiRetrofitBuilderFactory.create(apiModuleParam));
      this.providesJsonApiRetrofitProvider = DoubleCheck.provider(ApiModule_ProvidesJsonApiRetrofitFactory.create(apiModuleParam, providesApiUrlProvider, providesJsonApiOkHttpClientProvider, providesJsonApiRetrofitBuilderProvider));
      // The services API service is the only binding in this class built on the JSON Retrofit
      // instance.
      this.providesServicesApiServiceProvider = DoubleCheck.provider(MooseModule_ProvidesServicesApiServiceFactory.create(mooseModuleParam, providesJsonApiRetrofitProvider));
      // The lines repository draws on both stacks: the lines service comes from HAL Retrofit and
      // the services service from JSON Retrofit.
      this.providesLinesRepositoryProvider = DoubleCheck.provider(MooseModule_ProvidesLinesRepositoryFactory.create(mooseModuleParam, providesLinesApiServiceProvider, providesServicesApiServiceProvider, providesSharedAppScopeProvider));
      this.providesStopsApiServiceProvider = DoubleCheck.provider(MooseModule_ProvidesStopsApiServiceFactory.create(mooseModuleParam, providesHalApiRetrofitProvider));
      this.stopsHelperProvider = DoubleCheck.provider(StopsHelper_Factory.create(providesStopsApiServiceProvider));
    }

    /**
     * Third pass: the preview flag, line helper, search and vehicle services, feature maps,
     * notification bindings, journey planner preferences and the services repository.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final ApiModule apiModuleParam,
        final ConfigModule configModuleParam, final CoreDataModule coreDataModuleParam,
        final FrameworkModule frameworkModuleParam, final MooseModule mooseModuleParam,
        final NotificationModule notificationModuleParam, final MappingModule mappingModuleParam,
        final Context contextParam) {
      this.providesPreviewProvider = ConfigModule_ProvidesPreviewFactory.create(configModuleParam, providesConfigRepositoryProvider);
      this.lineHelperProvider = DoubleCheck.provider(LineHelper_Factory.create(providesLinesApiServiceProvider));
      this.providesSearchApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesSearchApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      // NewLinesRepository needs the search API service assigned on the line above, plus the lines
      // and services services and the shared scope from initialize2.
      this.newLinesRepositoryProvider = DoubleCheck.provider(NewLinesRepository_Factory.create(providesLinesApiServiceProvider, providesSearchApiServiceProvider, providesServicesApiServiceProvider, providesSharedAppScopeProvider));
      this.providesVehiclesApiServiceProvider = DoubleCheck.provider(MooseModule_ProvidesVehiclesApiServiceFactory.create(mooseModuleParam, providesHalApiRetrofitProvider));
      this.providesShapeApiServiceProvider = DoubleCheck.provider(ApiModule_ProvidesShapeApiServiceFactory.create(apiModuleParam, providesHalApiRetrofitProvider));
      this.providesDeparturesApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesDeparturesApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      this.vehiclesHelperProvider = DoubleCheck.provider(VehiclesHelper_Factory.create(providesVehiclesApiServiceProvider));
      this.providesLocationRepositoryProvider = DoubleCheck.provider(MappingModule_ProvidesLocationRepositoryFactory.create(mappingModuleParam, providesAppContextProvider));
      // Both feature providers are unscoped. providesFeaturesProvider wraps
      // providesConfigFeaturesProvider, so it must come second.
      this.providesConfigFeaturesProvider = ConfigModule_ProvidesConfigFeaturesFactory.create(configModuleParam, providesConfigRepositoryProvider);
      this.providesFeaturesProvider = MooseModule_ProvidesFeaturesFactory.create(mooseModuleParam, providesConfigFeaturesProvider);
      this.providesFeedbackPromptPreferencesProvider = DoubleCheck.provider(FrameworkModule_ProvidesFeedbackPromptPreferencesFactory.create(frameworkModuleParam, contextProvider));
      this.providesServerNotificationPreferenceApiProvider = DoubleCheck.provider(NotificationModule_ProvidesServerNotificationPreferenceApiFactory.create(notificationModuleParam, providesHalApiRetrofitProvider));
      this.providesUserPreferenceApiServiceProvider = DoubleCheck.provider(CoreDataModule_ProvidesUserPreferenceApiServiceFactory.create(coreDataModuleParam, providesHalApiRetrofitProvider));
      this.providesFirebaseMessagingDelegateProvider = DoubleCheck.provider(NotificationModule_ProvidesFirebaseMessagingDelegateFactory.create(notificationModuleParam));
      this.pushNotificationPreferencesProvider = DoubleCheck.provider(PushNotificationPreferences_Factory.create(contextProvider));
      // Takes seven inputs: the application context, two preference API services, the user
      // repository, the messaging delegate, push preferences and the shared scope. The user
      // repository comes from initialize2; the rest are assigned just above.
      this.notificationPreferenceRepositoryProvider = DoubleCheck.provider(NotificationPreferenceRepository_Factory.create(providesAppContextProvider, providesServerNotificationPreferenceApiProvider, providesUserPreferenceApiServiceProvider, providesUserRepositoryProvider, providesFirebaseMessagingDelegateProvider, pushNotificationPreferencesProvider, providesSharedAppScopeProvider));
      this.providesPermissionFlowProvider = DoubleCheck.provider(NotificationModule_ProvidesPermissionFlowFactory.create(notificationModuleParam));
      // Unscoped SharedPreferences whose only consumer is the cached JourneyPlannerPreference on
      // the next line.
      this.providesJourneyPlannerPrefsProvider = CoreDataModule_ProvidesJourneyPlannerPrefsFactory.create(coreDataModuleParam, providesAppContextProvider);
      this.journeyPlannerPreferenceProvider = DoubleCheck.provider(JourneyPlannerPreference_Factory.create(providesJourneyPlannerPrefsProvider));
      this.providesServicesRepositoryProvider = DoubleCheck.provider(MooseModule_ProvidesServicesRepositoryFactory.create(mooseModuleParam, providesServicesApiServiceProvider, providesSharedAppScopeProvider));
    }

    /**
     * Calls both module methods directly on every invocation. It yields the same kind of map as
     * providesFeaturesProvider.get(): MooseModule.providesFeatures applied to ConfigModule's
     * feature map.
     */
    @Override
    public Map<ConfigFeatureKey, Boolean> features() {
      return MooseModule_ProvidesFeaturesFactory.providesFeatures(mooseModule, configMapOfConfigFeatureKeyAndBoolean());
    }

    @Override
    public Map<ConfigApiKey, String> apis() {
      return MooseModule_ProvidesApisFactory.providesApis(mooseModule, configMapOfConfigApiKeyAndString());
    }

    /**
     * The plain accessors from here on return cached singletons, so repeated calls give the same
     * object for the life of this component.
     */
    @Override
    public MappingPreferences mappingPreferences() {
      return mappingPreferencesProvider.get();
    }

    @Override
    public DisruptionsRepository disruptionsRepo() {
      return providesDisruptionsRepositoryProvider.get();
    }

    @Override
    public DeparturesUiModule departuresUiModule() {
      return providesDeparturesUiModuleProvider.get();
    }

    @Override
    public DisruptionsUiModule disruptionsUiModule() {
      return providesDisruptionsUiModuleProvider.get();
    }

    /**
     * Returns a new builder on each call, bound to this root. Explore components built from
     * different builders share root singletons but not each other's cached objects.
     */
    @Override
    public ExploreComponent.Builder getExploreComponentBuilder() {
      return new ExploreComponentBuilder(mooseComponentImpl);
    }

    @Override
    public ExploreUiModule exploreUiModule() {
      return providesExploreUiModuleProvider.get();
    }

    @Override
    public FavouritesUiModule favouritesUiModule() {
      return providesFavouritesUiModuleProvider.get();
    }

    @Override
    public JourneyPlannerUiModule journeyPlannerUiModule() {
      return providesJourneyPlannerUiModuleProvider.get();
    }

    @Override
    public LineJourneyUiModule lineJourneyUiModule() {
      return providesLineJourneyUiModuleProvider.get();
    }

    @Override
    public LiveBusesUiModule liveBusesUiModule() {
      return providesLiveBusesUiModuleProvider.get();
    }

    @Override
    public ServicesUiModule servicesUiModule() {
      return providesServicesUiModuleProvider.get();
    }

    @Override
    public ITimetablesUiModule timetablesUiModule() {
      return providesTimetablesUiModuleProvider.get();
    }

    @Override
    public ISearchUiModule searchUiModule() {
      return providesSearchUiModuleProvider.get();
    }

    /**
     * Calls MooseModule directly each time, with no caching. The returned function takes a Bundle
     * and a parent ViewGroup and yields a View; the same holds for the shortcut accessor below.
     */
    @Override
    public Function2<Bundle, ViewGroup, View> ticketAdvertViewProvider() {
      return MooseModule_ProvidesTicketAdvertViewProviderFactory.providesTicketAdvertViewProvider(mooseModule);
    }

    @Override
    public Function2<Bundle, ViewGroup, View> ticketShortcutViewProvider() {
      return MooseModule_ProvidesTicketShortcutViewProviderFactory.providesTicketShortcutViewProvider(mooseModule);
    }

    @Override
    public DeparturesComponent.Builder getDeparturesComponentBuilder() {
      return new DeparturesComponentBuilder(mooseComponentImpl);
    }

    @Override
    public MapPreferences mapPreferences() {
      return provideMapPreferencesProvider.get();
    }

    @Override
    public PromptPreferences promptPreferences() {
      return providePromptPreferencesProvider.get();
    }

    @Override
    public FavouritesPreference favouritesPreferences() {
      return provideFavouritesPreferencesProvider.get();
    }

    @Override
    public PicassoDelegate picassoDelegate() {
      return providesPicassoDelegateProvider.get();
    }

    @Override
    public JourneyPlannerComponent.Builder getJourneyPlannerComponentBuilder() {
      return new JourneyPlannerComponentBuilder(mooseComponentImpl);
    }

    @Override
    public LineJourneyComponent.Builder getLineJourneyComponentBuilder() {
      return new LineJourneyComponentBuilder(mooseComponentImpl);
    }

    @Override
    public LiveBusesComponent.Builder getLiveBusesComponentBuilder() {
      return new LiveBusesComponentBuilder(mooseComponentImpl);
    }

    @Override
    public void inject(FavouriteTimetableWidgetConfigureActivity activity) {
      injectFavouriteTimetableWidgetConfigureActivity(activity);
    }

    @Override
    public void inject(FavouriteStopWidgetConfigureActivity activity) {
      injectFavouriteStopWidgetConfigureActivity(activity);
    }

    @Override
    public void inject(SavedJourneyWidgetConfigureActivity activity) {
      injectSavedJourneyWidgetConfigureActivity(activity);
    }

    /**
     * Returns a new child component on every call. The favourites, services, timetables and search
     * accessors below do the same, so their cached adapters and presenters are per returned
     * instance.
     */
    @Override
    public DisruptionsComponent disruptionsComponent() {
      return new DisruptionsComponentImpl(mooseComponentImpl);
    }

    @Override
    public FavouritesComponent favouritesComponent() {
      return new FavouritesComponentImpl(mooseComponentImpl);
    }

    @Override
    public ServicesComponent servicesComponent() {
      return new ServicesComponentImpl(mooseComponentImpl);
    }

    @Override
    public TimetablesComponent timetablesComponent() {
      return new TimetablesComponentImpl(mooseComponentImpl);
    }

    @Override
    public SearchComponent searchComponent() {
      return new SearchComponentImpl(mooseComponentImpl);
    }

    /**
     * The feature map is the raw config map read now, the widget preferences object is new, and
     * the favourites and lines repositories are root singletons.
     */
    private FavouriteTimetableWidgetConfigureActivity injectFavouriteTimetableWidgetConfigureActivity(
        FavouriteTimetableWidgetConfigureActivity instance) {
      FavouriteTimetableWidgetConfigureActivity_MembersInjector.injectFeatures(instance, configMapOfConfigFeatureKeyAndBoolean());
      FavouriteTimetableWidgetConfigureActivity_MembersInjector.injectFavourites(instance, providesFavouritesRepositoryProvider.get());
      FavouriteTimetableWidgetConfigureActivity_MembersInjector.injectPreferences(instance, favouriteTimetableWidgetPreferences());
      FavouriteTimetableWidgetConfigureActivity_MembersInjector.injectLinesRepository(instance, providesLinesRepositoryProvider.get());
      return instance;
    }

    /**
     * Gets the cached FavouritesPreference and StopsHelper plus a new stop widget preferences
     * object built from the Context.
     */
    private FavouriteStopWidgetConfigureActivity injectFavouriteStopWidgetConfigureActivity(
        FavouriteStopWidgetConfigureActivity instance) {
      FavouriteStopWidgetConfigureActivity_MembersInjector.injectFavouritePrefs(instance, provideFavouritesPreferencesProvider.get());
      FavouriteStopWidgetConfigureActivity_MembersInjector.injectPreferences(instance, favouriteStopWidgetPreferences());
      FavouriteStopWidgetConfigureActivity_MembersInjector.injectStopHelper(instance, stopsHelperProvider.get());
      return instance;
    }

    /**
     * Gets only the cached FavouritesPreference and a new saved-journey widget preferences object.
     */
    private SavedJourneyWidgetConfigureActivity injectSavedJourneyWidgetConfigureActivity(
        SavedJourneyWidgetConfigureActivity instance) {
      SavedJourneyWidgetConfigureActivity_MembersInjector.injectFavouritePrefs(instance, provideFavouritesPreferencesProvider.get());
      SavedJourneyWidgetConfigureActivity_MembersInjector.injectWidgetPreferences(instance, savedJourneyWidgetPreferences());
      return instance;
    }
  }
}
