/*
 * Builds TimetableToolbarPresenter objects for Dagger from a PicassoDelegate provider and a
 * Boolean preview-flag provider.
 */
package com.fensanix.features.timetables.ui.view.presenter;

import com.fensanix.core.ui.delegate.PicassoDelegate;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimetableToolbarPresenter_Factory
    implements Factory<TimetableToolbarPresenter> {
  private final Provider<PicassoDelegate> picassoDelegateProvider;

  /**
   * Yields a boxed Boolean, but newInstance takes a primitive boolean, so the value is unboxed on
   * its way to the presenter.
   */
  private final Provider<Boolean> isPreviewProvider;

  private TimetableToolbarPresenter_Factory(
      Provider<PicassoDelegate> picassoDelegateProvider, Provider<Boolean> isPreviewProvider) {
    this.picassoDelegateProvider = picassoDelegateProvider;
    this.isPreviewProvider = isPreviewProvider;
  }

  /**
   * A null from isPreviewProvider would throw NullPointerException when it is unboxed for the
   * boolean parameter, before the presenter is constructed.
   */
  @Override
  public TimetableToolbarPresenter get() {
    return newInstance(picassoDelegateProvider.get(), isPreviewProvider.get());
  }

  public static TimetableToolbarPresenter_Factory create(
      Provider<PicassoDelegate> picassoDelegateProvider, Provider<Boolean> isPreviewProvider) {
    return new TimetableToolbarPresenter_Factory(picassoDelegateProvider, isPreviewProvider);
  }

  public static TimetableToolbarPresenter newInstance(
      PicassoDelegate picassoDelegate, boolean isPreview) {
    return new TimetableToolbarPresenter(picassoDelegate, isPreview);
  }
}
