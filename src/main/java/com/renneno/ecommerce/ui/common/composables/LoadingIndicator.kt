/*
 * Shows a circular spinner in the theme's primary text colour, optionally stretched to fill its
 * parent.
 */
package com.renneno.ecommerce.ui.common.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.AppColors

/** A spinner; [fullScreen] centres it over the whole available space. */
@Composable
fun LoadingIndicator(fullScreen: Boolean = false) {
    // Without fullScreen the box only wraps the spinner, so the centre alignment has no visible
    // effect.
    Box(if (fullScreen) Modifier.fillMaxSize() else Modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = AppColors.textPrimary)
    }
}
