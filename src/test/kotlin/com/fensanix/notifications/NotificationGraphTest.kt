/*
 * Builds the notification Dagger component over MooseTest's app and checks what it serves. The
 * preference repository is one instance per component, and it starts with travel updates off and
 * not dismissed. The UI module's about row shows that setting after invalidate. One click on the
 * settings screen's switch enables the setting and marks it dismissed, and the row's listener
 * opens that screen.
 */
package com.fensanix.notifications

import android.view.View
import android.view.ViewGroup
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.di.AppApiModule
import com.fensanix.events.R
import com.fensanix.locales.str
import com.fensanix.moose.MooseTest
import com.fensanix.notifications.di.DaggerNotificationComponent
import com.fensanix.notifications.ui.activity.NotificationSettingsActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class NotificationGraphTest : MooseTest() {

    @Test
    fun theGraphAnswersItsUiModuleAndTheTravelUpdatesFlags() {
        // The component is built here with the config module that installGraph created, because
        // installGraph builds only the moose component.
        app.notificationComponent = DaggerNotificationComponent.builder().context(app).api(AppApiModule()).config(app.configModule)
            .coreData(CoreDataModule()).notifications(app.initNotificationModule()).build()
        val notifications = app.notificationComponent!!
        val repository = notifications.notificationPreferenceRepository()
        // The same instance comes back twice, so the repository is scoped to this component.
        assertSame(repository, notifications.notificationPreferenceRepository())
        assertFalse(repository.getTravelUpdatesEnabled())
        assertFalse(repository.getTravelUpdatesDismissed())

        val module = notifications.notificationUiModule()
        val item = module.aboutItem().single()
        // invalidate refreshes title and additionalInfo from the repository. It is called again
        // after the switch changes the setting.
        item.invalidate(app)
        assertEquals(str(R.string.notifications_travel_updates), item.title)
        assertEquals(str(R.string.notifications_off), item.additionalInfo)

        val intent = module.createRootIntent(app, "travel_updates")!!
        assertEquals(NotificationSettingsActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(NotificationSettingsActivity::class.java, intent).setup().get()
        (screen.findViewById<ViewGroup>(com.fensanix.framework.R.id.container).getChildAt(0) as SwitchMaterial).performClick()
        // A single switch click both enables travel updates and marks them dismissed.
        assertTrue(repository.getTravelUpdatesEnabled())
        assertTrue(repository.getTravelUpdatesDismissed())
        item.invalidate(app)
        assertEquals(str(R.string.notifications_on), item.additionalInfo)

        // The view's context is the settings screen, so the activity the listener starts is
        // recorded on that screen's shadow.
        item.listener!!.onClick(View(screen))
        assertEquals(NotificationSettingsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
