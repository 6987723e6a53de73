package usecase

import androidx.camera.core.g_2
import streamsharing.StreamSharing

/** Calculated use case info. */
data class CalculatedUseCaseInfo(
    /** All currently added use cases. */
    val appUseCases: LinkedHashSet<Any?>,
    /** The use cases considered by the camera. */
    val cameraUseCases: ArrayList<Any?>,
    /** The added use cases which need to be attached to the camera. */
    val cameraUseCasesToAttach: ArrayList<Any?>,
    /** The use cases which are currently attached to the camera and should stay attached. */
    val cameraUseCasesToKeep: ArrayList<Any?>,
    /** The use cases currently attached to the camera that need to be detached. */
    val cameraUseCasesToDetach: ArrayList<Any?>,
    val streamSharing: StreamSharing?,
    val placeholderForExtensions: g_2?,
    val useCaseConfigs: HashMap<Any?, Any?>,
    val primaryStreamSpecResult: StreamSpecResult,
    val secondaryStreamSpecResult: StreamSpecResult?
)
