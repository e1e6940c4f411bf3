package com.fensanix.config.di

import com.fensanix.framework.BaseFrameworkApplication

/**
 * Implemented by the Application, which holds the config module and builds its component.
 */
interface ConfigModuleProvider {

	var configModule: ConfigModule

	var configComponent: ConfigComponent?

	fun initConfigComponent()
}

/**
 * The running application's config component.
 */
fun configComponent(): ConfigComponent = checkNotNull((BaseFrameworkApplication.application as? ConfigModuleProvider)?.configComponent) {
	"The config component is built in initConfigComponent"
}
