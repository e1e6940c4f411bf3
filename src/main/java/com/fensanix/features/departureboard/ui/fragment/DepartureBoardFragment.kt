package com.fensanix.features.departureboard.ui.fragment

import android.content.Context
import com.fensanix.api.preference.PromptPreferences
import com.fensanix.features.departureboard.ui.adapter.DepartureBoardAdapter
import com.fensanix.features.departureboard.ui.view.presenter.DepartureBoardStatePresenter
import com.fensanix.features.departureboard.ui.view.presenter.DepartureBoardUiPresenter
import com.fensanix.features.departureboard.ui.viewmodel.DepartureViewModel
import com.fensanix.features.disruptions.ui.view.presenter.DisruptionBannerPresenter
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.moose.di.mooseComponent
import com.fensanix.notifications.api.provider.NotificationListPromptProvider
import javax.inject.Inject

/**
 * A stop's departure board.
 */
class DepartureBoardFragment : BaseFragment() {

    @Inject lateinit var uiPresenter: DepartureBoardUiPresenter
    @Inject lateinit var statePresenter: DepartureBoardStatePresenter
    @Inject lateinit var disruptionPresenter: DisruptionBannerPresenter
    @Inject lateinit var adapter: DepartureBoardAdapter
    @Inject lateinit var promptsPreferences: PromptPreferences
    @Inject lateinit var notificationListPromptProvider: NotificationListPromptProvider
    @Inject lateinit var viewModelFactory: DepartureViewModel.Factory

    override val injector: (Context) -> Unit = {
        mooseComponent(it).getDeparturesComponentBuilder().build().inject(this)
    }
}
