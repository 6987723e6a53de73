/*
 * Holds small view helpers: hash combining, picking an `AddReviewViewModel` implementation,
 * syncing a cached parent elevation, and synthesizing font weight and style on a `Typeface`.
 */
package ui.support

import android.graphics.Typeface
import android.os.Build
import android.view.View
import compat.AppInfo
import components.AppsFlyerHelper
import components.ComponentBuilder
import components.FileRepository
import review.AddReviewViewModel
import text.FontWeight
import text.StoreRepository
import app.ui.avatar.ResourceUtils

object ViewUtils {
    private const val HASH_MULTIPLIER = 31

    /**
     * Delegates to `hashCombine` with a fixed multiplier of 31, so the same seed and string always
     * yield the same result.
     */
    fun combineHash(seed: Int, value: String): Int = ResourceUtils.hashCombine(seed, HASH_MULTIPLIER, value)

    /**
     * Only 1 selects `ComponentBuilder`; 0 and every other value, negatives included, fall back to
     * `FileRepository`.
     */
    fun createStrategy(inLayout: Int): AddReviewViewModel = when (inLayout) {
        0 -> FileRepository()
        1 -> ComponentBuilder()
        else -> FileRepository()
    }

    /**
     * This requires a view hierarchy traversal. Be sure to call it only when necessary.
     */
    fun updateElevation(
        view: View,
        fileRepository: AppsFlyerHelper
    ) {
        // Does nothing unless an elevation overlay exists and is enabled. The sum covers `View`
        // ancestors only and stops at the first parent that is not a `View`, so parents at 4f and
        // 2f give 6f. State is invalidated only when the sum differs from the stored one.
        if (fileRepository.state.elevationOverlay?.enabled != true) return
        var elevationSum = 0f
        var iterator = view.parent
        while (iterator is View) {
            elevationSum += iterator.elevation
            iterator = iterator.parent
        }
        if (fileRepository.state.parentElevation != elevationSum) {
            fileRepository.state.parentElevation = elevationSum
            fileRepository.invalidateState()
        }
    }

    /**
     * Synthesizes the requested weight and italic style on [typeface] when the flags in
     * [fontWeightAdjustment] allow it (bit 1: weight, bit 2: style).
     */
    fun resolveTypeface(fontWeightAdjustment: Int, typeface: Any?, variableFontParams: StoreRepository, fontWeight: FontWeight, ncContext: Int): Any? {
        // Values that are not a `Typeface` pass through untouched. Weight is synthesized only when
        // bit 1 is set, the requested weight differs from the font's own, the request is at or
        // above `SynthesisThreshold` and the font's weight is below it. Bit 2 with any nonzero
        // `ncContext` triggers a rebuild, but italic is applied only when `ncContext` is 1.
        if (typeface !is Typeface) return typeface

        val shouldAdjustWeight = (fontWeightAdjustment and 1) != 0 &&
            variableFontParams.fontWeight != fontWeight && fontWeight >= FontWeight.SynthesisThreshold &&
            variableFontParams.fontWeight.weight < FontWeight.SynthesisThreshold.weight

        val isItalicsRequired = (fontWeightAdjustment and 2) != 0 && ncContext != 0

        return if (isItalicsRequired || shouldAdjustWeight) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                AppInfo.createTypeface(
                    typeface,
                    when {
                        shouldAdjustWeight -> fontWeight.weight
                        else -> variableFontParams.fontWeight.weight
                    },
                    isItalicsRequired && ncContext == 1
                )
            } else {
                val italic: Boolean = isItalicsRequired && ncContext == 1
                // Below API 28 weights cannot be given numerically, so any synthesized weight
                // becomes `BOLD`. For example, bit 2 set with `ncContext` 2 still rebuilds the
                // typeface, with `NORMAL` style.
                val variation = if (shouldAdjustWeight && italic) {
                    Typeface.BOLD_ITALIC
                } else if (shouldAdjustWeight) {
                    Typeface.BOLD
                } else if (italic) {
                    Typeface.ITALIC
                } else {
                    Typeface.NORMAL
                }

                Typeface.create(typeface, variation)
            }
        } else {
            typeface
        }
    }
}
