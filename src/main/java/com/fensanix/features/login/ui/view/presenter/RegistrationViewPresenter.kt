package com.fensanix.features.login.ui.view.presenter

import javax.inject.Inject

/**
 * The registration form's presenter; the sign-in service's own, so here only what the graph makes.
 */
class RegistrationViewPresenter @Inject constructor()
