/*
 * Draws the quantity line of a returned product inside a Row, written in the Compose runtime's
 * compiled calling form. It shows the formatted quantity and, only when the product has a
 * non-blank size, two 8 dp spacers around a vertically centred "|" followed by the formatted size.
 * selectionMode only chooses which group keys the size section uses, so the two variants keep
 * separate composition groups.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.rma2

import androidx.compose.foundation.layout.RowScope as RowContentScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer as ComposerHandle
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ComposeCompiled
import theme.AppColors
import theme.AppTextStyles
import com.renneno.ecommerce.ui.modules.account.rma.RmaOrderProduct
import pl.com.renneno.ecommerce.R

class ProductQuantityContent(
    val product: RmaOrderProduct,
    val selectionMode: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Each variant uses its own group keys for the optional size section.
        val sizeGroupKey: Int
        val noSizeGroupKey: Int
        when (selectionMode) {
            0 -> {
                sizeGroupKey = 1567588023
                noSizeGroupKey = 1562287922
            }

            else -> {
                sizeGroupKey = 209928974
                noSizeGroupKey = 202364137
            }
        }
        val modifier = Modifier
        val rowScope = scope as RowContentScope
        val composerHandle = composer as ComposerHandle
        var changedFlags = changed as Int
        // When the caller has not said whether the Row scope changed, the composer is asked: 4
        // marks it changed, 2 unchanged.
        if ((changedFlags and 6) == 0) {
            changedFlags = changedFlags or if (composerHandle.changed(rowScope)) 4 else 2
        }
        // Work is skipped only when the masked flags equal 18 and the composer allows it; a caller
        // passing 0 ends with flags 2 or 4, never 18, so that call always draws.
        if (composerHandle.shouldExecute((changedFlags and 0x13) != 18, changedFlags and 1)) {
            val quantity = product.quantity
            val size = product.size
            val quantityText = ComposeCompiled.stringResource(
                R.string.cart_overview_product_quantity,
                arrayOf<Any?>(quantity),
                composerHandle,
            )
            val bodyStyle = AppTextStyles.bodyMedium
            val textColor = AppColors.Black
            ComposeCompiled.Text(
                quantityText, null, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                bodyStyle, composerHandle, 384, 0, 131066,
            )
            // Null, empty and whitespace-only sizes all take the no-size branch.
            if (size.isNullOrBlank().not()) {
                // Each branch opens a group under its own key so the composer can tell the
                // with-size and without-size layouts apart when the size appears or disappears.
                composerHandle.startReplaceGroup(sizeGroupKey)
                val spacing = 8f
                ComposeCompiled.Spacer(modifier.width(spacing.dp), composerHandle, 0)
                val separatorStyle = AppTextStyles.labelLarge
                val alignment = Alignment.CenterVertically
                // Modifier.align exists only in RowScope, which is why the scope parameter is cast
                // to it.
                ComposeCompiled.Text(
                    "|", with(rowScope) { Modifier.align(alignment) }, textColor, null, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, separatorStyle, composerHandle, 390, 0, 131064,
                )
                ComposeCompiled.Spacer(modifier.width(spacing.dp), composerHandle, 0)
                ComposeCompiled.Text(
                    ComposeCompiled.stringResource(R.string.order_details_product_size, arrayOf<Any?>(size), composerHandle),
                    null, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    bodyStyle, composerHandle, 384, 0, 131066,
                )
            } else {
                // The empty group keeps the single endReplaceGroup below balanced in both
                // branches.
                composerHandle.startReplaceGroup(noSizeGroupKey)
            }
            composerHandle.endReplaceGroup()
        } else {
            // Skipping keeps what was drawn in the previous composition.
            composerHandle.skipToGroupEnd()
        }
        return Unit
    }
}
