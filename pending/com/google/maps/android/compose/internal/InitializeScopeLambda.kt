/*
 * Produces a suspend block that runs Maps SDK initialization with thread disk reads temporarily
 * permitted, then restores the prior StrictMode policy. A nonzero result code marks the
 * initializer's state FAILURE. Otherwise the coroutine launched from the initialization callback
 * sends a usage id to the Maps service and then marks the state SUCCESS.
 */
package com.google.maps.android.compose.internal

import android.content.Context
import android.os.RemoteException
import android.os.StrictMode
import android.util.Log
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mapsinit.MapsSdkInitializer
import parcels.ParcelHelper
import shared.MapsCreatorLoader
import wrappers.RemoteObjectWrapper

/**
 * Builds the block that initializes the Maps SDK with disk reads allowed and
 * records the outcome in the initializer's state.
 */
internal fun initializeScope(
    context: Context,
    initializer: DefaultGoogleMapsInitializer,
): suspend CoroutineScope.() -> Unit = {
    val threadPolicy = StrictMode.getThreadPolicy()

    try {
        StrictMode.allowThreadDiskReads()
        val result = MapsSdkInitializer.initialize(context) {
            launch {
                val usageId = initializer.f

                // Sends the usage attribution id to the Maps service
                try {
                    val creator = MapsCreatorLoader.getCreator(context)
                    val wrapper = RemoteObjectWrapper(context)
                    val parcel = creator.T()
                    ParcelHelper.writeInterface(parcel, wrapper)
                    parcel.writeString(usageId)
                    creator.V(parcel, 12)
                } catch (e: GooglePlayServicesNotAvailableException) {
                    Log.e("c", "Failed to add internal usage attribution id.", e)
                } catch (e: RemoteException) {
                    Log.e("c", "Failed to add internal usage attribution id.", e)
                }

                // Reached even when sending the id failed, since both caught exceptions are only
                // logged.
                initializer.c.value = InitializationState.SUCCESS
            }
        }

        // A zero result leaves the state to the launched coroutine.
        if (result != 0) {
            initializer.c.value = InitializationState.FAILURE
        }
    } finally {
        // Runs even if initialization throws, so the relaxed policy never outlives this block.
        StrictMode.setThreadPolicy(threadPolicy)
    }
}
