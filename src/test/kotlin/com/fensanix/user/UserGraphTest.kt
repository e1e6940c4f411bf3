/*
 * Builds the user Dagger component over MooseTest's app in buildGraph and checks what it serves.
 * It provides the account, login and terms UI modules with their entry screens and about rows, and
 * it injects the login and register fragments. Signing in and out runs against the mock server and
 * changes those about rows. The terms screen shows the text fetched from the API. Every test
 * reaches the component through the user property.
 */
package com.fensanix.user

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fensanix.R
import com.fensanix.api.ApiResponse
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.di.AppApiModule
import com.fensanix.features.account.ui.activity.AccountActivity
import com.fensanix.features.login.ui.activity.UserAuthenticationActivity
import com.fensanix.features.login.ui.fragment.LoginFragment
import com.fensanix.features.login.ui.fragment.RegisterFragment
import com.fensanix.features.login.ui.viewmodel.UserAuthenticationViewModel
import com.fensanix.features.terms.ui.activity.ViewTermsActivity
import com.fensanix.locales.str
import com.fensanix.moose.MooseTest
import com.fensanix.user.di.DaggerUserComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric

class UserGraphTest : MooseTest() {

    @Before
    fun buildGraph() {
        // JUnit runs the superclass's @Before first, so the app.configModule that installGraph set
        // is already in place here.
        app.userComponent = DaggerUserComponent.builder().context(app).framework(app.frameworkModule).api(AppApiModule())
            .config(app.configModule).coreData(CoreDataModule()).user(app.initUserModule()).build()
    }

    /**
     * The !! holds because buildGraph sets the component before every test.
     */
    private val user get() = app.userComponent!!

    @Test
    fun theGraphAnswersItsUiModulesAndInjectsTheScreens() {
        // The same instance is returned twice, so the module is scoped to the component.
        assertSame(user.accountUiModule(), user.accountUiModule())
        assertEquals(AccountActivity::class.java, user.accountUiModule().entryClass)
        assertEquals(UserAuthenticationActivity::class.java, user.loginUiModule().entryClass)
        assertEquals(ViewTermsActivity::class.java, user.termsUiModule().entryClass)
        // While signed out, the account module offers no about row.
        assertEquals(emptyList<Any>(), user.accountUiModule().aboutItem())
        assertEquals(listOf(str(R.string.terms_title)), user.termsUiModule().aboutItem().map { it.title })

        val register = RegisterFragment()
        user.loginComponent().inject(register)
        assertNotNull(register.presenter)
        // A LoginFragment injected through a second loginComponent() call gets the very same
        // factory instance as the register fragment.
        assertSame(user.loginComponent().let { LoginFragment().also(it::inject) }.viewModelFactory, register.viewModelFactory)
    }

    @Test
    fun signingInRunsThroughTheUserRepositoryAndTheSettingsFollowIt() {
        // These three answers cover the token request, the account lookup after it and the revoke
        // sent on sign-out.
        on("POST /oauth/token", """{"access_token": "t1", "token_type": "bearer"}""")
        on("GET /user/account", """{"username": "test@fensanix.example", "roles": "ROLE_PASSENGER"}""")
        on("POST /oauth/revoke", "{}")
        // While signed out, the login row offers sign-in.
        assertEquals(listOf(str(R.string.login_sign_in)), user.loginUiModule().aboutItem().map { it.title })

        val login = LoginFragment().also { user.loginComponent().inject(it) }
        // The view model comes from the injected factory, so it uses the graph's user repository.
        val viewModel = login.viewModelFactory.create(UserAuthenticationViewModel::class.java)
        viewModel.signIn("test@fensanix.example", "fensanix-test")
        // signIn stays null until the request completes, so the test waits for a value.
        waitFor { viewModel.signIn.value != null }
        assertTrue(viewModel.signIn.value is ApiResponse.Success)
        // The password goes to /oauth/token in the request body, so the body is checked for it.
        assertTrue(requests.single { it.path == "/oauth/token" }.body.readUtf8().contains("password=fensanix-test"))
        // Once signed in, the account row shows the username returned by /user/account.
        assertEquals("test@fensanix.example", user.accountUiModule().aboutItem().single().additionalInfo)

        val signOut = user.loginUiModule().aboutItem().single()
        assertEquals(str(R.string.login_sign_out), signOut.title)
        // Clicking the sign-out row sends one revoke request, after which the account row
        // disappears; the test waits for both.
        signOut.listener!!.onClick(View(app))
        waitFor { count("POST /oauth/revoke") == 1 && user.accountUiModule().aboutItem().isEmpty() }
    }

    @Test
    fun theTermsScreenShowsTheTermsFromTheApi() {
        on("GET /terms", """{"version": "3", "title": "Terms", "body": "Be kind to the driver."}""")
        val screen = Robolectric.buildActivity(ViewTermsActivity::class.java).setup().get()
        val container = screen.findViewById<ViewGroup>(com.fensanix.framework.R.id.container)
        // The terms arrive asynchronously, so the test waits until the first child's text is no
        // longer empty.
        waitFor { (container.getChildAt(0) as TextView).text.isNotEmpty() }
        assertEquals("Be kind to the driver.", (container.getChildAt(0) as TextView).text.toString())
        // The screen's repository is the same instance a fresh termsComponent injects, so the
        // terms repository is shared across the graph.
        assertTrue(screen.termsRepo === user.termsComponent().let { ViewTermsActivity().also(it::inject) }.termsRepo)
    }
}
