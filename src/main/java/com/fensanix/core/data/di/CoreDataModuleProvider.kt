package com.fensanix.core.data.di

import android.content.Context
import com.fensanix.framework.BaseFrameworkApplication

/**
 * Implemented by the Application, which holds the core data module and builds its component.
 */
interface CoreDataModuleProvider {

	var coreDataModule: CoreDataModule

	var coreDataComponent: CoreDataComponent?

	fun initCoreDataComponent()
}

fun Context.coreDataComponent(): CoreDataComponent = checkNotNull((applicationContext as CoreDataModuleProvider).coreDataComponent) {
	"The core data component is built in initCoreDataComponent"
}

/**
 * The running application's core data component, for code that holds no Context.
 */
fun coreDataComponent(): CoreDataComponent = checkNotNull(BaseFrameworkApplication.application).coreDataComponent()
