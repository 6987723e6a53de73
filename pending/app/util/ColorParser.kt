/*
 * Turns a color string into a ColorValue, returning null for blank text or any text whose parse
 * throws (after logging it), and builds a reflected KProperty1 for a named property of
 * DependencyContainer.FrameEvent.
 */
package app.util

import android.graphics.Color
import app.di.DependencyContainer
import graphics.BitmapAccessor
import graphics.ColorValue
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1
import logging.Logger2

fun createPropertyReference(name: String, signature: String): KProperty1<*, *> =
    PropertyReference1Impl(DependencyContainer.FrameEvent::class.java, name, signature, 0).let {
        Reflection.property1(it)
    }

fun String.toColorOrNull(): ColorValue? {
    if (isBlank()) {
        return null
    }
    return try {
        // Surrounding whitespace is trimmed before parsing, but the logged message quotes the
        // untrimmed original.
        val color = BitmapAccessor.colorFromArgb(Color.parseColor(trim()))
        ColorValue(color)
    } catch (e: Exception) {
        Logger2.tree.error(e, "Failed to parse color: \"$this\"")
        null
    }
}
