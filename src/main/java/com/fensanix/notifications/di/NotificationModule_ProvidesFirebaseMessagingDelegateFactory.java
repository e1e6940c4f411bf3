/*
 * Dagger factory that gets a FirebaseMessagingDelegate by calling
 * providesFirebaseMessagingDelegate on the module instance it was created with.
 */
package com.fensanix.notifications.di;

import com.fensanix.notifications.api.delegate.FirebaseMessagingDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationModule_ProvidesFirebaseMessagingDelegateFactory implements Factory<FirebaseMessagingDelegate> {
  private final NotificationModule module;

  private NotificationModule_ProvidesFirebaseMessagingDelegateFactory(NotificationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseMessagingDelegate get() {
    // Keeps no result of its own, so each get() calls the module method again.
    return providesFirebaseMessagingDelegate(module);
  }

  public static NotificationModule_ProvidesFirebaseMessagingDelegateFactory create(NotificationModule module) {
    return new NotificationModule_ProvidesFirebaseMessagingDelegateFactory(module);
  }

  public static FirebaseMessagingDelegate providesFirebaseMessagingDelegate(NotificationModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesFirebaseMessagingDelegate());
  }
}
