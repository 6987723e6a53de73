/*
 * Implements many small lambdas as one function class that branches on a fixed case index.
 * Composable cases cast the first argument to Composer and the second to change flags, then emit
 * an icon, text or shared block, or skip the group. The other cases are plain helpers: equality,
 * reading a holder reference, incrementing, reading scroll or sheet state, intrinsic measurement,
 * building a license from JSON and saving date picker state to a list. Callers must pass argument
 * types that match the chosen index, or the casts throw.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.unit.dp
import app.compose.ComposeCompiled
import com.mikepenz.aboutlibraries.entity.License
import org.json.JSONObject
import pl.com.renneno.ecommerce.R
import state.ReferenceHolder
import theme.AppColors
import widgets.JsonReads
import widgets.StaticBlocks

/**
 * The case index is fixed at construction, so each instance always runs the same body.
 */
class ComposeLambda(val caseIndex: Int) : (Any?, Any?) -> Any? {
    /**
     * The first value is dropped, and only the second becomes the case index.
     */
    constructor(i: Int, i1: Int): this(i1)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifier = Modifier
        // Each index selects one of the lambda bodies merged into this class.
        return when (caseIndex) {
            // shouldExecute gets false when the low two change bits equal 2 (nothing reported as
            // changed), which lets the composer skip; the same check repeats in each composable
            // case.
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ComposeCompiled.Icon(
                        ComposeCompiled.painterResource(R.drawable.ic_cart_add, composer),
                        ComposeCompiled.stringResource(R.string.product_cart, composer), null, 0L, composer, 8, 12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // With size 40 dp the play icon is larger than the 24 dp icons used in the
                    // other cases.
                    ComposeCompiled.Icon(
                        ComposeCompiled.painterResource(R.drawable.ic_product_play, composer), null,
                        modifier.size(40.dp), 0L, composer, 440, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                // Each wrapped composable receives updated change flags of 1, and only the
                // composer is taken from the arguments.
                EmptyAvailabilityKt.EmptyAvailability(ComposeCompiled.updateChangedFlags(1), p1 as Composer)
                Unit
            }
            3 -> {
                // Returns a Boolean, not Unit: true when both arguments are equal.
                p1 == p2
            }
            4 -> {
                (p2 as ReferenceHolder).ref.get()
            }
            // Increments an Int by one, for example 4 becomes 5; any other argument type throws on
            // the cast.
            5 -> {
                (p1 as Int) + 1
            }
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The size is 40 non-scaled sp, so the system font scale does not enlarge this
                    // character.
                    val fontSize = ComposeCompiled.nonScaledSp(40, composer)
                    ComposeCompiled.Text(
                        "\ud83d\ude13", Modifier.padding(bottom = 16.dp), 0L, null,
                        fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 262124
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
                    val painter = ComposeCompiled.painterResource(R.drawable.ic_arrow_right, composer)
                    val tint = AppColors.textPrimary
                    // Size 24 dp comes before padding 4 dp, so the icon draws in the inner 16 dp
                    // of a 24 dp box.
                    ComposeCompiled.Icon(painter, null, modifier.size(24.dp).padding(4.dp), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val fontSize = ComposeCompiled.nonScaledSp(40, composer)
                    ComposeCompiled.Text(
                        "\ud83d\udceb", Modifier.padding(bottom = 16.dp), 0L, null,
                        fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 262124
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                ComposeCompiled.SectionTitle(ComposeCompiled.updateChangedFlags(1), p1 as Composer)
                Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val painter = ComposeCompiled.painterResource(R.drawable.ic_arrow_back, composer)
                    val tint = AppColors.textPrimary
                    // Same as case 7 but with the back arrow and no padding, so the icon fills the
                    // full 24 dp.
                    ComposeCompiled.Icon(painter, null, modifier.size(24.dp), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // No modifier is passed here, so the icon keeps the default size from
                    // ComposeCompiled.Icon.
                    ComposeCompiled.Icon(
                        ComposeCompiled.painterResource(R.drawable.ic_percent, composer), null, null, AppColors.textPrimary,
                        composer, 3128, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Emits nothing; it only skips the group when nothing changed.
                if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                (p2 as ScrollState).value
            }
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val painter = ComposeCompiled.painterResource(R.drawable.ic_arrow_right, composer)
                    val tint = AppColors.textPrimary
                    // Same body as case 7.
                    ComposeCompiled.Icon(painter, null, modifier.size(24.dp).padding(4.dp), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                ComposeCompiled.EmptyReviewState(ComposeCompiled.updateChangedFlags(1), p1 as Composer)
                Unit
            }
            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ComposeCompiled.Icon(
                        ComposeCompiled.painterResource(R.drawable.ic_close, composer),
                        ComposeCompiled.stringResource(R.string.general_undo, composer), modifier.size(24.dp), 0L,
                        composer, 392, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val painter = ComposeCompiled.painterResource(R.drawable.ic_face_smile, composer)
                    val tint = AppColors.textPrimary
                    ComposeCompiled.Icon(
                        painter, null,
                        Modifier.padding(bottom = 8.dp).size(24.dp), tint,
                        composer, 3512, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                StaticBlocks.block(ComposeCompiled.updateChangedFlags(1), p1 as Composer)
                Unit
            }
            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ComposeCompiled.Icon(
                        ComposeCompiled.painterResource(R.drawable.ic_face_frown, composer), null, null, AppColors.textPrimary,
                        composer, 3128, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val json = p1 as JSONObject
                val key = p2 as String
                // getString throws when "name" is missing, whereas the other fields may be absent
                // and become null.
                val name = json.getString("name")
                val url = JsonReads.stringOrNull("url", json)
                val year = JsonReads.stringOrNull("year", json)
                val spdxId = JsonReads.stringOrNull("spdxId", json)
                val content = JsonReads.stringOrNull("content", json)
                // The second lambda argument is stored as the last field of the License.
                License(name, url, year, spdxId, content, key)
            }
            21 -> {
                // Builds a five-element list in a fixed order: selected date, displayed month,
                // year range start, year range end, display mode (the date picker state's Saver).
                val state = p2 as DatePickerState
                // The year range is split into its start and inclusive end so the list holds only
                // plain values.
                val range = state.yearRange
                listOf(
                    state.selectedDateMillis,
                    state.displayedMonthMillis,
                    range.start,
                    range.endInclusive,
                    state.displayMode.value,
                )
            }
            22 -> {
                (p1 as IntrinsicMeasurable).minIntrinsicWidth(p2 as Int)
            }
            23 -> {
                (p1 as IntrinsicMeasurable).maxIntrinsicWidth(p2 as Int)
            }
            24 -> {
                (p1 as IntrinsicMeasurable).minIntrinsicHeight(p2 as Int)
            }
            25 -> {
                (p1 as IntrinsicMeasurable).maxIntrinsicHeight(p2 as Int)
            }
            26 -> {
                (p2 as SheetState).currentValue
            }
            27 -> {
                (p1 as IntrinsicMeasurable).maxIntrinsicHeight(p2 as Int)
            }
            28 -> {
                (p1 as IntrinsicMeasurable).maxIntrinsicWidth(p2 as Int)
            }
            else -> {
                (p1 as IntrinsicMeasurable).minIntrinsicWidth(p2 as Int)
            }
        }
    }
}
