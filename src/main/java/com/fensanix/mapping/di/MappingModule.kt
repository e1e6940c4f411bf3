package com.fensanix.mapping.di

import dagger.Module

/**
 * The maps and location graph, included by the feature modules that show places.
 */
@Module
class MappingModule
