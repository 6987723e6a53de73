/*
 * Restart lambda that holds the RoundedBackground arguments and calls it again with the given
 * composer.
 */
package com.teldabex.shapedbackgroundcompose.modifier

import background.BackgroundParams

import j7.s0_2

import l5.o_2

internal class RoundedBackgroundLayer(
    val textBackgroundResult: s0_2?,
    val params: BackgroundParams,
    val padding: Long,
    val changed: Int
) : (o_2, Int) -> Unit {
    override fun invoke(composer: o_2, ignoredFlags: Int) {
        // The incoming flags are ignored, and the captured flags are passed with the lowest bit
        // set.
        val changed = changed or 1
        // Restart the composable with the captured arguments
        RoundedBackground(textBackgroundResult, params, padding, composer, changed)
    }
}
