package com.fensanix.di

import com.fensanix.moose.di.MooseModule

/**
 * The network features as this app provides them: the module's own screens and services.
 */
class AppMooseModule : MooseModule()
