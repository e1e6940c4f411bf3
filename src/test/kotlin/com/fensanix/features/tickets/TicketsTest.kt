/*
 * Base class for ticketing tests on top of MooseTest. Before each test it builds the ticketing
 * Dagger graph over the test's app, stores the graph and the core-data component on the app, and
 * registers the tickets and vouchers UI modules. After each test it clears those modules, removes
 * the barcode adapters and nulls the app fields. signIn stubs the token and account endpoints and
 * then signs in through the user repository.
 */
package com.fensanix.features.tickets

import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.serialiser.BarcodeJsonConverter
import com.fensanix.api.serialiser.JsonConverter
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.di.AppApiModule
import com.fensanix.framework.di.FrameworkModule
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.framework
import com.fensanix.moose.MooseTest
import com.fensanix.puffin.di.DaggerPuffinComponent
import com.fensanix.puffin.di.PuffinComponent
import com.fensanix.puffin.di.PuffinModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before

/**
 * The ticketing graph as the app builds it (DaggerPuffinComponent), over the MockWebServer, with
 * the tickets and vouchers UI modules registered as the mobileTickets feature registers them.
 */
abstract class TicketsTest : MooseTest() {
    lateinit var puffin: PuffinComponent

    /**
     * The framework's list is cast to a mutable one so that tests can add and remove modules in
     * it.
     */
    val modules get() = framework().uiModules() as MutableList<UiModule>

    @Before
    fun installPuffin() {
        app.coreDataComponent = component()
        app.puffinModule = PuffinModule()
        puffin = DaggerPuffinComponent.builder().context(app).framework(FrameworkModule()).api(AppApiModule())
            .config(app.configModule).coreData(CoreDataModule()).puffin(app.puffinModule).build()
        app.puffinComponent = puffin
        modules += listOf(puffin.ticketsUiModule(), puffin.vouchersUiModule())
    }

    @After
    fun removePuffin() {
        // clear() empties the whole list, not only the two modules added in installPuffin.
        modules.clear()
        JsonConverter.polymorphicAdapters -= BarcodeJsonConverter.adapters.toSet()
        app.puffinComponent = null
        app.coreDataComponent = null
    }

    fun signIn() {
        on("POST /oauth/token", """{"access_token": "t-1", "token_type": "bearer"}""")
        on("GET /user/account", """{"username": "ann@example.com"}""")
        runBlocking { app.coreDataComponent!!.userRepository().signIn("ann@example.com", "secret") }
    }

    /**
     * Lists the adapter's view type at each position in order, so a test can assert the sequence
     * of row kinds.
     */
    val RecyclerView.types get() = (0 until adapter!!.itemCount).map { adapter!!.getItemViewType(it) }
}
