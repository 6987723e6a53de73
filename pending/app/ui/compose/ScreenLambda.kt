/*
 * Builds many small UI lambdas from one class. ScreenLambda implements the three-argument i70.l_2
 * interface, and its e method casts the three arguments to the types the chosen index expects,
 * then runs that body. Most bodies read the third argument as an Int of change bits and test it
 * with composer.O. They either build their content or call composer.R, and they return Unit. Index
 * 9 instead returns a modifier built with n4.g_2.j. Index 11 measures and places a child, calling
 * onAction as a value supplier. Every other body hands the one stored onAction to a single call:
 * s4_2.e, AppButton, ActionTile, an item composable or n4.g_2.l.
 */
package app.ui.compose

import badges.BadgeIcons
import buttons.AppButtonKt
import clothes.ClothesStepsKt
import com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryComposablesKt
import com.renneno.ecommerce.ui.modules.account.prilera.info.PrileRaInfoComposablesKt
import f7.e0_2
import f7.f0_2
import f7.h0_2
import f7.r0_2
import kotlin.collections.a0
import listing.ListingIcons
import n4.l0_2
import n4.o0_2
import n6.i0_2
import nodeoutlines.NodeOutlines
import app.ui.layout.s4_2
import app.ui.layout.w6_2
import app.ui.layout.y2
import pl.com.renneno.ecommerce.R
import q7.w0_2
import r5.v0_2
import spaceroutlines.SpacerOutlines
import t4.c0_2
import t4.l1_2
import t4.n1_2
import t4.t1_2
import t4.u_2
import t4.v_2
import t4.w1_2
import text.TextFormatting
import textoutlines.TextOutlines
import theme.AppColors
import theme.AppTextStyles
import tiles.ActionTileKt
import topbar.TopBarIcons
import app.util.da_2
import app.util.ea

/**
 * Shared three-argument lambda; [index] selects which composable or layout body runs.
 */
class ScreenLambda(@JvmField val index: Int, @JvmField val onAction: Function0<*>) : i70.l_2 {

    /**
     * Body for index 13, kept out of e and reached only through it. It has the same shape as
     * branch 0 but shows BadgeIcons.badgeIcon. If composer.O returns false it calls composer.R and
     * builds nothing. Either way it returns Unit.
     */
    private fun badgeIconBox(p1: Any?, p2: Any?, p3: Any?): Any {
        // The cast result is discarded, but the cast still runs. A receiver of any other type
        // throws ClassCastException before anything is built.
        p1 as t4.r_2
        val composer = p2 as r5.n_2
        val changed = p3 as Int
        // Worked example of the two arguments to O. With changed = 16, the first is 16 and 1 = 0
        // and the second is (16 and 0x11) = 16, which equals 16, so it is false. With changed = 1,
        // the first is 1 and the second is 1 != 16, so it is true.
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
            val icon = BadgeIcons.badgeIcon
            // Same argument layout as branch 0 and the else branch; only the icon differs. If the
            // s4_2.e call changes, keep all three in step.
            s4_2.e(onAction, null, false, null, null, icon, composer, 1572864, 62)
        } else {
            composer.R()
        }
        return Unit
    }

    /**
     * Values read before the when are shared by the branches that need them. Each branch then
     * casts p1, p2 and p3 to its own types, so a caller that pairs an index with the wrong
     * argument types gets a ClassCastException. Only branches 9 and 11 return something other than
     * Unit.
     */
    override fun e(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Used only by branches 1, 6 and 10, to place a child inside the surrounding box (calls a
        // and b).
        val boxScopeInstance = t4.s_2.a
        // Base modifier for most chains below. Branches 6 and 10 read the same g6.l_2.b again as
        // companion.
        val emptyModifier = g6.l_2.b
        // Branch 11 uses this as the pixel height when the supplied height is unspecified.
        val zero = 0
        when (index) {
            // Icon-only entry showing ScreenIcons.counterIcon. onAction is passed first to s4_2.e,
            // with no modifier.
            0 -> {
                p1 as t4.r_2
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val icon = ScreenIcons.counterIcon
                    s4_2.e(onAction, null, false, null, null, icon, composer, 1572864, 62)
                } else {
                    composer.R()
                }
                return Unit
            }

            // Error panel with a padded outer box, a column with an info icon, an uppercased bold
            // title, a description, a 32 gap and a full-width black button with white text. The
            // button is the only place onAction is used in this branch.
            1 -> {
                val padding = p1 as l1_2
                val composer = p2 as r5.n_2
                var changed = p3 as Int
                // The padding comparison is folded into changed only when bits 6 are still clear.
                // For example, changed = 0 and composer.f(padding) true gives 4; then (4 and 0x13)
                // = 0 != 18 at the next test, so content is built. With changed = 18, (18 and 6) =
                // 2, so no update happens, and (18 and 0x13) = 18, so R is called.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(padding)) 4 else 2)
                }
                // The mask is 0x13 rather than 0x11 because bit 2 now carries the result of the
                // padding check above. Branches 6 and 10 use the same pair of tests.
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    // The padding from p1 goes in through t4.c_2.z before w1_2.c is chained on
                    // with i.
                    val boxModifier = t4.c_2.z(emptyModifier, padding).i(w1_2.c)
                    val boxPolicy: f0_2 = t4.o_2.d(g6.c_2.d, false)
                    // Like the policy, locals and materialized modifier, this is read before b0.
                    // Each nested node below reads composer.T.hashCode() again instead of reusing
                    // this value.
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocals: v0_2 = composer.l()
                    val boxMaterialized = androidx.compose.ui.b_2.c(boxModifier, composer)
                    // Emits the layout node, then applies its policy, locals, key hash and modifier
                    val constructor = androidx.compose.ui.node.d_2.b
                    // This b0, then k(constructor) when S is set or l0() otherwise, starts each
                    // node in this file. The branch makes two such calls, matched by the two
                    // p(true) calls at its end.
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d_2.f
                    r5.i_2.x(boxPolicy, setMeasurePolicy, composer)
                    val setLocals = androidx.compose.ui.node.d_2.e
                    r5.i_2.x(boxLocals, setLocals, composer)
                    val setKeyHash = androidx.compose.ui.node.d_2.g
                    // The outer node applies its key hash with r5.i_2.q and then runs onInit
                    // through r5.i_2.u. Nested nodes pass both to NodeOutlines.setKeyHash instead,
                    // so they have no separate u call.
                    r5.i_2.q(composer, boxKeyHash, setKeyHash)
                    val onInit = androidx.compose.ui.node.d_2.h
                    r5.i_2.u(onInit, composer)
                    val setModifier = androidx.compose.ui.node.d_2.d
                    r5.i_2.x(boxMaterialized, setModifier, composer)
                    // Reused for the column's C modifier and as the first argument to
                    // spacerThenString for both the title and the description.
                    val spacing = 16f
                    // Placed in the box through boxScopeInstance.a with g6.c_2.w. The column
                    // itself arranges its children with t4.i_2.c and g6.c_2.F0.
                    val columnModifier = boxScopeInstance.a(t4.c_2.C(emptyModifier, spacing, 0.0f, 2), g6.c_2.w)
                    val centerHorizontally = g6.c_2.F0
                    val columnPolicy: v_2 = u_2.a(t4.i_2.c, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals: v0_2 = composer.l()
                    val columnMaterialized = androidx.compose.ui.b_2.c(columnModifier, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(columnPolicy, setMeasurePolicy, composer)
                    r5.i_2.x(columnLocals, setLocals, composer)
                    NodeOutlines.setKeyHash(columnKeyHash, composer, setKeyHash, composer, onInit)
                    r5.i_2.x(columnMaterialized, setModifier, composer)
                    // The info drawable is tinted with AppColors.black and has a null second
                    // argument to y2.a.
                    val infoIcon = da_2.e(R.drawable.ic_info, 0, composer)
                    val iconModifier = w1_2.n(emptyModifier, 48f)
                    val black = AppColors.black
                    y2.a(infoIcon, null, iconModifier, black, composer, 3512, 0)
                    // The 16 value and the title resource go to TextOutlines.spacerThenString, and
                    // the String it returns is what gets uppercased.
                    val title = TextOutlines.spacerThenString(spacing, R.string.cart_error_paypal_title, emptyModifier, composer, composer)
                    // Kotlin's uppercase() is locale-invariant, so the displayed title does not
                    // change with the device language settings.
                    val upperTitle = title.uppercase()
                    val titleStyle: w0_2 = AppTextStyles.title
                    val weight = u7.p_2.C0
                    // Copies the title style with only the weight slot set to u7.p_2.C0. The same
                    // copy call, with the same trailing mask, recurs for every bolded style in
                    // this file.
                    val boldTitleStyle = w0_2.a(titleStyle, 0L, 0L, weight, null, 0L, null, 0, 0L, null, null, 0, 16777211)
                    // Full-width text with b8.j_2(3) in the same slot that every centred-looking
                    // title below also fills.
                    w6_2.b(upperTitle, w1_2.d(emptyModifier, 1.0f), black, null, 0L, null, null, null, 0L, null, b8.j_2(3), 0L, 0,
                        false, 0, 0, boldTitleStyle, composer, 432, 0, 130040)
                    val description = TextOutlines.spacerThenString(spacing, R.string.cart_error_paypal_description, emptyModifier, composer, composer)
                    val bodyStyle: w0_2 = AppTextStyles.body
                    w6_2.b(description, w1_2.d(emptyModifier, 1.0f), black, null, 0L, null, null, null, 0L, null, b8.j_2(3), 0L, 0,
                        false, 0, 0, bodyStyle, composer, 432, 0, 130040)
                    t4.c_2.h(w1_2.e(emptyModifier, 32f), composer)
                    val white = AppColors.white
                    // Label read through ea.d and uppercased. Unlike the title, no spacer call
                    // precedes it; the 32 gap is emitted separately just above.
                    val buttonText = ea.d(R.string.cart_view_title, composer).uppercase()
                    val buttonStyle = w0_2.a(AppTextStyles.button, 0L, 0L, weight, null, 0L, null, 0, 0L, null, null, 0, 16777211)
                    val buttonModifier = w1_2.d(emptyModifier, 1.0f)
                    // Black container and white content colors are wrapped in n6.s_2 before being
                    // passed to AppButton.
                    val containerColor = n6.s_2(black)
                    val contentColor = n6.s_2(white)
                    AppButtonKt.AppButton(buttonText, onAction, buttonModifier, false, containerColor, contentColor, 0L, 0L, false, null, null, buttonStyle, composer, 221568, 0, 1992)
                    // Two p(true) calls for the two nodes this branch started, the box and the
                    // column. Adding a nested node needs one more b0 sequence and one more
                    // p(true).
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }

            // Delegates the whole body to RmaHistoryItem, passing onAction and 0. The w4.i_2
            // receiver is only type-checked.
            2 -> {
                p1 as w4.i_2
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    RmaHistoryComposablesKt.RmaHistoryItem(onAction, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }

            // Same as branch 0 but passes a w1_2.n(…, 40f) modifier and ListingIcons.startIcon.
            // The flag argument and the last argument change to 1572912 and 60 because the
            // modifier slot is now filled.
            3 -> {
                p1 as t4.r_2
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val iconModifier = w1_2.n(emptyModifier, 40f)
                    s4_2.e(onAction, iconModifier, false, null, null, ListingIcons.startIcon, composer, 1572912, 60)
                } else {
                    composer.R()
                }
                return Unit
            }

            // Mirror of branch 3 with ListingIcons.endIcon. Keep the two in step when one changes.
            4 -> {
                p1 as t4.r_2
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val iconModifier = w1_2.n(emptyModifier, 40f)
                    s4_2.e(onAction, iconModifier, false, null, null, ListingIcons.endIcon, composer, 1572912, 60)
                } else {
                    composer.R()
                }
                return Unit
            }

            // Delete action: a box whose modifier chain carries onAction, holding a column with
            // the trash icon and an error-colored label. onAction is used nowhere else in this
            // branch.
            5 -> {
                p1 as t1_2
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // onAction is handed to n4.g_2.l together with the sized and colored modifier,
                    // so the handler is attached to the whole box rather than to the icon or the
                    // text.
                    val actionModifier = n4.g_2.l(15, n4.g_2.f(w1_2.c(w1_2.r(emptyModifier, 88f), 1.0f), i0_2.d(4294166738L), i0_2.a),
                        null, onAction, false)
                    // This box uses g6.c_2.w for its policy, while branch 1 uses g6.c_2.d.
                    val boxPolicy: f0_2 = t4.o_2.d(g6.c_2.w, false)
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocals: v0_2 = composer.l()
                    val boxMaterialized = androidx.compose.ui.b_2.c(actionModifier, composer)
                    val constructor = androidx.compose.ui.node.d_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d_2.f
                    r5.i_2.x(boxPolicy, setMeasurePolicy, composer)
                    val setLocals = androidx.compose.ui.node.d_2.e
                    r5.i_2.x(boxLocals, setLocals, composer)
                    val setKeyHash = androidx.compose.ui.node.d_2.g
                    r5.i_2.q(composer, boxKeyHash, setKeyHash)
                    val onInit = androidx.compose.ui.node.d_2.h
                    r5.i_2.u(onInit, composer)
                    val setModifier = androidx.compose.ui.node.d_2.d
                    r5.i_2.x(boxMaterialized, setModifier, composer)
                    val centerHorizontally = g6.c_2.F0
                    val columnPolicy: v_2 = u_2.a(t4.i_2.c, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals: v0_2 = composer.l()
                    // The inner column adds no modifier of its own; layout comes from the box's
                    // modifier above.
                    val columnMaterialized = androidx.compose.ui.b_2.c(emptyModifier, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(columnPolicy, setMeasurePolicy, composer)
                    r5.i_2.x(columnLocals, setLocals, composer)
                    NodeOutlines.setKeyHash(columnKeyHash, composer, setKeyHash, composer, onInit)
                    r5.i_2.x(columnMaterialized, setModifier, composer)
                    val trashIcon = da_2.e(R.drawable.ic_icon_trash, 0, composer)
                    val deleteLabel = ea.d(R.string.general_delete, composer)
                    val white = AppColors.white
                    // Unlike the info icon in branch 1, the trash icon passes the delete label
                    // instead of null as its second argument. The text below reads the same
                    // resource again through spacerThenString with an 8 gap.
                    y2.a(trashIcon, deleteLabel, w1_2.n(emptyModifier, 24f), white, composer, 3464, 0)
                    w6_2.b(TextOutlines.spacerThenString(8f, R.string.general_delete, emptyModifier, composer, composer), null, AppColors.error, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, AppTextStyles.bodySmall, composer, 384, 0, 131066)
                    // Two p(true) calls match the box and column started in this branch.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }

            // Start screen for giving clothes away. A padded root box holds a background box with
            // an image and a gradient, then a scrolling column with the title, ClothesSteps and a
            // content column ending in an ActionTile. Branch 10 shares everything up to the
            // content column.
            6 -> {
                val padding = p1 as l1_2
                val composer = p2 as r5.n_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(padding)) 4 else 2)
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    val fillMaxSize: c0_2 = w1_2.c
                    // The root uses w1_2.c with the padding from p1. Both the root and background
                    // boxes use the g6.c_2.d alignment held in topStart.
                    val rootModifier = t4.c_2.z(fillMaxSize, padding)
                    val topStart = g6.c_2.d
                    val rootPolicy: f0_2 = t4.o_2.d(topStart, false)
                    val rootKeyHash = composer.T.hashCode()
                    val rootLocals: v0_2 = composer.l()
                    val rootMaterialized = androidx.compose.ui.b_2.c(rootModifier, composer)
                    val constructor = androidx.compose.ui.node.d_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d_2.f
                    r5.i_2.x(rootPolicy, setMeasurePolicy, composer)
                    val setLocals = androidx.compose.ui.node.d_2.e
                    r5.i_2.x(rootLocals, setLocals, composer)
                    val setKeyHash = androidx.compose.ui.node.d_2.g
                    r5.i_2.q(composer, rootKeyHash, setKeyHash)
                    val onInit = androidx.compose.ui.node.d_2.h
                    r5.i_2.u(onInit, composer)
                    val setModifier = androidx.compose.ui.node.d_2.d
                    r5.i_2.x(rootMaterialized, setModifier, composer)
                    val companion = g6.l_2.b
                    // Full-width background box built with t4.c_2.l(…, 1.0f). The image and the
                    // gradient are both drawn inside it.
                    val backgroundModifier = t4.c_2.l(w1_2.d(companion, 1.0f), 1.0f)
                    val backgroundPolicy: f0_2 = t4.o_2.d(topStart, false)
                    val backgroundKeyHash = composer.T.hashCode()
                    val backgroundLocals: v0_2 = composer.l()
                    val backgroundMaterialized = androidx.compose.ui.b_2.c(backgroundModifier, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(backgroundPolicy, setMeasurePolicy, composer)
                    r5.i_2.x(backgroundLocals, setLocals, composer)
                    NodeOutlines.setKeyHash(backgroundKeyHash, composer, setKeyHash, composer, onInit)
                    r5.i_2.x(backgroundMaterialized, setModifier, composer)
                    // Background drawable with a null description, the fillMaxSize modifier and
                    // the f7.d_2.b scale argument.
                    n4.g_2.c(da_2.e(R.drawable.background_bulb, 0, composer), null, fillMaxSize, null, f7.d_2.b, 0.0f, null, composer,
                        25016, 104)
                    // The gradient box gets its placement from boxScopeInstance.b, so it is tied
                    // to the enclosing box rather than to the column.
                    val gradientModifier = boxScopeInstance.b(companion)
                    // Fades from transparent into the light color over the background image
                    val colors = arrayOfNulls<n6.s_2>(4)
                    // Four stops: indexes 0 and 1 transparent, index 2 the white value from
                    // n6.s_2.b(0.6f, white), index 3 plain white. They are spread into a0.i and
                    // turned into the brush by v30.a_2.j.
                    val transparent = n6.s_2.i
                    colors[0] = n6.s_2(transparent)
                    colors[1] = n6.s_2(transparent)
                    val white = AppColors.white
                    val faded = n6.s_2.b(0.6f, white)
                    colors[2] = n6.s_2(faded)
                    colors[3] = n6.s_2(white)
                    // The gradient box is emitted through t4.o_2.a with no children.
                    t4.o_2.a(n4.g_2.e(gradientModifier, v30.a_2.j(a0.i(*colors)), null, 6), composer, 0)
                    // Of the four b0 calls in this branch, only the background box's is followed
                    // by a p(true) before the next b0. The remaining two p(true) calls come after
                    // endNodeThenSpacer at the end.
                    composer.p(true)
                    // The scroll state comes from n4.g_2.s(composer) and is applied with true on
                    // top of fillMaxSize.
                    val scrollModifier = n4.g_2.t(fillMaxSize, n4.g_2.s(composer), true)
                    val centerHorizontally = g6.c_2.F0
                    val top: t4.d_2 = t4.i_2.c
                    val columnPolicy: v_2 = u_2.a(top, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals: v0_2 = composer.l()
                    val columnMaterialized = androidx.compose.ui.b_2.c(scrollModifier, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(columnPolicy, setMeasurePolicy, composer)
                    r5.i_2.x(columnLocals, setLocals, composer)
                    NodeOutlines.setKeyHash(columnKeyHash, composer, setKeyHash, composer, onInit)
                    r5.i_2.x(columnMaterialized, setModifier, composer)
                    // The title uses a 64 value in spacerThenString, larger than the 16 used in
                    // branch 1.
                    val title = TextOutlines.spacerThenString(64f, R.string.clothes_giving_away_start_title, companion, composer, composer)
                    val headline: w0_2 = AppTextStyles.headline
                    val weight = u7.p_2.C0
                    val titleStyle = w0_2.a(headline, 0L, 0L, weight, null, 0L, null, 0, 0L, null, null, 0, 16777211)
                    val black = AppColors.black
                    val horizontal = 16f
                    val wide = 32f
                    // The E call passes 16, 0, 16, 32 and 2 for the title's modifier. The same
                    // horizontal and wide values are reused below.
                    w6_2.b(title, t4.c_2.E(companion, horizontal, 0.0f, horizontal, wide, 2), black, null, 0L, null, null, null, 0L, null,
                        b8.j_2(3), 0L, 0, false, 0, 0, titleStyle, composer, 432, 0, 130040)
                    // The steps list gets full width plus the 32 C modifier, passed with flag 6.
                    ClothesStepsKt.ClothesSteps(t4.c_2.C(w1_2.d(companion, 1.0f), wide, 0.0f, 2), composer, 6)
                    val gap = 24f
                    // The content column's modifier comes from SpacerOutlines.spacerThenFillWidth
                    // with the 24 gap, then C with 32, matching the steps list above.
                    val contentModifier = t4.c_2.C(SpacerOutlines.spacerThenFillWidth(companion, gap, composer, companion, 1.0f), wide, 0.0f, 2)
                    // This column uses g6.c_2.E0 with flag 0, while branch 10's content column
                    // uses F0 with 48. That alignment is the main layout difference between the
                    // two screens.
                    val contentPolicy: v_2 = u_2.a(top, g6.c_2.E0, composer, 0)
                    val contentKeyHash = composer.T.hashCode()
                    val contentLocals: v0_2 = composer.l()
                    val contentMaterialized = androidx.compose.ui.b_2.c(contentModifier, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(contentPolicy, setMeasurePolicy, composer)
                    r5.i_2.x(contentLocals, setLocals, composer)
                    NodeOutlines.setKeyHash(contentKeyHash, composer, setKeyHash, composer, onInit)
                    r5.i_2.x(contentMaterialized, setModifier, composer)
                    val actionTitle = ea.d(R.string.clothes_giving_away_start_action_title, composer)
                    val actionStyle = w0_2.a(AppTextStyles.subtitle, 0L, 0L, weight, null, 0L, null, 0, 0L, null, null, 0, 16777211)
                    // The action title gets an E modifier with only the fourth value, 16, set,
                    // flag 7.
                    w6_2.b(actionTitle, t4.c_2.E(companion, 0.0f, 0.0f, 0.0f, horizontal, 7), black, null, 0L, null, null, null, 0L, null,
                        b8.j_2(3), 0L, 0, false, 0, 0, actionStyle, composer, 432, 0, 130040)
                    // Both tile texts are read with ea.d. onAction is the only callback the tile
                    // receives.
                    ActionTileKt.ActionTile(ea.d(R.string.clothes_giving_away_start_button_giving_away_title, composer),
                        ea.d(R.string.clothes_giving_away_start_button_giving_away_subtitle, composer), onAction, composer, 0)
                    // Passes the same 24 gap used when the content column was opened.
                    TextOutlines.endNodeThenSpacer(composer, true, companion, gap, composer)
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }

            // Limit-reached content: a padded full-width column with a rounded donation image, an
            // annotated title, a description, a full-width "go back" button and a closing spacer.
            7 -> {
                p1 as t4.w_2
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val fullWidth = w1_2.d(emptyModifier, 1.0f)
                    val spacing = 16f
                    val columnModifier = t4.c_2.C(fullWidth, spacing, 0.0f, 2)
                    val centerHorizontally = g6.c_2.F0
                    val columnPolicy: v_2 = u_2.a(t4.i_2.c, centerHorizontally, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val locals: v0_2 = composer.l()
                    val materialized = androidx.compose.ui.b_2.c(columnModifier, composer)
                    val constructor = androidx.compose.ui.node.d_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(columnPolicy, androidx.compose.ui.node.d_2.f, composer)
                    r5.i_2.x(locals, androidx.compose.ui.node.d_2.e, composer)
                    r5.i_2.q(composer, keyHash, androidx.compose.ui.node.d_2.g)
                    r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
                    r5.i_2.x(materialized, androidx.compose.ui.node.d_2.d, composer)
                    val donationImage = da_2.e(R.drawable.ic_clothes_donation, 0, composer)
                    // f7.d_2.d is used as the image's scale argument here and in branch 8, while
                    // the backgrounds use f7.d_2.b.
                    val fillWidth: f7.c_2 = f7.d_2.d
                    // The image modifier chains full width with k6.e_2.b and b5.e_2.a(12f). The
                    // description slot is null.
                    n4.g_2.c(donationImage, null, k6.e_2.b(w1_2.d(emptyModifier, 1.0f), b5.e_2.a(12f)), null, fillWidth, 0.0f, null, composer, 24632,
                        104)
                    // The title string goes through TextFormatting.toAnnotatedString and is drawn
                    // with w6_2.c, the overload taking that result. The description stays a plain
                    // String drawn with w6_2.b.
                    val title = TextFormatting.toAnnotatedString(TextOutlines.spacerThenString(spacing, R.string.clothes_giving_away_limit_reached_title, emptyModifier, composer, composer),
                        null, 3)
                    val bodyStyle: w0_2 = AppTextStyles.body
                    // This title uses weight u7.p_2.B0 on the body style, unlike the C0 used for
                    // the other bold titles in this file.
                    val titleStyle = w0_2.a(bodyStyle, 0L, 0L, u7.p_2.B0, null, 0L, null, 0, 0L, null, null, 0, 16777211)
                    val black = AppColors.black
                    w6_2.c(title, w1_2.d(emptyModifier, 1.0f), black, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, titleStyle,
                        composer, 432, 0, 262136)
                    w6_2.b(TextOutlines.spacerThenString(8f, R.string.clothes_giving_away_limit_reached_description, emptyModifier, composer, composer),
                        w1_2.d(emptyModifier, 1.0f), black, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle,
                        composer, 432, 0, 131064)
                    // The back label goes through spacerThenString with 16 and is then uppercased.
                    val backText = TextOutlines.spacerThenString(spacing, R.string.general_go_back, emptyModifier, composer, composer).uppercase()
                    val buttonModifier = w1_2.d(emptyModifier, 1.0f)
                    val containerColor = n6.s_2(black)
                    val white = AppColors.white
                    val contentColor = n6.s_2(white)
                    // No style is passed here (null), unlike the buttons in branches 1 and 10, and
                    // the last argument differs accordingly. onAction is the button's handler.
                    AppButtonKt.AppButton(backText, onAction, buttonModifier, false, containerColor, contentColor, 0L, 0L, false, null, null, null, composer, 221568, 0, 4040)
                    // This branch starts one node with b0 and has no trailing p(true). It ends
                    // with TextOutlines.spacerThenEndNode(…, 24f, …, true) instead.
                    TextOutlines.spacerThenEndNode(emptyModifier, 24f, composer, true)
                } else {
                    composer.R()
                }
                return Unit
            }

            // Military loyalty info: a padded column with a bold title, a divider, the military
            // icon, an annotated description and a small "how it works" button that receives
            // onAction.
            8 -> {
                p1 as t4.w_2
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Built from w1_2.c with a 24 C modifier, then an E call setting 22 and 44
                    // with flag 5. The column policy uses E0 and flag 0.
                    val columnModifier = t4.c_2.E(t4.c_2.C(w1_2.c, 24f, 0.0f, 2), 0.0f, 22f, 0.0f, 44f, 5)
                    val columnPolicy: v_2 = u_2.a(t4.i_2.c, g6.c_2.E0, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals: v0_2 = composer.l()
                    val materialized = androidx.compose.ui.b_2.c(columnModifier, composer)
                    val constructor = androidx.compose.ui.node.d_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(columnPolicy, androidx.compose.ui.node.d_2.f, composer)
                    r5.i_2.x(locals, androidx.compose.ui.node.d_2.e, composer)
                    r5.i_2.q(composer, keyHash, androidx.compose.ui.node.d_2.g)
                    r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
                    r5.i_2.x(materialized, androidx.compose.ui.node.d_2.d, composer)
                    val title = ea.d(R.string.loyalty_program_info_military_title, composer)
                    val bodyStyle: w0_2 = AppTextStyles.body
                    val weight = u7.p_2.C0
                    val titleStyle = w0_2.a(bodyStyle, 0L, 0L, weight, null, 0L, null, 0, 0L, null, null, 0, 16777211)
                    val black = AppColors.black
                    w6_2.b(title, null, black, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        384, 0, 131066)
                    val dividerColor = AppColors.divider
                    val spacing = 16f
                    // The divider is drawn with s4_2.d using thickness argument 1 and
                    // AppColors.divider, inside a C modifier that passes the 16 spacing.
                    s4_2.d(t4.c_2.C(emptyModifier, 0.0f, spacing, 1), 1f, dividerColor, composer, 438, 0)
                    val militaryIcon = da_2.e(R.drawable.ic_loyalty_level_military, 0, composer)
                    val fillWidth: f7.c_2 = f7.d_2.d
                    // The icon uses w1_2.n with 100 and the same scale argument as branch 7's
                    // image.
                    n4.g_2.c(militaryIcon, null, w1_2.n(emptyModifier, 100f), null, fillWidth, 0.0f, null, composer, 25016, 104)
                    w6_2.c(TextFormatting.toAnnotatedString(TextOutlines.spacerThenString(spacing, R.string.loyalty_program_info_military_description, emptyModifier, composer, composer),
                        null, 3), null, black, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, AppTextStyles.bodySmall,
                        composer, 384, 0, 262138)
                    // The 52 value here sets the gap above the button, much larger than the 16
                    // used above the description.
                    val howItWorks = TextOutlines.spacerThenString(52f, R.string.coupon_details_how_it_works, emptyModifier, composer, composer)
                        .uppercase()
                    val shape = b5.e_2.a
                    val small = 8f
                    // Padding of 16 and 8 passed to AppButton together with the b5.e_2.a shape.
                    val buttonPadding = n1_2(spacing, small, spacing, small)
                    val buttonStyle = w0_2.a(AppTextStyles.buttonSmall, 0L, 0L, weight, null, 0L, null, 0, 0L, null, null, 0, 16777211)
                    // Unlike the other buttons, the modifier is null and the fourth argument is
                    // true. Both colors are left null so the button's own defaults apply.
                    AppButtonKt.AppButton(howItWorks, onAction, null, true, null, null, 0L, 0L, false, shape, buttonPadding, buttonStyle, composer, 3072, 6, 500)
                    // One p(true) matches the one b0 of this branch's column.
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }

            // Builds and returns a modifier instead of drawing content. The g6.o_2 receiver is
            // only type-checked.
            9 -> {
                p1 as g6.o_2
                val composer = p2 as r5.n_2
                // The Int is cast but never used. This branch has no O/R test.
                p3 as Int
                // Each X call here is matched by a p(false): one inside whichever if/else arm runs
                // and one before the return. Keep these pairs balanced when adding paths.
                composer.X(-756081143)
                // The value read through composer.j with l0_2.a may be null and decides whether an
                // interaction source is needed.
                val indication = composer.j(l0_2.a) as o0_2?
                val interactionSource: r4.j_2?
                if (indication != null) {
                    // A non-null value from l0_2.a is passed on as is, with no interaction source.
                    composer.X(-1604682242)
                    composer.p(false)
                    interactionSource = null
                } else {
                    composer.X(-1604549624)
                    // When L() returns the r5.k_2.a value, a new source is made through
                    // NodeOutlines.createInteractionSource. Any other value is reused as the
                    // source.
                    val remembered = composer.L()
                    interactionSource = (if (remembered == r5.k_2.a) NodeOutlines.createInteractionSource(composer) else remembered) as r4.j_2?
                    composer.p(false)
                }
                // The chain starts from g6.l_2.b, not from a modifier passed in. onAction is the
                // last argument, with true and null before it.
                val clickableModifier = n4.g_2.j(g6.l_2.b, interactionSource, indication, true, null, onAction)
                composer.p(false)
                // The returned value is the modifier itself, so callers of this index must use e's
                // result rather than expect Unit.
                return clickableModifier
            }

            // Guest variant of branch 6. The root, background, gradient, title, steps and content
            // column are built the same way, but the content column shows two instructions and a
            // login button.
            10 -> {
                val padding = p1 as l1_2
                val composer = p2 as r5.n_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(padding)) 4 else 2)
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    val fillMaxSize: c0_2 = w1_2.c
                    val rootModifier = t4.c_2.z(fillMaxSize, padding)
                    val topStart = g6.c_2.d
                    val rootPolicy: f0_2 = t4.o_2.d(topStart, false)
                    val rootKeyHash = composer.T.hashCode()
                    val rootLocals: v0_2 = composer.l()
                    val rootMaterialized = androidx.compose.ui.b_2.c(rootModifier, composer)
                    val constructor = androidx.compose.ui.node.d_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d_2.f
                    r5.i_2.x(rootPolicy, setMeasurePolicy, composer)
                    val setLocals = androidx.compose.ui.node.d_2.e
                    r5.i_2.x(rootLocals, setLocals, composer)
                    val setKeyHash = androidx.compose.ui.node.d_2.g
                    r5.i_2.q(composer, rootKeyHash, setKeyHash)
                    val onInit = androidx.compose.ui.node.d_2.h
                    r5.i_2.u(onInit, composer)
                    val setModifier = androidx.compose.ui.node.d_2.d
                    r5.i_2.x(rootMaterialized, setModifier, composer)
                    val companion = g6.l_2.b
                    val backgroundModifier = t4.c_2.l(w1_2.d(companion, 1.0f), 1.0f)
                    val backgroundPolicy: f0_2 = t4.o_2.d(topStart, false)
                    val backgroundKeyHash = composer.T.hashCode()
                    val backgroundLocals: v0_2 = composer.l()
                    val backgroundMaterialized = androidx.compose.ui.b_2.c(backgroundModifier, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(backgroundPolicy, setMeasurePolicy, composer)
                    r5.i_2.x(backgroundLocals, setLocals, composer)
                    NodeOutlines.setKeyHash(backgroundKeyHash, composer, setKeyHash, composer, onInit)
                    r5.i_2.x(backgroundMaterialized, setModifier, composer)
                    n4.g_2.c(da_2.e(R.drawable.background_bulb, 0, composer), null, fillMaxSize, null, f7.d_2.b, 0.0f, null, composer,
                        25016, 104)
                    val gradientModifier = boxScopeInstance.b(companion)
                    // Fades from transparent into the light color over the background image
                    val colors = arrayOfNulls<n6.s_2>(4)
                    val transparent = n6.s_2.i
                    colors[0] = n6.s_2(transparent)
                    colors[1] = n6.s_2(transparent)
                    val white = AppColors.white
                    val faded = n6.s_2.b(0.6f, white)
                    colors[2] = n6.s_2(faded)
                    colors[3] = n6.s_2(white)
                    t4.o_2.a(n4.g_2.e(gradientModifier, v30.a_2.j(a0.i(*colors)), null, 6), composer, 0)
                    composer.p(true)
                    val scrollModifier = n4.g_2.t(fillMaxSize, n4.g_2.s(composer), true)
                    val centerHorizontally = g6.c_2.F0
                    val top: t4.d_2 = t4.i_2.c
                    val columnPolicy: v_2 = u_2.a(top, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals: v0_2 = composer.l()
                    val columnMaterialized = androidx.compose.ui.b_2.c(scrollModifier, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(columnPolicy, setMeasurePolicy, composer)
                    r5.i_2.x(columnLocals, setLocals, composer)
                    NodeOutlines.setKeyHash(columnKeyHash, composer, setKeyHash, composer, onInit)
                    r5.i_2.x(columnMaterialized, setModifier, composer)
                    val title = TextOutlines.spacerThenString(64f, R.string.clothes_giving_away_start_title, companion, composer, composer)
                    val headline: w0_2 = AppTextStyles.headline
                    val weight = u7.p_2.C0
                    val titleStyle = w0_2.a(headline, 0L, 0L, weight, null, 0L, null, 0, 0L, null, null, 0, 16777211)
                    val black = AppColors.black
                    val horizontal = 16f
                    val wide = 32f
                    w6_2.b(title, t4.c_2.E(companion, horizontal, 0.0f, horizontal, wide, 2), black, null, 0L, null, null, null, 0L, null,
                        b8.j_2(3), 0L, 0, false, 0, 0, titleStyle, composer, 432, 0, 130040)
                    ClothesStepsKt.ClothesSteps(t4.c_2.C(w1_2.d(companion, 1.0f), wide, 0.0f, 2), composer, 6)
                    val gap = 24f
                    val contentModifier = t4.c_2.C(SpacerOutlines.spacerThenFillWidth(companion, gap, composer, companion, 1.0f), wide, 0.0f, 2)
                    // Unlike branch 6, which uses E0 with 0, this content column uses
                    // centerHorizontally (F0) with 48.
                    val contentPolicy: v_2 = u_2.a(top, centerHorizontally, composer, 48)
                    val contentKeyHash = composer.T.hashCode()
                    val contentLocals: v0_2 = composer.l()
                    val contentMaterialized = androidx.compose.ui.b_2.c(contentModifier, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(contentPolicy, setMeasurePolicy, composer)
                    r5.i_2.x(contentLocals, setLocals, composer)
                    NodeOutlines.setKeyHash(contentKeyHash, composer, setKeyHash, composer, onInit)
                    r5.i_2.x(contentMaterialized, setModifier, composer)
                    // Both instructions use the subtitle style with weight C0. Only the second
                    // gets a modifier, an E call setting the 32 value with flag 7.
                    val firstInstruction = ea.d(R.string.clothes_machine_benefits_guest_instruction_1, composer)
                    val subtitleStyle: w0_2 = AppTextStyles.subtitle
                    val firstStyle = w0_2.a(subtitleStyle, 0L, 0L, weight, null, 0L, null, 0, 0L, null, null, 0, 16777211)
                    w6_2.b(firstInstruction, null, black, null, 0L, null, null, null, 0L, null, b8.j_2(3), 0L, 0, false, 0, 0,
                        firstStyle, composer, 384, 0, 130042)
                    val secondInstruction = ea.d(R.string.clothes_machine_benefits_guest_instruction_2, composer)
                    val secondStyle = w0_2.a(subtitleStyle, 0L, 0L, weight, null, 0L, null, 0, 0L, null, null, 0, 16777211)
                    w6_2.b(secondInstruction, t4.c_2.E(companion, 0.0f, 0.0f, 0.0f, wide, 7), black, null, 0L, null, null, null, 0L, null,
                        b8.j_2(3), 0L, 0, false, 0, 0, secondStyle, composer, 432, 0, 130040)
                    // The login label is uppercased, and onAction is passed as the handler of the
                    // full-width black button.
                    val loginText = ea.d(R.string.general_login, composer).uppercase()
                    val buttonModifier = w1_2.d(companion, 1.0f)
                    val containerColor = n6.s_2(black)
                    val contentColor = n6.s_2(white)
                    val buttonStyle = w0_2.a(AppTextStyles.button, 0L, 0L, weight, null, 0L, null, 0, 0L, null, null, 0, 16777211)
                    AppButtonKt.AppButton(loginText, onAction, buttonModifier, false, containerColor, contentColor, 0L, 0L, false, null, null, buttonStyle, composer, 221568, 0, 1992)
                    // Closes out the same way as branch 6, with the 24 gap, followed by two
                    // p(true) calls.
                    TextOutlines.endNodeThenSpacer(composer, true, companion, gap, composer)
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }

            // Measures one child with a minimum height taken from onAction and reports the child's
            // own size as the layout size.
            11 -> {
                val scope = p1 as h0_2
                val measurable = p2 as e0_2
                val constraints = p3 as d8.a_2
                // onAction is invoked on every measure pass here and must return a d8.f_2. Any
                // other result throws ClassCastException. Its d value is the height used below.
                val minHeightDp = (onAction.invoke() as d8.f_2).d
                // The packed constraint value is passed to d8.b_2.f along with the pixel height.
                val packed = constraints.a
                // An unspecified (NaN) height falls back to zero
                val minHeightPx = d8.b_2.f(if (!d8.f_2.b(minHeightDp, Float.NaN)) scope.k0(minHeightDp) else zero, packed)
                // The child is measured with constraints from d8.a_2.b, built from the original
                // packed value with minHeightPx in the fourth slot and mask 11.
                val placeable: r0_2 = measurable.A(d8.a_2.b(constraints.a, 0, 0, minHeightPx, 0, 11))
                // The width and height come from placeable.d and placeable.e. Placement is handled
                // by a PlaceableLambda for index 9 that holds this placeable.
                return h0_2.s0(scope, placeable.d, placeable.e, PlaceableLambda(placeable, 9))
            }

            // Delegates to PrileRaInfoItem with onAction, a null second argument and 0. The v4.b_2
            // receiver is only type-checked.
            12 -> {
                p1 as v4.b_2
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    PrileRaInfoComposablesKt.PrileRaInfoItem(onAction, null, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }

            // Same pattern as branch 0, with a different icon.
            13 -> return badgeIconBox(p1, p2, p3)

            else -> {
                // Runs for any index outside 0 to 13, negative values included, and shows
                // TopBarIcons.navigationIcon with the same s4_2.e arguments as branch 0.
                p1 as t1_2
                val composer = p2 as r5.n_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16 || zero != 0)) {
                    s4_2.e(onAction, null, false, null, null, TopBarIcons.navigationIcon, composer, 1572864, 62)
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
