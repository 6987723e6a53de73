package app.util

import android.os.Bundle
import androidx.compose.foundation.gestures.Orientation
import androidx.core.os.bundleOf
import kotlinx.serialization.SerializationStrategy
import scrolling.ScrollLayoutState
import serialization.BundleConfiguration
import serialization.BundleEncoder

object BundleUtils {

    /** Encodes [value] with [serializer] into a new [Bundle]. */
    @JvmStatic
    fun <T> encodeToBundle(
        serializer: SerializationStrategy<T>,
        value: T,
        configuration: BundleConfiguration,
    ): Bundle {
        // A new bundle is made on each call, and the encoder writes into it.
        val bundle = bundleOf()
        BundleEncoder(bundle, configuration).encodeSerializableValue(serializer, value)
        return bundle
    }

    /**
     * Reads the main axis value of the packed value for the state's orientation: the lower
     * 32 bits when vertical, the upper 32 bits otherwise.
     *
     * @return The main axis value.
     */
    @JvmStatic
    fun ScrollLayoutState.getMainAxisValue(): Int {
        // Example: packed 0x0000000A_00000014 gives 20 when vertical and 10 otherwise.
        return if (orientation == Orientation.Vertical) {
            (packedValue() and 0xFFFFFFFFL).toInt()
        } else {
            (packedValue() shr 32).toInt()
        }
    }

    /**
     * Adds a packed integer vector to a packed float vector. The result is a packed float vector.
     *
     * @param other The packed integer vector to add.
     * @return The packed sum.
     */
    @JvmStatic
    fun addPackedVectors(vector: Long, other: Long): Long {
        // Extract the x and y components of the current vector and the other vector
        val x = Float.fromBits((vector shr 32).toInt()) + (other shr 32).toInt()
        // x sits in the upper 32 bits and y in the lower 32 bits. The halves of other are read as
        // ints and added to the floats, so 1.5f plus 2 gives 3.5f.
        val y = Float.fromBits((vector and 0xFFFFFFFFL).toInt()) + (other and 0xFFFFFFFFL).toInt()
        // The mask stops sign extension of y's bits from overwriting x.
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /**
     * Rounds the x and y components of a packed float vector to the nearest integer values
     * and returns them as a packed integer vector.
     *
     * @return A packed vector with x and y components rounded to the nearest integer values.
     */
    @JvmStatic
    fun roundPackedVector(vector: Long): Long {
        // extract x and y values
        val x = Float.fromBits((vector shr 32).toInt())
        val y = Float.fromBits((vector and 0xFFFFFFFFL).toInt())

        // round x and y to the nearest integer value
        val nearestX = Math.round(x)
        // Math.round rounds half up: 2.5 gives 3, and -2.5 gives -2.
        val nearestY = Math.round(y)

        // create a new packed vector with the rounded values of x and y
        return (nearestY.toLong() and 0xFFFFFFFFL) or (nearestX.toLong() shl 32)
    }
}
