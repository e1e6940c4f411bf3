package com.fensanix.notifications.api.delegate

/**
 * The app's link to the push messaging service, which the notification graph hands on.
 */
class FirebaseMessagingDelegate
