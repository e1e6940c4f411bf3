package com.fensanix.features.departureboard.ui.view.presenter

import javax.inject.Inject

class DepartureBoardStatePresenter @Inject constructor()
