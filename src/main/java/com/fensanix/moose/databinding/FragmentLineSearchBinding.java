/*
 * Binds the line search layout to a fixed set of typed fields. The layout includes empty and
 * no-results panels, an error view, a notice prompt, a refreshable list and several progress
 * indicators. inflate builds R.layout.fragment_line_search and delegates to bind. bind resolves
 * each id in turn and gives up at the first absent view, reporting its resource name. After every
 * id resolves, bind casts the root to ConstraintLayout and passes everything to the private
 * constructor, whose final fields then serve as the caller's handles.
 */
package com.fensanix.moose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensanix.core.ui.view.ErrorWallView;
import com.fensanix.core.ui.view.NoticePromptView;
import com.fensanix.moose.R;

public final class FragmentLineSearchBinding implements ViewBinding {
  /**
   * Private so it is reachable only through getRoot, which returns the narrower ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyBody;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ErrorWallView errorView;

  @NonNull
  public final ConstraintLayout noResults;

  @NonNull
  public final TextView noResultsBody;

  @NonNull
  public final ImageView noResultsIcon;

  @NonNull
  public final TextView noResultsTitle;

  @NonNull
  public final NoticePromptView notificationPromptContainer;

  /**
   * Bound from R.id.progress, separate from progressBar below; the two fields come from two
   * different ids, and bind requires both.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout searchProgress;

  /**
   * Reached only from bind once all lookups have returned non-null, so none of these arguments is
   * null in practice.
   */
  private FragmentLineSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyBody,
      @NonNull ImageView emptyIcon, @NonNull TextView emptyTitle,
      @NonNull ConstraintLayout emptyView, @NonNull ErrorWallView errorView,
      @NonNull ConstraintLayout noResults, @NonNull TextView noResultsBody,
      @NonNull ImageView noResultsIcon, @NonNull TextView noResultsTitle,
      @NonNull NoticePromptView notificationPromptContainer, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull FrameLayout searchProgress) {
    this.rootView = rootView;
    this.emptyBody = emptyBody;
    this.emptyIcon = emptyIcon;
    this.emptyTitle = emptyTitle;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.noResults = noResults;
    this.noResultsBody = noResultsBody;
    this.noResultsIcon = noResultsIcon;
    this.noResultsTitle = noResultsTitle;
    this.notificationPromptContainer = notificationPromptContainer;
    this.progress = progress;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchProgress = searchProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLineSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the new root detached and without parent-derived layout
    // parameters; the caller must place it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is always the inflated layout itself,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_line_search, parent, false);
    // A true attachToParent with a null parent reaches addView on null, so callers attaching must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLineSearchBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the throw after it can name the id whose lookup failed.
    int id;
    // Any null lookup breaks to the code after this block; only the full success path returns from
    // inside it.
    missingId: {
      id = R.id.empty_body;
      // The generic result is cast to TextView on assignment, so a view with this id but another
      // class fails with ClassCastException, not the missing-view message.
      TextView emptyBody = ViewBindings.findChildViewById(rootView, id);
      if (emptyBody == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorWallView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.no_results;
      ConstraintLayout noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }

      id = R.id.no_results_body;
      TextView noResultsBody = ViewBindings.findChildViewById(rootView, id);
      if (noResultsBody == null) {
        break missingId;
      }

      id = R.id.no_results_icon;
      ImageView noResultsIcon = ViewBindings.findChildViewById(rootView, id);
      if (noResultsIcon == null) {
        break missingId;
      }

      id = R.id.no_results_title;
      TextView noResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTitle == null) {
        break missingId;
      }

      id = R.id.notification_prompt_container;
      NoticePromptView notificationPromptContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationPromptContainer == null) {
        break missingId;
      }

      // Each lookup sets id first, so when several views are absent the message names the earliest
      // in this order; with both progress and recycler_view absent, progress is reported.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_progress;
      FrameLayout searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws; it runs only after every
      // child lookup has passed.
      return new FragmentLineSearchBinding((ConstraintLayout) rootView, emptyBody, emptyIcon,
          emptyTitle, emptyView, errorView, noResults, noResultsBody, noResultsIcon, noResultsTitle,
          notificationPromptContainer, progress, progressBar, recyclerView, refreshLayout,
          searchProgress);
    }
    // Converts the failing id into its resource name so the exception message identifies the view
    // by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
