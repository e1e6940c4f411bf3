package com.fensanix.framework.di

import com.fensanix.framework.util.tracking.FirebaseTracker

/**
 * The app's analytics tracker, which the application sets at start (FrameworkModule.defaultTracker).
 */
fun baseTracker(): FirebaseTracker = checkNotNull(FrameworkModule.defaultTracker) {
  "The application sets FrameworkModule.defaultTracker at start"
}
