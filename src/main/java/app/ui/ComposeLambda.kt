/*
 * Bundles thirty small Compose lambda bodies behind one two-argument function object, picking the
 * body by the index fixed at construction. Twenty-four bodies take a Composer and a changed-flags
 * integer. Most of those either emit a spacer, divider, icon or text or skip their group, while
 * one always emits a screen. Four map a position and a list item to an identifying value, one
 * takes a forecast and a page container, and the last turns a text field scroll position into a
 * two-element list. invoke() does all the casting, so callers must pass the argument types the
 * chosen index expects.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.ComposeCompiled
import com.renneno.ecommerce.data.api.models.CurrentForecast
import com.renneno.ecommerce.data.api.models.PageContainer
import kotlin.jvm.functions.Function2
import pl.com.renneno.ecommerce.R
import app.cart6.CartItem
import app.navigation.ProductStoreUiModel
import theme.AppColors
import theme.AppTextStyles

/**
 * intVal is a val, so one instance always runs the same private body. The Byte parameter keeps
 * this constructor's signature apart from the single-Int one.
 */
class ComposeLambda(val intVal: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) : Function2<Any?, Any?, Any?> {

    // Always creates the lambda with index 21; the argument is ignored.
    constructor(@Suppress("UNUSED_PARAMETER") index: Int) : this(21, 0)

    /**
     * Each branch casts both arguments before delegating, so a wrong or null argument throws. Any
     * index outside 0 to 28, negatives included, falls to invoke29 and its SaverScope cast.
     */
    override fun invoke(value1: Any?, value2: Any?): Any? {
        return when (intVal) {
            0 -> {
                invoke0(value1 as Composer, value2 as Int)
            }
            1 -> {
                invoke1(value1 as Composer, value2 as Int)
            }
            2 -> {
                invoke2(value1 as Composer, value2 as Int)
            }
            3 -> {
                invoke3(value1 as Composer, value2 as Int)
            }
            4 -> {
                invoke4(value1 as Composer, value2 as Int)
            }
            5 -> {
                invoke5(value1 as Composer, value2 as Int)
            }
            6 -> {
                invoke6(value1 as Int, value2 as ImageGalleryItemUiModel)
            }
            7 -> {
                invoke7(value1 as Int, value2 as InstagramFeedItemUiModel)
            }
            8 -> {
                invoke8(value1 as Composer, value2 as Int)
            }
            9 -> {
                invoke9(value1 as Int, value2 as CartItem)
            }
            10 -> {
                invoke10(value1 as Composer, value2 as Int)
            }
            11 -> {
                invoke11(value1 as Composer, value2 as Int)
            }
            12 -> {
                invoke12(value1 as Composer, value2 as Int)
            }
            13 -> {
                invoke13(value1 as Composer, value2 as Int)
            }
            14 -> {
                invoke14(value1 as Composer, value2 as Int)
            }
            15 -> {
                invoke15(value1 as Composer, value2 as Int)
            }
            16 -> {
                invoke16(value1 as Composer, value2 as Int)
            }
            17 -> {
                invoke17(value1 as Composer, value2 as Int)
            }
            18 -> {
                invoke18(value1 as Composer, value2 as Int)
            }
            19 -> {
                invoke19(value1 as Int, value2 as ProductStoreUiModel)
            }
            20 -> {
                invoke20(value1 as CurrentForecast, value2 as PageContainer)
            }
            21 -> {
                invoke21(value1 as Composer, value2 as Int)
            }
            22 -> {
                invoke22(value1 as Composer, value2 as Int)
            }
            23 -> {
                invoke23(value1 as Composer, value2 as Int)
            }
            24 -> {
                invoke24(value1 as Composer, value2 as Int)
            }
            25 -> {
                invoke25(value1 as Composer, value2 as Int)
            }
            26 -> {
                invoke26(value1 as Composer, value2 as Int)
            }
            27 -> {
                invoke27(value1 as Composer, value2 as Int)
            }
            28 -> {
                invoke28(value1 as Composer, value2 as Int)
            }
            else -> {
                invoke29(value1 as SaverScope, value2 as TextFieldScrollerPosition)
            }
        }
    }

    private fun invoke0(it: Composer, _char: Int): Unit {
        // The low bit of _char and the test that the low two bits are not exactly 2 decide whether
        // the content is emitted. For example, 3 and 1 pass, while 2 takes the skipToGroupEnd() branch.
        if (it.shouldExecute(_char and 3 != 2, _char and 1)) {
            ComposeCompiled.HorizontalDivider(null, 1f, Color(4293848817L), it, 432, 1)
        } else {
            // Skipping keeps the output this group produced last time instead of emitting the
            // divider again.
            it.skipToGroupEnd()
        }
    }

    private fun invoke1(it: Composer, _char: Int): Unit {
        if (it.shouldExecute(_char and 3 != 2, _char and 1)) {
            // invoke1, invoke3, invoke4 and invoke5 emit the same full-size white spacer, so an
            // edit to one does not reach the others.
            ComposeCompiled.Spacer(Modifier.fillMaxSize().background(AppColors.white), it, 6)
        } else {
            it.skipToGroupEnd()
        }
    }

    private fun invoke2(it: Composer, _char: Int): Unit {
        if (it.shouldExecute(_char and 3 != 2, _char and 1)) {
            // Same full-size spacer as the white variants, but filled with AppColors.Swatch4.
            ComposeCompiled.Spacer(Modifier.fillMaxSize().background(AppColors.Swatch4), it, 6)
        } else {
            it.skipToGroupEnd()
        }
    }

    private fun invoke3(it: Composer, _char: Int): Unit {
        if (it.shouldExecute(_char and 3 != 2, _char and 1)) {
            ComposeCompiled.Spacer(Modifier.fillMaxSize().background(AppColors.white), it, 6)
        } else {
            it.skipToGroupEnd()
        }
    }

    private fun invoke4(composer1: Composer, _char: Int): Unit {
        if (composer1.shouldExecute(_char and 3 != 2, _char and 1)) {
            ComposeCompiled.Spacer(Modifier.fillMaxSize().background(AppColors.white), composer1, 6)
        } else {
            composer1.skipToGroupEnd()
        }
    }

    private fun invoke5(it: Composer, _char: Int): Unit {
        if (it.shouldExecute(_char and 3 != 2, _char and 1)) {
            ComposeCompiled.Spacer(Modifier.fillMaxSize().background(AppColors.white), it, 6)
        } else {
            it.skipToGroupEnd()
        }
    }

    /**
     * The position is ignored, so the value depends on the gallery item's id alone, and two items
     * with one id yield the same value.
     */
    private fun invoke6(_int: Int, item: ImageGalleryItemUiModel): Int {
        return item.id
    }

    /**
     * Same rule for Instagram items: the position is dropped and the id returned.
     */
    private fun invoke7(_int: Int, it: InstagramFeedItemUiModel): Int {
        return it.id
    }

    private fun invoke8(composer: Composer, _char: Int): Unit {
        if (composer.shouldExecute(_char and 3 != 2, _char and 1)) {
            // Loads the drawable through the composer and draws it at 24dp in black with no
            // content description.
            val painter = ComposeCompiled.painterResource(R.drawable.ic_cart_add, composer)
            ComposeCompiled.Icon(painter, null, Modifier.size(24.dp), AppColors.black, composer, 3512, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Returns the position itself, so the value follows where a cart item sits, not which item it
     * is. For example, after the item at 0 is removed, the item that was at 1 yields 0.
     */
    private fun invoke9(_int: Int, @Suppress("UNUSED_PARAMETER") it: CartItem): Int {
        return _int
    }

    private fun invoke10(it: Composer, _char: Int): Unit {
        if (it.shouldExecute(_char and 3 != 2, _char and 1)) {
            // The chevron is turned a three-quarter turn clockwise, and its content description
            // reuses the coupon-code prompt string.
            ComposeCompiled.Icon(
                ComposeCompiled.painterResource(R.drawable.ic_chevron_down_2, it),
                ComposeCompiled.stringResource(R.string.cart_coupons_type_or_choose_code, it),
                Modifier.rotate(270.0f),
                0L,
                it,
                392,
                8
            )
        } else {
            it.skipToGroupEnd()
        }
    }

    private fun invoke11(it: Composer, _char: Int): Unit {
        if (it.shouldExecute(_char and 3 != 2, _char and 1)) {
            val painter = ComposeCompiled.painterResource(R.drawable.ic_close, it)
            val contentDescription = ComposeCompiled.stringResource(R.string.general_delete, it)
            // A 16dp close icon labelled with the delete string, unlike invoke13's unlabelled 24dp
            // white one.
            ComposeCompiled.Icon(painter, contentDescription, Modifier.size(16.dp), AppColors.black, it, 3464, 0)
        } else {
            it.skipToGroupEnd()
        }
    }

    private fun invoke12(it: Composer, _char: Int): Unit {
        if (it.shouldExecute(_char and 3 != 2, _char and 1)) {
            // Identical to invoke10, so changes to one must be copied by hand to the other.
            ComposeCompiled.Icon(
                ComposeCompiled.painterResource(R.drawable.ic_chevron_down_2, it),
                ComposeCompiled.stringResource(R.string.cart_coupons_type_or_choose_code, it),
                Modifier.rotate(270.0f),
                0L,
                it,
                392,
                8
            )
        } else {
            it.skipToGroupEnd()
        }
    }

    private fun invoke13(it: Composer, _char: Int): Unit {
        if (it.shouldExecute(_char and 3 != 2, _char and 1)) {
            val painter = ComposeCompiled.painterResource(R.drawable.ic_close, it)
            ComposeCompiled.Icon(painter, null, Modifier.size(24.dp), AppColors.white, it, 3512, 0)
        } else {
            it.skipToGroupEnd()
        }
    }

    private fun invoke14(composer: Composer, _char: Int): Unit {
        if (composer.shouldExecute(_char and 3 != 2, _char and 1)) {
            val text = ComposeCompiled.stringResource(R.string.cart_view_title, composer)
            // copy() returns a new style, so AppTextStyles.title keeps its own weight wherever
            // else it is used.
            val style = AppTextStyles.title.copy(fontWeight = FontWeight.ExtraBold)
            // Only the text, colour and style are given, and every other slot gets a null, zero or
            // false default.
            ComposeCompiled.Text(
                text, null, AppColors.black, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                style, composer, 384, 0, 131066
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun invoke15(composer: Composer, _char: Int): Unit {
        if (composer.shouldExecute(_char and 3 != 2, _char and 1)) {
            val painter = ComposeCompiled.painterResource(R.drawable.ic_menu_wishlist, composer)
            ComposeCompiled.Icon(painter, null, Modifier.size(24.dp), AppColors.black, composer, 3512, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun invoke16(it: Composer, _char: Int): Unit {
        if (it.shouldExecute(_char and 3 != 2, _char and 1)) {
            // Icons given 0L as their colour, like this trash icon, always pair it with a final
            // argument of 8. Icons with an explicit AppColors tint pass 0 there instead.
            ComposeCompiled.Icon(ComposeCompiled.painterResource(R.drawable.ic_icon_trash, it), null, Modifier.size(24.dp), 0L, it, 440, 8)
        } else {
            it.skipToGroupEnd()
        }
    }

    private fun invoke17(it: Composer, _char: Int): Unit {
        if (it.shouldExecute(_char and 3 != 2, _char and 1)) {
            // This search icon is 17dp rather than the 24dp used elsewhere, and it carries the
            // map-search string as its description.
            ComposeCompiled.Icon(
                ComposeCompiled.painterResource(R.drawable.ic_search, it),
                ComposeCompiled.stringResource(R.string.delivery_points_search_on_map, it),
                Modifier.size(17.dp),
                0L,
                it,
                392,
                8
            )
        } else {
            it.skipToGroupEnd()
        }
    }

    private fun invoke18(it: Composer, _char: Int): Unit {
        if (it.shouldExecute(_char and 3 != 2, _char and 1)) {
            ComposeCompiled.Icon(ComposeCompiled.painterResource(R.drawable.ic_my_location, it), null, Modifier.size(24.dp), 0L, it, 440, 8)
        } else {
            it.skipToGroupEnd()
        }
    }

    /**
     * Stores are keyed by their number (the wmsId), so two stores that share a number would share a key.
     */
    private fun invoke19(_int: Int, it: ProductStoreUiModel): String {
        return it.storeNumber
    }

    private fun invoke20(first: CurrentForecast, second: PageContainer): Unit {
    }

    /**
     * The FiltersColorScreen is emitted with no skip check, so it composes even when the shouldExecute() test
     * would have skipped it.
     */
    private fun invoke21(composer: Composer, _char: Int): Unit {
        // The flags passed on are computed from the constant 1, not from _char, so the caller's
        // changed flags never reach the screen.
        ComposeCompiled.FiltersColorScreen(composer, ComposeCompiled.updateChangedFlags(1))
    }

    private fun invoke22(it: Composer, _char: Int): Unit {
        if (it.shouldExecute(_char and 3 != 2, _char and 1)) {
            // The close drawable is reused here, but its description is the undo text rather than
            // a close label.
            ComposeCompiled.Icon(
                ComposeCompiled.painterResource(R.drawable.ic_close, it),
                ComposeCompiled.stringResource(R.string.general_undo, it),
                Modifier.size(24.dp),
                0L,
                it,
                392,
                8
            )
        } else {
            it.skipToGroupEnd()
        }
    }

    private fun invoke23(it: Composer, _char: Int): Unit {
        if (it.shouldExecute(_char and 3 != 2, _char and 1)) {
            // A 24dp back arrow described by the back string and given the default 0L colour.
            ComposeCompiled.Icon(
                ComposeCompiled.painterResource(R.drawable.ic_arrow_back, it),
                ComposeCompiled.stringResource(R.string.general_back, it),
                Modifier.size(24.dp),
                0L,
                it,
                392,
                8
            )
        } else {
            it.skipToGroupEnd()
        }
    }

    private fun invoke24(it: Composer, _char: Int): Unit {
        if (it.shouldExecute(_char and 3 != 2, _char and 1)) {
            val painter = ComposeCompiled.painterResource(R.drawable.ic_search, it)
            ComposeCompiled.Icon(
                painter,
                null,
                Modifier.padding(start = 8.dp).size(24.dp).padding(3.dp),
                AppColors.black,
                it,
                3512,
                0
            )
        } else {
            it.skipToGroupEnd()
        }
    }

    private fun invoke25(it: Composer, _char: Int): Unit {
        if (it.shouldExecute(_char and 3 != 2, _char and 1)) {
            val painter = ComposeCompiled.painterResource(R.drawable.ic_clear, it)
            // Padding after size shrinks the drawing area to 24 − 2 × 2.5 = 19dp inside the 24dp
            // box.
            ComposeCompiled.Icon(painter, null, Modifier.size(24.dp).padding(2.5.dp), AppColors.black, it, 3512, 0)
        } else {
            it.skipToGroupEnd()
        }
    }

    private fun invoke26(it: Composer, _char: Int): Unit {
        if (it.shouldExecute(_char and 3 != 2, _char and 1)) {
            // Same 18dp-inside-24dp layout with 8dp of leading space as invoke24. The two bodies
            // are separate copies, so an edit to one does not reach the other.
            val painter = ComposeCompiled.painterResource(R.drawable.ic_search, it)
            ComposeCompiled.Icon(
                painter,
                null,
                Modifier.padding(start = 8.dp).size(24.dp).padding(3.dp),
                AppColors.black,
                it,
                3512,
                0
            )
        } else {
            it.skipToGroupEnd()
        }
    }

    private fun invoke27(it: Composer, _char: Int): Unit {
        if (it.shouldExecute(_char and 3 != 2, _char and 1)) {
            // Same 19dp layout as invoke25, but with the 0L colour and the history-clear text as
            // its description.
            ComposeCompiled.Icon(
                ComposeCompiled.painterResource(R.drawable.ic_clear, it),
                ComposeCompiled.stringResource(R.string.taxonomy_history_clear, it),
                Modifier.size(24.dp).padding(2.5.dp),
                0L,
                it,
                392,
                8
            )
        } else {
            it.skipToGroupEnd()
        }
    }

    private fun invoke28(it: Composer, _char: Int): Unit {
        if (it.shouldExecute(_char and 3 != 2, _char and 1)) {
            ComposeCompiled.Icon(
                ComposeCompiled.painterResource(R.drawable.ic_scanner, it),
                ComposeCompiled.stringResource(R.string.scanner_title, it),
                Modifier.padding(end = 8.dp).size(24.dp),
                0L,
                it,
                392,
                8
            )
        } else {
            it.skipToGroupEnd()
        }
    }

    // The first argument is only type-checked; the result depends on the state and its orientation.
    private fun invoke29(@Suppress("UNUSED_PARAMETER") receiver: SaverScope, state: TextFieldScrollerPosition): Any? {
        // The result depends on the state's offset and on whether its orientation is Vertical.
        return listOf(
            state.offset,
            state.orientation == Orientation.Vertical
        )
    }
}
