package app.util

import android.graphics.PointF
import android.graphics.Rect
import android.hardware.camera2.params.MeteringRectangle
import android.media.ImageWriter
import android.os.Build
import android.os.Handler
import android.util.Log
import android.util.Rational
import android.view.Surface
import correction.MeteringRegionCorrection
import format.InputFormat
import input.InputWriter
import math.IntMath
import metering.MeteringPoint
import writers.ImageWriters

/** Helpers for camera input writers and metering regions. */
object CameraUtils {
    /**
     * Create an [InputWriter] that pushes images to the given [Surface].
     *
     * The [inputFormat] is only applied on Android 10 or above; older versions ignore it.
     */
    @JvmStatic
    fun createInputWriter(
        surface: Surface,
        maxImages: Int,
        inputFormat: InputFormat,
        handler: Handler
    ): InputWriter {
        val outputFormat = inputFormat.value
        val imageWriter =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ImageWriters.create(outputFormat, surface)
            } else { // before version 10
                Log.w(
                    "CXCP",
                    "Ignoring format (${InputFormat.describe(outputFormat)}) for " +
                        "Input-$maxImages. Android ${Build.VERSION.SDK_INT} does not support " +
                        "creating ImageWriters with formats. This may lead to unexpected behaviors."
                )
                // On these versions only the buffer count is passed, and it matches the maxImages
                // that InputWriter receives.
                ImageWriter.newInstance(surface, maxImages)!!
            }

        val inputWriter = InputWriter(imageWriter, maxImages)
        // Release callbacks run on handler and go to inputWriter.
        imageWriter.setOnImageReleasedListener(inputWriter, handler)
        return inputWriter
    }

    /** compute list of metering rectangles for the regions */
    @JvmStatic
    fun computeMeteringRectangles(
        meteringPoints: List<MeteringPoint>,
        maxRegions: Int,
        cropSensorRegion: Rect,
        defaultAspectRatio: Rational,
        sensorOrientation: Int,
        meteringRegionCorrection: MeteringRegionCorrection
    ): List<MeteringRectangle> {
        // No points, or zero allowed regions, gives no rectangles.
        if (meteringPoints.isEmpty() || maxRegions == 0) {
            return emptyList()
        }
        val rectangles: MutableList<MeteringRectangle> =
            ArrayList()

        // Cropped area can have different aspect ratios compared to the request.
        val cropRegionAspectRatio =
            Rational(cropSensorRegion.width(), cropSensorRegion.height())
        val meteringPointCount = meteringPoints.size
        // Points outside the range are skipped without using up a region, so a later valid point
        // can still take the slot.
        for (i in 0 until meteringPointCount) {

            // Only accept as many metering areas as the max metering regions allow.
            if (rectangles.size >= maxRegions) {
                break
            }

            val point = meteringPoints[i]

            val pixelX = point.x
            val pixelY = point.y

            // Ignore points outside the normalized range.
            if (!(pixelX >= 0 && pixelX <= 1 && pixelY >= 0 && pixelY <= 1)) {
                continue
            }

            // The point's own aspect ratio overrides the default.
            val coordinateAspectRatio = point.aspectRatio ?: defaultAspectRatio

            // The correction and the sensor orientation are applied before the aspect-ratio
            // mapping.
            val normalizedPoint = meteringRegionCorrection.correctedPoint(point, sensorOrientation)
            val adjustedPoint = PointF(normalizedPoint.x, normalizedPoint.y)

            // Transform the metering point to the crop coordinate system if the aspect ratio of
            // the point's coordinate system does not match the crop sensor region.
            if (coordinateAspectRatio != cropRegionAspectRatio) {
                // Example: for a 16:9 point on a 4:3 crop, scale is about 1.333, so y 0 maps to
                // 0.125, y 0.5 stays 0.5 and y 1 maps to 0.875.
                if (coordinateAspectRatio > cropRegionAspectRatio) {
                    // 1. Calculate the scale factor.
                    val scale =
                        (coordinateAspectRatio.toDouble() / cropRegionAspectRatio.toDouble()).toFloat()
                    // 2. map the point to the crop coordinate system by scaling Y around the center.
                    adjustedPoint.y = 1.0f / scale * (((scale - 1.0) / 2).toFloat() + adjustedPoint.y)
                } else {
                    // 1. Calculate the scale factor.
                    val scale =
                        (cropRegionAspectRatio.toDouble() / coordinateAspectRatio.toDouble()).toFloat()
                    // 2. map the point to the crop coordinate system by scaling X around the center.
                    adjustedPoint.x = 1.0f / scale * (((scale - 1.0) / 2).toFloat() + adjustedPoint.x)
                }
            }

            // One size is applied to both axes as a fraction of the crop's width and height, so
            // the rectangle is square only on a square crop.
            val width = point.size
            val height = point.size

            // Transforms into metering rectangle by transforming from the coordinates system of
            // current aspect ratio to original sensor array coordinates system.
            val meteringRectXInCropRegion =
                (adjustedPoint.x * cropSensorRegion.width() + cropSensorRegion.left).toInt()
            val meteringRectYInCropRegion =
                (adjustedPoint.y * cropSensorRegion.height() + cropSensorRegion.top).toInt()

            // Example: with a 4000x3000 crop at the origin, point (0.5, 0.5) and size 0.1, the
            // result is Rect(1800, 1350, 2200, 1650).
            val meteringRectWidthInCropRegion = (width * cropSensorRegion.width()).toInt()
            val meteringRectHeightInCropRegion = (height * cropSensorRegion.height()).toInt()

            val meteringRect =
                Rect(
                    meteringRectXInCropRegion - meteringRectWidthInCropRegion / 2,
                    meteringRectYInCropRegion - meteringRectHeightInCropRegion / 2,
                    meteringRectXInCropRegion + meteringRectWidthInCropRegion / 2,
                    meteringRectYInCropRegion + meteringRectHeightInCropRegion / 2
                )

            // Clip the meteringRect to make sure it's not out of the cropping region.
            meteringRect.left =
                IntMath.clamp(meteringRect.left, cropSensorRegion.left, cropSensorRegion.right)
            // Clamping can shrink rectangles that lie on the crop edge.
            meteringRect.right =
                IntMath.clamp(meteringRect.right, cropSensorRegion.left, cropSensorRegion.right)
            meteringRect.top =
                IntMath.clamp(meteringRect.top, cropSensorRegion.top, cropSensorRegion.bottom)
            meteringRect.bottom =
                IntMath.clamp(meteringRect.bottom, cropSensorRegion.top, cropSensorRegion.bottom)

            // Use the maximum weight.
            val weight = MeteringRectangle.METERING_WEIGHT_MAX

            // Every rectangle gets METERING_WEIGHT_MAX.
            rectangles.add(MeteringRectangle(meteringRect, weight))
        }
        return rectangles
    }
}
