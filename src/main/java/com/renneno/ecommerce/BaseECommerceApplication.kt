package com.renneno.ecommerce

import android.app.Application
import app.navigation7.AppGraph
import app.navigation7.AppModule
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application's Hilt-style base, in the form of BaseMainActivity: it holds the app-wide graph (AppModule, built
 * on first use from the application context) and injects the application's @Inject fields before onCreate runs.
 * Activities and fragments reach the graph through it (EntryPoints / ActivityComponentManager).
 */
abstract class BaseECommerceApplication : Application(), GeneratedComponentManager<Any> {
    val componentManager = ApplicationComponentManager { AppModule(ApplicationContextModule(this)) }

    var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // Injection runs once, before the subclass's onCreate body reads its fields.
        if (!injected) {
            injected = true
            (generatedComponent() as AppGraph).injectECommerceApplication(this as ECommerceApplication)
        }
        super.onCreate()
    }
}
