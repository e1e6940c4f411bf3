/*
 * Fills VehicleModalWindowFragment's vehiclesHelper field. create wraps a provider, and
 * injectMembers takes a helper from it on each call and writes it through injectVehiclesHelper.
 */
package com.fensanix.features.explore.ui.info;

import com.fensanix.api.helper.VehiclesHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VehicleModalWindowFragment_MembersInjector implements MembersInjector<VehicleModalWindowFragment> {
  private final Provider<VehiclesHelper> vehiclesHelperProvider;

  private VehicleModalWindowFragment_MembersInjector(Provider<VehiclesHelper> vehiclesHelperProvider) {
    this.vehiclesHelperProvider = vehiclesHelperProvider;
  }

  public static MembersInjector<VehicleModalWindowFragment> create(Provider<VehiclesHelper> vehiclesHelperProvider) {
    return new VehicleModalWindowFragment_MembersInjector(vehiclesHelperProvider);
  }

  @Override
  public void injectMembers(VehicleModalWindowFragment instance) {
    injectVehiclesHelper(instance, vehiclesHelperProvider.get());
  }

  /**
   * Static, so the field can also be set directly; any earlier value is overwritten.
   */
  public static void injectVehiclesHelper(VehicleModalWindowFragment instance, VehiclesHelper vehiclesHelper) {
    instance.vehiclesHelper = vehiclesHelper;
  }
}
