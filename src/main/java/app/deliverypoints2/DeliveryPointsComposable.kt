/*
 * Factories for small Compose content lambdas: list headers, tab indicators, button labels, a
 * padded card number, and grid and list items. indexedContent maps an integer kind to one factory
 * and passes the integer value through, which that factory captures. Each factory returns a lambda
 * with a different receiver scope, so the caller must cast the Any result to the scope that
 * matches the kind it asked for.
 */
package app.deliverypoints2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.Locale
import theme.AppColors
import theme.AppTextStyles
import app.ui.grid.GridItemContent
import app.ui.list.ListItemContent
import app.ui.shape.CornerShape
import app.ui.support.ComposableLambdas

/**
 * Created once when the file loads and reused by every caller instead of being allocated again per
 * composition.
 */
val itemLambda = composableLambdaInstance(
    key = 1350296633,
    tracked = false,
    block = ComposableLambdas(23, 0)
)

val tabRowLambda = composableLambdaInstance(
    key = -1454665852,
    tracked = false,
    block = ComposableLambdas(24, 0)
)

val buttonLambda = composableLambdaInstance(
    key = 1797420908,
    tracked = false,
    block = ComposableLambdas(25, 0)
)

/** Builds a composable content lambda that captures [value]; [kind] selects which content it renders. */
fun indexedContent(value: Int, kind: Int): Any = when (kind) {
    0 -> headerItem(value)
    // Kinds 1, 8 and 10 to 13 give the same padded indicator in the default color, and kind 7
    // gives it in the accent color. Any kind outside 0 to 13, negatives included, falls through to
    // buttonLabel, which treats value as a string resource id.
    1 -> paddedTabIndicator(value, AppColors.Default)
    2 -> outlinedButtonLabel(value)
    3 -> cardNumber(value)
    4 -> gridItem(value)
    5 -> contentSizeTabIndicator(value)
    6 -> listItem(value)
    7 -> paddedTabIndicator(value, AppColors.Accent)
    8 -> paddedTabIndicator(value, AppColors.Default)
    9 -> narrowTabIndicator(value)
    10 -> paddedTabIndicator(value, AppColors.Default)
    11 -> paddedTabIndicator(value, AppColors.Default)
    12 -> paddedTabIndicator(value, AppColors.Default)
    13 -> paddedTabIndicator(value, AppColors.Default)
    else -> buttonLabel(value)
}

private fun headerItem(titleRes: Int): @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(titleRes).uppercase(Locale.ROOT),
        modifier = Modifier.padding(16.dp),
        color = AppColors.Default,
        style = AppTextStyles.Heading.copy(fontWeight = FontWeight.Bold)
    )
}

private fun paddedTabIndicator(selectedIndex: Int, color: Color): @Composable TabIndicatorScope.() -> Unit = {
    TabRowDefaults.PrimaryIndicator(
        modifier = Modifier.tabIndicatorOffset(selectedIndex, matchContentSize = false).padding(horizontal = 16.dp),
        width = Dp.Unspecified,
        height = 3.dp,
        color = color,
        shape = RectangleShape
    )
}

private fun contentSizeTabIndicator(selectedIndex: Int): @Composable TabIndicatorScope.() -> Unit = {
    TabRowDefaults.PrimaryIndicator(
        modifier = Modifier.tabIndicatorOffset(selectedIndex, matchContentSize = true),
        width = Dp.Unspecified,
        height = 3.dp,
        color = AppColors.Default,
        shape = RectangleShape
    )
}

private fun narrowTabIndicator(selectedIndex: Int): @Composable TabIndicatorScope.() -> Unit = {
    TabRowDefaults.PrimaryIndicator(
        modifier = Modifier.tabIndicatorOffset(selectedIndex, matchContentSize = false).padding(horizontal = 4.dp),
        width = Dp.Unspecified,
        shape = RectangleShape
    )
}

private fun outlinedButtonLabel(value: Int): @Composable RowScope.() -> Unit = {
    Text(
        text = value.toString(),
        color = AppColors.Default,
        style = AppTextStyles.Button
    )
}

private fun cardNumber(value: Int): @Composable ColumnScope.() -> Unit = {
    Text(
        text = String.format("%02d", value),
        color = AppColors.Default,
        textAlign = TextAlign.Center,
        style = AppTextStyles.Button
    )
}

private fun gridItem(value: Int): @Composable LazyGridItemScope.() -> Unit = {
    val size = 16.dp
    GridItemContent(
        value,
        Modifier.clip(CornerShape(1, size)).fillMaxWidth().padding(bottom = size)
    )
}

private fun listItem(value: Int): @Composable LazyItemScope.() -> Unit = {
    ListItemContent(value)
}

private fun buttonLabel(labelRes: Int): @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(labelRes),
        style = AppTextStyles.Button
    )
}
