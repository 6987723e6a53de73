package com.renneno.ecommerce.service

import app.navigation7.AppModule
import com.google.firebase.messaging.FirebaseMessagingService
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.repositories.NotificationsRepository
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt's generated base of the @AndroidEntryPoint ECommerceMessagingService, in the form of BaseECommerceApplication: in
 * onCreate, before the service handles anything, its @Inject delegate is built from the application's graph (AppModule).
 */
abstract class BaseECommerceMessagingService : FirebaseMessagingService() {
    override fun onCreate() {
        val graph = (applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppModule
        (this as ECommerceMessagingService).messagingServiceDelegate = ECommerceMessagingServiceDelegate(
            graph.analyticsManagerProvider.get() as Analytics, graph.delayed60.get() as NotificationsRepository,
        )
        super.onCreate()
    }
}
