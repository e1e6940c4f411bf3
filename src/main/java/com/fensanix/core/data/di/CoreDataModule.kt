/*
 * Provides the storage and network pieces of the core data layer. These are SharedPreferences
 * files for favourites, OAuth tokens and the journey planner, a tickets database source, and
 * Retrofit services built from the @HalApi Retrofit. The user, favourites and disruptions
 * repositories combine them. UserRepository feeds FavouritesRepository, and DisruptionsRepository
 * also draws on ConfigRepository from ConfigModule. These three repositories are kept in companion
 * fields, so each is created once per process and every component using this module gets the same
 * instance.
 */
package com.fensanix.core.data.di

import android.content.Context
import android.content.SharedPreferences
import com.fensanix.api.HalApi
import com.fensanix.api.di.ApiModule
import com.fensanix.api.features.favourites.FavouritesApiService
import com.fensanix.api.features.network.departures.DeparturesApiService
import com.fensanix.api.features.network.disruptions.DisruptionsDataSource
import com.fensanix.api.features.search.SearchApiService
import com.fensanix.api.features.ticketing.checkout.PaymentsApiService
import com.fensanix.api.features.ticketing.tickets.TicketsApiService
import com.fensanix.api.features.ticketing.tickets.TopupsApiService
import com.fensanix.api.features.user.account.AccountApiService
import com.fensanix.api.features.user.account.LoginApiService
import com.fensanix.api.features.user.terms.UserPreferenceApiService
import com.fensanix.config.api.ConfigRepository
import com.fensanix.config.di.ConfigModule
import com.fensanix.core.data.preferences.FavouritesPreference
import com.fensanix.core.data.preferences.OAuthTokenPreference
import com.fensanix.core.data.repository.DisruptionsRepository
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.core.data.repository.UserRepository
import com.fensanix.core.data.source.TicketsDatabaseSource
import com.fensanix.framework.di.AppContext
import com.fensanix.framework.di.FrameworkModule
import com.fensanix.framework.di.SharedAppScope
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import retrofit2.Retrofit

@Module(includes = [FrameworkModule::class, ApiModule::class, ConfigModule::class])
open class CoreDataModule {

	/**
	 * These are process-wide caches behind the repository providers. Nothing here clears them, so
	 * the dependencies passed to the first component stay in use for all later components.
	 */
	companion object {

		private var _userRepository: UserRepository? = null
		private var _favouritesRepository: FavouritesRepository? = null
		private var _disruptionsRepo: DisruptionsRepository? = null
	}

	/**
	 * This provider is unscoped, but Android returns one shared SharedPreferences object per file
	 * name, so each call reaches the same store. Renaming the file would start from an empty
	 * store.
	 */
	@FavouriteSharedPreferences
	@Provides
	open fun providesFavouriteSharedPreferences(
		context: Context
	) = context.getSharedPreferences("com.wearebase.moose.mooseui.favourites_sync", Context.MODE_PRIVATE)

	@Provides
	@Singleton
	open fun provideFavouritesPreferences(
		@FavouriteSharedPreferences prefs: SharedPreferences
	) = FavouritesPreference(prefs)

	/**
	 * The token preference wraps its own named file, separate from the favourites file.
	 */
	@Provides
	@Singleton
	fun providesOAuthTokenPreferences(
			context: Context
	): OAuthTokenPreference = context
			.getSharedPreferences("com.wearebase.puffin.userapi.shared_preferences", Context.MODE_PRIVATE)
			.let { OAuthTokenPreference(it) }


	/**
	 * Needs the Context qualified with AppContext, not the Context bound in the component builder.
	 */
	@Provides
	@JourneyPlannerPrefs
	open fun providesJourneyPlannerPrefs(@AppContext context: Context): SharedPreferences {
		return context.getSharedPreferences("com.fensanix.features.journeyplanner", Context.MODE_PRIVATE)
	}

	/**
	 * The database location is the path of the app's private files directory, resolved when the
	 * source is first requested.
	 */
	@Provides
	@Singleton
	fun providesTicketsDataSource(context: Context): TicketsDatabaseSource {
		val databasePath = context.filesDir.path

		return TicketsDatabaseSource.getInstance(databasePath)
	}

	/**
	 * When a cached repository exists, it is returned and the preferences and API services passed
	 * in are ignored.
	 */
	@Provides
	@Singleton
	fun providesUserRepository(
			preferences: OAuthTokenPreference,
			@HalApi apiService: LoginApiService,
			@HalApi accountApiService: AccountApiService
	): UserRepository = _userRepository ?: UserRepository(preferences, apiService, accountApiService).also {
		_userRepository = it
	}

	/**
	 * Depends on UserRepository, so Dagger builds that first. The SharedAppScope scope must be
	 * provided elsewhere in the graph.
	 */
	@Provides
	@Singleton
	open fun providesFavouritesRepository(
			userRepository: UserRepository,
			@HalApi api: FavouritesApiService,
			prefs: FavouritesPreference,
			@SharedAppScope scope: CoroutineScope
	): FavouritesRepository = _favouritesRepository ?: FavouritesRepository(userRepository, api, prefs, scope).also {
		_favouritesRepository = it
	}

	/**
	 * Uses the same caching as the other repositories. Its ConfigRepository is the instance cached
	 * in ConfigModule.
	 */
	@Provides
	@Singleton
	fun providesDisruptionsRepository(
			@HalApi remoteDataSource: DisruptionsDataSource,
			configRepository: ConfigRepository
	): DisruptionsRepository {
		return _disruptionsRepo ?: DisruptionsRepository(remoteDataSource, configRepository).also {
			_disruptionsRepo = it
		}
	}

	@Provides
	@Singleton
	@HalApi
	open fun providesPaymentsApiService(@HalApi retrofit: Retrofit): PaymentsApiService = retrofit.create(PaymentsApiService::class.java)

	@Provides
	@Singleton
	@HalApi
	open fun providesTopupsApiService(@HalApi retrofit: Retrofit): TopupsApiService = retrofit.create(TopupsApiService::class.java)

	@Provides
	@Singleton
	@HalApi
	open fun providesLoginApiService(@HalApi retrofit: Retrofit): LoginApiService = retrofit.create(LoginApiService::class.java)

	@Provides
	@Singleton
	@HalApi
	open fun providesAccountApiService(@HalApi retrofit: Retrofit): AccountApiService = retrofit.create(AccountApiService::class.java)

	@Provides
	@Singleton
	@HalApi
	open fun providesUserPreferenceApiService(@HalApi retrofit: Retrofit): UserPreferenceApiService = retrofit.create(UserPreferenceApiService::class.java)

	@Provides
	@Singleton
	@HalApi
	open fun providesFavouritesApiService(@HalApi retrofit: Retrofit): FavouritesApiService = retrofit.create(FavouritesApiService::class.java)

	@Provides
	@Singleton
	@HalApi
	open fun providesTicketsApiService(@HalApi retrofit: Retrofit): TicketsApiService = retrofit.create(TicketsApiService::class.java)

	/**
	 * DisruptionsDataSource is created here as a Retrofit interface and consumed by
	 * providesDisruptionsRepository above.
	 */
	@Provides
	@Singleton
	@HalApi
	open fun providesDisruptionsApiDataSource(@HalApi retrofit: Retrofit): DisruptionsDataSource = retrofit.create(DisruptionsDataSource::class.java)

	@Provides
	@Singleton
	@HalApi
	open fun providesDeparturesApiService(@HalApi retrofit: Retrofit): DeparturesApiService = retrofit.create(DeparturesApiService::class.java)

	@Provides
	@Singleton
	@HalApi
	open fun providesSearchApiService(@HalApi retrofit: Retrofit): SearchApiService = retrofit.create(SearchApiService::class.java)

}
