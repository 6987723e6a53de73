/*
 * Builds a CameraIdentifier whose ID list holds the primary camera ID, followed by a physical
 * camera ID when one is given. The second function takes both IDs from camera descriptors and the
 * compatibility ID from the primary descriptor's settings, then delegates to the first.
 */
package app.ui5

import cameracore.CameraDescriptor
import cameracore.CameraSettings
import cameracore.CompatibilityId
import app.camera2.CameraIdentifier

public fun createCameraIdentifier(
    primaryCameraId: String,
    physicalId: String?,
    type: CompatibilityId?
): CameraIdentifier {
    // The primary ID is always first, so the list has one entry, or two when a physical ID is
    // present.
    val ids = buildList {
        add(primaryCameraId)
        if (physicalId != null) {
            add(physicalId)
        }
    }

    return CameraIdentifier(ids, type)
}

public fun cameraIdentifierFor(
    primaryInfo: CameraDescriptor,
    secondary: CameraDescriptor?
): CameraIdentifier {
    val secondaryId = if (secondary != null) secondary.cameraInfo.cameraId else null
    // An unchecked cast, so a config of any other type throws ClassCastException.
    val cameraType = primaryInfo.config as CameraSettings

    val type = cameraType.compatibilityId
    val primaryId = primaryInfo.cameraInfo.cameraId

    return createCameraIdentifier(
        primaryCameraId = primaryId,
        physicalId = secondaryId,
        type = type
    )
}
