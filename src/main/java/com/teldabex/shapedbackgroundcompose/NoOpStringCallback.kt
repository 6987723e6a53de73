/*
 * String callback that ignores every string it receives.
 */
package com.teldabex.shapedbackgroundcompose

internal class NoOpStringCallback : (String) -> Unit {
    override fun invoke(s: String) = Unit
}
