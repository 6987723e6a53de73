package com.renneno.ecommerce.ui.common.viewholders

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A social network's icon at 24 dp, described by its name (as the waiting R8 lambda SocialIconContent.java draws it). */
@Composable
internal fun SocialIconContent(kind: SocialIcon) {
    Icon(painterResource(kind.iconRes), kind.contentDescription, Modifier.size(24.dp))
}
