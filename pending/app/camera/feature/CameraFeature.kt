/*
 * Base class for camera features: each subclass reports its feature type and may override a
 * session check that, by default, accepts every session configuration and camera.
 */
package app.camera.feature

import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal
import androidx.camera.core.impl.stabilization.VideoStabilization
import app.camera.core.BaseLandingBinding
import app.camera.core.DynamicRange
import app.camera.features.DynamicRangeFeature
import app.camera.features.FpsRangeFeature
import app.camera.features.ImageFormatFeature
import app.camera.features.VideoStabilizationFeature
import app.camera.info.MeasurementService

abstract class CameraFeature {
    /**
     * Lazy, so the abstract getFeatureType is not called from the base constructor before a
     * subclass has set its own fields; the first read caches the value for good.
     */
    private val featureTypeInternal: FeatureTypeInternal by lazy {
        this.getFeatureType()
    }

    abstract fun getFeatureType(): FeatureTypeInternal

    open fun isSessionSupported(
        sessionConfig: BaseLandingBinding,
        cameraInfoInternal: MeasurementService
    ): Boolean = true

    companion object {
        init {
            // Touches the feature types so they are set up together with this class.
            DynamicRangeFeature.Companion
            DynamicRange.HLG_10_BIT
            DynamicRangeFeature()
            FpsRangeFeature()
            VideoStabilizationFeature.Companion
            VideoStabilization.d
            VideoStabilizationFeature()
            ImageFormatFeature()
        }
    }
}
