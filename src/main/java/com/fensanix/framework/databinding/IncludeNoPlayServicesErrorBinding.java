/*
 * View binding for the include_no_play_services_error layout. Its root is a LinearLayout, and it
 * exposes no child views.
 */
package com.fensanix.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fensanix.framework.R;

public final class IncludeNoPlayServicesErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeNoPlayServicesErrorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoPlayServicesErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoPlayServicesErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params still come from parent, then adds the view
    // itself when asked. Passing attachToParent as true with a null parent throws.
    View root = inflater.inflate(R.layout.include_no_play_services_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoPlayServicesErrorBinding bind(@NonNull View rootView) {
    // No child views are looked up; the cast throws if the layout's root is not a LinearLayout.
    return new IncludeNoPlayServicesErrorBinding((LinearLayout) rootView);
  }
}
