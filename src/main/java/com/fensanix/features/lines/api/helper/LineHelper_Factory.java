/*
 * Dagger factory for LineHelper. get() takes a LinesApiService from its provider and wraps it in a
 * new helper on every call, create() only stores the provider, and newInstance() builds directly
 * from a service already in hand.
 */
package com.fensanix.features.lines.api.helper;

import com.fensanix.api.features.network.lines.LinesApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LineHelper_Factory implements Factory<LineHelper> {
  private final Provider<LinesApiService> linesApiProvider;

  private LineHelper_Factory(Provider<LinesApiService> linesApiProvider) {
    this.linesApiProvider = linesApiProvider;
  }

  @Override
  public LineHelper get() {
    return newInstance(linesApiProvider.get());
  }

  public static LineHelper_Factory create(Provider<LinesApiService> linesApiProvider) {
    return new LineHelper_Factory(linesApiProvider);
  }

  public static LineHelper newInstance(LinesApiService linesApi) {
    return new LineHelper(linesApi);
  }
}
