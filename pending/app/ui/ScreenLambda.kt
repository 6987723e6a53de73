/*
 * Runs one of 29 numbered behaviours, or a default, from a single three-argument invoke, picked by
 * the kind fixed at construction. Most branches take a composer from p2 and a change mask from p3,
 * test bits of that mask through composer.O, and then either emit UI content or call composer.R().
 * That content is text, icons, nested item lists, or column and box layouts built call by call. A
 * few branches compute a value from p2 and wrap it with w4.b_2, one formats a project-ID mismatch
 * message, and one opens a URL as an activity after stripping URI-permission grant flags. Every
 * cast on p1, p2 or p3 targets a non-null type, so a wrong type or a null argument throws before
 * any work is done.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import components.InfoPoints
import functions.AppColorScheme
import java.util.Locale
import pl.com.renneno.ecommerce.R
import resources.SpacedStrings
import theme.AppColors
import theme.AppTypography
import app.util.da_2
import app.util.ea
import app.util.h9_2
import app.util.zb_2

/**
 * kind is read only by the when below and never reassigned, so a given instance always runs the
 * same branch. Values 0 through 28 select a numbered case; any other value, negative ones
 * included, falls to the default branch.
 */
class ScreenLambda(val kind: Int) : AppColorScheme {
    /**
     * The meaning of the three arguments depends on kind. In the composable branches p2 is the
     * composer and p3 an Int mask. Cases 3 and 4 need an Int in p2. Case 27 needs Strings in p1
     * and p3, and case 28 needs a Context, a String and an Int. Only cases 3, 4, 5, 19 and 8
     * return a value other than Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Cases 8, 15, 16 and 18 use baseModifier. The other branches name g6.l_2.b directly,
        // which is the same value, so changing one spot does not change the other.
        val baseModifier = g6.l_2.b
        return when (kind) {
            // Cases 0 and 2 make identical calls. Case 1 differs only in using
            // AppTypography.buttonSecondary and in passing the icon modifier without the outer
            // t4.w1_2.n(…, 16f) wrapper.
            0 -> {
                (p1 as t4.t1_2)
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                // Worked mask values: changed = 0x10 gives a first argument of 0 and a second of
                // false, because (0x10 and 0x11) equals 16. changed = 0x11 gives 1 and true (17 is
                // not 16), and changed = 0 gives 0 and true. Every composable branch uses this
                // same test except case 26, which has its own mask, and cases 8, 9, 10 and 14,
                // which have none.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // The upsell label is read from resources through ea.d with the composer.
                    // Apart from the text, the style and the composer, every positional argument
                    // stays at zero or null.
                    o5.w6_2.b(
                        ea.d(R.string.common_container_upsell, composer),
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        AppTypography.button,
                        composer,
                        0,
                        0,
                        131070,
                    )
                    // The upsell icon is emitted after the text within the same t4.t1_2 scope. Its
                    // modifier comes from t4.c_2.E with a single 4f value and the 14 mask, sized
                    // by t4.w1_2.n with 16f.
                    o5.y2.a(
                        da_2.e(R.drawable.ic_upsell, 0, composer),
                        null,
                        t4.w1_2.n(t4.c_2.E(g6.l_2.b, 4f, 0.0f, 0.0f, 0.0f, 14), 16f),
                        0L,
                        composer,
                        440,
                        8,
                    )
                } else {
                    // This runs only when composer.O returns false, and then neither the label nor
                    // the icon is emitted on this call.
                    composer.R()
                }
                Unit
            }

            1 -> {
                (p1 as t4.t1_2)
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    o5.w6_2.b(
                        ea.d(R.string.common_container_upsell, composer),
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        AppTypography.buttonSecondary,
                        composer,
                        0,
                        0,
                        131070,
                    )
                    // Here the icon keeps the bare t4.c_2.E modifier, unlike cases 0 and 2, which
                    // wrap it in t4.w1_2.n(…, 16f).
                    o5.y2.a(
                        da_2.e(R.drawable.ic_upsell, 0, composer),
                        null,
                        t4.c_2.E(g6.l_2.b, 4f, 0.0f, 0.0f, 0.0f, 14),
                        0L,
                        composer,
                        440,
                        8,
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            2 -> {
                (p1 as t4.t1_2)
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    o5.w6_2.b(
                        ea.d(R.string.common_container_upsell, composer),
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        AppTypography.button,
                        composer,
                        0,
                        0,
                        131070,
                    )
                    o5.y2.a(
                        da_2.e(R.drawable.ic_upsell, 0, composer),
                        null,
                        t4.w1_2.n(t4.c_2.E(g6.l_2.b, 4f, 0.0f, 0.0f, 0.0f, 14), 16f),
                        0L,
                        composer,
                        440,
                        8,
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            3 -> {
                // p2 must be an Int. Worked: profileId 5 gives 5 % 3 = 2, so h9_2.a receives 2,
                // while 6 and 7 give 0 and 1 and both map to 1. Kotlin's % keeps the dividend's
                // sign, so a negative id leaves -2, -1 or 0 and always maps to 1.
                val profileId = p2 as Int
                val rankDetails = h9_2.a(
                    if (profileId % 3 == 2) 2 else 1,
                )
                w4.b_2(rankDetails)
            }

            4 -> {
                // Worked: profileId 8 gives 8 % 4 = 0, so h9_2.a receives 3, while 9 gives 1 and
                // maps to 1. Negative multiples of four such as -8 also leave 0 and map to 3;
                // other negatives leave -1 to -3 and map to 1.
                val profileId = p2 as Int
                val rankDetails = h9_2.a(
                    if (profileId % 4 == 0) 3 else 1,
                )
                w4.b_2(rankDetails)
            }

            5 -> {
                // No argument is read here; h9_2.a always receives 2, the same input that case 3
                // passes when profileId % 3 is 2.
                val rankDetails = h9_2.a(2)
                w4.b_2(rankDetails)
            }

            6 -> {
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // The nested item call receives 0 and the composer only when the mask test
                    // passes; cases 11, 23, 24 and the default branch follow the same pattern.
                    com.renneno.ecommerce.ui.modules.account.personalization.filters.color.ColorFilterItems.colorFiltersItem(
                        0,
                        composer,
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            7 -> {
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // The cancel label is read through ea.d and then uppercased before display.
                    val cancelText = ea.d(R.string.general_cancel, composer)
                    val localeUS = Locale.ROOT
                    // Uppercasing with Locale.ROOT gives the same text on every device locale.
                    // Under a Turkish default locale, for instance, a locale-sensitive call would
                    // turn 'i' into the dotted capital 'İ'.
                    val close = cancelText.uppercase(localeUS)
                    // q7.w0_2.a receives AppTypography.button and u7.p_2.C0 with the other fields
                    // at zero or null. Cases 15, 18, 20 and 22 use the same call shape on their
                    // own base styles.
                    val textStyle = q7.w0_2.a(
                        AppTypography.button,
                        0L,
                        0L,
                        u7.p_2.C0,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        null,
                        null,
                        0,
                        16777211,
                    )
                    // The uppercased label is drawn in AppColors.primaryText with the derived
                    // style rather than the raw button style.
                    o5.w6_2.b(
                        close,
                        null,
                        AppColors.primaryText,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        composer,
                        384,
                        0,
                        131066,
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            8 -> {
                // p1 must be a g6.o_2. The branch returns modifier.i(...) of the block built here,
                // which makes it one of the few branches whose result is not Unit.
                val modifier = p1 as g6.o_2
                val composer = p2 as r5.n_2
                composer.X(-2126899193)
                // composer.j with m5.y0_2.a yields an m5.x0_2, whose a field is the colour that
                // keys the stored draw block.
                val lookup = m5.y0_2.a
                val provider = composer.j(lookup) as m5.x0_2
                val color = provider.a
                val colorChanged = composer.e(color)
                // Remembered draw block, recreated when the color changes
                var invertedDark = composer.L()
                // The stored value is compared by identity with r5.k_2.a. When that fails and
                // colorChanged is false, the block read through composer.L() is reused as is, so a
                // new c5.c_2 is only built on the first call or after a colour change.
                if (colorChanged || invertedDark === r5.k_2.a) {
                    invertedDark = c5.c_2(0, color)
                    composer.i0(invertedDark)
                }
                // The stored value is cast to a one-argument function before k6.e_2.e combines it
                // with baseModifier; a stored value of another kind would throw here.
                val result = modifier.i(k6.e_2.e(baseModifier, invertedDark as (Any?) -> Unit))
                // The result is computed before composer.p(false), so that call stays last on this
                // path after the call with the constant key at the top of the branch.
                composer.p(false)
                result
            }

            9 -> {
                // There is no mask check here: the error text is emitted on every call and p3 is
                // not read. p2 is passed both cast, to ea.d, and uncast, to o5.w6_2.b.
                val str1 = ea.d(R.string.error_no_checked, p2 as r5.n_2)
                val block = AppTypography.caption
                val block2 = AppColors.error
                // Cases 9, 10 and 14 show the same error_no_checked text in caption style and
                // error colour, and differ only in the modifier. Here t4.c_2.E gets (32, 0, 0, 8,
                // 6). Case 10 passes (32, 8, 0, 0, 12), and case 14 passes (32, 0, 0, 0, 14)
                // wrapped by t4.w1_2.d(…, 1.0f).
                o5.w6_2.b(
                    str1,
                    t4.c_2.E(g6.l_2.b, 32f, 0.0f, 0.0f, 8f, 6),
                    block2,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    block,
                    p2,
                    432,
                    0,
                    131064,
                )
                Unit
            }

            10 -> {
                val text = ea.d(R.string.error_no_checked, p2 as r5.n_2)
                val textStyle = AppTypography.caption
                val color = AppColors.error
                o5.w6_2.b(
                    text,
                    t4.c_2.E(g6.l_2.b, 32f, 8f, 0.0f, 0.0f, 12),
                    color,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    textStyle,
                    p2,
                    432,
                    0,
                    131064,
                )
                Unit
            }

            11 -> {
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // As in case 6, the nested item call gets 0 and the composer, and runs only
                    // when the mask test passes.
                    com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings.BlogPushSettingsItems.blogPushSettingsItem(
                        0,
                        composer,
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            12 -> {
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // The submit label is uppercased with Locale.ROOT and drawn in
                    // AppColors.secondaryText. The cancel and skip labels in cases 7 and 13 use
                    // AppColors.primaryText instead.
                    val submitText = ea.d(R.string.general_submit, composer)
                    val localeUS1 = Locale.ROOT
                    val submit = submitText.uppercase(localeUS1)
                    val textStyle = AppTypography.button
                    o5.w6_2.b(
                        submit,
                        null,
                        AppColors.secondaryText,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        composer,
                        384,
                        0,
                        131066,
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            13 -> {
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // The skip label follows the same path as submit, but in primaryText with the
                    // plain button style.
                    val skipText = ea.d(R.string.general_skip, composer)
                    val localeUSSkip = Locale.ROOT
                    val skip = skipText.uppercase(localeUSSkip)
                    val textStyle = AppTypography.button
                    o5.w6_2.b(
                        skip,
                        null,
                        AppColors.primaryText,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyle,
                        composer,
                        384,
                        0,
                        131066,
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            14 -> {
                val str2 = ea.d(R.string.error_no_checked, p2 as r5.n_2)
                val style2 = AppTypography.caption
                val color2 = AppColors.error
                o5.w6_2.b(
                    str2,
                    t4.w1_2.d(t4.c_2.E(g6.l_2.b, 32f, 0.0f, 0.0f, 0.0f, 14), 1.0f),
                    color2,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    style2,
                    p2,
                    432,
                    0,
                    131064,
                )
                Unit
            }

            15 -> {
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // spacing goes to t4.c_2.D together with padding, to both
                    // SpacedStrings.stringAfterSpacer calls and to t4.w1_2.e. Changing it moves
                    // all of these together, while padding only feeds t4.c_2.D.
                    val spacing = 16f
                    val padding = 24f
                    // Worked: t4.c_2.D receives padding three times and spacing last, that is (24,
                    // 24, 24, 16).
                    val paddingModifier = t4.c_2.D(baseModifier, padding, padding, padding, spacing)
                    val horizontalAlignment = g6.c_2.F0
                    // The measure policy comes from t4.i_2.c and g6.c_2.F0 with 48; case 18 builds
                    // its policy with the identical call.
                    val measurePolicy = t4.u_2.a(t4.i_2.c, horizontalAlignment, composer, 48)
                    // Column node setup
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = androidx.compose.ui.b_2.c(paddingModifier, composer)
                    val factory = androidx.compose.ui.node.d_2.b
                    composer.b0()
                    // composer.S chooses between composer.k(factory) and composer.l0(). Either
                    // way, the five r5.i_2 calls that follow write the measure policy, the local
                    // map, the key hash, d_2.h and the materialized modifier in that fixed order,
                    // and cases 16 and 18 repeat that order.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(measurePolicy, androidx.compose.ui.node.d_2.f, composer)
                    r5.i_2.x(localMap, androidx.compose.ui.node.d_2.e, composer)
                    r5.i_2.q(composer, compositeKeyHash, androidx.compose.ui.node.d_2.g)
                    r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
                    r5.i_2.x(materializedModifier, androidx.compose.ui.node.d_2.d, composer)
                    // The info label uses AppColors.labelText with AppTypography.body adjusted by
                    // q7.w0_2.a.
                    o5.w6_2.b(
                        ea.d(R.string.clothes_giving_away_start_info_label, composer),
                        null,
                        AppColors.labelText,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        q7.w0_2.a(
                            AppTypography.body,
                            0L,
                            0L,
                            u7.p_2.C0,
                            null,
                            0L,
                            null,
                            0,
                            0L,
                            null,
                            null,
                            0,
                            16777211,
                        ),
                        composer,
                        384,
                        0,
                        131066,
                    )
                    // stringAfterSpacer returns the String that becomes the description text. It
                    // receives spacing, the resource id and baseModifier, and is passed the
                    // composer twice.
                    val description = SpacedStrings.stringAfterSpacer(
                        spacing,
                        R.string.clothes_giving_away_start_info_description,
                        baseModifier,
                        composer,
                        composer,
                    )
                    val descriptionColor = AppColors.secondaryText
                    val descriptionStyle = q7.w0_2.a(
                        AppTypography.body,
                        0L,
                        0L,
                        u7.p_2.C0,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        null,
                        null,
                        0,
                        16777211,
                    )
                    // This is the only text in this column that passes b8.j_2(3). Case 18 passes
                    // the same value for its title and description.
                    o5.w6_2.b(
                        description,
                        null,
                        descriptionColor,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        b8.j_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        descriptionStyle,
                        composer,
                        384,
                        0,
                        130042,
                    )
                    // t4.c_2.h with t4.w1_2.e(baseModifier, spacing) sits between the description
                    // and o5.s4_2.d. o5.s4_2.d gets 1f and AppColors.divider just before the info
                    // points.
                    t4.c_2.h(t4.w1_2.e(baseModifier, spacing), composer)
                    o5.s4_2.d(null, 1f, AppColors.divider, composer, 432, 1)
                    // Only the first info point goes through SpacedStrings.stringAfterSpacer with
                    // spacing; points 2 and 3 read their resources directly through ea.d.
                    InfoPoints.infoPoint(
                        SpacedStrings.stringAfterSpacer(
                            spacing,
                            R.string.clothes_giving_away_start_info_point_1,
                            baseModifier,
                            composer,
                            composer,
                        ),
                        composer,
                        0,
                    )
                    InfoPoints.infoPoint(
                        ea.d(R.string.clothes_giving_away_start_info_point_2, composer),
                        composer,
                        0,
                    )
                    InfoPoints.infoPoint(
                        ea.d(R.string.clothes_giving_away_start_info_point_3, composer),
                        composer,
                        0,
                    )
                    // All children of this column are emitted between the node setter calls above
                    // and this composer.p(true). Cases 16 and 18 end the same way, so new children
                    // belong before it.
                    composer.p(true)
                } else {
                    composer.R()
                }
                Unit
            }

            16 -> {
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // The box setup repeats case 15's sequence, with the policy from
                    // t4.o_2.d(g6.c_2.d, false) and a modifier built by t4.w1_2.d(baseModifier,
                    // 1.0f).
                    val fillModifier = t4.w1_2.d(baseModifier, 1.0f)
                    val measurePolicy = t4.o_2.d(g6.c_2.d, false)
                    // Box node setup
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = androidx.compose.ui.b_2.c(fillModifier, composer)
                    val factory = androidx.compose.ui.node.d_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(measurePolicy, androidx.compose.ui.node.d_2.f, composer)
                    r5.i_2.x(localMap, androidx.compose.ui.node.d_2.e, composer)
                    r5.i_2.q(composer, compositeKeyHash, androidx.compose.ui.node.d_2.g)
                    r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
                    r5.i_2.x(materializedModifier, androidx.compose.ui.node.d_2.d, composer)
                    // o5.n4_2.a is the only child. Its modifier is t4.s_2.a.a with g6.c_2.w,
                    // followed by t4.c_2.E(0, 16, 0, 32, 5), and every other argument is zero.
                    o5.n4_2.a(
                        t4.c_2.E(t4.s_2.a.a(baseModifier, g6.c_2.w), 0.0f, 16f, 0.0f, 32f, 5),
                        0L,
                        0.0f,
                        0L,
                        0,
                        0.0f,
                        composer,
                        0,
                        62,
                    )
                    composer.p(true)
                } else {
                    composer.R()
                }
                Unit
            }

            17 -> {
                // Draws nothing
                Unit
            }

            18 -> {
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // The container chains f7.r_2.i with `as`.m_2(2, 16f), then t4.w1_2.d(…,
                    // 1.0f), then n4.g_2.f with AppColors.background and n6.i0_2.a, the same
                    // n4.g_2.f shape as case 26.
                    val containerModifier = n4.g_2.f(
                        t4.w1_2.d(f7.r_2.i(baseModifier, `as`.m_2(2, 16f)), 1.0f),
                        AppColors.background,
                        n6.i0_2.a,
                    )
                    val horizontalAlignment = g6.c_2.F0
                    val measurePolicy = t4.u_2.a(t4.i_2.c, horizontalAlignment, composer, 48)
                    // Column node setup
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materializedModifier = androidx.compose.ui.b_2.c(containerModifier, composer)
                    val factory = androidx.compose.ui.node.d_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(measurePolicy, androidx.compose.ui.node.d_2.f, composer)
                    r5.i_2.x(localMap, androidx.compose.ui.node.d_2.e, composer)
                    r5.i_2.q(composer, compositeKeyHash, androidx.compose.ui.node.d_2.g)
                    r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
                    r5.i_2.x(materializedModifier, androidx.compose.ui.node.d_2.d, composer)
                    // t4.c_2.h with 36f comes before the icon, matching the 36f that the
                    // description's t4.c_2.E call receives at the end.
                    t4.c_2.h(t4.w1_2.e(baseModifier, 36f), composer)
                    // textColor colours all three children here: the 24f favourite icon, the title
                    // and the description.
                    val textColor = AppColors.primaryText
                    o5.y2.a(
                        da_2.e(R.drawable.ic_favorite_unchecked, 0, composer),
                        null,
                        t4.w1_2.n(baseModifier, 24.0f),
                        textColor,
                        composer,
                        3512,
                        0,
                    )
                    // The title comes from stringAfterSpacer with 8f and is uppercased with
                    // Locale.ROOT. The description below gets the same 8f but is not uppercased.
                    val title = SpacedStrings.stringAfterSpacer(
                        8f,
                        R.string.wish_list_empty_view_title,
                        baseModifier,
                        composer,
                        composer,
                    ).uppercase(Locale.ROOT)
                    // The title modifier nests t4.w1_2.d(…, 1f) inside t4.c_2.C(…, 32f, 0f, 2),
                    // then wraps it with t4.w1_2.b(…, 0f, 24f, 1); the style is
                    // AppTypography.headline adjusted by q7.w0_2.a.
                    o5.w6_2.b(
                        title,
                        t4.w1_2.b(
                            t4.c_2.C(t4.w1_2.d(baseModifier, 1f), 32f, 0f, 2),
                            0f,
                            24f,
                            1,
                        ),
                        textColor,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        b8.j_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        q7.w0_2.a(
                            AppTypography.headline,
                            0L,
                            0L,
                            u7.p_2.C0,
                            null,
                            0L,
                            null,
                            0,
                            0L,
                            null,
                            null,
                            0,
                            16777211,
                        ),
                        composer,
                        432,
                        0,
                        130040,
                    )
                    val description = SpacedStrings.stringAfterSpacer(
                        8f,
                        R.string.wish_list_empty_view_description,
                        baseModifier,
                        composer,
                        composer,
                    )
                    // The description reuses the title's inner t4.c_2.C modifier and adds t4.c_2.E
                    // with 36f and mask 7. It uses the plain AppTypography.body without the
                    // q7.w0_2.a step.
                    o5.w6_2.b(
                        description,
                        t4.c_2.E(
                            t4.c_2.C(t4.w1_2.d(baseModifier, 1f), 32f, 0f, 2),
                            0f,
                            0f,
                            0f,
                            36f,
                            7,
                        ),
                        textColor,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        b8.j_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        AppTypography.body,
                        composer,
                        432,
                        0,
                        130040,
                    )
                    composer.p(true)
                } else {
                    composer.R()
                }
                Unit
            }

            19 -> {
                // The input is the constant w4.t_2.b rather than a literal, and none of p1, p2 or
                // p3 is read.
                val rankDetails = h9_2.a(w4.t_2.b)
                w4.b_2(rankDetails)
            }

            20 -> {
                val it = p2 as r5.n_2
                val changed = p3 as Int
                if (it.O(changed and 1, (changed and 0x11) != 16)) {
                    // Kotlin's uppercase() without an argument is locale-invariant, so this
                    // matches the Locale.ROOT calls in the other branches.
                    val title = ea.d(R.string.loyalty_program_history_title, it).uppercase()
                    val baseStyle = AppTypography.title
                    val style = q7.w0_2.a(
                        baseStyle,
                        0L,
                        0L,
                        u7.p_2.C0,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        null,
                        null,
                        0,
                        16777211,
                    )
                    // The second q7.w0_2.a call takes the first call's result as its base and
                    // layers b8.i_2(17, b8.f_2.b, 0) on top. Reversing the two steps would drop
                    // that base.
                    val headerStyle = q7.w0_2.a(
                        style,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        null,
                        b8.i_2(17, b8.f_2.b, 0),
                        0,
                        15728639,
                    )
                    o5.w6_2.b(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, headerStyle, it, 0, 0, 131070)
                } else {
                    it.R()
                }
                Unit
            }

            21 -> {
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                // The test is inverted here: when composer.O returns true, nothing is emitted at
                // all, and the branch only calls composer.R() on the false path.
                if (!composer.O(changed and 1, (changed and 0x11) != 16)) {
                    composer.R()
                }
                Unit
            }

            22 -> {
                val it = p2 as r5.n_2
                val changed = p3 as Int
                if (it.O(changed and 1, (changed and 0x11) != 16)) {
                    // The copy label is followed by t4.c_2.h with t4.w1_2.r(it2, 8f), then a 16f
                    // copy icon in AppColors.secondaryText. it2 is the same g6.l_2.b used
                    // elsewhere.
                    val copyText = ea.d(R.string.product_promo_banner_copy, it)
                    val textStyle = AppTypography.button
                    val style = q7.w0_2.a(
                        textStyle,
                        0L,
                        0L,
                        u7.p_2.C0,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        null,
                        null,
                        0,
                        16777211,
                    )
                    o5.w6_2.b(copyText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, it, 0, 0, 131070)
                    val it2 = g6.l_2.b
                    t4.c_2.h(t4.w1_2.r(it2, 8f), it)
                    o5.y2.a(da_2.e(R.drawable.ic_copy, 0, it), null, t4.w1_2.n(it2, 16f), AppColors.secondaryText, (it), 3512, 0)
                } else {
                    it.R()
                }
                Unit
            }

            23 -> {
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.SelectProductsItems.selectProductsItem(
                        0,
                        composer,
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            24 -> {
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    com.renneno.ecommerce.ui.modules.account.orders.addreview.AddReviewItems.addReviewItem(
                        0,
                        composer,
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            25 -> {
                val it = p2 as r5.n_2
                val changed = p3 as Int
                if (it.O(changed and 1, (changed and 0x11) != 16)) {
                    // The game dialog's copy label is uppercased with Locale.ROOT and drawn in
                    // secondaryText with AppTypography.button, the same call shape as submit in
                    // case 12.
                    val copyLabel = ea.d(R.string.account_game_dialog_button_copy, it)
                    val localeUSGame = Locale.ROOT
                    val copy = copyLabel.uppercase(localeUSGame)
                    o5.w6_2.b(copy, null, AppColors.secondaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, AppTypography.button, it, 384, 0, 131066)
                } else {
                    it.R()
                }
                Unit
            }

            26 -> {
                val it = p2 as r5.n_2
                // p1 must be an o4.c_2; its c field supplies the value passed to n4.g_2.f below.
                val args = p1 as o4.c_2
                var changed = p3 as Int
                // Record whether the scope argument changed
                if ((changed and 6) == 0) {
                    // Worked: starting from 0, a true it.f(args) sets 4 and a false one sets 2. If
                    // bit 2 or bit 4 is already set in the incoming mask, it.f is never called.
                    changed = changed or (if (it.f(args)) 4 else 2)
                }
                // Worked: changed = 0x12 gives (0x12 and 0x13) = 18, so the test fails and only
                // it.R() runs. 0x14 gives 0x10, which is not 18, so the content is emitted.
                if (it.O(changed and 1, (changed and 0x13) != 18)) {
                    // t4.c_2.C receives o4.e_2.l, then t4.w1_2.d adds 1.0f and t4.w1_2.e adds
                    // o4.e_2.k. The result passes through n4.g_2.f into t4.o_2.a as the only
                    // emitted call.
                    val modifier = t4.w1_2.e(
                        t4.w1_2.d(
                            t4.c_2.C(g6.l_2.b, 0.0f, o4.e_2.l, 1),
                            1.0f,
                        ),
                        o4.e_2.k,
                    )
                    t4.o_2.a(n4.g_2.f(modifier, args.c, n6.i0_2.a), (it), 0)
                } else {
                    it.R()
                }
                Unit
            }

            27 -> {
                // p1 and p3 must be Strings, and p2 is not read. The message embeds both ids in
                // that order and is passed to zb_2.b; the branch then returns Unit.
                val pushProjectId = p1 as String
                val currentProjectId = p3 as String
                zb_2.b(
                    "Project ID inconsistency detected! Project ID from push is $pushProjectId while SDK is configured with $currentProjectId",
                )
                Unit
            }

            28 -> {
                val context = p1 as Context
                val url = p2 as String
                val flags = p3 as Int
                // With flags 0, Intent.parseUri builds the intent from the url string. A malformed
                // url throws URISyntaxException out of invoke, because only
                // ActivityNotFoundException is caught below.
                val intent = Intent.parseUri(url, 0)
                // Clearing component and selector means a component or selector named inside the
                // url is not used, so the activity is resolved from the intent's action, data and
                // categories.
                intent.component = null
                intent.selector = null
                // Worked with the platform constants: parsed flags 0x10000001 (new task plus read
                // grant) become 0x10000000. All four URI grant bits are cleared, and other bits
                // are kept.
                intent.flags = intent.flags and (
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                    ).inv()
                // The caller's flags are added after the mask, so any bits in flags, grant bits
                // included, survive. Starting from a Context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK, which must come from the url or from flags.
                intent.addFlags(flags)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // On failure the url is logged at error level together with the exception, and
                    // a toast shows the raw url. Passing 0 selects Toast.LENGTH_SHORT.
                    val message = "Not found activity to open uri: $url"
                    Log.e("PPGo", message, e)
                    Toast.makeText(context, url, 0).show()
                }
                Unit
            }

            else -> {
                // Any kind outside 0 to 28 reaches this branch and emits the merge-coupons item
                // under the same mask test as cases 6, 11, 23 and 24.
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    com.renneno.ecommerce.ui.modules.account.coupons.merge.MergeCouponsItems.mergeCouponsItem(
                        0,
                        composer,
                    )
                } else {
                    composer.R()
                }
                Unit
            }
        }
    }
}
