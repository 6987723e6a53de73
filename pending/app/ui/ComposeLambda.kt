package app.ui

import androidx.compose.foundation.gestures.Orientation
import com.renneno.ecommerce.data.api.models.CurrentForecast
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.modules.account.personalization.filters.color.FiltersColorScreenKt
import kotlin.jvm.functions.Function2
import pl.com.renneno.ecommerce.R
import app.cart6.CartItem
import app.navigation.ProductStoreUiModel
import theme.AppColors
import theme.AppTextStyles
import app.util.da_2
import app.util.ea

/**
 * Several unrelated lambdas share this one class, and intVal picks which body runs. Each branch
 * casts both arguments to that body's types, so passing the wrong pair for an index throws
 * ClassCastException.
 */
class ComposeLambda(val intVal: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) : Function2<Any?, Any?, Any?> {

    // Always creates the lambda with index 21; the argument is ignored.
    constructor(@Suppress("UNUSED_PARAMETER") index: Int) : this(21, 0)

    /**
     * Any intVal outside 0..28 falls through to invoke29, so a new body added past the end must
     * get its own branch or it will be routed there.
     */
    override fun invoke(value1: Any?, value2: Any?): Any? {
        return when (intVal) {
            0 -> {
                invoke0(value1 as r5.n_2, value2 as Int)
            }
            1 -> {
                invoke1(value1 as r5.n_2, value2 as Int)
            }
            2 -> {
                invoke2(value1 as r5.n_2, value2 as Int)
            }
            3 -> {
                invoke3(value1 as r5.n_2, value2 as Int)
            }
            4 -> {
                invoke4(value1 as r5.n_2, value2 as Int)
            }
            5 -> {
                invoke5(value1 as r5.n_2, value2 as Int)
            }
            6 -> {
                invoke6(value1 as Int, value2 as ImageGalleryItemUiModel)
            }
            7 -> {
                invoke7(value1 as Int, value2 as InstagramFeedItemUiModel)
            }
            8 -> {
                invoke8(value1 as r5.n_2, value2 as Int)
            }
            9 -> {
                invoke9(value1 as Int, value2 as CartItem)
            }
            10 -> {
                invoke10(value1 as r5.n_2, value2 as Int)
            }
            11 -> {
                invoke11(value1 as r5.n_2, value2 as Int)
            }
            12 -> {
                invoke12(value1 as r5.n_2, value2 as Int)
            }
            13 -> {
                invoke13(value1 as r5.n_2, value2 as Int)
            }
            14 -> {
                invoke14(value1 as r5.n_2, value2 as Int)
            }
            15 -> {
                invoke15(value1 as r5.n_2, value2 as Int)
            }
            16 -> {
                invoke16(value1 as r5.n_2, value2 as Int)
            }
            17 -> {
                invoke17(value1 as r5.n_2, value2 as Int)
            }
            18 -> {
                invoke18(value1 as r5.n_2, value2 as Int)
            }
            19 -> {
                invoke19(value1 as Int, value2 as ProductStoreUiModel)
            }
            20 -> {
                invoke20(value1 as CurrentForecast, value2 as PageContainer)
            }
            21 -> {
                invoke21(value1 as r5.n_2, value2 as Int)
            }
            22 -> {
                invoke22(value1 as r5.n_2, value2 as Int)
            }
            23 -> {
                invoke23(value1 as r5.n_2, value2 as Int)
            }
            24 -> {
                invoke24(value1 as r5.n_2, value2 as Int)
            }
            25 -> {
                invoke25(value1 as r5.n_2, value2 as Int)
            }
            26 -> {
                invoke26(value1 as r5.n_2, value2 as Int)
            }
            27 -> {
                invoke27(value1 as r5.n_2, value2 as Int)
            }
            28 -> {
                invoke28(value1 as r5.n_2, value2 as Int)
            }
            else -> {
                invoke29(value1 as d6.b_2, value2 as c5.m1_2)
            }
        }
    }

    private fun invoke0(it: r5.n_2, _char: Int): Unit {
        // The low bit of _char and the test that the low two bits are not exactly 2 decide whether
        // the content is emitted. For example, 3 and 1 pass, while 2 takes the R() branch.
        if (it.O(_char and 1, _char and 3 != 2)) {
            o5.s4_2.d(null, 1, n6.i0_2.d(4293848817L), it, 432, 1)
        } else {
            // When the check fails, this branch runs instead of emitting anything.
            it.R()
        }
    }

    private fun invoke1(it: r5.n_2, _char: Int): Unit {
        if (it.O(_char and 1, _char and 3 != 2)) {
            t4.o_2.a(n4.g_2.f(t4.w1_2.c, AppColors.white, n6.i0_2.a), it, 6)
        } else {
            it.R()
        }
    }

    private fun invoke2(it: r5.n_2, _char: Int): Unit {
        if (it.O(_char and 1, _char and 3 != 2)) {
            t4.o_2.a(n4.g_2.f(t4.w1_2.c, AppColors.swatch4, n6.i0_2.a), it, 6)
        } else {
            it.R()
        }
    }

    private fun invoke3(it: r5.n_2, _char: Int): Unit {
        if (it.O(_char and 1, _char and 3 != 2)) {
            t4.o_2.a(n4.g_2.f(t4.w1_2.c, AppColors.white, n6.i0_2.a), it, 6)
        } else {
            it.R()
        }
    }

    private fun invoke4(composer1: r5.n_2, _char: Int): Unit {
        if (composer1.O(_char and 1, _char and 3 != 2)) {
            t4.o_2.a(n4.g_2.f(t4.w1_2.c, AppColors.white, n6.i0_2.a), composer1, 6)
        } else {
            composer1.R()
        }
    }

    private fun invoke5(it: r5.n_2, _char: Int): Unit {
        if (it.O(_char and 1, _char and 3 != 2)) {
            t4.o_2.a(n4.g_2.f(t4.w1_2.c, AppColors.white, n6.i0_2.a), it, 6)
        } else {
            it.R()
        }
    }

    /**
     * This keys gallery items by their id, and the Int argument is ignored.
     */
    private fun invoke6(_int: Int, item: ImageGalleryItemUiModel): Long {
        return item.id
    }

    /**
     * This keys feed items by their id, and the Int argument is ignored.
     */
    private fun invoke7(_int: Int, it: InstagramFeedItemUiModel): Long {
        return it.id
    }

    private fun invoke8(composer: r5.n_2, _char: Int): Unit {
        if (composer.O(_char and 1, _char and 3 != 2)) {
            val painter = da_2.e(R.drawable.ic_cart_add, 0, composer)
            // The icon is 24 units square and black, with no content description.
            o5.y2.a(painter, null, t4.w1_2.n(g6.l_2.b, 24f), AppColors.black, composer, 3512, 0)
        } else {
            composer.R()
        }
    }

    /**
     * The position is returned as the key, so the key for an item changes whenever it moves in the
     * list.
     */
    private fun invoke9(_int: Int, @Suppress("UNUSED_PARAMETER") it: CartItem): Int {
        return _int
    }

    /**
     * The chevron is rotated 270 degrees. Branch 12 is an identical copy, so keep the two in step
     * if either changes.
     */
    private fun invoke10(it: r5.n_2, _char: Int): Unit {
        if (it.O(_char and 1, _char and 3 != 2)) {
            o5.y2.a(
                da_2.e(R.drawable.ic_chevron_down_2, 0, it),
                ea.d(R.string.cart_coupons_type_or_choose_code, it),
                k6.e_2.h(g6.l_2.b, 270.0f),
                0L,
                it,
                392,
                8
            )
        } else {
            it.R()
        }
    }

    private fun invoke11(it: r5.n_2, _char: Int): Unit {
        if (it.O(_char and 1, _char and 3 != 2)) {
            val painter = da_2.e(R.drawable.ic_close, 0, it)
            val contentDescription = ea.d(R.string.general_delete, it)
            // The close icon is 16 units and black, and it uses the delete label as its
            // description.
            o5.y2.a(painter, contentDescription, t4.w1_2.n(g6.l_2.b, 16f), AppColors.black, it, 3464, 0)
        } else {
            it.R()
        }
    }

    private fun invoke12(it: r5.n_2, _char: Int): Unit {
        if (it.O(_char and 1, _char and 3 != 2)) {
            o5.y2.a(
                da_2.e(R.drawable.ic_chevron_down_2, 0, it),
                ea.d(R.string.cart_coupons_type_or_choose_code, it),
                k6.e_2.h(g6.l_2.b, 270.0f),
                0L,
                it,
                392,
                8
            )
        } else {
            it.R()
        }
    }

    private fun invoke13(it: r5.n_2, _char: Int): Unit {
        if (it.O(_char and 1, _char and 3 != 2)) {
            val painter = da_2.e(R.drawable.ic_close, 0, it)
            // This draws the same close glyph as branch 11, but at 24 units and in white, with no
            // description.
            o5.y2.a(painter, null, t4.w1_2.n(g6.l_2.b, 24f), AppColors.white, it, 3512, 0)
        } else {
            it.R()
        }
    }

    private fun invoke14(composer: r5.n_2, _char: Int): Unit {
        if (composer.O(_char and 1, _char and 3 != 2)) {
            val text = ea.d(R.string.cart_view_title, composer)
            // This copies the title style and changes a single field. The final mask argument says
            // which of the other parameters are left at their defaults.
            val style = q7.w0_2.a(
                AppTextStyles.title, 0L, 0L, u7.p_2.C0, null, 0L, null, 0, 0L, null, null, 0,
                16777211
            )
            o5.w6_2.b(
                text, null, AppColors.black, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                style, composer, 384, 0, 131066
            )
        } else {
            composer.R()
        }
    }

    private fun invoke15(composer: r5.n_2, _char: Int): Unit {
        if (composer.O(_char and 1, _char and 3 != 2)) {
            val painter = da_2.e(R.drawable.ic_menu_wishlist, 0, composer)
            o5.y2.a(painter, null, t4.w1_2.n(g6.l_2.b, 24f), AppColors.black, composer, 3512, 0)
        } else {
            composer.R()
        }
    }

    private fun invoke16(it: r5.n_2, _char: Int): Unit {
        if (it.O(_char and 1, _char and 3 != 2)) {
            // The trash icon passes 0L for its colour, so it keeps the default tint.
            o5.y2.a(da_2.e(R.drawable.ic_icon_trash, 0, it), null, t4.w1_2.n(g6.l_2.b, 24f), 0L, it, 440, 8)
        } else {
            it.R()
        }
    }

    private fun invoke17(it: r5.n_2, _char: Int): Unit {
        if (it.O(_char and 1, _char and 3 != 2)) {
            // The search icon is 17 units, which is smaller than the 24 units used by the other
            // icons here.
            o5.y2.a(
                da_2.e(R.drawable.ic_search, 0, it),
                ea.d(R.string.delivery_points_search_on_map, it),
                t4.w1_2.n(g6.l_2.b, 17f),
                0L,
                it,
                392,
                8
            )
        } else {
            it.R()
        }
    }

    private fun invoke18(it: r5.n_2, _char: Int): Unit {
        if (it.O(_char and 1, _char and 3 != 2)) {
            o5.y2.a(da_2.e(R.drawable.ic_my_location, 0, it), null, t4.w1_2.n(g6.l_2.b, 24f), 0L, it, 440, 8)
        } else {
            it.R()
        }
    }

    /**
     * Stores are keyed by wmsId, so two stores that share a wmsId would share a key.
     */
    private fun invoke19(_int: Int, it: ProductStoreUiModel): String {
        return it.wmsId
    }

    /**
     * This callback accepts a forecast and a page container and ignores both.
     */
    private fun invoke20(first: CurrentForecast, second: PageContainer): Unit {
    }

    /**
     * The FiltersColorScreen is emitted with no skip check, so it composes even when the O() test
     * would have skipped it.
     */
    private fun invoke21(composer: r5.n_2, _char: Int): Unit {
        FiltersColorScreenKt.FiltersColorScreen(r5.i_2.A(1), composer)
    }

    private fun invoke22(it: r5.n_2, _char: Int): Unit {
        if (it.O(_char and 1, _char and 3 != 2)) {
            o5.y2.a(
                da_2.e(R.drawable.ic_close, 0, it),
                ea.d(R.string.general_undo, it),
                t4.w1_2.n(g6.l_2.b, 24f),
                0L,
                it,
                392,
                8
            )
        } else {
            it.R()
        }
    }

    private fun invoke23(it: r5.n_2, _char: Int): Unit {
        if (it.O(_char and 1, _char and 3 != 2)) {
            o5.y2.a(
                da_2.e(R.drawable.ic_arrow_back, 0, it),
                ea.d(R.string.general_back, it),
                t4.w1_2.n(g6.l_2.b, 24f),
                0L,
                it,
                392,
                8
            )
        } else {
            it.R()
        }
    }

    private fun invoke24(it: r5.n_2, _char: Int): Unit {
        if (it.O(_char and 1, _char and 3 != 2)) {
            val painter = da_2.e(R.drawable.ic_search, 0, it)
            // The search icon gets 8 units of start padding, is sized to 24 units, and then gets 3
            // units of inner padding. Branch 26 repeats this exactly.
            o5.y2.a(
                painter,
                null,
                t4.c_2.A(t4.w1_2.n(t4.c_2.E(g6.l_2.b, 8f, 0.0f, 0.0f, 0.0f, 14), 24f), 3f),
                AppColors.black,
                it,
                3512,
                0
            )
        } else {
            it.R()
        }
    }

    private fun invoke25(it: r5.n_2, _char: Int): Unit {
        if (it.O(_char and 1, _char and 3 != 2)) {
            val painter = da_2.e(R.drawable.ic_clear, 0, it)
            // The clear icon has 2.5 units of padding inside its 24-unit box.
            o5.y2.a(painter, null, t4.c_2.A(t4.w1_2.n(g6.l_2.b, 24f), 2.5f), AppColors.black, it, 3512, 0)
        } else {
            it.R()
        }
    }

    private fun invoke26(it: r5.n_2, _char: Int): Unit {
        if (it.O(_char and 1, _char and 3 != 2)) {
            val painter = da_2.e(R.drawable.ic_search, 0, it)
            o5.y2.a(
                painter,
                null,
                t4.c_2.A(t4.w1_2.n(t4.c_2.E(g6.l_2.b, 8f, 0.0f, 0.0f, 0.0f, 14), 24f), 3f),
                AppColors.black,
                it,
                3512,
                0
            )
        } else {
            it.R()
        }
    }

    private fun invoke27(it: r5.n_2, _char: Int): Unit {
        if (it.O(_char and 1, _char and 3 != 2)) {
            o5.y2.a(
                da_2.e(R.drawable.ic_clear, 0, it),
                ea.d(R.string.taxonomy_history_clear, it),
                t4.c_2.A(t4.w1_2.n(g6.l_2.b, 24f), 2.5f),
                0L,
                it,
                392,
                8
            )
        } else {
            it.R()
        }
    }

    private fun invoke28(it: r5.n_2, _char: Int): Unit {
        if (it.O(_char and 1, _char and 3 != 2)) {
            // The scanner icon gets 8 units of padding on its third side before being sized to 24
            // units.
            o5.y2.a(
                da_2.e(R.drawable.ic_scanner, 0, it),
                ea.d(R.string.scanner_title, it),
                t4.w1_2.n(t4.c_2.E(g6.l_2.b, 0.0f, 0.0f, 8f, 0.0f, 11), 24f),
                0L,
                it,
                392,
                8
            )
        } else {
            it.R()
        }
    }

    // The first argument is only type-checked; the result depends on the state and its orientation.
    private fun invoke29(@Suppress("UNUSED_PARAMETER") receiver: d6.b_2, state: c5.m1_2): Any? {
        // The result depends on the state's value and on whether its orientation is Vertical. The
        // cast assumes that state.f holds an Orientation.
        return kotlin.collections.a0.i(
            state.a(),
            ((state.f as r5.t1_2).value as Orientation) == Orientation.Vertical
        )
    }
}
