package app.callbacks

import androidx.compose.material3.SheetState
import com.renneno.ecommerce.ui.modules.account.orders.addreview.AddReviewComposables
import com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.SelectProductsComposables
import foundation.ScrollValueState
import layout.LayoutModifiers
import layout.Sizes
import licenses.License
import material.IconViews
import material.SliderValueState
import material.TextViews
import measure.IntrinsicSizes
import modifier.Modifiers
import org.json.JSONObject
import pl.com.renneno.ecommerce.R
import runtime.ComposeHelpers
import runtime.Composer
import runtime.SnapshotState
import state.ReferenceHolder
import theme.Palette
import tracks.TrackPosition
import widgets.FontSizes
import widgets.JsonReads
import widgets.Painters
import widgets.StaticBlocks
import widgets.Strings

/**
 * One invocable that serves many bodies. caseIndex picks the body, and the meaning and type of p1
 * and p2 depend on the case. A wrong type throws ClassCastException.
 */
class ComposeLambda(val caseIndex: Int) : (Any?, Any?) -> Any? {
    /**
     * The first argument is ignored, and only i1 becomes caseIndex.
     */
    constructor(i: Int, i1: Int): this(i1)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifier = Modifiers.EMPTY
        // Each index selects one of the lambda bodies merged into this class.
        return when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Whether to render depends on bit 0 of changed and on whether the low two bits
                // equal 2. When rendering is skipped, skipToGroupEnd keeps the group structure
                // consistent.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconViews.icon(
                        Painters.painterResource(R.drawable.ic_cart_add, 0, composer),
                        Strings.stringResource(R.string.product_cart, composer), null, 0L, composer, 8, 12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconViews.icon(
                        Painters.painterResource(R.drawable.ic_product_play, 0, composer), null,
                        Sizes.size(modifier, 40f), 0L, composer, 440, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                // p2 is unused here, and the changed flags passed on are always
                // updateChangedFlags(1).
                EmptyAvailabilityKt.EmptyAvailability(ComposeHelpers.updateChangedFlags(1), p1 as Composer)
                Unit
            }
            3 -> {
                // Compares the two arguments with equals and returns a Boolean.
                p1 == p2
            }
            // Reads the current value held by the reference. p1 is unused.
            4 -> {
                (p2 as ReferenceHolder).ref.get()
            }
            // Returns p1 plus one, so p1 must be an Int.
            5 -> {
                (p1 as Int) + 1
            }
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val fontSize = FontSizes.textSize(40, composer)
                    // The glyph is drawn at textSize(40) and padded by 16 on one side.
                    TextViews.text(
                        "\ud83d\ude13", LayoutModifiers.padding(Modifiers.EMPTY, 0.0f, 0.0f, 0.0f, 16f, 7), 0L, null,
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
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = Painters.painterResource(R.drawable.ic_arrow_right, 0, composer)
                    val tint = Palette.foreground
                    // Cases 7 and 14 draw the same icon. Editing one does not change the other.
                    IconViews.icon(painter, null, LayoutModifiers.paddingAll(Sizes.size(modifier, 24f), 4f), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val fontSize = FontSizes.textSize(40, composer)
                    // Same layout as case 6 with a different glyph.
                    TextViews.text(
                        "\ud83d\udceb", LayoutModifiers.padding(Modifiers.EMPTY, 0.0f, 0.0f, 0.0f, 16f, 7), 0L, null,
                        fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 262124
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                SelectProductsComposables.SectionTitle(ComposeHelpers.updateChangedFlags(1), p1 as Composer)
                Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = Painters.painterResource(R.drawable.ic_arrow_back, 0, composer)
                    val tint = Palette.iconTint
                    IconViews.icon(painter, null, Sizes.size(modifier, 24f), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconViews.icon(
                        Painters.painterResource(R.drawable.ic_percent, 0, composer), null, null, Palette.iconTint,
                        composer, 3128, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Case 12 draws nothing, so its only effect is skipToGroupEnd when rendering is
            // skipped.
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Returns the scroll state's current value. p1 is unused.
            13 -> {
                (p2 as ScrollValueState).currentValue()
            }
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = Painters.painterResource(R.drawable.ic_arrow_right, 0, composer)
                    val tint = Palette.foreground
                    IconViews.icon(painter, null, LayoutModifiers.paddingAll(Sizes.size(modifier, 24f), 4f), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                AddReviewComposables.EmptyReviewState(ComposeHelpers.updateChangedFlags(1), p1 as Composer)
                Unit
            }
            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconViews.icon(
                        Painters.painterResource(R.drawable.ic_close, 0, composer),
                        Strings.stringResource(R.string.general_undo, composer), Sizes.size(modifier, 24f), 0L,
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
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = Painters.painterResource(R.drawable.ic_face_smile, 0, composer)
                    val tint = Palette.iconTint
                    IconViews.icon(
                        painter, null,
                        Sizes.size(LayoutModifiers.padding(Modifiers.EMPTY, 0.0f, 0.0f, 0.0f, 8f, 7), 24f), tint,
                        composer, 3512, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                StaticBlocks.block(ComposeHelpers.updateChangedFlags(1), p1 as Composer)
                Unit
            }
            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconViews.icon(
                        Painters.painterResource(R.drawable.ic_face_frown, 0, composer), null, null, Palette.iconTint,
                        composer, 3128, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Only name is required, and getString throws JSONException if it is absent. The other
            // fields may be null. The key comes from p2 and is stored last.
            20 -> {
                val json = p1 as JSONObject
                val key = p2 as String
                val name = json.getString("name")
                val url = JsonReads.stringOrNull("url", json)
                val year = JsonReads.stringOrNull("year", json)
                val spdxId = JsonReads.stringOrNull("spdxId", json)
                val content = JsonReads.stringOrNull("content", json)
                License(name, url, year, spdxId, content, key)
            }
            21 -> {
                // Builds a five-element list in a fixed order: primary value, track position,
                // range start, range end, secondary value. extraState must be a SnapshotState
                // holding a TrackPosition.
                val state = p2 as SliderValueState
                val range = state.valueRange
                listOf(
                    state.primaryValue(),
                    ((state.extraState as SnapshotState).getValue() as TrackPosition).position,
                    range.start,
                    range.endInclusive,
                    state.secondaryValue(),
                )
            }
            // Cases 22 to 25 map to the four intrinsic measures. Cases 27 and 28 repeat 25 and 23,
            // and any other index, including anything above 28, falls back to minIntrinsicWidth.
            22 -> {
                (p1 as IntrinsicSizes).minIntrinsicWidth(p2 as Int)
            }
            23 -> {
                (p1 as IntrinsicSizes).maxIntrinsicWidth(p2 as Int)
            }
            24 -> {
                (p1 as IntrinsicSizes).minIntrinsicHeight(p2 as Int)
            }
            25 -> {
                (p1 as IntrinsicSizes).maxIntrinsicHeight(p2 as Int)
            }
            // Returns the sheet's current value. p1 is unused.
            26 -> {
                (p2 as SheetState).currentValue
            }
            27 -> {
                (p1 as IntrinsicSizes).maxIntrinsicHeight(p2 as Int)
            }
            28 -> {
                (p1 as IntrinsicSizes).maxIntrinsicWidth(p2 as Int)
            }
            else -> {
                (p1 as IntrinsicSizes).minIntrinsicWidth(p2 as Int)
            }
        }
    }
}
