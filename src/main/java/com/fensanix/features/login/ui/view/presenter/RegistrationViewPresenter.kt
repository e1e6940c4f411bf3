package com.fensanix.features.login.ui.view.presenter

import javax.inject.Inject

/**
 * The registration form's presenter.
 */
class RegistrationViewPresenter @Inject constructor()
