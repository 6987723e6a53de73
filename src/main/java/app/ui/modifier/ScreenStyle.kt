package app.ui.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import theme.AppColors

/** A full screen on the app's white background (declared nowhere in the first commit; the instruction dialog's scaffold). */
fun Modifier.screenStyle(): Modifier = fillMaxSize().background(AppColors.white)
