/*
 * Builds the app's Dagger components, uses the remote config's feature flags to choose which UI
 * modules, settings entries, launcher shortcuts and menu items are active, and keeps that choice
 * current. onCreate calls initComponents and then setup. The order inside initComponents matters
 * because the Moose and user module builders read the config component. setup fills lists and a
 * map owned by the framework, and it runs again on every config emission and whenever the user's
 * tester status flips, so each setup method clears and refills its target under a lock. After
 * that, onCreate injects the worker factory, initialises WorkManager and tracking, and initialises
 * every registered UI module.
 */
package com.fensanix

import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.os.Build

import androidx.work.WorkManager
import androidx.work.WorkerFactory

import com.fensanix.api.di.ApiComponent
import com.fensanix.api.di.ApiModule
import com.fensanix.api.di.ApiModuleProvider
import com.fensanix.api.di.DaggerApiComponent
import com.fensanix.api.provider.ContextLocaleProvider
import com.fensanix.config.api.ConfigApiKey
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.config.api.ConfigTokenKey
import com.fensanix.config.di.ConfigComponent
import com.fensanix.config.di.ConfigModule
import com.fensanix.config.di.ConfigModuleProvider
import com.fensanix.config.di.DaggerConfigComponent
import com.fensanix.config.di.configComponent
import com.fensanix.core.data.UserConstants
import com.fensanix.core.data.di.CoreDataComponent
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.core.data.di.CoreDataModuleProvider
import com.fensanix.core.data.di.DaggerCoreDataComponent
import com.fensanix.core.data.di.coreDataComponent
import com.fensanix.di.AppApiModule
import com.fensanix.di.AppComponent
import com.fensanix.di.AppConfigModule
import com.fensanix.di.AppModule
import com.fensanix.di.AppModuleProvider
import com.fensanix.di.AppMooseModule
import com.fensanix.di.AppNotificationModule
import com.fensanix.di.DaggerAppComponent
import com.fensanix.di.appComponent
import com.fensanix.events.di.DaggerEventsComponent
import com.fensanix.events.di.EventsComponent
import com.fensanix.events.di.EventsConstants
import com.fensanix.events.di.EventsModule
import com.fensanix.events.di.EventsModuleProvider
import com.fensanix.events.di.eventsComponent
import com.fensanix.events.util.AdvertHelper
import com.fensanix.features.QRScaleFactorAboutItem
import com.fensanix.features.checkout.di.Checkout2Module
import com.fensanix.features.checkout.di.Checkout2ModuleProvider
import com.fensanix.features.checkout.di.DaggerCheckout2Component
import com.fensanix.features.checkout.di.checkout2Component
import com.fensanix.features.omni_search.di.DaggerSearchComponent
import com.fensanix.features.omni_search.di.SearchModule
import com.fensanix.features.omni_search.di.SearchModuleProvider
import com.fensanix.features.omni_search.di.searchComponent
import com.fensanix.features.tickets.ui.view.BarcodeView
import com.fensanix.framework.BaseFrameworkApplication
import com.fensanix.framework.di.DaggerFrameworkComponent
import com.fensanix.framework.di.FrameworkModule
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.framework
import com.fensanix.framework.ui.AboutItem
import com.fensanix.framework.ui.HeaderAboutItem
import com.fensanix.framework.ui.navigationdrawer.model.LinkItem
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem
import com.fensanix.framework.util.ExtraAboutItems
import com.fensanix.framework.util.feedback.FeedbackUtils
import com.fensanix.framework.util.tracking.FirebaseTracker
import com.fensanix.locales.AppLocale
import com.fensanix.locales.str
import com.fensanix.moose.di.DaggerMooseComponent
import com.fensanix.moose.di.MooseComponent
import com.fensanix.moose.di.MooseConstants
import com.fensanix.moose.di.MooseModule
import com.fensanix.moose.di.MooseModuleProvider
import com.fensanix.moose.di.mooseComponent
import com.fensanix.moose.ui.shortcuts.FavouritesShortcut
import com.fensanix.moose.ui.shortcuts.JourneyPlanShortcut
import com.fensanix.moose.ui.shortcuts.ServicesShortcut
import com.fensanix.notifications.di.DaggerNotificationComponent
import com.fensanix.notifications.di.NotificationComponent
import com.fensanix.notifications.di.NotificationModule
import com.fensanix.notifications.di.NotificationModuleProvider
import com.fensanix.notifications.di.notificationComponent
import com.fensanix.puffin.di.DaggerPuffinComponent
import com.fensanix.puffin.di.PuffinComponent
import com.fensanix.puffin.di.PuffinConstants
import com.fensanix.puffin.di.PuffinModule
import com.fensanix.puffin.di.PuffinModuleProvider
import com.fensanix.puffin.di.puffinComponent
import com.fensanix.puffin.ui.shortcuts.TicketListShortcut
import com.fensanix.puffin.ui.shortcuts.TicketShortcut
import com.fensanix.user.di.DaggerUserComponent
import com.fensanix.user.di.UserComponent
import com.fensanix.user.di.UserModule
import com.fensanix.user.di.UserModuleProvider
import com.fensanix.user.di.userComponent
import com.google.android.gms.maps.MapsInitializer

import javax.inject.Inject

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Acts as the provider for every feature module and component. Modules are created eagerly with
 * defaults, and most components stay null until their init method runs. The checkout and search
 * components are built lazily on first access instead.
 */
open class BaseOperatorApplication :
    BaseFrameworkApplication(), ConfigModuleProvider, CoreDataModuleProvider, ApiModuleProvider,
    MooseModuleProvider, PuffinModuleProvider, UserModuleProvider, EventsModuleProvider, NotificationModuleProvider,
    Checkout2ModuleProvider, SearchModuleProvider, AppModuleProvider {

    /**
     * Framework module that needs a Context. Its feedback providers call the config and core-data
     * components when they run, not when this object is built, so those components must exist by
     * the time feedback is requested.
     */
    open class AppFramework(val context: Context) : FrameworkModule() {

        /**
         * Tells the framework which activity to open at launch.
         */
        override fun providesLaunchActivity() = LaunchActivity::class.java

        /**
         * Reports the build's version name.
         */
        override fun providesBuildName() = BuildConfig.VERSION_NAME

        /**
         * An absent key gives null.
         */
        override fun providesFeedbackUrl(): String? = configComponent().apis()[ConfigApiKey.feedbackUrl]

        /**
         * Returns a lambda rather than a map, so the values are re-read each time the framework
         * invokes it. For example, a version name of 5.1, code 51 and config version 7 gives
         * app_version "5.1 (51) - 7". A logged-out user with a null token sends an empty
         * access_token.
         */
        override fun providesFeedbackMap() = {
            val map = hashMapOf<String, String>()
            map["app_version"] = "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE}) - " + configComponent().configRepository().version()
            map["access_token"] = context.coreDataComponent().userRepository().token ?: ""
            map
        }
    }

    /**
     * Passed the application itself, which AppFramework keeps as its context.
     */
    override val frameworkModule: FrameworkModule = AppFramework(this)

    override var apiModule: ApiModule = AppApiModule()

    override var configModule: ConfigModule = AppConfigModule(this)

    /**
     * Modules are vars so they can be swapped before the init methods read them. Components built
     * later capture whichever instance is set at that moment.
     */
    override var coreDataModule: CoreDataModule = CoreDataModule()

    override var mooseModule: MooseModule = AppMooseModule()

    override var puffinModule: PuffinModule = PuffinModule()

    override var userModule: UserModule = UserModule()

    override var appModule: AppModule = AppModule()

    /**
     * Each of these component fields stays null until its matching init method assigns it. The
     * safe-call chains in onCreate and updateAppConfig rely on that null.
     */
    override var apiComponent: ApiComponent? = null

    override var configComponent: ConfigComponent? = null

    override var coreDataComponent: CoreDataComponent? = null

    override var mooseComponent: MooseComponent? = null

    override var puffinComponent: PuffinComponent? = null

    override var userComponent: UserComponent? = null

    override var eventsModule = EventsModule()

    override var eventsComponent: EventsComponent? = null

    override var notificationModule: NotificationModule = AppNotificationModule()

    override var notificationComponent: NotificationComponent? = null

    /**
     * Lazy, so the module is created on first access and reused afterwards.
     */
    override val checkout2Module by lazy { Checkout2Module() }

    /**
     * Built once, on first access, from the module fields as they are at that moment. Reassigning
     * apiModule, configModule or another module afterwards does not rebuild this component.
     */
    override val checkout2Component by lazy {
        DaggerCheckout2Component.builder()
            .context(this)
            .framework(frameworkModule)
            .api(apiModule)
            .config(configModule)
            .coreData(coreDataModule)
            .checkout(checkout2Module).build()
    }

    override var appComponent: AppComponent? = null

    override val searchModule by lazy { SearchModule() }

    /**
     * Like the checkout component, this is built only when first used. setupModules reaches it
     * only when config is in preview mode.
     */
    override val searchComponent by lazy {
        DaggerSearchComponent.builder()
            .context(this)
            .framework(frameworkModule)
            .api(apiModule)
            .config(configModule)
            .coreData(coreDataModule)
            .search(searchModule)
            .build()
    }

    /**
     * Filled by appComponent!!.inject(this) in onCreate. Reading it before that call throws
     * UninitializedPropertyAccessException, which is why the WorkManager setup comes after
     * injection.
     */
    @Inject lateinit var workerInjectorFactory: WorkerFactory

    /**
     * Passes whatever initNotificationModule returns, not the notificationModule field directly.
     * initComponents runs this last, after the other components that use notification types.
     */
    override fun initNotificationComponent() {
        notificationComponent = DaggerNotificationComponent.builder()
            .context(this)
            .api(apiModule)
            .config(configModule)
            .coreData(coreDataModule)
            .notifications(initNotificationModule())
            .build()
    }

    /**
     * Needs only the API module, so it is safe to run first.
     */
    override fun initApiComponent() {
        apiComponent = DaggerApiComponent.builder()
            .context(this)
            .api(apiModule)
            .build()
    }

    /**
     * Runs second in initComponents. The Moose, user and app module builders call
     * configComponent(), which depends on this assignment.
     */
    override fun initConfigComponent() {
        configComponent = DaggerConfigComponent.builder()
            .context(this)
            .config(configModule)
            .build()

        // as soon as config component is created load the app config
        loadAppConfig()
    }

    /**
     * Combines the API, config and core-data modules. Both AppFramework's feedback map and the
     * user flow in onCreate read through the resulting component.
     */
    override fun initCoreDataComponent() {
        coreDataComponent = DaggerCoreDataComponent.builder()
            .context(this)
            .api(apiModule)
            .config(configModule)
            .coreData(coreDataModule)
            .build()
    }

    /**
     * Assigns the inherited frameworkComponent. sharedScope() on that component hosts every
     * long-running flow collection in this class.
     */
    override fun initFrameworkComponent() {
        frameworkComponent = DaggerFrameworkComponent.builder()
            .context(this)
            .framework(frameworkModule)
            .build()
    }

    /**
     * Receives the notificationModule field rather than the notification component. This lets it
     * build before initNotificationComponent has run.
     */
    override fun initMooseComponent() {
        mooseComponent = DaggerMooseComponent.builder()
            .context(this)
            .framework(frameworkModule)
            .api(apiModule)
            .config(configModule)
            .coreData(coreDataModule)
            .moose(initMooseModule())
            .notification(notificationModule)
            .build()
    }

    /**
     * Reads the config component, so it must run after initConfigComponent. When thingsToDo is
     * absent or false, the Moose advert hooks are left untouched.
     */
    override fun initMooseModule(): MooseModule {
        // Only enable adverts if feature is active
        val config = configComponent()
        // A missing flag counts as false.
        val thingsToDo = config.features()[ConfigFeatureKey.thingsToDo] ?: false
        if (thingsToDo) {

            // Shared by both closures below. The helper is created on the first search call and
            // reused for later ones. Removing it destroys it and clears the variable, so the next
            // search builds and sets up a fresh helper against the view it is given.
            var advertHelper: AdvertHelper? = null

            // setUp runs only once per helper, with the application context and the first view
            // passed in. Later calls with another view reuse the same helper.
            MooseConstants.setUpSearchAdvertHelper = { view, query, location ->
                if (advertHelper == null) {
                    advertHelper = AdvertHelper()
                    advertHelper?.setUp(this@BaseOperatorApplication, view)
                }

                advertHelper?.search(query, location)
            }

            MooseConstants.removeSearchAdvertHelper = {
                advertHelper?.destroy()
                advertHelper = null
            }

            // Layout resource used for the advert in Moose search.
            MooseConstants.searchAdvertLayout = R.layout.advert_search
        }

        return super.initMooseModule()
    }

    /**
     * Uses the module returned by initPuffinModule, which sets the location callback before the
     * component is built.
     */
    override fun initPuffinComponent() {
        puffinComponent = DaggerPuffinComponent.builder()
            .context(this)
            .framework(frameworkModule)
            .api(apiModule)
            .config(configModule)
            .coreData(coreDataModule)
            .puffin(initPuffinModule())
            .build()
    }

    /**
     * Routes Puffin's location requests through the Moose implementation, always with the
     * application context rather than an activity context.
     */
    override fun initPuffinModule(): PuffinModule {
        // Configure puffin constants
        PuffinConstants.directUserToLocation = { locationName, location ->
            MooseConstants.directUserToLocation(applicationContext, locationName, location)
        }

        return super.initPuffinModule()
    }

    /**
     * Built after config, because initUserModule reads the client id token from it.
     */
    override fun initUserComponent() {
        userComponent = DaggerUserComponent.builder()
            .context(this)
            .framework(frameworkModule)
            .api(apiModule)
            .config(configModule)
            .coreData(coreDataModule)
            .user(initUserModule())
            .build()
    }

    /**
     * Sets the client id before the module is built. An absent token becomes an empty string, not
     * null.
     */
    override fun initUserModule(): UserModule {
        UserConstants.clientId = configComponent().tokens()[ConfigTokenKey.clientId] ?: ""
        return super.initUserModule()
    }

    /**
     * Same build pattern as the Puffin component. Its module builder wires events location
     * requests to Moose.
     */
    override fun initEventsComponent() {
        eventsComponent = DaggerEventsComponent.builder()
            .context(this)
            .framework(frameworkModule)
            .config(configModule)
            .api(apiModule)
            .events(initEventsModule())
            .build()
    }

    /**
     * Mirrors initPuffinModule, so events and Puffin open locations the same way.
     */
    override fun initEventsModule(): EventsModule {
        // Configure events constants
        EventsConstants.directUserToLocation = { locationName, location ->
            MooseConstants.directUserToLocation(applicationContext, locationName, location)
        }

        return super.initEventsModule()
    }

    /**
     * Built after the feature components but before the notification component. setup and onCreate
     * call appComponent() and appComponent!!, which depend on this assignment.
     */
    override fun initAppComponent() {
        appComponent = DaggerAppComponent.builder()
            .context(this)
            .framework(frameworkModule)
            .config(configModule)
            .api(apiModule)
            .coreData(coreDataModule)
            .build()
    }

    /**
     * Asks the config repository to check for updates, then mirrors each operator emission into
     * the mapping preferences. Every call launches another collection in the shared scope. Because
     * the collection is a safe call, frameworkComponent!! is evaluated only when an operator flow
     * exists.
     */
    override fun updateAppConfig() {
        configComponent?.configRepository()?.checkForUpdates()

        appComponent?.operatorRepository()?.operatorFlow
            ?.onEach { operator ->
                appComponent?.mappingPrefs()?.updateFrom(operator)
            }?.launchIn(frameworkComponent!!.sharedScope())
    }

    /**
     * Only fetches the config repository from its component. The result is not used.
     */
    override fun loadAppConfig() {
        configComponent?.configRepository()
    }

    /**
     * Builds the full module list in a fixed order before touching the target list, so the target
     * is locked only briefly. Every flag check uses == true, so a missing flag counts as disabled.
     */
    override fun setupModules(modules: List<UiModule>) {
        val list = arrayListOf<UiModule?>()

        list.apply {
            val features = configComponent().features()

            // The app and demo modules are added in every configuration, including decommissioned.
            add(appComponent().appUiModule())
            add(appComponent().demoUiModule())

            // A decommissioned app gets only three modules: app, demo and decommissioned. Every
            // other feature check is skipped.
            if (features[ConfigFeatureKey.decommissioned] == true) {
                add(appComponent().decommissionedUiModule())
            } else {
                add(appComponent().updateUiModule())
                add(appComponent().aboutUiModule())

                add(appComponent().licenceUiModule())

                add(mooseComponent().departuresUiModule())
                if (features[ConfigFeatureKey.passengerDisruptions] == true) {
                    add(mooseComponent().disruptionsUiModule())
                }

                if (features[ConfigFeatureKey.explore] == true) {
                    add(mooseComponent().exploreUiModule())
                }

                if (features[ConfigFeatureKey.favourites] == true) {
                    add(mooseComponent().favouritesUiModule())
                }

                if (features[ConfigFeatureKey.journeyPlanner] == true) {
                    add(mooseComponent().journeyPlannerUiModule())
                }

                add(mooseComponent().lineJourneyUiModule())

                if (features[ConfigFeatureKey.liveBuses] == true) {
                    add(mooseComponent().liveBusesUiModule())
                }

                // Exactly one search module is added. The lazy search component is used in preview
                // and the Moose search module otherwise, so building the search component is
                // skipped outside preview.
                if (configComponent().isInPreview()) {
                    add(searchComponent().searchUiModule())
                } else {
                    add(mooseComponent().searchUiModule())
                }

                if (features[ConfigFeatureKey.servicesList] == true) {
                    add(mooseComponent().servicesUiModule())
                }

                if (features[ConfigFeatureKey.serviceTimetable] == true) {
                    add(mooseComponent().timetablesUiModule())
                }

                if (features[ConfigFeatureKey.contactless] == true) {
                    add(puffinComponent().contactlessUiModule())
                }

                if (features[ConfigFeatureKey.subscriptions] == true) {
                    add(puffinComponent().subscriptionsUiModule())
                }

                // One flag enables six modules together: checkout plus five Puffin modules.
                if (features[ConfigFeatureKey.mobileTickets] == true) {
                    add(checkout2Component().checkoutUiModule())
                    add(puffinComponent().coverageUiModule())
                    add(puffinComponent().permitsUiModule())
                    add(puffinComponent().ticketsUiModule())
                    add(puffinComponent().verificationUiModule())
                    add(puffinComponent().vouchersUiModule())
                }

                if (features[ConfigFeatureKey.userAccounts] == true) {
                    add(userComponent().loginUiModule())
                }

                if (features[ConfigFeatureKey.thingsToDo] == true) {
                    add(eventsComponent().attractionsUiModule())
                }

                if (features[ConfigFeatureKey.rewards] == true) {
                    add(eventsComponent().rewardsUiModule())
                }

                // The terms and notification modules are added whenever the app is not
                // decommissioned, regardless of flags.
                add(userComponent().termsUiModule())

                add(notificationComponent().notificationUiModule())
            }
        }

        // The target must be mutable to be refilled. If it is not, the computed list is dropped
        // and the current modules stay in place.
        if (modules !is MutableList<UiModule>) return

        // Clearing and refilling under the list's own lock keeps code that iterates while
        // synchronized on the same list from seeing a half-built list. filterNotNull drops any
        // accessor that returned null.
        synchronized(modules) {
            modules.clear()
            modules.addAll(list.filterNotNull())
        }
    }

    /**
     * Dynamic shortcuts need API 25 (N_MR1). On older devices neither the passed list nor the
     * system shortcuts change.
     */
    override fun setupAppShortcuts(shortcuts: List<ShortcutInfo>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val list = arrayListOf<ShortcutInfo?>()

            val config = configComponent()

            val features = config.features()

            // When the app is decommissioned the list stays empty, so the system shortcuts are
            // replaced with none. With every flag on, at most four shortcuts are set.
            if (features[ConfigFeatureKey.decommissioned] != true) {
                if (features[ConfigFeatureKey.mobileTickets] == true) {
                    val ticketShortcut = TicketShortcut.create(applicationContext)

                    // Prefers a shortcut to a specific ticket. When TicketShortcut.create returns
                    // null, it falls back to the ticket list shortcut.
                    list.add(ticketShortcut ?: TicketListShortcut.create(applicationContext))
                }
                if (features[ConfigFeatureKey.favourites] == true) {
                    list.add(FavouritesShortcut.create(applicationContext))
                }

                if (features[ConfigFeatureKey.journeyPlanner] == true) {
                    list.add(JourneyPlanShortcut.create(applicationContext))
                }

                if (features[ConfigFeatureKey.servicesList] == true) {
                    list.add(ServicesShortcut.create(applicationContext))
                }
            }

            // Unlike the other setup methods, a non-mutable argument does not stop the method. The
            // system shortcuts below are still updated.
            if (shortcuts is MutableList<ShortcutInfo>) {
                synchronized(shortcuts) {
                    shortcuts.clear()
                    shortcuts.addAll(list.filterNotNull())
                }
            }
            getSystemService(ShortcutManager::class.java)?.dynamicShortcuts = list.filterNotNull()
        }
    }

    /**
     * Builds the settings screen in sections: ticketing, user, terms, build info, then staff-only
     * items. The order items are added is the order they are shown. The target list is refilled
     * only if it is mutable.
     */
    override fun setupAboutItems(items: List<AboutItem>) {
        val list = arrayListOf<AboutItem?>()

        val config = configComponent()

        val features = config.features()
        val experiments = config.experiments()

        if (features[ConfigFeatureKey.mobileTickets] == true) {
            list.add(HeaderAboutItem(str(R.string.ticketing_settings_section)))
            // The voucher module's items are split. The first is shown only to logged-in users,
            // and the last is shown to everyone.
            val voucherAbouts = puffinComponent().vouchersUiModule().aboutItem()

            // Login state is read again at the verification step instead of being cached, so both
            // checks use the current repository value.
            if (applicationContext.coreDataComponent().userRepository().isLoggedIn) {
                voucherAbouts.getOrNull(0)?.let {
                    list.add(it)
                }

                if (features[ConfigFeatureKey.subscriptions] == true) {
                    list.addAll(puffinComponent().subscriptionsUiModule().aboutItem())
                }
                if (features[ConfigFeatureKey.paymentCardManagement] == true) {
                    list.addAll(checkout2Component().checkoutUiModule().aboutItem())
                }

                list.addAll(puffinComponent().permitsUiModule().aboutItem())

                // An experiment entry must be exactly true. An absent key adds nothing.
                if (experiments["2024-04-16-QRScaleFactor"] == true) {
                    list.add(QRScaleFactorAboutItem(this@BaseOperatorApplication))
                }
            }

            voucherAbouts.lastOrNull()?.let {
                list.add(it)
            }
            if (applicationContext.coreDataComponent().userRepository().isLoggedIn) {
                list.addAll(puffinComponent().verificationUiModule().aboutItem())
            }
        }

        if (features[ConfigFeatureKey.userAccounts] == true) {
            list.add(HeaderAboutItem(str(R.string.user_settings_section)))
            list.add(InitialScreenAboutItem())
            list.add(DarkThemeAboutItem())
            list.addAll(notificationComponent().notificationUiModule().aboutItem())
            list.addAll(userComponent().accountUiModule().aboutItem())
            list.addAll(userComponent().loginUiModule().aboutItem())
        }

        // The terms header, terms and licence items are added in every configuration.
        list.add(HeaderAboutItem(str(R.string.terms_settings_section)))
        list.addAll(userComponent().termsUiModule().aboutItem())
        list.addAll(appComponent().licenceUiModule().aboutItem())

        // Shows the version as "name (code)". For example, 5.1 and 51 give "5.1 (51)".
        list.add(ExtraAboutItems.getAppVersionAboutItem("${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"))

        list.add(ExtraAboutItems.getGitHashAboutItem())
        list.add(ExtraAboutItems.getAppPackageAboutItem())

        val repository = coreDataComponent().userRepository()

        // A null lastUser or null roles yields false. Either staff role unlocks the staff section;
        // a passenger alone does not.
        val isAdmin = repository.lastUser?.roles?.contains("ROLE_ADMIN") ?: false
        val isEngineer = repository.lastUser?.roles?.contains("ROLE_ENGINEER") ?: false

        if (isAdmin || isEngineer) {
            // add your debug / internal / developer settings in here
            list.add(HeaderAboutItem("Staff features"))
            list.addAll(appComponent().demoUiModule().aboutItem())
            list.add(ExtraAboutItems.getHeartbeatStateAboutItem())
            list.add(ExtraAboutItems.getPreferenceClearerAboutItem(applicationContext))
            list.add(ExtraAboutItems.getScreenshotModeAboutItem(applicationContext))
            list.add(ExtraAboutItems.getConfigAboutItem(applicationContext))
            list.add(ExtraAboutItems.getClearConfigAboutItem(applicationContext))
        }

        // Same mutability guard as setupModules. A read-only list leaves the current items
        // unchanged.
        if (items !is MutableList<AboutItem>) return

        synchronized(items) {
            items.clear()
            items.addAll(list.filterNotNull())
        }
    }

    /**
     * Only a mutable overlay can be changed. Setting the entry by the feedback menu id means
     * repeated setup calls replace it instead of adding duplicates.
     */
    override fun setupNavigation(overlay: Map<Int, MenuItem>) {
        if (overlay !is MutableMap<Int, MenuItem>) return

        val feedbackMenuId = R.id.menu_feedback
        // The URL lambda is evaluated by the link item, not here. A null feedback URL becomes an
        // empty string.
        val feedbackMenu = LinkItem({
            FeedbackUtils.createFeedbackUrl(applicationContext, "NavigationDrawer") ?: ""
        }).apply {
            // The high order value places feedback after lower-ordered menu entries.
            order = 998
            iconRes = R.drawable.ic_nav_feedback
            extraIconRes = R.drawable.ic_nav_external_link
            extraIconDescription = R.string.content_description_external_link
            title = R.string.give_feedback_title
        }
        overlay[feedbackMenuId] = feedbackMenu
    }

    /**
     * API comes first because every later builder takes the API module. Config comes next because
     * the module builders read it. Notification is built last, and the setup methods and onCreate
     * need it.
     */
    override fun initComponents() {
        initApiComponent()
        initConfigComponent()
        initCoreDataComponent()
        initMooseComponent()
        initPuffinComponent()
        initUserComponent()
        initEventsComponent()
        initAppComponent()

        initNotificationComponent()
    }

    /**
     * Applies all four framework targets in this order. It is called once at start and again from
     * the config and user flows in onCreate, so each step has to replace its target rather than
     * append to it.
     */
    override fun setup() {
        setupModules(framework().uiModules())
        setupNavigation(framework().navigationOverlay())
        setupAboutItems(appComponent().aboutItems())
        setupAppShortcuts(framework().appShortcuts())
    }
    /**
     * Replaces the provider after the superclass has handled the change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // recreate the locale provider so it reflects the new configuration
        AppLocale.localeProvider = ContextLocaleProvider(this)
    }

    /**
     * Runs the super call, locale setup, component creation and first setup before any collector
     * starts. Setup can therefore call every component accessor, and the flow callbacks find the
     * components built.
     */
    override fun onCreate() {
        super.onCreate()
        // register the locale provider so modules can resolve resources
        AppLocale.localeProvider = ContextLocaleProvider(applicationContext)

        initComponents()
        setup()

        // Every config emission rebuilds modules, navigation, about items and shortcuts.
        // flowOn(Dispatchers.Main) sits after onEach, so setup runs on the main thread.
        configComponent?.configRepository()?.configFlow()
            ?.onEach {
                setup()
            }
            ?.flowOn(Dispatchers.Main)
            ?.launchIn(frameworkComponent!!.sharedScope())

        coreDataComponent?.userRepository()?.userFlow()
            ?.onEach {
                // A null user counts as not a tester.
                val isTester = it?.isTester ?: false

                // Stores the new tester flag before comparing. The config is reloaded and setup
                // rerun only when the flag changes. For example, going from tester to logged out
                // means true then false, which triggers a reload. Two non-tester emissions in a
                // row do nothing here.
                val wasTester = configComponent?.configRepository()?.testOverride ?: false
                configComponent?.configRepository()?.testOverride = isTester

                if (wasTester != isTester) {
                    configComponent?.configRepository()?.reload()

                    setup()
                }

                // Runs on every non-null user emission, not only on a change, so tickets are
                // initialised and refreshed each time the user updates.
                if (it != null) {
                    puffinComponent?.ticketsUiModule()?.initialise()

                    coreDataComponent?.userTicketsRepository()?.refreshFromApi()
                }
            }
            ?.flowOn(Dispatchers.Main)
            ?.launchIn(frameworkComponent!!.sharedScope())

        // Fills workerInjectorFactory. It has to come before WorkManager.initialize, which reads
        // that field.
        appComponent!!.inject(this)

        // WorkManager allows this call only once per process and throws if it is already
        // initialised. Workers are then created through the injected factory.
        WorkManager.initialize(
            this,
            androidx.work.Configuration.Builder()
                .setWorkerFactory(workerInjectorFactory)
                .build()
        )

        // Cancels any work queued under these three tags at each application start.
        with(WorkManager.getInstance(this)) {
            cancelAllWorkByTag("heartbeat-job")
            cancelAllWorkByTag("heartbeat-notification-job")
            cancelAllWorkByTag("expired-ticket-job")
        }

        // initialise maps up front with the latest renderer
        MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST, null)

        // Runs after the notification component and the config flow are available, since the init
        // arguments read both.
        val tracker = FirebaseTracker(this, framework().sharedScope())

        // The three flows keep the tracker updated as roles, favourites and config version change.
        // The map values are read once here, so later preference or scale-factor changes do not
        // appear in this map.
        tracker.init(
            coreDataComponent().userRepository().userFlow()
                .map { user -> user?.roles ?: "" },
            coreDataComponent().favouritesRepository().favouritesFlow()
                .map { favourites -> favourites.isNotEmpty() },
            configComponent().configRepository().configFlow()
                .map { config -> config.version },
            mapOf(
                "pta_prompt_dismissed" to notificationComponent().notificationPreferenceRepository()
                    .getTravelUpdatesDismissed().toString(),
                "pta_opted_in" to notificationComponent().notificationPreferenceRepository()
                    .getTravelUpdatesEnabled().toString(),
                "scale_factor" to BarcodeView.scaleFactor.name
            )
        )

        // Published only after init, so users of the default tracker get one that is already
        // initialised.
        FrameworkModule.defaultTracker = tracker

        // run initialise methods on creation of modules, before UI is created
        framework().uiModules().toImmutableList().forEach {
            it.initialise()
        }

        // Runs last, after components, collectors, WorkManager, tracking and module initialisation
        // are all in place.
        postCreate()
    }
}
