/*
 * Dagger factory that returns the module's PermissionFlow, which the module takes from
 * PermissionFlow.getInstance().
 */
package com.fensanix.notifications.di;

import dev.shreyaspatil.permissionFlow.PermissionFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationModule_ProvidesPermissionFlowFactory implements Factory<PermissionFlow> {
  private final NotificationModule module;

  private NotificationModule_ProvidesPermissionFlowFactory(NotificationModule module) {
    this.module = module;
  }

  @Override
  public PermissionFlow get() {
    // Goes through the static method, so get() and direct callers share the same null check.
    return providesPermissionFlow(module);
  }

  public static NotificationModule_ProvidesPermissionFlowFactory create(NotificationModule module) {
    return new NotificationModule_ProvidesPermissionFlowFactory(module);
  }

  public static PermissionFlow providesPermissionFlow(NotificationModule instance) {
    // Throws a NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionFlow());
  }
}
