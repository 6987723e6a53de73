/*
 * Builds product-detail and info-panel layouts with Jetpack Compose, without state of their own.
 * ProductDetails lays out a single column and hands its lists to ProductSpecifications and
 * ProductParameters. ProductSpecifications emits one SpecificationRow per item, and
 * ProductParameters one ProductParameter per item. Each ProductParameter draws its grade bar
 * through GradientDivider. AccountLorvaLia is a separate panel with a title, a description, an OK
 * button wired to close and a text link wired to fetchAll. Every function follows the same shape:
 * it packs per-argument checks into a bitmask on top of changed, builds content or takes the else
 * branch, and then registers a lambda that calls it again with changed or 1.
 */
package app.util

import app.ui.compose4.ButtonsKt
import colors.ComposeColorsHelper
import app.ui.productdetails.ModelDimensionsUiModel
import app.ui.productdetails.ParameterUiModel
import app.ui.productdetails.SpecificationUiModel
import nodes.NodeUpdates
import pl.com.renneno.ecommerce.R
import app.ui.avatar.ResourceUtils
import spacing.SpacerGroups
import theme.AppColors
import theme.AppTextStyles
import app.util.ea
import app.util.yb_2
import app.util.StringResources

/**
 * Draws an info panel: a bar at the top, a title, a description, a full-width OK button that
 * receives close, and a full-width text link that receives fetchAll.
 */
fun AccountLorvaLia(fetchAll: Function0<Unit>, close: Function0<Unit>, composer: r5.n_2, changed: Int) {
    composer.Z(-1057373670)
    // Gives each callback a two-bit slot on top of changed. fetchAll sets 4 when
    // composer.h(fetchAll) is true and 2 otherwise, and close sets 32 or 16. With changed 0 and
    // both checks false, symbol is 2 or 16 = 18.
    val symbol = changed or (if (composer.h(fetchAll)) 4 else 2) or (if (composer.h(close)) 32 else 16)
    // Masking with 0x13 keeps bit 1 and both slots. The second argument is false only for exactly
    // 18, that is, both checks false and bit 1 clear. A restart passes changed or 1, so symbol and
    // 1 is then 1.
    if (composer.O(symbol and 1, (symbol and 0x13) != 18)) {
        val modifier = g6.l_2.b
        val background = n4.g_2.f(t4.w1_2.d(modifier, 1.0f), AppColors.background, n6.i0_2.a)
        val spacing = 16f
        val padded = t4.c_2.A(background, spacing)
        val measurePolicy = t4.u_2.a(t4.i_2.c, g6.c_2.E0, composer, 0)
        // The hash is read before the node is emitted and handed to r5.i_2.q afterwards, in the
        // same sequence as the measure policy, the locals map and the materialized modifier.
        val hashCode = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = androidx.compose.ui.b_2.c(padded, composer)
        val constructor = androidx.compose.ui.node.d_2.b
        // Emits the column layout node
        composer.b0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.l0()
        }
        r5.i_2.x(measurePolicy, androidx.compose.ui.node.d_2.f, composer)
        r5.i_2.x(localMap, androidx.compose.ui.node.d_2.e, composer)
        r5.i_2.q(composer, hashCode, androidx.compose.ui.node.d_2.g)
        r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
        r5.i_2.x(materialized, androidx.compose.ui.node.d_2.d, composer)
        // The first child is a box built from a 64f by 4f size in the divider color, placed with
        // g6.c_2.F0 alignment.
        val handle = n4.g_2.f(t4.w1_2.o(modifier, 64f, 4f), AppColors.divider, b5.e_2.a)
        ResourceUtils.alignedBox(g6.c_2.F0, handle, composer, 0)
        val title = StringResources.spacedString(spacing, R.string.account_filters_info_title, modifier, composer, composer)
        val body = AppTextStyles.body
        // The title style is the body style with u7.p_2.B0 passed in, the same value
        // ProductParameter names bold. The remaining arguments are zeros and nulls.
        val titleStyle = q7.w0_2.a(body, 0L, 0L, u7.p_2.B0, null, 0L, null, 0, 0L, null, null, 0, 16777211)
        val textColor = AppColors.textPrimary
        o5.w6_2.b(title, null, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle,
            composer, 384, 0, 131066)
        o5.w6_2.b(StringResources.spacedString(spacing, R.string.account_filters_info_description, modifier, composer, composer),
            null, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, body, composer, 384, 0, 131066)
        // The OK label is uppercased after lookup, so it shows in capitals whatever case the
        // resource text uses.
        val okLabel = StringResources.spacedString(spacing, R.string.general_ok_super, modifier, composer, composer).uppercase()
        // (symbol and 0x70) forwards close's slot (32 or 16) unchanged, plus 0x180, matching
        // close's place as the button's second argument.
        ButtonsKt.primaryButton(okLabel, close, t4.w1_2.d(modifier, 1.0f), false, null, null, 0L, 0L, false, null, null, null,
            composer, (symbol and 0x70) or 0x180, 0, 4088)
        // fetchAll's slot sits in bits 4/2, so shl 3 moves it into the 0x70 range for the link's
        // second argument: 4 becomes 32 and 2 becomes 16. This label is looked up with 8f spacing
        // rather than the 16f used above.
        ButtonsKt.textLinkButton(StringResources.spacedString(8f, R.string.order_details_check_new, modifier, composer, composer),
            fetchAll, t4.w1_2.d(modifier, 1.0f), 0L, 0L, composer, ((symbol shl 3) and 0x70) or 0x180, 24)
        composer.p(true)
    } else {
        composer.R()
    }
    // When composer.r() returns a scope, its d lambda reruns this function with the same callbacks
    // and changed or 1. On null nothing is registered.
    val scope = composer.r()
    if (scope != null) {
        scope.d = { restartComposer: Any?, _: Any? ->
            AccountLorvaLia(fetchAll, close, restartComposer as r5.n_2, changed or 1)
        }
    }
}

/**
 * Draws a full-width box built with 8f. Inside it sits a track in the divider color, and over that
 * a gradient bar. The height parameter goes only to the inner gradient bar; ProductParameter
 * passes grade / 6.0f as its value.
 */
fun GradientDivider(height: Float, composer: r5.n_2, changed: Int) {
    composer.Z(1331483034)
    // composer.c(height) picks 4 or 2. The mask-3 test is false only for 2, meaning the check was
    // false and bit 1 is clear.
    val symbol = (if (composer.c(height)) 4 else 2) or changed
    if (composer.O(symbol and 1, (symbol and 3) != 2)) {
        val modifier = g6.l_2.b
        val barModifier = t4.w1_2.e(t4.w1_2.d(modifier, 1.0f), 8f)
        val measurePolicy = t4.o_2.d(g6.c_2.d, false)
        val hashCode = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = androidx.compose.ui.b_2.c(barModifier, composer)
        val constructor = androidx.compose.ui.node.d_2.b
        // Emits the box layout node
        composer.b0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.l0()
        }
        r5.i_2.x(measurePolicy, androidx.compose.ui.node.d_2.f, composer)
        r5.i_2.x(localMap, androidx.compose.ui.node.d_2.e, composer)
        r5.i_2.q(composer, hashCode, androidx.compose.ui.node.d_2.g)
        r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
        r5.i_2.x(materialized, androidx.compose.ui.node.d_2.d, composer)
        val fillMaxSize = t4.w1_2.c
        val trackColor = AppColors.divider
        val shape = b5.e_2.a
        // The track is drawn first so that the gradient bar, emitted after it, sits on top. Both
        // use the same shape b5.e_2.a.
        t4.o_2.a(n4.g_2.f(fillMaxSize, trackColor, shape), composer, 0)
        val progressModifier = t4.w1_2.d(t4.w1_2.c(modifier, 1.0f), height)
        val accent = AppColors.accent
        // The gradient list runs in order from a color derived from accent with 0.3f to the plain
        // accent.
        val fadedAccent = n6.s_2.b(0.3f, accent)
        t4.o_2.a(n4.g_2.e(progressModifier, ComposeColorsHelper.gradientOf(listOf(n6.s_2(fadedAccent), n6.s_2(accent))), shape, 4),
            composer, 0)
        composer.p(true)
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = { restartComposer: Any?, _: Any? ->
            GradientDivider(height, restartComposer as r5.n_2, changed or 1)
        }
    }
}

/**
 * Renders one parameter. A row holds the bold name and "grade/6" in the accent color. Below come a
 * GradientDivider built from the grade, the description if it has visible text, and a closing line
 * in the divider color.
 */
fun ProductParameter(parameter: ParameterUiModel, composer: r5.n_2, changed: Int) {
    composer.Z(-1586885989)
    val symbol = changed or (if (composer.f(parameter)) 4 else 2)
    if (composer.O(symbol and 1, (symbol and 3) != 2)) {
        val modifier = g6.l_2.b
        val columnModifier = t4.w1_2.d(modifier, 1.0f)
        val columnPolicy = t4.u_2.a(t4.i_2.c, g6.c_2.E0, composer, 0)
        val hashCode = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = androidx.compose.ui.b_2.c(columnModifier, composer)
        val constructor = androidx.compose.ui.node.d_2.b
        // Emits the column layout node
        composer.b0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.l0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.d_2.f
        r5.i_2.x(columnPolicy, setMeasurePolicy, composer)
        val setLocals = androidx.compose.ui.node.d_2.e
        r5.i_2.x(localMap, setLocals, composer)
        val setKeyHash = androidx.compose.ui.node.d_2.g
        r5.i_2.q(composer, hashCode, setKeyHash)
        val applyKeyHash = androidx.compose.ui.node.d_2.h
        r5.i_2.u(applyKeyHash, composer)
        val setModifier = androidx.compose.ui.node.d_2.d
        r5.i_2.x(materialized, setModifier, composer)
        val spacing = 16f
        // The row is preceded by 16f spacing and built from modifier with 1.0f, the same helper
        // used for the closing line below.
        val rowModifier = ResourceUtils.spacerThenFillWidth(modifier, spacing, composer, modifier, 1.0f)
        val rowPolicy = t4.r1.a(t4.i_2.a, g6.c_2.B0, composer, 0)
        val rowHashCode = composer.T.hashCode()
        val rowLocalMap = composer.l()
        val rowMaterialized = androidx.compose.ui.b_2.c(rowModifier, composer)
        // Emits the row layout node
        composer.b0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.l0()
        }
        r5.i_2.x(rowPolicy, setMeasurePolicy, composer)
        r5.i_2.x(rowLocalMap, setLocals, composer)
        NodeUpdates.setCompositeKeyHash(rowHashCode, composer, setKeyHash, composer, applyKeyHash)
        r5.i_2.x(rowMaterialized, setModifier, composer)
        val name = parameter.name
        val grade = parameter.grade
        val caption = AppTextStyles.caption
        val bold = u7.p_2.B0
        val nameStyle = q7.w0_2.a(caption, 0L, 0L, bold, null, 0L, null, 0, 0L, null, null, 0, 16777211)
        val textColor = AppColors.textPrimary
        if (!(1.0f > 0.0)) {
            u4.a_2.a("invalid weight; must be greater than zero")
        }
        // The name's modifier is built from 1.0f and true, the value checked as a weight just
        // above. The grade text gets an end-alignment modifier instead.
        o5.w6_2.b(name, t4.a1_2(1.0f, true), textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            nameStyle, composer, 384, 0, 131064)
        // For example, grade 4 shows "4/6". The denominator 6 is fixed here and in the
        // GradientDivider call below.
        val gradeText = "$grade/6"
        val fontFamily = AppTextStyles.fontFamily
        val fontSize = yb_2.f(12)
        val lineHeight = yb_2.f(12)
        val letterSpacing = yb_2.c(0.004)
        // The grade style is built directly rather than from caption: 12 for both size and line
        // height, 0.004 letter spacing, the bold weight and the app font family.
        val gradeStyle = q7.w0_2(0L, fontSize, bold, fontFamily, letterSpacing, 0, lineHeight, null, null, 0, 16645977)
        val accent = AppColors.accent
        val endAlignment = g6.c_2.C0
        o5.w6_2.b(gradeText, t4.g2_2(endAlignment), accent, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            gradeStyle, composer, 384, 0, 131064)
        StringResources.closeWithSpacer(composer, true, modifier, spacing, composer)
        // Grade 3 gives 0.5f and grade 6 gives 1.0f. Nothing here limits the result to that range.
        GradientDivider(grade / 6.0f, composer, 0)
        val description = parameter.description
        // Null, empty or whitespace-only descriptions take the else branch and render nothing.
        // Each branch passes a different key, and both fall through to the single
        // composer.p(false) below.
        if (description != null && !description.isBlank()) {
            SpacerGroups.startGroupWithSpacer(spacing, 439526712, modifier, composer, composer)
            o5.w6_2.b(parameter.description, t4.w1_2.d(modifier, 1.0f), textColor, null, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, caption, composer, 432, 0, 131064)
        } else {
            composer.X(433251165)
        }
        composer.p(false)
        // Every parameter, the last included, ends with 16f spacing and then o5.s4_2.d given 1f
        // and the divider color.
        o5.s4_2.d(ResourceUtils.spacerThenFillWidth(modifier, spacing, composer, modifier, 1.0f), 1f, AppColors.divider, composer,
            438, 0)
        composer.p(true)
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = { restartComposer: Any?, _: Any? ->
            ProductParameter(parameter, restartComposer as r5.n_2, changed or 1)
        }
    }
}

/**
 * Renders a padded column with a bold header on the background color, followed by one
 * ProductParameter per list item in list order.
 */
fun ProductParameters(parameters: List<ParameterUiModel>, composer: r5.n_2, changed: Int) {
    composer.Z(477857794)
    // The argument check runs only when changed has neither bit 2 nor bit 4 set. ProductDetails
    // passes (symbol shr 6) and 0xe, which is already 4 or 2, so for that caller
    // composer.f(parameters) is not called here.
    val symbol = if ((changed and 6) == 0) {
        changed or (if (composer.f(parameters)) 4 else 2)
    } else {
        changed
    }
    if (composer.O(symbol and 1, (symbol and 3) != 2)) {
        val modifier = g6.l_2.b
        val fullWidth = t4.w1_2.d(modifier, 1.0f)
        val spacing = 16f
        val padded = t4.c_2.E(t4.c_2.C(fullWidth, spacing, 0.0f, 2), 0.0f, spacing, 0.0f, 0.0f, 13)
        val measurePolicy = t4.u_2.a(t4.i_2.c, g6.c_2.E0, composer, 0)
        val hashCode = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = androidx.compose.ui.b_2.c(padded, composer)
        val constructor = androidx.compose.ui.node.d_2.b
        // Emits the column layout node
        composer.b0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.l0()
        }
        r5.i_2.x(measurePolicy, androidx.compose.ui.node.d_2.f, composer)
        r5.i_2.x(localMap, androidx.compose.ui.node.d_2.e, composer)
        r5.i_2.q(composer, hashCode, androidx.compose.ui.node.d_2.g)
        r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
        r5.i_2.x(materialized, androidx.compose.ui.node.d_2.d, composer)
        val header = ea.d(R.string.product_parameters_header, composer)
        val headerStyle = q7.w0_2.a(AppTextStyles.caption, 0L, 0L, u7.p_2.B0, null, 0L, null, 0, 0L, null, null, 0, 16777211)
        val textColor = AppColors.textPrimary
        o5.w6_2.b(header, n4.g_2.f(t4.w1_2.d(modifier, 1.0f), AppColors.background, n6.i0_2.a), textColor, null, 0L, null,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, headerStyle, composer, 432, 0, 131064)
        composer.X(-804707843)
        // Each item is passed with changed 0, so every ProductParameter runs its own argument
        // check. An empty list yields only the header.
        for (parameter in parameters) {
            ProductParameter(parameter, composer, 0)
        }
        composer.p(false)
        composer.p(true)
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = { restartComposer: Any?, _: Any? ->
            ProductParameters(parameters, restartComposer as r5.n_2, changed or 1)
        }
    }
}

/**
 * Lays out the background column. It shows the specification section only when specifications is
 * non-empty and the parameter section only when parameters is non-empty, so with both lists empty
 * the column has no children.
 */
fun ProductDetails(
    specifications: List<SpecificationUiModel>, dimensions: ModelDimensionsUiModel?, parameters: List<ParameterUiModel>,
    composer: r5.n_2, changed: Int,
) {
    composer.Z(2020149434)
    // Three slots: specifications sets 4 or 2, dimensions 32 or 16, and parameters 256 or 128.
    // Mask 0x93 is compared with 146 = 128 + 16 + 2, which holds only when all three checks are
    // false and bit 1 is clear.
    val symbol = (if (composer.f(specifications)) 4 else 2) or changed or (if (composer.f(dimensions)) 32 else 16) or
        (if (composer.f(parameters)) 256 else 128)
    if (composer.O(symbol and 1, (symbol and 0x93) != 146)) {
        val scrollModifier = n4.g_2.t(n4.g_2.f(t4.w1_2.c, AppColors.background, n6.i0_2.a), n4.g_2.s(composer), true)
        val measurePolicy = t4.u_2.a(t4.i_2.c, g6.c_2.E0, composer, 0)
        val hashCode = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = androidx.compose.ui.b_2.c(scrollModifier, composer)
        val constructor = androidx.compose.ui.node.d_2.b
        // Emits the scrollable column layout node
        composer.b0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.l0()
        }
        r5.i_2.x(measurePolicy, androidx.compose.ui.node.d_2.f, composer)
        r5.i_2.x(localMap, androidx.compose.ui.node.d_2.e, composer)
        r5.i_2.q(composer, hashCode, androidx.compose.ui.node.d_2.g)
        r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
        r5.i_2.x(materialized, androidx.compose.ui.node.d_2.d, composer)
        // dimensions is shown only inside ProductSpecifications, so a non-null dimensions is not
        // displayed when specifications is empty.
        if (!specifications.isEmpty()) {
            composer.X(979512119)
            // 0x7e keeps the specifications and dimensions slots and drops bit 1 and the
            // parameters slot. For example, 4 + 32 + 128 = 164 becomes 36.
            ProductSpecifications(specifications, dimensions, composer, symbol and 0x7e)
        } else {
            // This else branch and the parameters one below pass the same key, 977330866.
            composer.X(977330866)
        }
        composer.p(false)
        if (!parameters.isEmpty()) {
            composer.X(979701622)
            // shr 6 brings the parameters slot down, so 256 becomes 4 and 128 becomes 2. and 0xe
            // then drops everything else, bit 1 included.
            ProductParameters(parameters, composer, (symbol shr 6) and 0xe)
        } else {
            composer.X(977330866)
        }
        composer.p(false)
        composer.p(true)
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = { restartComposer: Any?, _: Any? ->
            ProductDetails(specifications, dimensions, parameters, restartComposer as r5.n_2, changed or 1)
        }
    }
}

/**
 * Renders one row: the label passed through StringResources.concat with ":" in textSecondary, then
 * the value in textPrimary, both in the caption style.
 */
fun SpecificationRow(specification: SpecificationUiModel, composer: r5.n_2, changed: Int) {
    composer.Z(-865392153)
    val symbol = changed or (if (composer.f(specification)) 4 else 2)
    if (composer.O(symbol and 1, (symbol and 3) != 2)) {
        val modifier = g6.l_2.b
        val rowModifier = t4.w1_2.d(modifier, 1.0f)
        val rowPolicy = t4.r1.a(t4.i_2.a, g6.c_2.B0, composer, 0)
        val hashCode = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = androidx.compose.ui.b_2.c(rowModifier, composer)
        val constructor = androidx.compose.ui.node.d_2.b
        // Emits the row layout node
        composer.b0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.l0()
        }
        r5.i_2.x(rowPolicy, androidx.compose.ui.node.d_2.f, composer)
        r5.i_2.x(localMap, androidx.compose.ui.node.d_2.e, composer)
        r5.i_2.q(composer, hashCode, androidx.compose.ui.node.d_2.g)
        r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
        r5.i_2.x(materialized, androidx.compose.ui.node.d_2.d, composer)
        val label = StringResources.concat(specification.label, ":")
        val caption = AppTextStyles.caption
        val labelColor = AppColors.textSecondary
        // The label's modifier is built with 0.4f, while the value's is built with 1.0f plus an
        // offset of 8f.
        o5.w6_2.b(label, t4.w1_2.d(modifier, 0.4f), labelColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            caption, composer, 432, 0, 131064)
        val value = specification.value
        val textColor = AppColors.textPrimary
        o5.w6_2.b(value, t4.c_2.E(t4.w1_2.d(modifier, 1.0f), 8f, 0.0f, 0.0f, 0.0f, 14), textColor, null, 0L, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, caption, composer, 432, 0, 131064)
        composer.p(true)
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = { restartComposer: Any?, _: Any? ->
            SpecificationRow(specification, restartComposer as r5.n_2, changed or 1)
        }
    }
}

/**
 * Renders a padded column with a bold header, an optional dimensions line, then one
 * SpecificationRow per item with rowSpacing between consecutive rows.
 */
fun ProductSpecifications(
    specifications: List<SpecificationUiModel>, dimensions: ModelDimensionsUiModel?,
    composer: r5.n_2, changed: Int,
) {
    composer.Z(403099565)
    // Unlike ProductParameters, both checks are ORed in unconditionally, on top of whatever slots
    // the caller already set.
    val symbol = changed or (if (composer.f(specifications)) 4 else 2) or (if (composer.f(dimensions)) 32 else 16)
    if (composer.O(symbol and 1, (symbol and 0x13) != 18)) {
        val modifier = g6.l_2.b
        val fullWidth = t4.w1_2.d(modifier, 1.0f)
        val spacing = 16f
        val padded = t4.c_2.E(t4.c_2.C(fullWidth, spacing, 0.0f, 2), 0.0f, spacing, 0.0f, 0.0f, 13)
        val measurePolicy = t4.u_2.a(t4.i_2.c, g6.c_2.E0, composer, 0)
        val hashCode = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = androidx.compose.ui.b_2.c(padded, composer)
        val constructor = androidx.compose.ui.node.d_2.b
        // Emits the column layout node
        composer.b0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.l0()
        }
        r5.i_2.x(measurePolicy, androidx.compose.ui.node.d_2.f, composer)
        r5.i_2.x(localMap, androidx.compose.ui.node.d_2.e, composer)
        r5.i_2.q(composer, hashCode, androidx.compose.ui.node.d_2.g)
        r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
        r5.i_2.x(materialized, androidx.compose.ui.node.d_2.d, composer)
        val header = ea.d(R.string.product_specification_header, composer)
        val caption = AppTextStyles.caption
        val headerStyle = q7.w0_2.a(caption, 0L, 0L, u7.p_2.B0, null, 0L, null, 0, 0L, null, null, 0, 16777211)
        val textColor = AppColors.textPrimary
        o5.w6_2.b(header, n4.g_2.f(t4.w1_2.d(modifier, 1.0f), AppColors.background, n6.i0_2.a), textColor, null, 0L, null,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, headerStyle, composer, 432, 0, 131064)
        t4.c_2.h(t4.w1_2.e(modifier, 8f), composer)
        // The size resource is formatted with height first and size second. When dimensions is
        // null the text is skipped, but the spacing after it is still added.
        if (dimensions != null) {
            composer.X(1985322958)
            o5.w6_2.b(ea.e(R.string.product_specification_size, arrayOf<Any?>(dimensions.height, dimensions.size), composer),
                t4.w1_2.d(modifier, 1.0f), textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, caption,
                composer, 432, 0, 131064)
        } else {
            composer.X(1982144063)
        }
        composer.p(false)
        // The same 4f separates the header block from the first row and each row from the next.
        val rowSpacing = 4f
        t4.c_2.h(t4.w1_2.e(modifier, rowSpacing), composer)
        composer.X(64057006)
        // A spacer follows every row except the last, so three rows get two spacers and a single
        // row (lastIndex 0) gets none. Each iteration, spacer or not, ends with composer.p(false).
        specifications.forEachIndexed { index, specification ->
            SpecificationRow(specification, composer, 0)
            if (index != specifications.lastIndex) {
                SpacerGroups.startGroupWithSpacer(rowSpacing, -410745038, modifier, composer, composer)
            } else {
                composer.X(-414514886)
            }
            composer.p(false)
        }
        composer.p(false)
        composer.p(true)
    } else {
        composer.R()
    }
    // The restart lambda reruns this function with the same list and dimensions and changed or 1.
    val scope = composer.r()
    if (scope != null) {
        scope.d = { restartComposer: Any?, _: Any? ->
            ProductSpecifications(specifications, dimensions, restartComposer as r5.n_2, changed or 1)
        }
    }
}
