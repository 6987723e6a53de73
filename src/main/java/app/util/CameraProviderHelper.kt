/*
 * Looks up the process camera provider and checks the device model against a list.
 */
package app.util

import android.content.Context
import android.os.Build
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture

fun getCameraProvider(context: Context): ListenableFuture<ProcessCameraProvider> {
    return ProcessCameraProvider.getInstance(context)
}

fun isDeviceModelListed(deviceModels: List<String>): Boolean {
    // Build.MODEL is uppercased but the entries are not, so an entry with lowercase letters never
    // matches; an empty list gives false.
    return deviceModels.any { networkModelListed ->
        Build.MODEL.uppercase().contains(networkModelListed)
    }
}
