/*
 * Turns a Drawable into a Bitmap. When the drawable already wraps a bitmap with the wanted config,
 * that bitmap is returned as is if inexact sizes are allowed or if Coil's size multiplier for the
 * requested size and scale is exactly 1. Otherwise the drawable is drawn into a new bitmap scaled
 * by that multiplier, with its bounds saved before drawing and restored afterwards. A ClassLoader
 * extension also loads a class by name without initializing it, giving null when it is not found.
 */
package app.util

import coil.size.Scale
import coil.size.Size
import imaging.ScaleUtils
import kotlin.math.roundToInt

abstract class DrawableBitmaps() {
    constructor(variant: Int) : this()

    abstract val hasher: com.google.common.hash.c_2

    companion object {
        @JvmStatic
        fun drawableToBitmap(drawable: android.graphics.drawable.Drawable, config: android.graphics.Bitmap.Config?, size: Size, scale: Scale, allowInexact: Boolean): android.graphics.Bitmap {
            if (drawable is android.graphics.drawable.BitmapDrawable) {
                val bitmap = drawable.bitmap
                // The wanted config is the given one unless it is null or HARDWARE, in which case
                // it is ARGB_8888; a bitmap is reused only when its config equals that.
                if (bitmap.config == (if (config != null && config != android.graphics.Bitmap.Config.HARDWARE) config else android.graphics.Bitmap.Config.ARGB_8888)) {
                    // With allowInexact the bitmap is returned whatever its size compared with the
                    // request.
                    if (allowInexact) {
                        return bitmap
                    }

                    // For Size.ORIGINAL the target is the bitmap's own width and height, which
                    // gives a multiplier of 1; otherwise each requested dimension is first passed
                    // through ScaleUtils.scaleDimension with the scale.
                    val multiplier = coil.decode.DecodeUtils.computeSizeMultiplier(
                        bitmap.width,
                        bitmap.height,
                            if (size == Size.ORIGINAL) {
                                bitmap.width
                            } else {
                                ScaleUtils.scaleDimension(size.width, scale)
                            },
                            if (size == Size.ORIGINAL) {
                                bitmap.height
                            } else {
                                ScaleUtils.scaleDimension(size.height, scale)
                            },
                            scale
                        )
                    if (multiplier == 1.0) {
                        return bitmap
                    }
                }
            }

            // Create a new bitmap and scale the drawable.
            val mutableDrawable = drawable.mutate()
            // These bounds are overwritten by setBounds for drawing and put back after, so the
            // caller's drawable keeps its layout.
            val oldLeft = mutableDrawable.bounds.left
            val oldTop = mutableDrawable.bounds.top
            val oldRight = mutableDrawable.bounds.right
            val oldBottom = mutableDrawable.bounds.bottom

            // A non-positive size, such as the -1 intrinsic size of a drawable without one, falls
            // back to 512.
            val width = ((mutableDrawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.width
                ?: mutableDrawable.intrinsicWidth).takeIf { it > 0 } ?: 512
            val height = ((mutableDrawable as? android.graphics.drawable.BitmapDrawable)?.bitmap?.height
                ?: mutableDrawable.intrinsicHeight).takeIf { it > 0 } ?: 512

            val multiplier = coil.decode.DecodeUtils.computeSizeMultiplier(
                width,
                height,
                if (size == Size.ORIGINAL)
                    width
                else
                    ScaleUtils.scaleDimension(size.width, scale),
                if (size == Size.ORIGINAL)
                    height
                else
                    ScaleUtils.scaleDimension(size.height, scale),
                scale
            )
            // Example: a 512x512 fallback with a multiplier of 0.5 gives a 256x256 bitmap;
            // fractional results are rounded to the nearest pixel.
            val scaledWidth = (multiplier * width).roundToInt()
            val scaledHeight = (multiplier * height).roundToInt()

            val newBitmap = android.graphics.Bitmap.createBitmap(
                scaledWidth, scaledHeight,
                if (config != null && config != android.graphics.Bitmap.Config.HARDWARE) {
                    config
                } else {
                    android.graphics.Bitmap.Config.ARGB_8888
                }
            )
            // Drawing fills the given bounds, so setting them to the new bitmap's full size scales
            // the drawable into it.
            mutableDrawable.setBounds(0, 0, scaledWidth, scaledHeight)
            mutableDrawable.draw(android.graphics.Canvas(newBitmap))
            mutableDrawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
            return newBitmap
        }
    }
}

/**
 * Passing false to Class.forName loads the class without running its static initializers; only
 * ClassNotFoundException becomes null, and other loading errors still propagate.
 */
fun ClassLoader.loadClassOrNull(fqName: String): Class<*>? = try {
    Class.forName(fqName, false, this)
} catch (e: ClassNotFoundException) {
    null
}
