/*
 * Gives a_2 a private stop extension that simply calls b.
 */
package com.renneno.ecommerce.ui.common.viewholders

import androidx.media3.ui.compose.state.a_2

private fun a_2.stop() = b()
