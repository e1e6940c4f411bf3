/*
 * Binds the activity_widget_favourite_stop_configuration layout, whose FrameLayout root holds
 * eleven required child views: a content container, a progress bar, an empty text, a loaded
 * container, an ErrorWallView, two spinners, an opacity seek bar, a preview container and two
 * buttons. inflate turns the layout resource into a view tree, optionally attaches it, and hands
 * its root to bind. bind resolves every child by ID in a fixed order and keeps them in public
 * final fields. A binding is returned only once all eleven are found; otherwise bind throws a
 * NullPointerException naming the first missing ID.
 */
package com.fensanix.moose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fensanix.core.ui.view.ErrorWallView;
import com.fensanix.moose.R;

public final class ActivityWidgetFavouriteStopConfigurationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout loaded;

  @NonNull
  public final ErrorWallView errorView;

  @NonNull
  public final Spinner stopsSpinner;

  @NonNull
  public final Spinner styleSpinner;

  @NonNull
  public final SeekBar opacitySeek;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final Button saveWidget;

  @NonNull
  public final Button launchApp;

  private ActivityWidgetFavouriteStopConfigurationBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentContainer, @NonNull ProgressBar progressBar, @NonNull TextView emptyView, @NonNull LinearLayout loaded, @NonNull ErrorWallView errorView, @NonNull Spinner stopsSpinner, @NonNull Spinner styleSpinner, @NonNull SeekBar opacitySeek, @NonNull FrameLayout previewContainer, @NonNull Button saveWidget, @NonNull Button launchApp) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.progressBar = progressBar;
    this.emptyView = emptyView;
    this.loaded = loaded;
    this.errorView = errorView;
    this.stopsSpinner = stopsSpinner;
    this.styleSpinner = styleSpinner;
    this.opacitySeek = opacitySeek;
    this.previewContainer = previewContainer;
    this.saveWidget = saveWidget;
    this.launchApp = launchApp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetFavouriteStopConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetFavouriteStopConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. The explicit addView below does the attaching, and it throws on a null parent
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_widget_favourite_stop_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetFavouriteStopConfigurationBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress; it is read after the labelled block only when a
    // break has left that block early.
    int id;
    missingId: {
      id = R.id.content_container;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when the root is not a ViewGroup. The result is cast to the declared type
      // at the assignment, so a view of another class under this ID throws ClassCastException.
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loaded;
      LinearLayout loaded = ViewBindings.findChildViewById(rootView, id);
      if (loaded == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorWallView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.stops_spinner;
      Spinner stopsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stopsSpinner == null) {
        break missingId;
      }

      id = R.id.style_spinner;
      Spinner styleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (styleSpinner == null) {
        break missingId;
      }

      id = R.id.opacity_seek;
      SeekBar opacitySeek = ViewBindings.findChildViewById(rootView, id);
      if (opacitySeek == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.save_widget;
      Button saveWidget = ViewBindings.findChildViewById(rootView, id);
      if (saveWidget == null) {
        break missingId;
      }

      id = R.id.launch_app;
      Button launchApp = ViewBindings.findChildViewById(rootView, id);
      if (launchApp == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every field of the new binding is
      // non-null; the root itself must be a FrameLayout or the cast throws.
      return new ActivityWidgetFavouriteStopConfigurationBinding((FrameLayout) rootView, contentContainer, progressBar, emptyView, loaded, errorView, stopsSpinner, styleSpinner, opacitySeek, previewContainer, saveWidget, launchApp);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name for the message.
    // If the ID has no name in the root's resources, this call itself throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
