/*
 * Implements many small composable bodies and a few coroutine-context fold steps behind one
 * two-argument function type, with the constructor's variant choosing which branch runs. Most
 * branches take a Composer and a changed-flags Int, ask composer.shouldExecute whether to run,
 * then emit a single icon, text, divider or box through ComposeCompiled, or call skipToGroupEnd.
 * Other branches forward straight to a named composable, passing flags from
 * ComposeCompiled.updateChangedFlags(1). Variants 10 to 12 work on CoroutineContext values instead
 * of a composer.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.compose3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.compose.ComposeCompiled
import com.renneno.ecommerce.data.api.models.Product
import app.registration.RegistrationComposables
import theme.AppColors
import theme.AppScaffold
import pl.com.renneno.ecommerce.R
import kotlin.coroutines.CoroutineContext

/**
 * Shared lambda implementation; [variant] selects which content or fold step runs.
 */
class ComposeContentLambda(val variant: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded; only variant is stored, so both constructors give the same
     * behaviour for the same variant.
     */
    constructor(unused: Int, variant: Int) : this(variant)

    /**
     * Arguments arrive untyped and each branch casts them, so passing the wrong types for the
     * chosen variant throws ClassCastException. Every branch returns Unit except variants 10 to
     * 12, which return their fold result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Modifier is the empty companion object here, so each chain built from it carries only
        // the modifiers listed in that branch.
        val modifier = Modifier
        return when (variant) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // shouldExecute is told the parameters changed unless the two lowest flag bits
                // equal 2, and it also gets bit 0. For example, changed = 2 passes false and 0,
                // while changed = 1 passes true and 1; when it returns false the branch skips
                // instead of emitting.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The emoji's font size comes from ComposeCompiled.nonScaledSp(40, composer)
                    // rather than from a plain sp literal.
                    val fontSize = ComposeCompiled.nonScaledSp(40, composer)
                    ComposeCompiled.Text(
                        "\ud83c\udf81", Modifier.padding(bottom = 8.dp), 0L, null,
                        fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 262124
                    )
                } else {
                    // skipToGroupEnd keeps what this group emitted before instead of leaving it
                    // empty.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val painter = ComposeCompiled.painterResource(R.drawable.ic_cart_add, composer)
                    val tint = AppColors.Black
                    // The cart-add icon is drawn at 24dp and tinted with AppColors.Black rather
                    // than left at the default tint.
                    ComposeCompiled.Icon(painter, null, modifier.size(24.dp), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Passes 0 as the flags argument, whereas variant 9 calls the same composable
                    // with updateChangedFlags(1).
                    ComposeCompiled.RegistrationAfterOrderInfo(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // RegistrationComposables.contentLambda is passed as the content that
                    // AppScaffold.Scaffold lays out.
                    AppScaffold.Scaffold(RegistrationComposables.contentLambda, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Close icon at 24dp with a null content description.
                    ComposeCompiled.Icon(
                        ComposeCompiled.painterResource(R.drawable.ic_close, composer), null,
                        modifier.size(24.dp), 0L, composer, 440, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Unlike the close icon in variant 4, the clear icon gets a content
                    // description from R.string.filter_clear.
                    ComposeCompiled.Icon(
                        ComposeCompiled.painterResource(R.drawable.ic_clear, composer),
                        ComposeCompiled.stringResource(R.string.filter_clear, composer),
                        modifier.size(24.dp), 0L, composer, 392, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Padding comes before width and height, so the whole node is 36dp tall (4dp
                    // bar plus 16dp above and below). Clip and background come after the size, so
                    // the gray fill covers only the 64 by 4dp bar, rounded with a percent-based
                    // corner size.
                    ComposeCompiled.Box(
                        modifier.padding(vertical = 16.dp).width(64.dp).height(4.dp)
                            .clip(RoundedCornerShape(60))
                            .background(AppColors.Gray, RectangleShape),
                        composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ComposeCompiled.Icon(
                        ComposeCompiled.painterResource(R.drawable.ic_icon_trash, composer), null,
                        modifier.size(16.dp), 0L, composer, 440, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                // This branch only casts its arguments: p1 may be a null Product and p2 must be a
                // Function0. Nothing is rendered and Unit is returned.
                p1 as Product?
                p2 as Function0<*>
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                p2 as Int
                // No shouldExecute check here: the incoming Int is cast but not forwarded, and
                // updateChangedFlags(1) is passed instead.
                ComposeCompiled.RegistrationAfterOrderInfo(ComposeCompiled.updateChangedFlags(1), composer)
                Unit
            }
            10 -> {
                // Returns the Boolean accumulator unchanged; the element, which may be null, is
                // only cast.
                val result = p1 as Boolean
                p2 as CoroutineContext.Element?
                result
            }
            // CoroutineContext.plus replaces any existing element with the same key. Folding
            // elements a and b with different keys, starting from EmptyCoroutineContext, therefore
            // ends with a context holding both.
            11 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            // Same step as variant 11.
            12 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // One-dp divider coloured with AppColors.Divider.
                    ComposeCompiled.HorizontalDivider(null, 1f, AppColors.Divider, composer, 432, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val composer = p1 as Composer
                p2 as Int
                // Same forwarding pattern as variant 9, here for LoyaltyInfoBackground.
                ComposeCompiled.LoyaltyInfoBackground(ComposeCompiled.updateChangedFlags(1), composer)
                Unit
            }
            15 -> {
                val composer = p1 as Composer
                p2 as Int
                // Same forwarding pattern as variant 9, for LoyaltyInfoHeading.
                ComposeCompiled.LoyaltyInfoHeading(ComposeCompiled.updateChangedFlags(1), composer)
                Unit
            }
            16 -> {
                val composer = p1 as Composer
                p2 as Int
                // Same forwarding pattern as variant 9, for RulesSection.
                ComposeCompiled.RulesSection(ComposeCompiled.updateChangedFlags(1), composer)
                Unit
            }
            17 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Renders the same 24dp chevron as variant 23.
                    ComposeCompiled.Icon(
                        ComposeCompiled.painterResource(R.drawable.ic_chevron_down, composer), null,
                        modifier.size(24.dp), 0L, composer, 440, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Renders the same labelled back arrow as variant 27.
                    ComposeCompiled.Icon(
                        ComposeCompiled.painterResource(R.drawable.ic_arrow_back, composer),
                        ComposeCompiled.stringResource(R.string.general_back, composer),
                        modifier.size(24.dp), 0L, composer, 392, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val composer = p1 as Composer
                p2 as Int
                // Same forwarding pattern as variant 9, for VersionRow.
                ComposeCompiled.VersionRow(ComposeCompiled.updateChangedFlags(1), composer)
                Unit
            }
            20 -> {
                val composer = p1 as Composer
                p2 as Int
                // Same forwarding pattern as variant 9, for EmptyEventsState.
                ComposeCompiled.EmptyEventsState(ComposeCompiled.updateChangedFlags(1), composer)
                Unit
            }
            21 -> {
                val composer = p1 as Composer
                p2 as Int
                // Same forwarding pattern as variant 9, for LoyaltyPointsSection.
                ComposeCompiled.LoyaltyPointsSection(ComposeCompiled.updateChangedFlags(1), composer)
                Unit
            }
            22 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Matches variant 13 except that the colour is a literal Color value instead
                    // of AppColors.Divider.
                    ComposeCompiled.HorizontalDivider(null, 1f, Color(4293848817L), composer, 432, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ComposeCompiled.Icon(
                        ComposeCompiled.painterResource(R.drawable.ic_chevron_down, composer), null,
                        modifier.size(24.dp), 0L, composer, 440, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Size is applied before rotate, so the 16dp box turns 45 degrees
                    // counterclockwise about its centre, pointing the right arrow up and to the
                    // right.
                    val rotatedModifier = modifier.size(16.dp).rotate(-45.0f)
                    ComposeCompiled.Icon(
                        ComposeCompiled.painterResource(R.drawable.ic_arrow_right, composer), null,
                        rotatedModifier, 0L, composer, 56, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Passes null for the modifier and a fixed "Edit" description. Variant 28
                    // draws the same drawable at 17dp with no description and a black tint.
                    ComposeCompiled.Icon(
                        ComposeCompiled.painterResource(R.drawable.ic_edit_2, composer), "Edit",
                        null, 0L, composer, 56, 12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            26 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Calendar icon at 24dp, labelled with a fixed English description.
                    ComposeCompiled.Icon(
                        ComposeCompiled.painterResource(R.drawable.ic_menu_calendar, composer), "Open date picker",
                        modifier.size(24.dp), 0L, composer, 440, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            27 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Back arrow at 24dp, with its description taken from R.string.general_back.
                    ComposeCompiled.Icon(
                        ComposeCompiled.painterResource(R.drawable.ic_arrow_back, composer),
                        ComposeCompiled.stringResource(R.string.general_back, composer),
                        modifier.size(24.dp), 0L, composer, 392, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val painter = ComposeCompiled.painterResource(R.drawable.ic_edit_2, composer)
                    val tint = AppColors.Black
                    // Edit icon at 17dp, tinted with AppColors.Black.
                    ComposeCompiled.Icon(painter, null, modifier.size(17.dp), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Every variant outside 0 to 28, including negative values, falls through to
                // ReturnReasonsSectionTitle.
                val composer = p1 as Composer
                p2 as Int
                ComposeCompiled.ReturnReasonsSectionTitle(ComposeCompiled.updateChangedFlags(1), composer)
                Unit
            }
        }
    }
}
