/*
 * Groups a viewfinder's surface source, implementation mode and transform info into one value.
 */
package app.viewfinder2

import androidx.camera.viewfinder.core.ImplementationMode
import app.camera2.ViewfinderSource
import transform.TransformInfo

data class ViewfinderArgs(
    val surfaceRequest: ViewfinderSource,
    val implementationMode: ImplementationMode,
    val transformationInfo: TransformInfo,
)
