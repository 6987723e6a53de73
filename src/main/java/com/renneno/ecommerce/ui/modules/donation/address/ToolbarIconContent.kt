/*
 * Draws a drawable icon inside a box, aligned as the caller says and rotated by the given angle.
 */
package com.renneno.ecommerce.ui.modules.donation.address

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource

/** A field's trailing icon, turned by [trailingIconRotation] degrees (the city field's chevron). */
@Composable
fun ToolbarIconContent(icon: Int, trailingIconRotation: Float, alignment: Alignment) {
    Box(contentAlignment = alignment) {
        // Rotation is about the icon's centre, so 180f flips a down-pointing chevron to point up.
        // The icon has no spoken label.
        Icon(painter = painterResource(icon), contentDescription = null, modifier = Modifier.rotate(trailingIconRotation))
    }
}
