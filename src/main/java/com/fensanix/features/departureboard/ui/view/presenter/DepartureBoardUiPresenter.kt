package com.fensanix.features.departureboard.ui.view.presenter

import javax.inject.Inject

class DepartureBoardUiPresenter @Inject constructor()
