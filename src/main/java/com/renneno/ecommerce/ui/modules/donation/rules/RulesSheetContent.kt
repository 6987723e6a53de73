/*
 * Renders the rules sheet body inside a caller's Column: a small rounded bar, a bold title and
 * four numbered points, with every text taken from string resources. On composition it finds the
 * window the content is drawn in and calls setLightBars(false) on that window's system bars
 * through SystemBarsController.
 */
package com.renneno.ecommerce.ui.modules.donation.rules

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider as DialogWindowOwner
import app.insets.SystemBarsController
import theme.AppColors
import theme.AppTextStyles
import pl.com.renneno.ecommerce.R

@Composable
fun ColumnScope.RulesSheetContent() {
    val view = LocalView.current
    // Window of the hosting dialog, otherwise the window of the enclosing activity
    val window: Window? = (LocalView.current.parent as? DialogWindowOwner)?.window
        ?: run {
            // This runs when the view is not hosted by a dialog. It unwraps the ContextWrapper
            // chain until an Activity is found, and reaching a context that is neither yields
            // null, so no window is touched.
            var context: Context? = LocalView.current.context
            while (true) {
                if (context is Activity) {
                    break
                } else if (context is ContextWrapper) {
                    context = context.baseContext
                } else {
                    context = null
                    break
                }
            }
            // The loop exits only with an Activity or with null, so this is that activity's window
            // or null.
            context?.window
        }

    // Keyed on window, so the bar change runs once per resolved window and runs again only if a
    // different window is resolved.
    LaunchedEffect(window) {
        if (window != null) {
            SystemBarsController(window, view).impl.setLightBars(false)
        }
    }

    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The bar is 64 by 4 dp, and its 2 dp corner radius is half its height, so both ends are
        // fully rounded.
        Box(
            modifier = Modifier
                .width(64.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(AppColors.Swatch14),
        )

        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.clothes_giving_away_rules_what_title),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.Black,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )

        Spacer(modifier = Modifier.height(16.dp))
        // Indices are fixed strings rather than computed, so adding a point needs a new call with
        // the next index and its own string resource.
        HeaderWithSubtitle(
            index = "01",
            title = stringResource(id = R.string.clothes_giving_away_rules_what_point_1),
            modifier = Modifier.fillMaxWidth(),
        )

        // Points sit 8 dp apart, closer than the 16 dp gaps before the title and before the first
        // point.
        Spacer(modifier = Modifier.height(8.dp))
        HeaderWithSubtitle(
            index = "02",
            title = stringResource(id = R.string.clothes_giving_away_rules_what_point_2),
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(modifier = Modifier.height(8.dp))
        HeaderWithSubtitle(
            index = "03",
            title = stringResource(id = R.string.clothes_giving_away_rules_what_point_3),
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(modifier = Modifier.height(8.dp))
        HeaderWithSubtitle(
            index = "04",
            title = stringResource(id = R.string.clothes_giving_away_rules_what_point_4),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
