package com.fensanix.features.services.di;

import com.fensanix.features.services.ui.activity.ServicesActivity;
import com.fensanix.features.services.ui.fragment.LinesSearchFragment;
import com.fensanix.features.services.ui.fragment.NetworkChangeDetailFragment;
import com.fensanix.features.services.ui.fragment.ServicesFragment;
import com.fensanix.framework.di.FeatureScope;

import dagger.Subcomponent;

/**
 * The services screens' graph. Written in Java: LinesSearchFragment is internal to the network
 * features, and a Kotlin interface could not name it in a public member.
 */
@FeatureScope
@Subcomponent
public interface ServicesComponent {

  void inject(ServicesFragment fragment);

  void inject(NetworkChangeDetailFragment fragment);

  void inject(LinesSearchFragment fragment);

  void inject(ServicesActivity activity);
}
