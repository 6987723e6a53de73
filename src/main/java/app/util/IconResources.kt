package app.util

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.filters.ColorItemState
import com.renneno.ecommerce.ui.modules.account.personalization.filters.dashboard.FilterItem

/** Drawables and item lists in composables (declared nowhere; written from the filters dashboard's calls). */
object IconResources {
    @Composable
    fun painter(@DrawableRes id: Int): Painter = painterResource(id)

    /** The items one under another, each as the dashboard's FilterItem. */
    @Composable
    fun ItemList(modifier: Modifier?, items: List<ColorItemState>) =
        Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) { items.forEach { FilterItem(it) } }
}
