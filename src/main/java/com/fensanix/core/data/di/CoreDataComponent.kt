/*
 * Declares the Dagger graph for the core data layer. It is assembled from the framework, API,
 * config and core data modules. It exposes the user, favourites, tickets and top-up repositories,
 * the tickets database source and the OAuth token preference. The builder binds the Context and
 * accepts each module instance, so a subclass of an open module can replace that module's
 * providers.
 */
package com.fensanix.core.data.di

import android.content.Context
import com.fensanix.api.di.ApiModule
import com.fensanix.config.di.ConfigModule
import com.fensanix.core.data.preferences.OAuthTokenPreference
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.core.data.repository.TopupsRepository
import com.fensanix.core.data.repository.UserRepository
import com.fensanix.core.data.repository.UserTicketsRepository
import com.fensanix.core.data.source.TicketsDatabaseSource
import com.fensanix.framework.di.FrameworkModule
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
		modules = [
			FrameworkModule::class,
			ApiModule::class,
			ConfigModule::class,
			CoreDataModule::class
		]
)
interface CoreDataComponent {

	fun topupsRepository(): TopupsRepository

	fun userRepository(): UserRepository

	fun favouritesRepository(): FavouritesRepository

	fun ticketsDataSource(): TicketsDatabaseSource

	fun oAuthPreference(): OAuthTokenPreference

	fun userTicketsRepository(): UserTicketsRepository

	@Component.Builder
	interface Builder {

		/**
		 * Every provider that asks for an unqualified Context receives this instance.
		 */
		@BindsInstance
		fun context(context: Context): Builder

		fun config(module: ConfigModule): Builder

		fun framework(framework: FrameworkModule): Builder

		fun api(api: ApiModule): Builder

		fun coreData(module: CoreDataModule): Builder

		fun build(): CoreDataComponent
	}
}
