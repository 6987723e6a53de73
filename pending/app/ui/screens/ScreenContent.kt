/*
 * Holds the Compose content lambdas of many screens in ScaffoldContentLambda, whose e method picks
 * a screen by variant and casts first, second and the receiver to that screen's state, callback
 * and padding. Most branches first add bits 4 or 2 to flags from composer.f(padding), then pass
 * the flags to composer.O: a false result sends them to R, a true one emits a nested tree of
 * layout nodes. Every callback they create is held in a composer slot through the L, r5.k_2.a and
 * i0 sequence, keyed on onAction and any other value it captures, so one instance lasts across
 * passes. Screens that own a box end by drawing a progress overlay for isLoading inside that box
 * after their content. Variant 8 returns a modifier instead of Unit, and the secondary constructor
 * builds it with the source and callback swapped.
 */
package app.ui.screens

import actions.CallbackLambda
import app.config4.ScreenTracking
import android.content.Context
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import annotated.AnnotatedStrings
import bank.BankState
import app.ui.compose4.Buttons
import app.ui.address.x0_2
import cart.CartOverviewState
import clicks.ActionLambda
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.composables.ProgressOverlays
import com.renneno.ecommerce.ui.common.utils.TextSource
import com.renneno.ecommerce.ui.modules.account.composables.CouponLists
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization.CardPersonalization
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel
import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyBenefits
import com.renneno.ecommerce.ui.modules.account.personalization.filters.dashboard.DashboardSections
import com.renneno.ecommerce.ui.modules.account.personalization.filters.user.FilterDashboardKidsKind
import com.renneno.ecommerce.ui.modules.account.personalization.filters.user.FilterDashboardKind
import com.renneno.ecommerce.ui.modules.account.rma.history.info.ReturnsInfoSections
import com.renneno.ecommerce.ui.modules.account.rma.returns.bank.BankCountryPicker
import com.renneno.ecommerce.ui.modules.account.settings.country.CountryItems
import com.renneno.ecommerce.ui.modules.account.settings.licenses.LicensesActions
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverview
import com.renneno.ecommerce.ui.modules.cart.overview.coupons.CouponInput
import com.renneno.ecommerce.ui.modules.deliverypoints.map.DeliveryPointPopup
import com.renneno.ecommerce.ui.modules.product.card.stores.map.StoreMapPopup
import com.renneno.ecommerce.ui.widgets.composables.InputFields
import common.BoundLambda
import common.ClickLambda
import common.ModifierOutlines
import common.SlotLambda
import common.StateLambda
import common.ValueActionLambda
import composeroutline.ComposerOutlines
import countries.CountryModel
import country.CountryState
import coupons.CouponsState
import dashboardpoll.DashboardPollState
import delivery.DeliverySheetState
import delivery.IndexedContentLambda
import entries.EntriesState
import filters.FiltersDashboardState
import forms.FormClickLambda
import forms.MilitaryNotes
import forms.MilitaryState
import guestreturns.GuestReturnState
import handlers.HandlerLambda
import items.CountLambda
import items.TextItems
import kotlin.coroutines.EmptyCoroutineContext
import layouts.LayoutLambda
import layouts.NavigationIcons
import licenses.LicensesState
import listeners.ListenerLambda
import listing.ListingState
import lists.ListContentLambda
import loyaltycard.CardPersonalizationState
import loyaltyinfo.LoyaltyLevelMappings
import n6.i0_2
import app.ui.layout.b2_2
import app.ui.layout.n4_2
import app.ui.layout.s4_2
import app.ui.layout.w6_2
import options.OptionItem
import options.OptionsState
import pages.PageComposables
import pl.com.renneno.ecommerce.R
import pointmap.MapState
import poll.PollGroup
import preferences.PreferencesPollState
import q7.n0_2
import q7.w0_2
import r5.n_2
import r5.p0_2
import r5.z1_2
import rating.ScoreState
import returnsinfo.ReturnsInfoState
import rows.Rows
import scores.ScoreClickLambda
import semantics.SemanticsLambda
import sizes.SizePollState
import sorting.CountryComparator
import spacing.SpacingOutlines
import stores.StoreLambda
import stores.StoresState
import student.StudentState
import summary.SummaryState
import summaryui.SummarySections
import t4.a1_2
import t4.g2_2
import t4.l1_2
import t4.n1_2
import t4.o_2
import t4.r1
import t4.u_2
import t4.w1_2
import text.Texts
import textoutline.TextOutlines
import theme.AppColors
import theme.AppTypography
import toolbar.InputLambda
import toolbar.ToolbarState
import widgets.DeliveryPointSheets
import widgets.Lists
import widgets.PdfStates
import widgets.Selectors
import widgets.UiKit

// Content lambdas of several screens in one class; [variant] selects the screen.
class ScaffoldContentLambda(
    @JvmField val variant: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : i70.l_2<Any?, Any?, Any?, Any?> {

    /**
     * Dashboard poll screen: a username field, a chip group for the favourite kind, a second chip
     * group shown only for the KIDS kind, and a next button in its own footer card, with the
     * loading overlay on top. first must be a DashboardPollState and second the action callback.
     * Each callback here closes over onAction alone, so each is rebuilt only when
     * composer.f(onAction) reports a change. Nodes nest as box, outer column, weighted scroll
     * column, then the form and kids cards.
     */
    private fun dashboardPollContent(receiverArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        val state = first as DashboardPollState
        val onAction = second as Function1<Any?, Unit>
        val padding = receiverArg as l1_2
        val composer = composerArg as n_2
        // flags is a var because bits 4 or 2 may be added below, and composer.O must see the
        // merged value. With only the raw argument, the skip test could not tell a changed padding
        // from an unchanged one.
        var flags = flagsArg as Int
        // start is the horizontal alignment that every u_2.a column policy in this method
        // receives, so all nested columns line up on one edge.
        val start = g6.c_2.E0
        // Bits 1 and 2 (mask 6) say whether the padding argument's change state is already known.
        // When neither is set, 4 (changed) or 2 (unchanged) is filled in here. For example, flags
        // 0 with unchanged padding becomes 2.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(padding)) 4 else 2)
        }
        // The second argument is false only when the masked bits equal exactly 18 (0x10 | 0x2).
        // For example, flags 0x12 gives false, while flags 2 gives 2 & 0x13 = 2, which is not 18,
        // so true. When the call returns false, the else branch calls R instead of emitting
        // content.
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
            // The outer box's policy comes from o_2.d with g6.c_2.d and false. Because this box
            // holds both the column and the later loading overlay, the overlay is laid out in the
            // same box as the whole screen.
            val boxPolicy = o_2.d(g6.c_2.d, false)
            // Each node reads composer.T.hashCode() just before its own b0 call. The value goes to
            // the setHash step of that node, so a hash read for one node must not be reused for
            // another.
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val modifier = g6.l_2.b
            // The box gets the bare g6.l_2.b modifier. On this screen the scaffold padding is put
            // on the outer column instead, while most other screens here pad the box.
            val boxModifier = androidx.compose.ui.b_2.c(modifier, composer)
            val createNode = androidx.compose.ui.node.d_2.b
            // Each b0 ... k/l0 sequence that follows is one layout node. k runs only when S is
            // set, otherwise l0 runs. The four setters after it must run in this order for every
            // node, and each node is later closed by a p(true).
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            val setPolicy = androidx.compose.ui.node.d_2.f
            r5.i_2.x(boxPolicy, setPolicy, composer)
            val setLocals = androidx.compose.ui.node.d_2.e
            r5.i_2.x(boxLocals, setLocals, composer)
            val setHash = androidx.compose.ui.node.d_2.g
            r5.i_2.q(composer, boxHash, setHash)
            val checkHash = androidx.compose.ui.node.d_2.h
            r5.i_2.u(checkHash, composer)
            val setModifier = androidx.compose.ui.node.d_2.d
            r5.i_2.x(boxModifier, setModifier, composer)
            // The outer column fills the box (w1_2.c) and then takes the scaffold padding from the
            // receiver. The padding therefore sits inside the column's bounds.
            val paddedModifier = t4.c_2.z(w1_2.c, padding)
            val column = t4.i_2.c
            // u_2.a gets the arrangement t4.i_2.c, the start alignment and 0. Wherever a spaced
            // arrangement from t4.i_2.g is used instead, in this class the last argument is 6.
            val outerPolicy = u_2.a(column, start, composer, 0)
            val outerHash = composer.T.hashCode()
            val outerLocals = composer.l()
            val outerModifier = androidx.compose.ui.b_2.c(paddedModifier, composer)
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(outerPolicy, setPolicy, composer)
            r5.i_2.x(outerLocals, setLocals, composer)
            // ComposerOutlines.applyHash takes the hash together with setHash and checkHash, the
            // two values the first node passed to r5.i_2.q and r5.i_2.u one at a time. It is
            // called in the same place in the setter order, after the locals and before the
            // modifier.
            ComposerOutlines.applyHash(outerHash, composer, setHash, composer, checkHash)
            r5.i_2.x(outerModifier, setModifier, composer)
            // The scroll column takes weight 1 of the outer column, so the button footer under it
            // stays on screen while the form scrolls.
            val fillWidth = w1_2.d(modifier, 1.0f)
            // The weight given to ModifierOutlines.weight must stay above zero. The guard passes
            // the message below to u4.a_2.a if it does not, and the literal 1.0f satisfies it.
            if (!(1.0f > 0.0)) {
                u4.a_2.a("invalid weight; must be greater than zero")
            }
            // n4.g_2.t gets the weighted full-width modifier, the value from n4.g_2.s(composer),
            // and true. The same three-part call appears wherever a column in this class scrolls.
            val scrollModifier = n4.g_2.t(ModifierOutlines.weight(1.0f, true, fillWidth), n4.g_2.s(composer), true)
            val scrollPolicy = u_2.a(column, start, composer, 0)
            val scrollHash = composer.T.hashCode()
            val scrollLocals = composer.l()
            val scrollMaterialized = androidx.compose.ui.b_2.c(scrollModifier, composer)
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(scrollPolicy, setPolicy, composer)
            r5.i_2.x(scrollLocals, setLocals, composer)
            ComposerOutlines.applyHash(scrollHash, composer, setHash, composer, checkHash)
            r5.i_2.x(scrollMaterialized, setModifier, composer)
            val formWidth = w1_2.d(modifier, 1.0f)
            val surface = AppColors.surface
            val rectangle = i0_2.a
            // The form card is full width with the surface colour and shape i0_2.a. The kids card
            // and the button footer use the same colour and shape, so the three cards look alike.
            val formBackground = n4.g_2.f(formWidth, surface, rectangle)
            val verticalPadding = 24f
            val horizontalPadding = 16f
            // t4.c_2.B gets the horizontal value (16) before the vertical one (24). The kids card
            // and the button footer pass the two values in the same order.
            val formModifier = t4.c_2.B(formBackground, horizontalPadding, verticalPadding)
            val formPolicy = u_2.a(column, start, composer, 0)
            val formHash = composer.T.hashCode()
            val formLocals = composer.l()
            val formMaterialized = androidx.compose.ui.b_2.c(formModifier, composer)
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(formPolicy, setPolicy, composer)
            r5.i_2.x(formLocals, setLocals, composer)
            ComposerOutlines.applyHash(formHash, composer, setHash, composer, checkHash)
            r5.i_2.x(formMaterialized, setModifier, composer)
            // username and kind are read from the state once per pass. kind is used both to pick
            // the selected chip and for the KIDS test further down, so the two always agree within
            // one pass.
            val username = state.username
            val kind = state.kind
            // The input callback is rebuilt only when onAction changes or nothing is cached yet.
            // Otherwise the same instance is reused across recompositions, so the text field does
            // not see a new lambda each pass.
            val usernameChanged = composer.f(onAction)
            var cachedUsername = composer.L()
            val empty = r5.k_2.a
            if (usernameChanged || cachedUsername === empty) {
                // The three InputLambda callbacks on this screen share onAction but get different
                // first arguments (12, 13 and 14), so each cached slot holds its own instance.
                cachedUsername = InputLambda(12, onAction)
                composer.i0(cachedUsername)
            }
            // The label and placeholder are looked up with UiKit.string on every pass, so a change
            // of resources shows up at the next composition. Only the value, callback, label and
            // placeholder are set; the other positions get null, false or 0.
            InputFields.textField(username, cachedUsername as Function1<Any?, Unit>, null, null, null, null, null,
                UiKit.string(R.string.preferences_panel_poll_dashboard_username_label, composer),
                UiKit.string(R.string.preferences_panel_poll_dashboard_username_placeholder, composer), null, null, null,
                null, false, false, 0, 0, null, null, null, null, null, composer, 0, 0, 0, 4193916)
            // TextOutlines.spacerAndString gets verticalPadding, so the title it returns follows a
            // 24 spacer that separates it from the username field.
            val kindTitle = TextOutlines.spacerAndString(verticalPadding, R.string.account_filters_user_fav_kind_title,
                modifier, composer, composer)
            val body = AppTypography.body
            // boldBody is a copy of the body style with weight u7.p_2.B0. The kids title below
            // makes the same copy, so the two section titles match.
            val boldBody = w0_2.a(body, 0L, 0L, u7.p_2.B0, null, 0L, null, 0, 0L, null, null, 0, 16777211)
            // The title and subtitle differ only in colour (primaryText or secondaryText) and
            // style (bold or plain body). Both are passed 384 and 131066 in the same positions.
            w6_2.b(kindTitle, null, AppColors.primaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, boldBody, composer, 384, 0, 131066)
            w6_2.b(UiKit.string(R.string.preferences_panel_poll_dashboard_subtitle, composer), null,
                AppColors.secondaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, body, composer,
                384, 0, 131066)
            // A 24 spacer separates the subtitle from the chip row.
            t4.c_2.h(w1_2.e(modifier, verticalPadding), composer)
            // The label lookups run inside their own X group, which the p(false) after the map
            // closes. This keeps the string reads for the list apart from the groups around it.
            composer.X(389391209)
            // Labels follow FilterDashboardKind.entries order. The chip group reports indices in
            // that order too, so the enum order and label order must stay the same.
            val kindLabels = FilterDashboardKind.entries.map { UiKit.string(it.titleRes, composer) }
            composer.p(false)
            // A kind missing from entries would give indexOf = -1. The list always has exactly one
            // element, so at most one chip is selected.
            val selectedKinds = listOf(FilterDashboardKind.entries.indexOf(kind))
            // composer.f(onAction) is called again here rather than reused from the username
            // check, because each cached slot needs its own change test in the order the slots are
            // read.
            val kindChanged = composer.f(onAction)
            var cachedKind = composer.L()
            if (kindChanged || cachedKind === empty) {
                cachedKind = InputLambda(13, onAction)
                composer.i0(cachedKind)
            }
            // chipGroup receives the cached callback, the labels and the one-element selection
            // list. The same cached instance is passed on every pass until onAction changes.
            Selectors.chipGroup(cachedKind as Function1<Any?, Unit>, kindLabels, null, selectedKinds, composer, 0, 4)
            // This p(true) closes the form card, so the kids card opened next is its sibling
            // inside the scroll column and not a child of it.
            composer.p(true)
            // The kids section exists only for the KIDS kind. The else branch still calls X with
            // its own key so the composition has the same group shape on both paths, and the
            // single p(false) after the if/else closes whichever group was opened.
            if (kind == FilterDashboardKind.KIDS) {
                composer.X(129482748)
                // The kids card begins with an 8 spacer and full width from
                // SpacingOutlines.spacerAndFillWidth. It then gets the same surface colour, shape
                // and 16/24 padding as the form card, so it looks like a second card under the
                // first.
                val kidsModifier = t4.c_2.B(
                    n4.g_2.f(SpacingOutlines.spacerAndFillWidth(modifier, 8f, composer, modifier, 1.0f),
                        AppColors.surface, rectangle), horizontalPadding, verticalPadding)
                val kidsPolicy = u_2.a(t4.i_2.c, start, composer, 0)
                val kidsHash = composer.T.hashCode()
                val kidsLocals = composer.l()
                val kidsMaterialized = androidx.compose.ui.b_2.c(kidsModifier, composer)
                // kidsNode reads the same node factory as createNode. The setters below name the
                // factory fields directly rather than the local variables set up earlier.
                val kidsNode = androidx.compose.ui.node.d_2.b
                composer.b0()
                if (composer.S) {
                    composer.k(kidsNode)
                } else {
                    composer.l0()
                }
                r5.i_2.x(kidsPolicy, androidx.compose.ui.node.d_2.f, composer)
                r5.i_2.x(kidsLocals, androidx.compose.ui.node.d_2.e, composer)
                r5.i_2.q(composer, kidsHash, androidx.compose.ui.node.d_2.g)
                r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
                r5.i_2.x(kidsMaterialized, androidx.compose.ui.node.d_2.d, composer)
                // Texts.capitalized is applied to the kids title, while the kind title above comes
                // from TextOutlines.spacerAndString without it.
                val kidsTitle = Texts.capitalized(UiKit.string(R.string.preferences_panel_poll_dashboard_kids_title, composer))
                val kidsBody = AppTypography.body
                val kidsBoldBody = w0_2.a(kidsBody, 0L, 0L, u7.p_2.B0, null, 0L, null, 0, 0L, null, null, 0, 16777211)
                w6_2.b(kidsTitle, null, AppColors.primaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, kidsBoldBody, composer, 384, 0, 131066)
                w6_2.b(UiKit.string(R.string.preferences_panel_poll_dashboard_subtitle, composer), null,
                    AppColors.secondaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, kidsBody,
                    composer, 384, 0, 131066)
                t4.c_2.h(w1_2.e(modifier, verticalPadding), composer)
                // As with the kind labels, the kids label lookups are wrapped in their own X group
                // with a separate key, closed by the next p(false).
                composer.X(-1066429788)
                val kidsLabels = FilterDashboardKidsKind.entries.map { UiKit.string(it.titleRes, composer) }
                composer.p(false)
                // This works the same way as the kind selection: indexOf over
                // FilterDashboardKidsKind.entries gives the one selected chip, or -1 if
                // state.kidsKind is not in entries.
                val selectedKidsKinds = listOf(FilterDashboardKidsKind.entries.indexOf(state.kidsKind))
                val kidsChanged = composer.f(onAction)
                var cachedKids = composer.L()
                if (kidsChanged || cachedKids === empty) {
                    cachedKids = InputLambda(14, onAction)
                    composer.i0(cachedKids)
                }
                Selectors.chipGroup(cachedKids as Function1<Any?, Unit>, kidsLabels, null, selectedKidsKinds, composer, 0,
                    4)
                // Closes the kids card node. The X group around the KIDS branch is still open and
                // closes after the if/else.
                composer.p(true)
            } else {
                composer.X(124704625)
            }
            // Closes the X group opened by either kids branch. The following p(true) closes the
            // form node.
            composer.p(false)
            composer.p(true)
            // uppercase() in Kotlin uses the invariant locale, so the label is upper-cased the
            // same way whatever the device locale is.
            val nextLabel = UiKit.string(R.string.general_next, composer).uppercase()
            val isNextEnabled = state.isNextEnabled
            // The footer button sits in a full-width surface card with the same 16/24 padding as
            // the form cards. It stays inside the scroll column, so it scrolls with the form.
            val buttonModifier = t4.c_2.B(n4.g_2.f(w1_2.d(modifier, 1.0f), AppColors.surface, rectangle),
                horizontalPadding, verticalPadding)
            val nextChanged = composer.f(onAction)
            var cachedNext = composer.L()
            if (nextChanged || cachedNext === empty) {
                // The next button takes a HandlerLambda, a zero-argument callback, unlike the
                // InputLambda callbacks above that receive a value.
                cachedNext = HandlerLambda(20, onAction)
                composer.i0(cachedNext)
            }
            // The button is enabled only by state.isNextEnabled. The screen performs no validation
            // of its own.
            Buttons.primary(nextLabel, cachedNext as Function0<Unit>, buttonModifier, false, null, null, 0L, 0L,
                isNextEnabled, null, null, null, composer, 0, 0, 3832)
            // Closes the scroll column. The loading overlay below is drawn inside the outer box,
            // on top of everything.
            composer.p(true)
            // The overlay is drawn after the content so it sits above it. Both branches open a
            // group so the p(false) below is balanced.
            if (state.isLoading) {
                composer.X(-73628980)
                // Each overlay call here passes null, three false flags, 0 and 15. The cart,
                // entries and other screens use the same arguments, unlike the country and PDF
                // overlays.
                ProgressOverlays.progressOverlay(null, false, false, false, composer, 0, 15)
            } else {
                composer.X(-80656835)
            }
            composer.p(false)
            // The last p(true) closes the outer box opened first, so every b0 in this method has a
            // closing p(true).
            composer.p(true)
        } else {
            // Skipped recomposition: no content is emitted and the previous output is kept.
            composer.R()
        }
        // Unit is returned on both the emit path and the skip path. Only variant 8 in this class
        // returns anything else.
        return Unit
    }

    /**
     * Bank account step of a return: country picker, account number, an optional holder name with
     * consent, and a next button.
     */
    private fun bankAccountContent(receiverArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        val state = first as BankState
        val onAction = second as Function1<Any?, Unit>
        val padding = receiverArg as l1_2
        val composer = composerArg as n_2
        // As on the dashboard screen, flags may gain bit 4 or 2 from composer.f(padding) before
        // the skip test. For example, flags 1 with changed padding becomes 5, and 5 & 0x13 = 1,
        // which is not 18, so content is emitted.
        var flags = flagsArg as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(padding)) 4 else 2)
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
            val fillMax = w1_2.c
            // Here the scaffold padding goes on the box, so the loading overlay drawn inside the
            // box also stays inside the padded area.
            val paddedModifier = t4.c_2.z(fillMax, padding)
            val boxPolicy = o_2.d(g6.c_2.d, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxModifier = androidx.compose.ui.b_2.c(paddedModifier, composer)
            val createNode = androidx.compose.ui.node.d_2.b
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            val setPolicy = androidx.compose.ui.node.d_2.f
            r5.i_2.x(boxPolicy, setPolicy, composer)
            val setLocals = androidx.compose.ui.node.d_2.e
            r5.i_2.x(boxLocals, setLocals, composer)
            val setHash = androidx.compose.ui.node.d_2.g
            r5.i_2.q(composer, boxHash, setHash)
            val checkHash = androidx.compose.ui.node.d_2.h
            r5.i_2.u(checkHash, composer)
            val setModifier = androidx.compose.ui.node.d_2.d
            r5.i_2.x(boxModifier, setModifier, composer)
            val horizontalPadding = 16f
            // Horizontal padding of 16 with no vertical padding, then a vertical scroll over the
            // whole column.
            val scrollModifier = n4.g_2.t(t4.c_2.C(fillMax, horizontalPadding, 0.0f, 2), n4.g_2.s(composer), true)
            // The column uses the plain arrangement t4.i_2.c with start alignment and fills the
            // box through the scroll modifier.
            val columnPolicy = u_2.a(t4.i_2.c, g6.c_2.E0, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = androidx.compose.ui.b_2.c(scrollModifier, composer)
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(columnPolicy, setPolicy, composer)
            r5.i_2.x(columnLocals, setLocals, composer)
            ComposerOutlines.applyHash(columnHash, composer, setHash, composer, checkHash)
            r5.i_2.x(columnModifier, setModifier, composer)
            val modifier = g6.l_2.b
            // spacerAndString with 16 puts a 16 spacer above the title and returns the header
            // string, which is then drawn in the bold body style.
            val title = TextOutlines.spacerAndString(horizontalPadding, R.string.returns_bank_header_title, modifier,
                composer, composer)
            val body = AppTypography.body
            val bold = u7.p_2.B0
            val titleStyle = w0_2.a(body, 0L, 0L, bold, null, 0L, null, 0, 0L, null, null, 0, 16777211)
            val primaryText = AppColors.primaryText
            w6_2.b(title, null, primaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle,
                composer, 384, 0, 131066)
            // The description gets only a 4 spacer above it, so it sits close to the title. It
            // uses the plain body style and secondaryText.
            w6_2.b(TextOutlines.spacerAndString(4f, R.string.returns_bank_header_description, modifier, composer, composer),
                null, AppColors.secondaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, body,
                composer, 384, 0, 131066)
            val sectionSpacing = 24f
            t4.c_2.h(w1_2.e(modifier, sectionSpacing), composer)
            // The row policy from r1.a uses t4.i_2.a and g6.c_2.B0. This row holds the country
            // picker and the account field side by side.
            val rowPolicy = r1.a(t4.i_2.a, g6.c_2.B0, composer, 0)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowModifier = androidx.compose.ui.b_2.c(modifier, composer)
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(rowPolicy, setPolicy, composer)
            r5.i_2.x(rowLocals, setLocals, composer)
            ComposerOutlines.applyHash(rowHash, composer, setHash, composer, checkHash)
            r5.i_2.x(rowModifier, setModifier, composer)
            // Both values are read once here and reused for the mask, the keyboard and the holder
            // block, so they all follow the same state snapshot.
            val countryCode = state.countryCode
            val needsHolder = state.needsHolder
            val countryChanged = composer.f(onAction)
            var cachedCountry = composer.L()
            val empty = r5.k_2.a
            // The country picker's HandlerLambda(23) takes no argument. It is cached on onAction
            // like the other callbacks.
            if (countryChanged || cachedCountry === empty) {
                cachedCountry = HandlerLambda(23, onAction)
                composer.i0(cachedCountry)
            }
            // countryPicker receives the countryCode read above, so the picker and the PL mask and
            // keyboard checks below all show the same country.
            BankCountryPicker.countryPicker(0, 4, null, countryCode, cachedCountry as Function0<Unit>, composer)
            // The label comes from ModifierOutlines.spacerAndString with an 8 spacer, and the
            // placeholder from the same returns_bank_input_hint resource, so the label and
            // placeholder show the same text.
            val accountLabel = ModifierOutlines.spacerAndString(8f, R.string.returns_bank_input_hint, modifier, composer,
                composer)
            val accountPlaceholder = UiKit.string(R.string.returns_bank_input_hint, composer)
            val accountNumber = state.accountNumber
            val accountErrorRes = state.accountError
            // accountMask starts as null and is replaced only in the PL branch below. Every other
            // country keeps null.
            var accountMask: String? = null
            val accountError: String?
            if (accountErrorRes == null) {
                // When there is no error, an empty group is opened and closed right away. The
                // error branch goes through TextOutlines.groupedString with its own key, so both
                // branches leave one group in the composition.
                composer.X(-917513001)
                composer.p(false)
                accountError = null
            } else {
                // The error resource is turned into text only when present. accountError stays
                // null otherwise, and the field then shows no error.
                accountError = TextOutlines.groupedString(composer, -917513000, accountErrorRes, composer, false)
            }
            // For the exact code "PL" the field uses a grouped mask of 2 + 6×4 = 26 digit slots.
            // Any other country gets no mask, which means free input.
            if (countryCode == "PL") {
                accountMask = "## #### #### #### #### #### ####"
            }
            // The IME action depends on whether a holder field follows. The keyboard type switches
            // on the same "PL" check as the mask.
            val imeAction = if (needsHolder) 6 else 7
            val keyboardType = if (countryCode == "PL") 3 else 1
            // keyboardType and imeAction are the values picked just above. The first and last
            // arguments of x0_2 are fixed and do not depend on the country.
            val keyboardOptions = x0_2(1, keyboardType, imeAction, 114)
            if (!(3.0f > 0.0)) {
                u4.a_2.a("invalid weight; must be greater than zero")
            }
            // The account field takes weight 3 inside the row next to the country picker.
            val fieldWeight = a1_2(3.0f, true)
            val accountChanged = composer.f(onAction)
            var cachedAccount = composer.L()
            if (accountChanged || cachedAccount === empty) {
                cachedAccount = InputLambda(15, onAction)
                composer.i0(cachedAccount)
            }
            // The text field gets the weight as its modifier, the keyboard options, the label, the
            // placeholder, the mask (null for countries other than PL) and the error. These are
            // the values that depend on the state.
            InputFields.textField(accountNumber, cachedAccount as Function1<Any?, Unit>, fieldWeight, keyboardOptions,
                null, null, null, accountLabel, accountPlaceholder, accountMask, null, accountError, null, false, false,
                0, 0, null, null, null, null, null, composer, 0, 0, 0, 4191344)
            // Closes the row. The holder block that follows is placed in the column under the row,
            // not beside the picker.
            composer.p(true)
            // Holder name and consent exist only when state.needsHolder is true. The else branch
            // keeps the group balanced with its own X key.
            if (needsHolder) {
                // ModifierOutlines.groupAndSpacer gets key 1938926280 and adds a 16 spacer. The
                // group it opens is the one closed by the p(false) after the if/else, matching the
                // X in the else branch.
                ModifierOutlines.groupAndSpacer(horizontalPadding, 1938926280, modifier, composer, composer)
                val holderLabel = UiKit.string(R.string.returns_bank_account_holder_label, composer)
                val holderHint = UiKit.string(R.string.returns_bank_account_holder_hint, composer)
                val holderName = state.holderName
                // The holder field's keyboard passes 7 as its third argument, the same value the
                // account field gets when no holder follows. The last field of the form therefore
                // uses the same action value in either layout.
                val holderKeyboard = x0_2(0, 0, 7, 119)
                val holderWidth = w1_2.d(modifier, 1.0f)
                // The semantics lambda captures nothing, so it is created once and never rebuilt.
                var cachedSemantics = composer.L()
                if (cachedSemantics === empty) {
                    cachedSemantics = SemanticsLambda(20)
                    composer.i0(cachedSemantics)
                }
                // o7.o_2.a applies the cached semantics lambda, with false, to the full-width
                // modifier. The result becomes the holder field's modifier.
                val holderModifier = o7.o_2.a(holderWidth, false, cachedSemantics as Function1<Any?, Unit>)
                val holderChanged = composer.f(onAction)
                var cachedHolder = composer.L()
                if (holderChanged || cachedHolder === empty) {
                    // The holder field takes InputLambda(16). The account field takes 15, so the
                    // two cached callbacks are separate instances.
                    cachedHolder = InputLambda(16, onAction)
                    composer.i0(cachedHolder)
                }
                InputFields.textField(holderName, cachedHolder as Function1<Any?, Unit>, holderModifier, holderKeyboard,
                    null, null, null, holderLabel, holderHint, null, null, null, null, false, false, 0, 0, null, null,
                    null, null, null, composer, 3072, 0, 0, 4193904)
                t4.c_2.h(w1_2.e(modifier, horizontalPadding), composer)
                // The consent text is built with the primary colour and bold weight applied.
                val consent = AnnotatedStrings.build(state.consentText,
                    n0_2(primaryText, 0L, bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530), 1)
                // consentAccepted sets the checkbox's checked value. The cached HandlerLambda(24)
                // is what sends the toggle through onAction.
                val consentAccepted = state.consentAccepted
                val consentChanged = composer.f(onAction)
                var cachedConsent = composer.L()
                if (consentChanged || cachedConsent === empty) {
                    cachedConsent = HandlerLambda(24, onAction)
                    composer.i0(cachedConsent)
                }
                // The checkbox gets the annotated consent text built above and the fixed 24576 and
                // 104 arguments that the military checkboxes also use.
                Buttons.checkbox(consentAccepted, cachedConsent as Function0<Unit>, consent, null, false, 0L, null,
                    composer, 24576, 104)
            } else {
                composer.X(1933099086)
            }
            composer.p(false)
            if (!(1.0f > 0.0)) {
                u4.a_2.a("invalid weight; must be greater than zero")
            }
            // The weighted spacer pushes the next button to the bottom when the content is shorter
            // than the screen.
            t4.c_2.h(a1_2(1.0f, true), composer)
            // A fixed 24 spacer follows the weighted spacer, so even when the content fills the
            // screen there is a gap above the next button.
            t4.c_2.h(w1_2.e(modifier, sectionSpacing), composer)
            val nextLabel = UiKit.string(R.string.general_next, composer).uppercase()
            val isNextEnabled = state.isNextEnabled
            val nextModifier = w1_2.d(modifier, 1.0f)
            val nextChanged = composer.f(onAction)
            var cachedNext = composer.L()
            if (nextChanged || cachedNext === empty) {
                cachedNext = HandlerLambda(25, onAction)
                composer.i0(cachedNext)
            }
            // The next button is full width, and its enabled state comes only from
            // state.isNextEnabled.
            Buttons.primary(nextLabel, cachedNext as Function0<Unit>, nextModifier, false, null, null, 0L, 0L,
                isNextEnabled, null, null, null, composer, 384, 0, 3832)
            // Closes the column and adds the bottom spacing. The loading overlay that follows is
            // drawn in the box above the column.
            TextOutlines.spacerAndEnd(modifier, sectionSpacing, composer, true)
            // The overlay is emitted after TextOutlines.spacerAndEnd has closed the column, so it
            // is a child of the box and is drawn after the column.
            if (state.isLoading) {
                composer.X(-976917081)
                ProgressOverlays.progressOverlay(null, false, false, false, composer, 0, 15)
            } else {
                composer.X(-984665128)
            }
            composer.p(false)
            // Closes the outer box, which matches the first b0 in this method.
            composer.p(true)
        } else {
            composer.R()
        }
        return Unit
    }

    /**
     * Bottom sheet for a delivery point. A button callback is passed only when its flag is set,
     * and null otherwise.
     */
    private fun deliveryPointSheetContent(receiverArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        // first is a DeliverySheetState and second the action callback. receiverArg is not cast
        // because this variant has no scaffold padding.
        val state = first as DeliverySheetState
        val onAction = second as Function1<Any?, Unit>
        val composer = composerArg as n_2
        val flags = flagsArg as Int
        // The skip test uses mask 0x11 and compares with 16, since there is no padding argument to
        // fold into flags. For example, flags 16 gives false and the body is skipped through R,
        // while flags 17 gives 17 & 0x11 = 17, which is not 16, so the body runs.
        if (composer.O(flags and 1, (flags and 0x11) != 16)) {
            val point = state.point
            val kind = state.kind
            val address = state.address
            val hasPrimaryAction = state.hasPrimaryAction
            // onSecondary is a var set to null. It changes only in the hasSecondaryAction branch,
            // whose else branch does not assign it.
            var onSecondary: Function0<Unit>? = null
            val empty = r5.k_2.a
            val onPrimary: Function0<Unit>?
            if (hasPrimaryAction) {
                // Each branch opens its own keyed X group and closes it before leaving the branch.
                // The cached callback therefore lives in the group of the branch that made it, and
                // switching hasPrimaryAction does not hand one branch's slot to the other.
                composer.X(1320019596)
                val changed = composer.f(onAction)
                var cachedPrimary = composer.L()
                if (changed || cachedPrimary === empty) {
                    // ListenerLambda(26) serves the primary action and ListenerLambda(27) the
                    // secondary one. Both wrap the same onAction.
                    cachedPrimary = ListenerLambda(26, onAction)
                    composer.i0(cachedPrimary)
                }
                onPrimary = cachedPrimary as Function0<Unit>
                composer.p(false)
            } else {
                composer.X(1320120810)
                composer.p(false)
                onPrimary = null
            }
            // Works the same way as the primary action. onSecondary starts as null and is replaced
            // only when hasSecondaryAction is true.
            if (state.hasSecondaryAction) {
                composer.X(1320194281)
                val changed = composer.f(onAction)
                var cachedSecondary = composer.L()
                if (changed || cachedSecondary === empty) {
                    cachedSecondary = ListenerLambda(27, onAction)
                    composer.i0(cachedSecondary)
                }
                onSecondary = cachedSecondary as Function0<Unit>
                composer.p(false)
            } else {
                composer.X(1320298378)
                composer.p(false)
            }
            // sheet receives the two callbacks, each possibly null, plus the point, kind and
            // address read from the state at the top.
            DeliveryPointSheets.sheet(onPrimary, onSecondary, point, kind, address, composer, 0)
        } else {
            composer.R()
        }
        return Unit
    }

    /**
     * Returns a modifier instead of emitting UI. The call is wrapped in one X group that is closed
     * by the p(false) before the return.
     */
    private fun pointerInputModifier(receiverArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        // second holds the callback and first the source, because the secondary constructor stores
        // source in first and onChange in second.
        val onChange = second as Function1<Any?, Unit>
        val source = first as r4.j_2
        val composer = composerArg as n_2
        // There is no composer.O skip test here, so this branch runs in full on every call. All of
        // its work sits inside the one X group.
        composer.X(-102778667)
        var cachedScope = composer.L()
        val empty = r5.k_2.a
        // The coroutine scope is created once per composition slot and kept for as long as the
        // slot lives. It is not recreated when the arguments change.
        if (cachedScope === empty) {
            // r5.i_2.n is called with EmptyCoroutineContext and the composer, and its result is
            // later cast to ia0.z_2 and used as the coroutine scope for the handler.
            cachedScope = r5.i_2.n(EmptyCoroutineContext, composer)
            composer.i0(cachedScope)
        }
        val coroutineScope = cachedScope as ia0.z_2
        var cachedState = composer.L()
        // The press state starts as null and is also created only once.
        if (cachedState === empty) {
            cachedState = androidx.compose.runtime.g_2.i(null)
            composer.i0(cachedState)
        }
        // pressState is the cached p0_2 that BoundLambda and the pointer handler both receive, so
        // the effect and the handler share one value.
        val pressState = cachedState as p0_2
        // This wrapper always exposes the latest onChange, so the handler below need not be
        // rebuilt just because the caller passed a new lambda.
        val currentOnChange = androidx.compose.runtime.g_2.m(onChange, composer)
        val sourceChanged = composer.f(source)
        var cachedEffect = composer.L()
        // The effect is rebuilt when the interaction source changes, so it is bound to the source
        // now in use.
        if (sourceChanged || cachedEffect === empty) {
            // BoundLambda gets pressState and the source. It is the effect body that r5.i_2.d runs
            // with the source as its key.
            cachedEffect = BoundLambda(pressState, source)
            composer.i0(cachedEffect)
        }
        // r5.i_2.d receives the source as its first argument along with the cached effect. The
        // effect is rebuilt when the source changes, as the check above shows.
        r5.i_2.d(source, cachedEffect as Function1<Any?, Any?>, composer)
        // The handler is rebuilt if the scope, the source or the wrapper changes. Reusing it
        // otherwise keeps pointer input from restarting on every recomposition.
        val changed = composer.h(coroutineScope) or composer.f(source) or composer.f(currentOnChange)
        var cachedHandler = composer.L()
        if (changed || cachedHandler === empty) {
            // androidx.compose.foundation.text.g_2 is built from the scope, pressState, source and
            // current callback wrapper, and cast to PointerInputEventHandler below.
            cachedHandler = androidx.compose.foundation.text.g_2(coroutineScope, pressState, source, currentOnChange)
            composer.i0(cachedHandler)
        }
        val handler = cachedHandler as PointerInputEventHandler
        // b7.c0_2.b attaches the source and handler to the base modifier g6.l_2.b. This modifier
        // is the value returned by this variant.
        val result = b7.c0_2.b(g6.l_2.b, source, handler)
        composer.p(false)
        // The returned value is a modifier, not Unit, so a caller of e with variant 8 must use the
        // result rather than expect content to be emitted.
        return result
    }

    /**
     * Military form: unit dropdown, a yes/no document dropdown, two consent checkboxes with
     * animated notes, and a next button.
     */
    private fun militaryContent(receiverArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        // first is a MilitaryState and second the action callback. Like most screens, the receiver
        // is the scaffold padding applied to the box.
        val state = first as MilitaryState
        val onAction = second as Function1<Any?, Unit>
        val padding = receiverArg as l1_2
        val composer = composerArg as n_2
        var flags = flagsArg as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(padding)) 4 else 2)
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
            val fillMax = w1_2.c
            val paddedModifier = t4.c_2.z(fillMax, padding)
            val boxPolicy = o_2.d(g6.c_2.d, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxModifier = androidx.compose.ui.b_2.c(paddedModifier, composer)
            val createNode = androidx.compose.ui.node.d_2.b
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            val setPolicy = androidx.compose.ui.node.d_2.f
            r5.i_2.x(boxPolicy, setPolicy, composer)
            val setLocals = androidx.compose.ui.node.d_2.e
            r5.i_2.x(boxLocals, setLocals, composer)
            val setHash = androidx.compose.ui.node.d_2.g
            r5.i_2.q(composer, boxHash, setHash)
            val checkHash = androidx.compose.ui.node.d_2.h
            r5.i_2.u(checkHash, composer)
            val setModifier = androidx.compose.ui.node.d_2.d
            r5.i_2.x(boxModifier, setModifier, composer)
            // The column scrolls over the full box, then t4.c_2.B adds 16 horizontal and 24
            // vertical padding inside the scrolled area. The student form uses the same setup.
            val scrollModifier = n4.g_2.t(fillMax, n4.g_2.s(composer), true)
            val spacing = 16f
            val contentModifier = t4.c_2.B(scrollModifier, spacing, 24f)
            val columnPolicy = u_2.a(t4.i_2.c, g6.c_2.E0, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = androidx.compose.ui.b_2.c(contentModifier, composer)
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(columnPolicy, setPolicy, composer)
            r5.i_2.x(columnLocals, setLocals, composer)
            ComposerOutlines.applyHash(columnHash, composer, setHash, composer, checkHash)
            r5.i_2.x(columnModifier, setModifier, composer)
            // The title is upper-cased and drawn in the headline style with weight u7.p_2.C0, the
            // same title look as the student form.
            val title = UiKit.string(R.string.military_title, composer).uppercase()
            val titleStyle = w0_2.a(AppTypography.headline, 0L, 0L, u7.p_2.C0, null, 0L, null, 0, 0L, null, null, 0,
                16777211)
            val primaryText = AppColors.primaryText
            w6_2.b(title, null, primaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle,
                composer, 384, 0, 131066)
            val modifier = g6.l_2.b
            t4.c_2.h(w1_2.e(modifier, spacing), composer)
            val units = state.units
            val unit = state.unit
            val unitError: String?
            if (state.showUnitError) {
                // The unit error text is built only when showUnitError is set. It always uses
                // R.string.error_empty_field and comes through TextOutlines.groupedStringRes with
                // its own key.
                unitError = TextOutlines.groupedStringRes(composer, 640046100, R.string.error_empty_field, composer, false)
            } else {
                // With no error, an empty group is opened and closed so both branches add one
                // group, and unitError stays null.
                composer.X(-1633360941)
                composer.p(false)
                unitError = null
            }
            val unitLabel = UiKit.string(R.string.military_unit_field_label, composer)
            val unitPlaceholder = UiKit.string(R.string.military_unit_field_placeholder, composer)
            val unitChanged = composer.f(onAction)
            var cachedUnit = composer.L()
            val empty = r5.k_2.a
            if (unitChanged || cachedUnit === empty) {
                // ValueActionLambda(25) receives the chosen unit from the dropdown and passes it
                // on through onAction.
                cachedUnit = ValueActionLambda(25, onAction)
                composer.i0(cachedUnit)
            }
            val onUnitSelect = cachedUnit as Function1<Any?, Unit>
            // dropdownField receives the chosen unit, the cached callback, the list of units, the
            // error, the placeholder and the label. The document dropdown below uses the same
            // argument order.
            InputFields.dropdownField(unit, onUnitSelect, units, null, unitError, unitPlaceholder, unitLabel, false, null,
                null, null, null, composer, 0, 0, 3976)
            t4.c_2.h(w1_2.e(modifier, spacing), composer)
            val yesLabel = UiKit.string(R.string.general_yes, composer)
            val noLabel = UiKit.string(R.string.general_no, composer)
            // mapOf keeps insertion order, so the dropdown labels are always [yes, no].
            val documentOptions = mapOf(true to yesLabel, false to noLabel)
            // documentLabels follows the map's order, so the dropdown shows yes first and then no.
            val documentLabels = documentOptions.values.toList()
            // An unset or unknown hasDocument maps to an empty string, so the field shows its
            // placeholder.
            val documentValue = documentOptions[state.hasDocument] ?: ""
            val documentError: String?
            if (state.showDocumentError) {
                documentError = TextOutlines.groupedStringRes(composer, 640083572, R.string.error_empty_field, composer,
                    false)
            } else {
                composer.X(-1632199309)
                composer.p(false)
                documentError = null
            }
            val documentLabel = UiKit.string(R.string.military_document_field_label, composer)
            val documentPlaceholder = UiKit.string(R.string.military_document_field_placeholder, composer)
            // This callback closes over the map as well as onAction. It is rebuilt if either
            // changes, so a label change after a locale switch maps back to the right boolean.
            val documentChanged = composer.f(documentOptions) or composer.f(onAction)
            var cachedDocument = composer.L()
            if (documentChanged || cachedDocument === empty) {
                // BoundLambda(25, documentOptions, onAction) gets the map so it can turn the
                // picked label back into its boolean key.
                cachedDocument = BoundLambda(25, documentOptions, onAction)
                composer.i0(cachedDocument)
            }
            InputFields.dropdownField(documentValue, cachedDocument as Function1<Any?, Unit>, documentLabels, null,
                documentError, documentPlaceholder, documentLabel, false, null, null, null, null, composer, 0, 0, 3976)
            t4.c_2.h(w1_2.e(modifier, spacing), composer)
            val firstAccepted = state.firstAccepted
            // The first checkbox text is built from a plain string with no style (null) and 3 as
            // the last argument. The second checkbox's text is built with
            // AnnotatedStrings.withClick instead.
            val firstText = AnnotatedStrings.build(UiKit.string(R.string.military_first_checkbox, composer), null, 3)
            val firstChanged = composer.f(onAction)
            var cachedFirst = composer.L()
            if (firstChanged || cachedFirst === empty) {
                // FormClickLambda(2) toggles the first checkbox, FormClickLambda(3) the second and
                // FormClickLambda(0) the next button. All three wrap the same onAction.
                cachedFirst = FormClickLambda(2, onAction)
                composer.i0(cachedFirst)
            }
            Buttons.checkbox(firstAccepted, cachedFirst as Function0<Unit>, firstText, null, false, 0L, null, composer,
                24576, 104)
            // An 8 spacer separates the first checkbox from its animated note.
            t4.c_2.h(w1_2.e(modifier, 8f), composer)
            // The first note is shown or hidden with animation according to showFirstNote. Its
            // content is the fixed MilitaryNotes.first slot.
            androidx.compose.animation.f_2.d(state.showFirstNote, null, null, null, null, MilitaryNotes.first, composer,
                1572870, 30)
            val secondAccepted = state.secondAccepted
            val secondLabel = UiKit.string(R.string.military_second_checkbox, composer)
            val linkChanged = composer.f(onAction)
            var cachedLink = composer.L()
            if (linkChanged || cachedLink === empty) {
                // This ValueActionLambda(26) is the click handler for the second label's
                // annotation, not for the checkbox. It receives a value from the annotated text.
                cachedLink = ValueActionLambda(26, onAction)
                composer.i0(cachedLink)
            }
            // The second label carries a click handler and its own text style. The checkbox itself
            // toggles through a separate callback below.
            val secondText = AnnotatedStrings.withClick(secondLabel, cachedLink as Function1<Any?, Unit>,
                n0_2(primaryText, 0L, null, null, null, null, null, 0L, null, null, null, 0L, b8.k_2.c, null, 61438))
            val secondChanged = composer.f(onAction)
            var cachedSecond = composer.L()
            if (secondChanged || cachedSecond === empty) {
                // The second checkbox toggles through FormClickLambda(3), apart from the label's
                // click handler, so a tap on the box and a tap on the label can send different
                // actions.
                cachedSecond = FormClickLambda(3, onAction)
                composer.i0(cachedSecond)
            }
            Buttons.checkbox(secondAccepted, cachedSecond as Function0<Unit>, secondText, null, false, 0L, null,
                composer, 24576, 104)
            // The second note animates on showSecondNote with MilitaryNotes.second as its content,
            // the same call as the first note with the second flag and slot.
            androidx.compose.animation.f_2.d(state.showSecondNote, null, null, null, null, MilitaryNotes.second,
                composer, 1572870, 30)
            // The spacer fills the leftover height so the button sits at the bottom of short
            // content.
            t4.c_2.h(t4.w_2.a(), composer)
            val nextLabel = UiKit.string(R.string.general_next, composer).uppercase()
            // The next button's modifier is the same t4.c_2.E call with 50 that the student screen
            // uses for its verify button, so both forms place their bottom button the same way.
            val nextModifier = t4.c_2.E(fillMax, 0.0f, 50f, 0.0f, 0.0f, 13)
            val nextChanged = composer.f(onAction)
            var cachedNext = composer.L()
            if (nextChanged || cachedNext === empty) {
                cachedNext = FormClickLambda(0, onAction)
                composer.i0(cachedNext)
            }
            // This next button is always passed false for that argument. The other screens pass
            // their enable state in that same position.
            Buttons.primary(nextLabel, cachedNext as Function0<Unit>, nextModifier, false, null, null, 0L, 0L, false,
                null, null, null, composer, 384, 0, 4088)
            // Closes the scrolled column. The overlay below is emitted inside the box.
            composer.p(true)
            if (state.isLoading) {
                composer.X(-1959952835)
                ProgressOverlays.progressOverlay(null, false, false, false, composer, 0, 15)
            } else {
                composer.X(-1967027314)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.R()
        }
        return Unit
    }

    /**
     * Draws 11 score chips, 0 through 10 inclusive, each 44 wide with corner radius 8.
     */
    private fun scoreChipsContent(receiverArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        // first is a ScoreState and second the action callback. There is no receiver padding, so
        // the skip test uses mask 0x11.
        val state = first as ScoreState
        val onAction = second as Function1<Any?, Unit>
        val composer = composerArg as n_2
        val flags = flagsArg as Int
        if (composer.O(flags and 1, (flags and 0x11) != 16)) {
            // Chips are emitted in ascending order from 0 to 10 with no keyed group per chip. A
            // chip's cached slots are therefore matched to it by its position in the loop.
            for (score in 0 until 11) {
                val chipModifier = w1_2.n(g6.l_2.b, 44f)
                val shape = b5.e_2.a(8f)
                val noPadding = 0f
                // n1_2 gets zero on all four sides, so the chip adds no inner padding around its
                // content.
                val contentPadding = n1_2(noPadding, noPadding, noPadding, noPadding)
                // selectedScore is read once for the border and once more for the fill. Both reads
                // come from the same state object in one pass, so they give the same value.
                val selected = state.selectedScore
                // The border is accent on unselected chips and secondaryText on the selected one.
                // A null selection counts as unselected for every chip.
                val border = n4.g_2.a(1f,
                    if (selected == null || selected != score) AppColors.accent else AppColors.secondaryText)
                val selectedAgain = state.selectedScore
                // The fill is the inverse: surface when unselected and accent when selected. The
                // two values are checked separately, but the result is the same either way.
                val colors = o5.m_2.f(
                    if (selectedAgain == null || selectedAgain != score) AppColors.surface else AppColors.accent,
                    AppColors.primaryText, 0L, 0L, composer, 12)
                // The click lambda also depends on the loop index. Including score in the change
                // check keeps a cached lambda from firing with another chip's value.
                val changed = composer.f(onAction) or composer.d(score)
                var cachedClick = composer.L()
                if (changed || cachedClick === r5.k_2.a) {
                    // ScoreClickLambda gets onAction, the loop's score and 2. Tapping chip 7, for
                    // example, uses the lambda built with 7, which composer.d(score) keeps from
                    // being mixed with another chip's lambda.
                    cachedClick = ScoreClickLambda(onAction, score, 2)
                    composer.i0(cachedClick)
                }
                // androidx.compose.material3.a_2.b receives the click, the modifier, the shape,
                // the colours, the border and the zero padding. Its content slot comes from
                // z5.f_2.c with a fixed key wrapping IndexedContentLambda(score, 2), so each
                // chip's content gets its own score.
                androidx.compose.material3.a_2.b(cachedClick as Function0<Unit>, chipModifier, false, shape, colors,
                    border, contentPadding, null, z5.f_2.c(1144510748, IndexedContentLambda(score, 2), composer),
                    composer, 817889328, 292)
            }
        } else {
            composer.R()
        }
        return Unit
    }

    /**
     * Loyalty card personalization: a pager over card templates and a save button.
     */
    private fun cardPersonalizationContent(receiverArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        // first is a CardPersonalizationState and second the action callback. The padding goes on
        // the box, and the inner column fills the box without padding of its own.
        val state = first as CardPersonalizationState
        val onAction = second as Function1<Any?, Unit>
        val padding = receiverArg as l1_2
        val composer = composerArg as n_2
        var flags = flagsArg as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(padding)) 4 else 2)
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
            val fillMax = w1_2.c
            val paddedModifier = t4.c_2.z(fillMax, padding)
            val boxPolicy = o_2.d(g6.c_2.d, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxModifier = androidx.compose.ui.b_2.c(paddedModifier, composer)
            val createNode = androidx.compose.ui.node.d_2.b
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            val setPolicy = androidx.compose.ui.node.d_2.f
            r5.i_2.x(boxPolicy, setPolicy, composer)
            val setLocals = androidx.compose.ui.node.d_2.e
            r5.i_2.x(boxLocals, setLocals, composer)
            val setHash = androidx.compose.ui.node.d_2.g
            r5.i_2.q(composer, boxHash, setHash)
            val checkHash = androidx.compose.ui.node.d_2.h
            r5.i_2.u(checkHash, composer)
            val setModifier = androidx.compose.ui.node.d_2.d
            r5.i_2.x(boxModifier, setModifier, composer)
            val columnPolicy = u_2.a(t4.i_2.c, g6.c_2.E0, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = androidx.compose.ui.b_2.c(fillMax, composer)
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(columnPolicy, setPolicy, composer)
            r5.i_2.x(columnLocals, setLocals, composer)
            ComposerOutlines.applyHash(columnHash, composer, setHash, composer, checkHash)
            r5.i_2.x(columnModifier, setModifier, composer)
            val templates = state.templates
            // With a null or empty template list, no pager or button is drawn. Only the loading
            // overlay can appear.
            if (templates != null && !templates.isEmpty()) {
                composer.X(1187437169)
                // composer.f(state) decides whether the page-count provider is rebuilt. Unlike the
                // callbacks, it depends on the state object, not on onAction.
                val stateChanged = composer.f(state)
                var cachedPageCount = composer.L()
                val empty = r5.k_2.a
                // The page-count provider is rebuilt whenever the state object changes, so the
                // pager follows the current template list.
                if (stateChanged || cachedPageCount === empty) {
                    // c5.v_2 gets 16 and the state. Its result is cast to Function0 and is the
                    // page count source of the pager state.
                    cachedPageCount = c5.v_2(16, state)
                    composer.i0(cachedPageCount)
                }
                // y4.r_2.b receives the cached provider as its last value before the composer, so
                // the pager's page count follows the state that the provider captured.
                val pagerState = y4.r_2.b(0, 0, 3, cachedPageCount as Function0<Any?>, composer)
                // The current page index reads straight into templates. The page count comes from
                // the same state, which keeps the index in range.
                val currentTemplate = templates[pagerState.d.b()] as LoyaltyCardTemplateUiModel
                val selectedTemplate = state.selectedTemplate
                val cardNumber = state.cardNumber
                if (!(1.0f > 0.0)) {
                    u4.a_2.a("invalid weight; must be greater than zero")
                }
                // The pager takes weight 1, so the save button below keeps its own height and the
                // pager fills what is left of the column.
                val pagerWeight = a1_2(1.0f, true)
                val pageChanged = composer.f(onAction)
                var cachedPage = composer.L()
                if (pageChanged || cachedPage === empty) {
                    // StoreLambda(5) serves page selection and StoreLambda(6) template selection.
                    // Both are handed to templatePager with the same onAction.
                    cachedPage = StoreLambda(5, onAction)
                    composer.i0(cachedPage)
                }
                val onPageSelect = cachedPage as Function1<Any?, Unit>
                val templateChanged = composer.f(onAction)
                var cachedTemplate = composer.L()
                if (templateChanged || cachedTemplate === empty) {
                    cachedTemplate = StoreLambda(6, onAction)
                    composer.i0(cachedTemplate)
                }
                // templatePager gets the pager state, the templates, the card number and the
                // selected template, so it can mark the selected card while another page is in
                // view.
                CardPersonalization.templatePager(pagerState, templates, cardNumber, selectedTemplate, onPageSelect,
                    cachedTemplate as Function1<Any?, Unit>, pagerWeight, composer, 0)
                val saveLabel = UiKit.string(R.string.avatar_dialog_button_save, composer).uppercase()
                // currentTemplate comes from the pager's current index. The save rule therefore
                // compares the page in view, not the template the user last tapped, against
                // state.selectedTemplate.
                val currentType = currentTemplate.type
                val selectedAgain = state.selectedTemplate
                // Save is enabled only when the page in view has the same type as the selected
                // template. If nothing is selected, the result is false.
                val isSelected = currentType == selectedAgain?.type
                // The save button is full width with 16 horizontal and 24 vertical padding, the
                // same padding as the footer cards on the poll screens.
                val saveModifier = t4.c_2.B(w1_2.d(g6.l_2.b, 1.0f), 16f, 24f)
                val saveChanged = composer.f(onAction)
                var cachedSave = composer.L()
                if (saveChanged || cachedSave === empty) {
                    cachedSave = FormClickLambda(21, onAction)
                    composer.i0(cachedSave)
                }
                Buttons.primary(saveLabel, cachedSave as Function0<Unit>, saveModifier, false, null, null, 0L, 0L,
                    isSelected, null, null, null, composer, 0, 0, 3832)
            } else {
                composer.X(1183641281)
            }
            // Closes the X group from whichever template branch ran. The p(true) that follows
            // closes the column, so the overlay is a child of the box.
            composer.p(false)
            composer.p(true)
            if (state.isLoading) {
                composer.X(-1640278540)
                // Unlike the other screens, this overlay passes true in its fourth flag.
                ProgressOverlays.progressOverlay(null, false, false, true, composer, 3072, 7)
            } else {
                composer.X(-1645372553)
            }
            composer.p(false)
            // Closes the outer box.
            composer.p(true)
        } else {
            composer.R()
        }
        return Unit
    }

    /**
     * Order summary: header, an optional banner above or below the item list, the items, and a
     * footer.
     */
    private fun summaryContent(receiverArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        // first is a SummaryState and second the action callback. The padding goes on the box and
        // the spaced column scrolls inside it.
        val state = first as SummaryState
        val onAction = second as Function1<Any?, Unit>
        val padding = receiverArg as l1_2
        val composer = composerArg as n_2
        var flags = flagsArg as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(padding)) 4 else 2)
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
            val fillMax = w1_2.c
            val paddedModifier = t4.c_2.z(fillMax, padding)
            val boxPolicy = o_2.d(g6.c_2.d, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxModifier = androidx.compose.ui.b_2.c(paddedModifier, composer)
            val createNode = androidx.compose.ui.node.d_2.b
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            val setPolicy = androidx.compose.ui.node.d_2.f
            r5.i_2.x(boxPolicy, setPolicy, composer)
            val setLocals = androidx.compose.ui.node.d_2.e
            r5.i_2.x(boxLocals, setLocals, composer)
            val setHash = androidx.compose.ui.node.d_2.g
            r5.i_2.q(composer, boxHash, setHash)
            val checkHash = androidx.compose.ui.node.d_2.h
            r5.i_2.u(checkHash, composer)
            val setModifier = androidx.compose.ui.node.d_2.d
            r5.i_2.x(boxModifier, setModifier, composer)
            // t4.i_2.g(8f) puts 8 between every child of the column, so no spacers are needed
            // between the header, the banner, the items and the footer.
            val itemSpacing = t4.i_2.g(8f)
            // t4.c_2.E with 24 in its fourth position and 7 as the last argument adds space at the
            // end of the content. The scroll modifier is applied after it.
            val scrollModifier = n4.g_2.t(t4.c_2.E(fillMax, 0.0f, 0.0f, 0.0f, 24f, 7), n4.g_2.s(composer), true)
            val columnPolicy = u_2.a(itemSpacing, g6.c_2.E0, composer, 6)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = androidx.compose.ui.b_2.c(scrollModifier, composer)
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(columnPolicy, setPolicy, composer)
            r5.i_2.x(columnLocals, setLocals, composer)
            ComposerOutlines.applyHash(columnHash, composer, setHash, composer, checkHash)
            r5.i_2.x(columnModifier, setModifier, composer)
            val date = state.date
            val items = state.items
            val bannerOnTop = state.bannerOnTop
            val banner = state.banner
            // The header gets the date and the two values straight from the state, with no null
            // check in this method.
            SummarySections.header(date, state.primaryValue, state.secondaryValue, composer, 0)
            // The banner is drawn in one of two places. bannerOnTop chooses before the items or
            // after them, so it never appears twice.
            if (banner != null && bannerOnTop) {
                composer.X(146002148)
                SummarySections.banner(banner, composer, 0)
            } else {
                // The else branches in this method all use key 143155387. Each of them opens and
                // closes its group at once, so reusing the key adds no content.
                composer.X(143155387)
            }
            composer.p(false)
            // An empty or null item list skips the whole items section, including its callbacks.
            if (items != null && !items.isEmpty()) {
                composer.X(146171625)
                val moreChanged = composer.f(onAction)
                var cachedMore = composer.L()
                val empty = r5.k_2.a
                if (moreChanged || cachedMore === empty) {
                    // FormClickLambda(25) is the more callback and StoreLambda(7) the per-item
                    // callback. Both are built only inside the non-empty branch, so an empty list
                    // leaves no cached slots for them.
                    cachedMore = FormClickLambda(25, onAction)
                    composer.i0(cachedMore)
                }
                val onMoreClick = cachedMore as Function0<Unit>
                val itemChanged = composer.f(onAction)
                var cachedItem = composer.L()
                if (itemChanged || cachedItem === empty) {
                    cachedItem = StoreLambda(7, onAction)
                    composer.i0(cachedItem)
                }
                // items gets 0, the item list and the two callbacks. It is called only with a
                // non-empty list.
                SummarySections.items(0, items, onMoreClick, cachedItem as Function1<Any?, Unit>, composer)
            } else {
                composer.X(143155387)
            }
            composer.p(false)
            // This is the second half of the banner choice. With bannerOnTop false the banner
            // comes after the items, and with no banner neither branch draws it.
            if (banner != null && !bannerOnTop) {
                composer.X(146526916)
                SummarySections.banner(banner, composer, 0)
            } else {
                composer.X(143155387)
            }
            composer.p(false)
            if (state.footer != null) {
                composer.X(146666633)
                // The footer call also gets bannerOnTop, so the footer can look different
                // depending on where the banner went. state.footer is read again here after the
                // null check.
                SummarySections.footer(0, state.footer, composer, bannerOnTop)
            } else {
                composer.X(143155387)
            }
            composer.p(false)
            // Closes the column. The overlay is emitted next inside the box.
            composer.p(true)
            if (state.isLoading) {
                composer.X(788188960)
                ProgressOverlays.progressOverlay(null, false, false, false, composer, 0, 15)
            } else {
                composer.X(784424785)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.R()
        }
        return Unit
    }

    /**
     * Student verification form: an email field and a verify button.
     */
    private fun studentContent(receiverArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        // first is a StudentState and second the action callback. The layout matches the military
        // form: padded box, scrolled column with 16/24 padding, headline title.
        val state = first as StudentState
        val onAction = second as Function1<Any?, Unit>
        val padding = receiverArg as l1_2
        val composer = composerArg as n_2
        var flags = flagsArg as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(padding)) 4 else 2)
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
            val fillMax = w1_2.c
            val paddedModifier = t4.c_2.z(fillMax, padding)
            val boxPolicy = o_2.d(g6.c_2.d, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxModifier = androidx.compose.ui.b_2.c(paddedModifier, composer)
            val createNode = androidx.compose.ui.node.d_2.b
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            val setPolicy = androidx.compose.ui.node.d_2.f
            r5.i_2.x(boxPolicy, setPolicy, composer)
            val setLocals = androidx.compose.ui.node.d_2.e
            r5.i_2.x(boxLocals, setLocals, composer)
            val setHash = androidx.compose.ui.node.d_2.g
            r5.i_2.q(composer, boxHash, setHash)
            val checkHash = androidx.compose.ui.node.d_2.h
            r5.i_2.u(checkHash, composer)
            val setModifier = androidx.compose.ui.node.d_2.d
            r5.i_2.x(boxModifier, setModifier, composer)
            val scrollModifier = n4.g_2.t(fillMax, n4.g_2.s(composer), true)
            val spacing = 16f
            val contentModifier = t4.c_2.B(scrollModifier, spacing, 24f)
            val columnPolicy = u_2.a(t4.i_2.c, g6.c_2.E0, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = androidx.compose.ui.b_2.c(contentModifier, composer)
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(columnPolicy, setPolicy, composer)
            r5.i_2.x(columnLocals, setLocals, composer)
            ComposerOutlines.applyHash(columnHash, composer, setHash, composer, checkHash)
            r5.i_2.x(columnModifier, setModifier, composer)
            val title = UiKit.string(R.string.student_title, composer).uppercase()
            val titleStyle = w0_2.a(AppTypography.headline, 0L, 0L, u7.p_2.C0, null, 0L, null, 0, 0L, null, null, 0,
                16777211)
            w6_2.b(title, null, AppColors.primaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                titleStyle, composer, 384, 0, 131066)
            t4.c_2.h(w1_2.e(g6.l_2.b, spacing), composer)
            val email = state.email
            // emailError is a value with a resolve method that takes the composer. It is turned
            // into text only when non-null, inside its own keyed group.
            val emailErrorSource = state.emailError
            val emailError: String?
            if (emailErrorSource == null) {
                composer.X(-1003575650)
                composer.p(false)
                emailError = null
            } else {
                // The error branch opens the group, resolves the text, then closes it. Resolving
                // inside the group keeps any state the resolve call uses tied to this branch.
                composer.X(-1002204733)
                emailError = emailErrorSource.resolve(composer)
                composer.p(false)
            }
            val emailLabel = UiKit.string(R.string.student_email_field_label, composer)
            val emailPlaceholder = UiKit.string(R.string.student_email_field_placeholder, composer)
            // The email keyboard options are the same x0_2(0, 6, 7, 113) call as the guest return
            // form's email field.
            val keyboardOptions = x0_2(0, 6, 7, 113)
            val emailChanged = composer.f(onAction)
            var cachedEmail = composer.L()
            val empty = r5.k_2.a
            if (emailChanged || cachedEmail === empty) {
                // StoreLambda(21) receives the typed email. ActionLambda(4) below is the
                // zero-argument verify action.
                cachedEmail = StoreLambda(21, onAction)
                composer.i0(cachedEmail)
            }
            InputFields.textField(email, cachedEmail as Function1<Any?, Unit>, null, keyboardOptions, null, null, null,
                emailLabel, emailPlaceholder, null, null, emailError, null, false, false, 0, 0, null, null, null, null,
                null, composer, 0, 0, 0, 4191860)
            if (!(1.0f > 0.0)) {
                u4.a_2.a("invalid weight; must be greater than zero")
            }
            // The weighted spacer fills the column's leftover height so the verify button sits at
            // the bottom of a short form.
            t4.c_2.h(a1_2(1.0f, true), composer)
            val verifyLabel = UiKit.string(R.string.general_verify, composer).uppercase()
            val verifyModifier = t4.c_2.E(fillMax, 0.0f, 50f, 0.0f, 0.0f, 13)
            val verifyChanged = composer.f(onAction)
            var cachedVerify = composer.L()
            if (verifyChanged || cachedVerify === empty) {
                cachedVerify = ActionLambda(4, onAction)
                composer.i0(cachedVerify)
            }
            // The verify button is always passed false for its enable argument. Validation shows
            // up only through emailError.
            Buttons.primary(verifyLabel, cachedVerify as Function0<Unit>, verifyModifier, false, null, null, 0L, 0L,
                false, null, null, null, composer, 384, 0, 4088)
            // Closes the column. The overlay is emitted next inside the box.
            composer.p(true)
            if (state.isLoading) {
                composer.X(-1356651121)
                ProgressOverlays.progressOverlay(null, false, false, false, composer, 0, 15)
            } else {
                composer.X(-1360596832)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.R()
        }
        return Unit
    }

    /**
     * Read-only dashboard of saved filter preferences, with edit and info actions.
     */
    private fun filtersDashboardContent(receiverArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        // first is a FiltersDashboardState and second the action callback. The column scrolls with
        // a single 16 padding on all sides from t4.c_2.A.
        val state = first as FiltersDashboardState
        val onAction = second as Function1<Any?, Unit>
        val padding = receiverArg as l1_2
        val composer = composerArg as n_2
        var flags = flagsArg as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(padding)) 4 else 2)
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
            val fillMax = w1_2.c
            val paddedModifier = t4.c_2.z(fillMax, padding)
            val boxPolicy = o_2.d(g6.c_2.d, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxModifier = androidx.compose.ui.b_2.c(paddedModifier, composer)
            val createNode = androidx.compose.ui.node.d_2.b
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            val setPolicy = androidx.compose.ui.node.d_2.f
            r5.i_2.x(boxPolicy, setPolicy, composer)
            val setLocals = androidx.compose.ui.node.d_2.e
            r5.i_2.x(boxLocals, setLocals, composer)
            val setHash = androidx.compose.ui.node.d_2.g
            r5.i_2.q(composer, boxHash, setHash)
            val checkHash = androidx.compose.ui.node.d_2.h
            r5.i_2.u(checkHash, composer)
            val setModifier = androidx.compose.ui.node.d_2.d
            r5.i_2.x(boxModifier, setModifier, composer)
            val scrollModifier = n4.g_2.t(fillMax, n4.g_2.s(composer), true)
            val spacing = 16f
            val contentModifier = t4.c_2.A(scrollModifier, spacing)
            val column = t4.i_2.c
            val start = g6.c_2.E0
            val columnPolicy = u_2.a(column, start, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = androidx.compose.ui.b_2.c(contentModifier, composer)
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(columnPolicy, setPolicy, composer)
            r5.i_2.x(columnLocals, setLocals, composer)
            ComposerOutlines.applyHash(columnHash, composer, setHash, composer, checkHash)
            r5.i_2.x(columnModifier, setModifier, composer)
            // The dashboard header takes only 0 and the composer and does not depend on the state.
            DashboardSections.header(0, composer)
            val modifier = g6.l_2.b
            t4.c_2.h(w1_2.e(modifier, spacing), composer)
            // The inner sections column uses a 16 spaced arrangement, so sections that are shown
            // are spread evenly with no spacers between them.
            val sectionSpacing = t4.i_2.g(spacing)
            val sectionsWidth = w1_2.d(modifier, 1.0f)
            val sectionsPolicy = u_2.a(sectionSpacing, start, composer, 6)
            val sectionsHash = composer.T.hashCode()
            val sectionsLocals = composer.l()
            val sectionsModifier = androidx.compose.ui.b_2.c(sectionsWidth, composer)
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(sectionsPolicy, setPolicy, composer)
            r5.i_2.x(sectionsLocals, setLocals, composer)
            ComposerOutlines.applyHash(sectionsHash, composer, setHash, composer, checkHash)
            r5.i_2.x(sectionsModifier, setModifier, composer)
            // The four section values are read once at the start of the sections node, and each if
            // below tests only its own value.
            val favoriteKind = state.favoriteKind
            val extras = state.extras
            val sizes = state.sizes
            val categories = state.categories
            // Each section is drawn only when it has data. Lists need to be both non-null and
            // non-empty.
            if (favoriteKind != null) {
                // favoriteKind is passed through UiKit.string, so it is a string resource id. It
                // is shown as a one-element list so section gets the same list type as categories
                // and sizes.
                composer.X(733697856)
                DashboardSections.section(UiKit.string(R.string.account_filters_dashboard_fav_kind, composer),
                    listOf(UiKit.string(favoriteKind, composer)), composer, 0)
            } else {
                // As in the summary screen, all four else branches share one key, 729898527, and
                // add an empty group.
                composer.X(729898527)
            }
            composer.p(false)
            if (categories != null && !categories.isEmpty()) {
                composer.X(734012320)
                DashboardSections.section(
                    UiKit.string(R.string.profile_and_pref_my_preferences_fav_categories_title, composer), categories,
                    composer, 0)
            } else {
                composer.X(729898527)
            }
            composer.p(false)
            if (sizes != null && !sizes.isEmpty()) {
                composer.X(734321390)
                DashboardSections.section(UiKit.string(R.string.profile_and_pref_my_preferences_sizes_title, composer),
                    sizes, composer, 0)
            } else {
                composer.X(729898527)
            }
            composer.p(false)
            if (extras != null && !extras.isEmpty()) {
                composer.X(734613100)
                DashboardSections.extrasSection(extras, composer, 0)
            } else {
                composer.X(729898527)
            }
            composer.p(false)
            // TextOutlines.endAndSpacer closes the sections node with true and adds a 16 spacer
            // before the edit button.
            TextOutlines.endAndSpacer(composer, true, modifier, spacing, composer)
            val editLabel = UiKit.string(R.string.general_edit, composer).uppercase()
            val editShape = b5.e_2.a
            val editStyle = w0_2.a(AppTypography.label, 0L, 0L, u7.p_2.C0, null, 0L, null, 0, 0L, null, null, 0,
                16777211)
            val smallSpacing = 8f
            // n1_2 gets 16, 8, 16, 8, giving the edit button 16 of horizontal and 8 of vertical
            // padding.
            val editPadding = n1_2(spacing, smallSpacing, spacing, smallSpacing)
            val editChanged = composer.f(onAction)
            var cachedEdit = composer.L()
            val empty = r5.k_2.a
            if (editChanged || cachedEdit === empty) {
                // ActionLambda(14) is the edit action and ActionLambda(15) the info action. Both
                // wrap onAction.
                cachedEdit = ActionLambda(14, onAction)
                composer.i0(cachedEdit)
            }
            // The edit button gets no modifier, plus the shape, padding and label style made
            // above. The other screens' primary buttons pass a full-width modifier instead.
            Buttons.primary(editLabel, cachedEdit as Function0<Unit>, null, false, null, null, 0L, 0L, false, editShape,
                editPadding, editStyle, composer, 0, 0, 508)
            // The info title has an 8 spacer above it and is drawn in the body style with
            // primaryText.
            val infoTitle = TextOutlines.spacerAndString(smallSpacing, R.string.account_filters_info_title, modifier,
                composer, composer)
            val body = AppTypography.body
            val primaryText = AppColors.primaryText
            val infoChanged = composer.f(onAction)
            var cachedInfo = composer.L()
            if (infoChanged || cachedInfo === empty) {
                cachedInfo = ActionLambda(15, onAction)
                composer.i0(cachedInfo)
            }
            // The info title is made clickable through the modifier and is drawn with the third
            // style argument of w6_2.b.
            w6_2.b(infoTitle, n4.g_2.l(15, modifier, null, cachedInfo as Function0<Unit>, false), primaryText, null, 0L,
                null, null, null, 0L, b8.k_2.c, null, 0L, 0, false, 0, 0, body, composer, 805306752, 0, 130552)
            // Closes the column opened inside the box. The overlay is emitted after it.
            composer.p(true)
            if (state.isLoading) {
                composer.X(1390801274)
                ProgressOverlays.progressOverlay(null, false, false, false, composer, 0, 15)
            } else {
                composer.X(1385046155)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.R()
        }
        return Unit
    }

    /**
     * Country picker: an optional suggested country, the sorted list, and an accept footer.
     */
    private fun countryContent(receiverArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        // first is a CountryState and second the action callback. The box has no padding, and the
        // scaffold padding goes on the outer column that holds the list and the footer.
        val state = first as CountryState
        val onAction = second as Function1<Any?, Unit>
        val padding = receiverArg as l1_2
        val composer = composerArg as n_2
        var flags = flagsArg as Int
        val start = g6.c_2.E0
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(padding)) 4 else 2)
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
            val boxPolicy = o_2.d(g6.c_2.d, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val modifier = g6.l_2.b
            val boxModifier = androidx.compose.ui.b_2.c(modifier, composer)
            val createNode = androidx.compose.ui.node.d_2.b
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            val setPolicy = androidx.compose.ui.node.d_2.f
            r5.i_2.x(boxPolicy, setPolicy, composer)
            val setLocals = androidx.compose.ui.node.d_2.e
            r5.i_2.x(boxLocals, setLocals, composer)
            val setHash = androidx.compose.ui.node.d_2.g
            r5.i_2.q(composer, boxHash, setHash)
            val checkHash = androidx.compose.ui.node.d_2.h
            r5.i_2.u(checkHash, composer)
            val setModifier = androidx.compose.ui.node.d_2.d
            r5.i_2.x(boxModifier, setModifier, composer)
            val paddedModifier = t4.c_2.z(w1_2.c, padding)
            val outerPolicy = u_2.a(t4.i_2.c, start, composer, 0)
            val outerHash = composer.T.hashCode()
            val outerLocals = composer.l()
            val outerModifier = androidx.compose.ui.b_2.c(paddedModifier, composer)
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(outerPolicy, setPolicy, composer)
            r5.i_2.x(outerLocals, setLocals, composer)
            ComposerOutlines.applyHash(outerHash, composer, setHash, composer, checkHash)
            r5.i_2.x(outerModifier, setModifier, composer)
            val listPaddingValue = 8f
            val listSpacing = t4.i_2.g(listPaddingValue)
            val listWidth = w1_2.d(modifier, 1.0f)
            if (!(1.0f > 0.0)) {
                u4.a_2.a("invalid weight; must be greater than zero")
            }
            // The list takes weight 1 and full width, then scroll, then 8 of vertical padding from
            // t4.c_2.C with 1 as its last argument. The footer keeps its height and the list
            // scrolls above it.
            val listModifier = t4.c_2.C(
                n4.g_2.t(ModifierOutlines.weight(1.0f, true, listWidth), n4.g_2.s(composer), true), 0.0f,
                listPaddingValue, 1)
            val listPolicy = u_2.a(listSpacing, start, composer, 6)
            val listHash = composer.T.hashCode()
            val listLocals = composer.l()
            val listMaterialized = androidx.compose.ui.b_2.c(listModifier, composer)
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(listPolicy, setPolicy, composer)
            r5.i_2.x(listLocals, setLocals, composer)
            ComposerOutlines.applyHash(listHash, composer, setHash, composer, checkHash)
            r5.i_2.x(listMaterialized, setModifier, composer)
            // The Context comes from composer.j with androidx.compose.ui.platform.h_2.b and is
            // given to the comparator, so sorting can depend on values from that Context.
            val context = composer.j(androidx.compose.ui.platform.h_2.b) as Context
            val countries = state.countries
            val selected = state.selected
            val suggested = state.suggested
            // The change check uses the local countries, while the sort below reads
            // state.countries. Both come from the same state object in this pass, so they are the
            // same list.
            val countriesChanged = composer.f(countries)
            var cachedSorted = composer.L()
            val empty = r5.k_2.a
            // Sorting runs only when the countries list changes. The comparator uses the Context
            // read above.
            if (countriesChanged || cachedSorted === empty) {
                // sortedWith returns a new list and leaves state.countries in its given order. The
                // cached copy is what the loop goes through.
                cachedSorted = state.countries.sortedWith(CountryComparator(1, context))
                composer.i0(cachedSorted)
            }
            val sortedCountries = cachedSorted as List<*>
            // The suggested country is shown above the list. It can also appear in the list, and
            // both rows show as selected when its code matches.
            if (suggested != null) {
                composer.X(-246746554)
                val name = UiKit.string(suggested.nameRes, composer)
                val flag = suggested.flagRes
                // Selection is matched by code, not by object, so copies of the same country still
                // match. A null selection matches nothing.
                val isSelected = selected?.code == suggested.code
                // The suggested row's lambda captures state as well as onAction, so it is rebuilt
                // when either changes.
                val changed = composer.f(onAction) or composer.f(state)
                var cachedSuggested = composer.L()
                if (changed || cachedSuggested === empty) {
                    // ClickLambda(16, onAction, state) handles the suggested row. List rows use
                    // ClickLambda(17, onAction, country), built with their own country.
                    cachedSuggested = ClickLambda(16, onAction, state)
                    composer.i0(cachedSuggested)
                }
                CountryItems.countryItem(name, flag, isSelected, cachedSuggested as Function0<Unit>, composer, 0)
            } else {
                composer.X(-250575426)
            }
            composer.p(false)
            // The loop runs inside one X group, so the composer matches each row's slots by its
            // place in the sorted list.
            composer.X(-1809057572)
            for (country in sortedCountries as Iterable<CountryModel>) {
                val name = UiKit.string(country.nameRes, composer)
                val flag = country.flagRes
                val isSelected = selected?.code == country.code
                // Each row's lambda captures its own country, so it is rebuilt when that country
                // changes.
                val changed = composer.f(onAction) or composer.f(country)
                var cachedCountry = composer.L()
                if (changed || cachedCountry === empty) {
                    cachedCountry = ClickLambda(17, onAction, country)
                    composer.i0(cachedCountry)
                }
                CountryItems.countryItem(name, flag, isSelected, cachedCountry as Function0<Unit>, composer, 0)
            }
            // Closes the loop group. The next p(true) closes the list node, so the footer becomes
            // its sibling in the outer column.
            composer.p(false)
            composer.p(true)
            val footerWidth = w1_2.d(modifier, 1.0f)
            val footerPaddingValue = 16f
            // The footer column gets 16 of horizontal padding only, from t4.c_2.C with 2 as its
            // last argument.
            val footerModifier = t4.c_2.C(footerWidth, footerPaddingValue, 0.0f, 2)
            val footerPolicy = u_2.a(t4.i_2.c, start, composer, 0)
            val footerHash = composer.T.hashCode()
            val footerLocals = composer.l()
            val footerMaterialized = androidx.compose.ui.b_2.c(footerModifier, composer)
            val footerNode = androidx.compose.ui.node.d_2.b
            composer.b0()
            if (composer.S) {
                composer.k(footerNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(footerPolicy, androidx.compose.ui.node.d_2.f, composer)
            r5.i_2.x(footerLocals, androidx.compose.ui.node.d_2.e, composer)
            r5.i_2.q(composer, footerHash, androidx.compose.ui.node.d_2.g)
            r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
            r5.i_2.x(footerMaterialized, androidx.compose.ui.node.d_2.d, composer)
            val info = UiKit.string(R.string.country_info_second, composer)
            val body = AppTypography.body
            // The info text uses secondaryText and the body style, and passes b8.j_2(3) in the
            // position where the other texts pass null.
            w6_2.b(info, null, AppColors.secondaryText, null, 0L, null, null, null, 0L, null, b8.j_2(3), 0L, 0, false,
                0, 0, body, composer, 384, 0, 130042)
            // The accept label comes after a 16 spacer and is upper-cased like the other button
            // labels.
            val acceptLabel = TextOutlines.spacerAndString(footerPaddingValue, R.string.general_accept, modifier, composer,
                composer).uppercase()
            val acceptChanged = composer.f(onAction)
            var cachedAccept = composer.L()
            if (acceptChanged || cachedAccept === empty) {
                cachedAccept = ActionLambda(17, onAction)
                composer.i0(cachedAccept)
            }
            Buttons.primary(acceptLabel, cachedAccept as Function0<Unit>, w1_2.d(modifier, 1.0f), false, null, null, 0L,
                0L, false, null, null, null, composer, 384, 0, 4088)
            // A 24 spacer ends the footer under the accept button.
            t4.c_2.h(w1_2.e(modifier, 24f), composer)
            composer.p(true)
            // The first p(true) closes the footer and the second closes the outer column, so the
            // overlay that follows is a child of the box.
            composer.p(true)
            if (state.isLoading) {
                composer.X(1117944419)
                // This overlay passes 48 and 13 where most screens pass 0 and 15, the same pair
                // the PDF screen uses.
                ProgressOverlays.progressOverlay(null, false, false, false, composer, 48, 13)
            } else {
                composer.X(1112230282)
            }
            composer.p(false)
            // Closes the box opened first.
            composer.p(true)
        } else {
            composer.R()
        }
        return Unit
    }

    /**
     * Cart overview: the content is drawn by CartOverview, with the loading overlay added on top.
     */
    private fun cartOverviewContent(receiverArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        // first is a CartOverviewState and second the action callback. No node is opened in this
        // method.
        val state = first as CartOverviewState
        val onAction = second as Function1<Any?, Unit>
        val padding = receiverArg as l1_2
        val composer = composerArg as n_2
        var flags = flagsArg as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(padding)) 4 else 2)
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
            // overview receives the state, onAction and the base modifier with the scaffold
            // padding. The overlay after it is emitted in the caller's layout, not in a box opened
            // here.
            CartOverview.overview(state, onAction, t4.c_2.z(g6.l_2.b, padding), composer, 0)
            if (state.isLoading) {
                composer.X(-587570017)
                ProgressOverlays.progressOverlay(null, false, false, false, composer, 0, 15)
            } else {
                composer.X(-593161208)
            }
            // Only the overlay's X group is closed here. No p(true) follows because this method
            // opens no node.
            composer.p(false)
        } else {
            composer.R()
        }
        return Unit
    }

    /**
     * One full-width page container item. The LayoutLambda modifier is applied on top of
     * fillMaxWidth.
     */
    private fun pageContainerItem(receiverArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        // first is a PageContainer and second a zero-argument click. The receiver is not cast
        // here.
        val page = first as PageContainer
        val onClick = second as Function0<Unit>
        val composer = composerArg as n_2
        val flags = flagsArg as Int
        if (composer.O(flags and 1, (flags and 0x11) != 16)) {
            // The modifier is full width and then combined through f7.r_2.i with LayoutLambda(1,
            // 16). The text item variant uses the same pair of calls.
            PageComposables.pageContainer(page, onClick, f7.r_2.i(w1_2.d(g6.l_2.b, 1.0f), LayoutLambda(1, 16)), composer,
                0, 0)
        } else {
            composer.R()
        }
        return Unit
    }

    /**
     * Renders one text item from a String in first and a click in second. The layout modifier
     * matches pageContainerItem, and the skip test uses mask 0x11 because there is no padding.
     */
    private fun textItemContent(receiverArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        val text = first as String
        val onClick = second as Function0<Unit>
        val composer = composerArg as n_2
        val flags = flagsArg as Int
        if (composer.O(flags and 1, (flags and 0x11) != 16)) {
            // textItem gets the text, the click and the same full-width modifier as the page
            // container item, so the two item kinds share one width rule.
            TextItems.textItem(text, onClick, f7.r_2.i(w1_2.d(g6.l_2.b, 1.0f), LayoutLambda(1, 16)), composer, 0)
        } else {
            composer.R()
        }
        return Unit
    }

    /**
     * Returns info: header, steps, an optional first option, and an always-present second option.
     */
    private fun returnsInfoContent(receiverArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        // first is a ReturnsInfoState and second the action callback. The column scrolls without
        // padding of its own, and sections inside set their own padding.
        val state = first as ReturnsInfoState
        val onAction = second as Function1<Any?, Unit>
        val padding = receiverArg as l1_2
        val composer = composerArg as n_2
        var flags = flagsArg as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(padding)) 4 else 2)
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
            val fillMax = w1_2.c
            val paddedModifier = t4.c_2.z(fillMax, padding)
            val boxPolicy = o_2.d(g6.c_2.d, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxModifier = androidx.compose.ui.b_2.c(paddedModifier, composer)
            val createNode = androidx.compose.ui.node.d_2.b
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            val setPolicy = androidx.compose.ui.node.d_2.f
            r5.i_2.x(boxPolicy, setPolicy, composer)
            val setLocals = androidx.compose.ui.node.d_2.e
            r5.i_2.x(boxLocals, setLocals, composer)
            val setHash = androidx.compose.ui.node.d_2.g
            r5.i_2.q(composer, boxHash, setHash)
            val checkHash = androidx.compose.ui.node.d_2.h
            r5.i_2.u(checkHash, composer)
            val setModifier = androidx.compose.ui.node.d_2.d
            r5.i_2.x(boxModifier, setModifier, composer)
            val scrollModifier = n4.g_2.t(fillMax, n4.g_2.s(composer), true)
            val column = t4.i_2.c
            val start = g6.c_2.E0
            val columnPolicy = u_2.a(column, start, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = androidx.compose.ui.b_2.c(scrollModifier, composer)
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(columnPolicy, setPolicy, composer)
            r5.i_2.x(columnLocals, setLocals, composer)
            ComposerOutlines.applyHash(columnHash, composer, setHash, composer, checkHash)
            r5.i_2.x(columnModifier, setModifier, composer)
            val modifier = g6.l_2.b
            // The header column is full width with 16 padding from t4.c_2.A, and holds the title
            // and the optional order subtitle.
            val headerModifier = t4.c_2.A(w1_2.d(modifier, 1.0f), 16f)
            val headerPolicy = u_2.a(column, start, composer, 0)
            val headerHash = composer.T.hashCode()
            val headerLocals = composer.l()
            val headerMaterialized = androidx.compose.ui.b_2.c(headerModifier, composer)
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(headerPolicy, setPolicy, composer)
            r5.i_2.x(headerLocals, setLocals, composer)
            ComposerOutlines.applyHash(headerHash, composer, setHash, composer, checkHash)
            r5.i_2.x(headerMaterialized, setModifier, composer)
            val title = UiKit.string(R.string.returns_info_top_title, composer).uppercase()
            // The title uses the title style with weight u7.p_2.C0 and is upper-cased.
            val titleStyle = w0_2.a(AppTypography.title, 0L, 0L, u7.p_2.C0, null, 0L, null, 0, 0L, null, null, 0,
                16777211)
            val primaryText = AppColors.primaryText
            w6_2.b(title, null, primaryText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle,
                composer, 384, 0, 131066)
            // The subtitle with the order number is added only when one exists.
            if (state.orderNumber != null) {
                composer.X(-645511057)
                t4.c_2.h(w1_2.e(modifier, 8f), composer)
                // The subtitle is built by formatting returns_info_top_subtitle with orderNumber
                // and then turning it into annotated text. It is drawn with w6_2.c, which takes
                // annotated text, rather than w6_2.b.
                w6_2.c(AnnotatedStrings.build(
                    UiKit.formattedString(R.string.returns_info_top_subtitle, arrayOf<Any?>(state.orderNumber), composer),
                    null, 3), null, primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    AppTypography.body, composer, 384, 0, 262138)
            } else {
                composer.X(-649020009)
            }
            composer.p(false)
            // Closes the header column. The steps come next as its sibling in the scrolled column.
            composer.p(true)
            // The steps take only 0 and the composer and do not depend on the state.
            ReturnsInfoSections.steps(0, composer)
            val spacing = 8f
            t4.c_2.h(w1_2.e(modifier, spacing), composer)
            val canUseSecondOption = state.canUseSecondOption
            val empty = r5.k_2.a
            // The primary option is offered only when canUseSecondOption is true. The secondary
            // option below is always drawn.
            if (canUseSecondOption) {
                composer.X(-1476437864)
                val changed = composer.f(onAction)
                var cachedPrimary = composer.L()
                if (changed || cachedPrimary === empty) {
                    // CallbackLambda(12) is the primary option's click and CallbackLambda(13) the
                    // secondary one's. Both wrap onAction.
                    cachedPrimary = CallbackLambda(12, onAction)
                    composer.i0(cachedPrimary)
                }
                ReturnsInfoSections.primaryOption(cachedPrimary as Function0<Unit>, composer, 0)
                // TextOutlines.spacerAndEnd with false adds an 8 spacer and then closes the group
                // this branch opened. It takes the place of the plain p(false) that the else
                // branch uses.
                TextOutlines.spacerAndEnd(modifier, spacing, composer, false)
            } else {
                composer.X(-1480583091)
                composer.p(false)
            }
            val secondaryChanged = composer.f(onAction)
            var cachedSecondary = composer.L()
            if (secondaryChanged || cachedSecondary === empty) {
                cachedSecondary = CallbackLambda(13, onAction)
                composer.i0(cachedSecondary)
            }
            ReturnsInfoSections.secondaryOption(cachedSecondary as Function0<Unit>, composer, 0)
            // Closes the scrolled column. The overlay is emitted next inside the box.
            composer.p(true)
            if (state.isLoading) {
                composer.X(718082578)
                ProgressOverlays.progressOverlay(null, false, false, false, composer, 0, 15)
            } else {
                composer.X(713624003)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.R()
        }
        return Unit
    }

    /**
     * Toolbar action for a ToolbarState in first with the action callback in second. It has no
     * padding, so the skip test uses mask 0x11. The button is enabled only when state.isBusy is
     * false and state.items is non-empty.
     */
    private fun toolbarActions(receiverArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        val state = first as ToolbarState
        val onAction = second as Function1<Any?, Unit>
        val composer = composerArg as n_2
        val flags = flagsArg as Int
        if (composer.O(flags and 1, (flags and 0x11) != 16)) {
            // A toolbar action that is enabled only while not busy and with at least one item. The
            // badge content gets hasItems.
            val empty = (state.items as Collection<*>).isEmpty()
            val hasItems = !empty
            val changed = composer.f(onAction)
            var cachedClick = composer.L()
            if (changed || cachedClick === r5.k_2.a) {
                // CallbackLambda(21) is cached on onAction alone, so a change in items or isBusy
                // does not rebuild the click. Only the enabled value and the badge content change.
                cachedClick = CallbackLambda(21, onAction)
                composer.i0(cachedClick)
            }
            // s4_2.e gets the click, the enabled value and a content slot from z5.f_2.c wrapping
            // CountLambda(hasItems, 1, 0). The content is rebuilt with the current hasItems on
            // each pass.
            s4_2.e(cachedClick as Function0<Unit>, null, !state.isBusy && !empty, null, null,
                z5.f_2.c(-1493349477, CountLambda(hasItems, 1, 0.toByte()), composer), composer, 1572864, 58)
        } else {
            composer.R()
        }
        return Unit
    }

    /**
     * Size poll: one poll group over the state's categories, with next and skip buttons.
     */
    private fun sizePollContent(receiverArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        // first is a SizePollState and second the action callback. The layout matches variant 0
        // but draws a single poll group built from the state's categories.
        val state = first as SizePollState
        val onAction = second as Function1<Any?, Unit>
        val padding = receiverArg as l1_2
        val composer = composerArg as n_2
        var flags = flagsArg as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(padding)) 4 else 2)
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
            val fillMax = w1_2.c
            val paddedModifier = t4.c_2.z(fillMax, padding)
            val boxPolicy = o_2.d(g6.c_2.d, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxModifier = androidx.compose.ui.b_2.c(paddedModifier, composer)
            val createNode = androidx.compose.ui.node.d_2.b
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            val setPolicy = androidx.compose.ui.node.d_2.f
            r5.i_2.x(boxPolicy, setPolicy, composer)
            val setLocals = androidx.compose.ui.node.d_2.e
            r5.i_2.x(boxLocals, setLocals, composer)
            val setHash = androidx.compose.ui.node.d_2.g
            r5.i_2.q(composer, boxHash, setHash)
            val checkHash = androidx.compose.ui.node.d_2.h
            r5.i_2.u(checkHash, composer)
            val setModifier = androidx.compose.ui.node.d_2.d
            r5.i_2.x(boxModifier, setModifier, composer)
            val column = t4.i_2.c
            val start = g6.c_2.E0
            val outerPolicy = u_2.a(column, start, composer, 0)
            val outerHash = composer.T.hashCode()
            val outerLocals = composer.l()
            val outerModifier = androidx.compose.ui.b_2.c(fillMax, composer)
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(outerPolicy, setPolicy, composer)
            r5.i_2.x(outerLocals, setLocals, composer)
            ComposerOutlines.applyHash(outerHash, composer, setHash, composer, checkHash)
            r5.i_2.x(outerModifier, setModifier, composer)
            val modifier = g6.l_2.b
            val fillWidth = w1_2.d(modifier, 1.0f)
            if (!(1.0f > 0.0)) {
                u4.a_2.a("invalid weight; must be greater than zero")
            }
            // The scroll column takes weight 1, so the footer below keeps its height and only the
            // poll area scrolls.
            val scrollModifier = n4.g_2.t(ModifierOutlines.weight(1.0f, true, fillWidth), n4.g_2.s(composer), true)
            val scrollPolicy = u_2.a(column, start, composer, 0)
            val scrollHash = composer.T.hashCode()
            val scrollLocals = composer.l()
            val scrollMaterialized = androidx.compose.ui.b_2.c(scrollModifier, composer)
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(scrollPolicy, setPolicy, composer)
            r5.i_2.x(scrollLocals, setLocals, composer)
            ComposerOutlines.applyHash(scrollHash, composer, setHash, composer, checkHash)
            r5.i_2.x(scrollMaterialized, setModifier, composer)
            val verticalPadding = 24f
            t4.c_2.h(w1_2.e(modifier, verticalPadding), composer)
            val title = Texts.capitalized(UiKit.string(R.string.preferences_panel_poll_size_title, composer))
            val body = AppTypography.body
            val boldBody = w0_2.a(body, 0L, 0L, u7.p_2.B0, null, 0L, null, 0, 0L, null, null, 0, 16777211)
            val primaryText = AppColors.primaryText
            val horizontalPadding = 16f
            // The title and subtitle each get 16 of horizontal padding from t4.c_2.C, while the
            // group card below has its own 16/24 padding.
            w6_2.b(title, t4.c_2.C(modifier, horizontalPadding, 0.0f, 2), primaryText, null, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, boldBody, composer, 432, 0, 131064)
            val subtitle = Texts.capitalized(UiKit.string(R.string.preferences_panel_poll_size_subtitle, composer))
            val secondaryText = AppColors.secondaryText
            w6_2.b(subtitle, t4.c_2.C(modifier, horizontalPadding, 0.0f, 2), secondaryText, null, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, body, composer, 432, 0, 131064)
            t4.c_2.h(w1_2.e(modifier, verticalPadding), composer)
            val groupSpacing = t4.i_2.g(horizontalPadding)
            // The group card is full width with the surface colour and shape i0_2.a, then 16/24
            // padding. Inside it, children are spaced 16 apart.
            val groupModifier = t4.c_2.B(n4.g_2.f(w1_2.d(modifier, 1.0f), AppColors.surface, i0_2.a), horizontalPadding,
                verticalPadding)
            val groupPolicy = u_2.a(groupSpacing, start, composer, 6)
            val groupHash = composer.T.hashCode()
            val groupLocals = composer.l()
            val groupMaterialized = androidx.compose.ui.b_2.c(groupModifier, composer)
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(groupPolicy, setPolicy, composer)
            r5.i_2.x(groupLocals, setLocals, composer)
            ComposerOutlines.applyHash(groupHash, composer, setHash, composer, checkHash)
            r5.i_2.x(groupMaterialized, setModifier, composer)
            val selectChanged = composer.f(onAction)
            var cachedSelect = composer.L()
            val empty = r5.k_2.a
            if (selectChanged || cachedSelect === empty) {
                // InputLambda(5) receives the selection from the poll group and passes it on
                // through onAction.
                cachedSelect = InputLambda(5, onAction)
                composer.i0(cachedSelect)
            }
            val onSelect = cachedSelect as Function1<Any?, Unit>
            val categoryLabel = UiKit.string(R.string.preferences_panel_poll_size_category_label, composer)
            val categories = state.categories
            val selected = state.selected
            // A PollGroup is made from the label and categories on each pass and given to
            // pollGroup with the selection set. The next button below reads the same selection.
            UiKit.pollGroup(onSelect, PollGroup(categoryLabel, categories), selected, composer, 0)
            composer.p(true)
            // The first p(true) closes the group card and the second closes the scroll column, so
            // the footer becomes the next child of the outer column.
            composer.p(true)
            val footerModifier = t4.c_2.B(w1_2.d(modifier, 1.0f), horizontalPadding, verticalPadding)
            val footerPolicy = u_2.a(column, start, composer, 0)
            val footerHash = composer.T.hashCode()
            val footerLocals = composer.l()
            val footerMaterialized = androidx.compose.ui.b_2.c(footerModifier, composer)
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(footerPolicy, setPolicy, composer)
            r5.i_2.x(footerLocals, setLocals, composer)
            ComposerOutlines.applyHash(footerHash, composer, setHash, composer, checkHash)
            r5.i_2.x(footerMaterialized, setModifier, composer)
            val nextLabel = UiKit.string(R.string.general_next, composer).uppercase()
            // Next is enabled only with at least one selection. Skip is always available.
            val hasSelection = !selected.isEmpty()
            val nextModifier = w1_2.d(modifier, 1.0f)
            val nextChanged = composer.f(onAction)
            var cachedNext = composer.L()
            if (nextChanged || cachedNext === empty) {
                // CallbackLambda(24) is the next action and CallbackLambda(25) the skip action.
                cachedNext = CallbackLambda(24, onAction)
                composer.i0(cachedNext)
            }
            Buttons.primary(nextLabel, cachedNext as Function0<Unit>, nextModifier, false, null, null, 0L, 0L,
                hasSelection, null, null, null, composer, 384, 0, 3832)
            t4.c_2.h(w1_2.e(modifier, 8f), composer)
            // The skip button's colour comes from n6.s_2.i, not from AppColors.
            val skipColor = n6.s_2.i
            val skipLabel = UiKit.string(R.string.preferences_panel_poll_skip_button, composer)
            val skipModifier = w1_2.d(modifier, 1.0f)
            val skipChanged = composer.f(onAction)
            var cachedSkip = composer.L()
            if (skipChanged || cachedSkip === empty) {
                cachedSkip = CallbackLambda(25, onAction)
                composer.i0(cachedSkip)
            }
            // Buttons.text gets the skip label, callback, full-width modifier and colour. It has
            // no enabled argument here.
            Buttons.text(skipLabel, cachedSkip as Function0<Unit>, skipModifier, skipColor, 0L, composer, 3456, 16)
            composer.p(true)
            // The first p(true) closes the footer and the second closes the outer column, so the
            // overlay is a child of the box.
            composer.p(true)
            if (state.isLoading) {
                composer.X(-90135828)
                ProgressOverlays.progressOverlay(null, false, false, false, composer, 0, 15)
            } else {
                composer.X(-95906819)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.R()
        }
        return Unit
    }

    /**
     * Lazy list of entries. The item builder captures both state and onAction, so it is rebuilt
     * when either changes.
     */
    private fun entriesContent(receiverArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        // first is an EntriesState and second the action callback. There is no column, and the
        // lazy list fills the padded box.
        val state = first as EntriesState
        val onAction = second as Function1<Any?, Unit>
        val padding = receiverArg as l1_2
        val composer = composerArg as n_2
        var flags = flagsArg as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(padding)) 4 else 2)
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
            val fillMax = w1_2.c
            val paddedModifier = t4.c_2.z(fillMax, padding)
            val boxPolicy = o_2.d(g6.c_2.d, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxModifier = androidx.compose.ui.b_2.c(paddedModifier, composer)
            val createNode = androidx.compose.ui.node.d_2.b
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(boxPolicy, androidx.compose.ui.node.d_2.f, composer)
            r5.i_2.x(boxLocals, androidx.compose.ui.node.d_2.e, composer)
            r5.i_2.q(composer, boxHash, androidx.compose.ui.node.d_2.g)
            r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
            r5.i_2.x(boxModifier, androidx.compose.ui.node.d_2.d, composer)
            val itemSpacing = t4.i_2.g(8f)
            // t4.c_2.g with 24 in its fourth position and 7 as its last argument adds space at the
            // end of the list. The listing variant uses the same padding.
            val contentPadding = t4.c_2.g(0.0f, 0.0f, 0.0f, 24f, 7)
            val changed = composer.f(state) or composer.f(onAction)
            var cachedContent = composer.L()
            if (changed || cachedContent === r5.k_2.a) {
                // ListContentLambda(5, state, onAction) is the item builder given to the lazy
                // list, so the list's items come from state when it runs.
                cachedContent = ListContentLambda(5, state, onAction)
                composer.i0(cachedContent)
            }
            // lazyColumn gets the fill modifier, the content padding, the 8 item spacing and the
            // cached builder. 24966 and 490 are the same values the listing variant passes.
            Lists.lazyColumn(fillMax, null, contentPadding, itemSpacing, null, null, false, null,
                cachedContent as Function1<Any?, Unit>, composer, 24966, 490)
            if (state.isLoading) {
                composer.X(320484178)
                ProgressOverlays.progressOverlay(null, false, false, false, composer, 0, 15)
            } else {
                composer.X(316885667)
            }
            composer.p(false)
            // Closes the box. The overlay was emitted after the list, so it is drawn over the
            // items.
            composer.p(true)
        } else {
            composer.R()
        }
        return Unit
    }

    /**
     * Coupons screen. In input-only mode only the code input is shown and the whole column
     * scrolls. Otherwise the tabbed lists scroll above the input.
     */
    private fun couponsContent(receiverArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        // first is a CouponsState and second the action callback. The padding goes on the box, and
        // the column inside it scrolls only in input-only mode.
        val state = first as CouponsState
        val onAction = second as Function1<Any?, Unit>
        val padding = receiverArg as l1_2
        val composer = composerArg as n_2
        var flags = flagsArg as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(padding)) 4 else 2)
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
            val modifier = g6.l_2.b
            val paddedModifier = t4.c_2.z(modifier, padding)
            val boxPolicy = o_2.d(g6.c_2.d, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxModifier = androidx.compose.ui.b_2.c(paddedModifier, composer)
            val createNode = androidx.compose.ui.node.d_2.b
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            val setPolicy = androidx.compose.ui.node.d_2.f
            r5.i_2.x(boxPolicy, setPolicy, composer)
            val setLocals = androidx.compose.ui.node.d_2.e
            r5.i_2.x(boxLocals, setLocals, composer)
            val setHash = androidx.compose.ui.node.d_2.g
            r5.i_2.q(composer, boxHash, setHash)
            val checkHash = androidx.compose.ui.node.d_2.h
            r5.i_2.u(checkHash, composer)
            val setModifier = androidx.compose.ui.node.d_2.d
            r5.i_2.x(boxModifier, setModifier, composer)
            // The choice of column modifier is wrapped in its own X group, closed right after,
            // because the n4.g_2.s call in one branch runs only in input-only mode.
            composer.X(-428586320)
            val fillMax: g6.o_2 = w1_2.c
            // In input-only mode the fill modifier is chained with a scroll through i. Otherwise
            // the column only fills, and scrolling is left to the weighted tab block.
            val columnModifier = if (state.isInputOnly) fillMax.i(n4.g_2.t(modifier, n4.g_2.s(composer), true)) else fillMax
            composer.p(false)
            val column = t4.i_2.c
            val start = g6.c_2.E0
            val columnPolicy = u_2.a(column, start, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = androidx.compose.ui.b_2.c(columnModifier, composer)
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(columnPolicy, setPolicy, composer)
            r5.i_2.x(columnLocals, setLocals, composer)
            ComposerOutlines.applyHash(columnHash, composer, setHash, composer, checkHash)
            r5.i_2.x(columnMaterialized, setModifier, composer)
            // isInputOnly is read from the state again here. It is the same value that chose the
            // modifier above, so the modifier and the tab block agree.
            val isInputOnly = state.isInputOnly
            val empty = r5.k_2.a
            // The tab block takes weight 1 with its own scroll, so the coupon input stays fixed
            // underneath it.
            if (!isInputOnly) {
                composer.X(-282995246)
                if (!(1.0f > 0.0)) {
                    u4.a_2.a("invalid weight; must be greater than zero")
                }
                // The tab block's modifier applies weight 1, then full width, then scroll. The
                // order matters, because the weight is what leaves room for the coupon input
                // below.
                val listModifier = n4.g_2.t(w1_2.d(a1_2(1.0f, true), 1.0f), n4.g_2.s(composer), true)
                val listPolicy = u_2.a(column, start, composer, 0)
                val listHash = composer.T.hashCode()
                val listLocals = composer.l()
                val listMaterialized = androidx.compose.ui.b_2.c(listModifier, composer)
                composer.b0()
                if (composer.S) {
                    composer.k(createNode)
                } else {
                    composer.l0()
                }
                r5.i_2.x(listPolicy, setPolicy, composer)
                r5.i_2.x(listLocals, setLocals, composer)
                ComposerOutlines.applyHash(listHash, composer, setHash, composer, checkHash)
                r5.i_2.x(listMaterialized, setModifier, composer)
                val pageType = state.pageType
                val available = state.available
                val used = state.used
                val firstChanged = composer.f(onAction)
                var cachedFirst = composer.L()
                if (firstChanged || cachedFirst === empty) {
                    // Three InputLambda instances (7, 8, 9) and two HandlerLambda instances (7, 8)
                    // are built for the tabs. Each is cached on onAction in its own slot, in the
                    // same order on every pass.
                    cachedFirst = InputLambda(7, onAction)
                    composer.i0(cachedFirst)
                }
                val onPageSelect = cachedFirst as Function1<Any?, Unit>
                val secondChanged = composer.f(onAction)
                var cachedSecond = composer.L()
                if (secondChanged || cachedSecond === empty) {
                    cachedSecond = InputLambda(8, onAction)
                    composer.i0(cachedSecond)
                }
                val onCouponClick = cachedSecond as Function1<Any?, Unit>
                val thirdChanged = composer.f(onAction)
                var cachedThird = composer.L()
                if (thirdChanged || cachedThird === empty) {
                    cachedThird = InputLambda(9, onAction)
                    composer.i0(cachedThird)
                }
                val onCouponApply = cachedThird as Function1<Any?, Unit>
                val fourthChanged = composer.f(onAction)
                var cachedFourth = composer.L()
                if (fourthChanged || cachedFourth === empty) {
                    cachedFourth = HandlerLambda(7, onAction)
                    composer.i0(cachedFourth)
                }
                val onMoreClick = cachedFourth as Function0<Unit>
                val fifthChanged = composer.f(onAction)
                var cachedFifth = composer.L()
                if (fifthChanged || cachedFifth === empty) {
                    cachedFifth = HandlerLambda(8, onAction)
                    composer.i0(cachedFifth)
                }
                // couponTabs gets the page type, the available and used lists, the five callbacks
                // and state.footer. A null is passed in the position after the footer.
                CouponLists.couponTabs(pageType, available, used, onPageSelect, onCouponClick, onCouponApply, onMoreClick,
                    cachedFifth as Function0<Unit>, state.footer, null, composer, 0, 512)
                // A 16 spacer ends the tab block, so the coupon input keeps a gap from the lists
                // above it.
                t4.c_2.h(w1_2.e(modifier, 16f), composer)
                // Closes the tab node. The p(false) after the if/else then closes the group opened
                // by whichever branch ran.
                composer.p(true)
            } else {
                composer.X(-286558386)
            }
            composer.p(false)
            // The input reads code, error and isApplying from the state. Its four callbacks are
            // built in the same order in both modes, so their slots match.
            val code = state.code
            val error = state.error
            val isApplying = state.isApplying
            val codeChanged = composer.f(onAction)
            var cachedCode = composer.L()
            if (codeChanged || cachedCode === empty) {
                cachedCode = InputLambda(6, onAction)
                composer.i0(cachedCode)
            }
            val onCodeChange = cachedCode as Function1<Any?, Unit>
            val applyChanged = composer.f(onAction)
            var cachedApply = composer.L()
            if (applyChanged || cachedApply === empty) {
                cachedApply = HandlerLambda(3, onAction)
                composer.i0(cachedApply)
            }
            val onApply = cachedApply as Function0<Unit>
            val clearChanged = composer.f(onAction)
            var cachedClear = composer.L()
            if (clearChanged || cachedClear === empty) {
                cachedClear = HandlerLambda(4, onAction)
                composer.i0(cachedClear)
            }
            val onClear = cachedClear as Function0<Unit>
            val scanChanged = composer.f(onAction)
            var cachedScan = composer.L()
            if (scanChanged || cachedScan === empty) {
                cachedScan = HandlerLambda(5, onAction)
                composer.i0(cachedScan)
            }
            // The input's callbacks are built outside the tab branch, so they exist in both modes.
            CouponInput.couponInput(code, error, isApplying, onCodeChange, onApply, onClear, cachedScan as Function0<Unit>,
                composer, 0)
            // Closes the column. The overlay is emitted next inside the box.
            composer.p(true)
            if (state.isLoading) {
                composer.X(-399209337)
                ProgressOverlays.progressOverlay(null, false, false, false, composer, 0, 15)
            } else {
                composer.X(-404672808)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.R()
        }
        return Unit
    }

    /**
     * PDF viewer. A blank url draws nothing inside the box.
     */
    private fun pdfContent(receiverArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        // first is the PDF url and second a p0_2 holding the loading flag. The box takes the
        // scaffold padding and holds both the viewer and its overlay.
        val url = first as String
        val loadingState = second as p0_2
        val padding = receiverArg as l1_2
        val composer = composerArg as n_2
        var flags = flagsArg as Int
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.f(padding)) 4 else 2)
        }
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
            val paddedModifier = t4.c_2.z(g6.l_2.b, padding)
            val boxPolicy = o_2.d(g6.c_2.d, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxModifier = androidx.compose.ui.b_2.c(paddedModifier, composer)
            val createNode = androidx.compose.ui.node.d_2.b
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(boxPolicy, androidx.compose.ui.node.d_2.f, composer)
            r5.i_2.x(boxLocals, androidx.compose.ui.node.d_2.e, composer)
            r5.i_2.q(composer, boxHash, androidx.compose.ui.node.d_2.g)
            r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
            r5.i_2.x(boxModifier, androidx.compose.ui.node.d_2.d, composer)
            // isBlank treats a string of only whitespace like an empty one, so such a url goes to
            // the empty else group.
            if (!url.isBlank()) {
                composer.X(-425093529)
                // PdfStates.rememberPdfState is called with the url, so the viewer's state belongs
                // to that url.
                val pdfState = PdfStates.rememberPdfState(url, composer)
                var cachedLoad = composer.L()
                // The load callback captures only loadingState, which is stable for this slot, so
                // it is built once.
                if (cachedLoad === r5.k_2.a) {
                    cachedLoad = StateLambda(loadingState, 17)
                    composer.i0(cachedLoad)
                }
                // The viewer composable receives pdfState and the cached load callback. That
                // callback, built around loadingState, is how the viewer reports progress back to
                // this screen.
                com.bhuvaneshw.pdf.compose.a_2.a(pdfState, null, null, cachedLoad as Function1<Any?, Unit>, null, composer,
                    24584)
                // The overlay is drawn while loadingState holds true. The viewer's callback is
                // what updates that value.
                if (loadingState.value as Boolean) {
                    composer.X(-424293450)
                    ProgressOverlays.progressOverlay(null, false, false, false, composer, 48, 13)
                } else {
                    composer.X(-427084411)
                }
                // Closes the overlay group inside the url branch. The outer p(false) closes the
                // url group. The key -427084411 is used for both empty else branches.
                composer.p(false)
            } else {
                composer.X(-427084411)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.R()
        }
        return Unit
    }

    /**
     * Loyalty level card: header with point range, divider, icon and benefit rows.
     */
    private fun loyaltyLevelCard(receiverArg: Any?, composerArg: Any?, flagsArg: Any?): Any {
        // first is the LoyaltyLevel and second its list of TextSource benefits. The card is a
        // plain column with no box, so no loading overlay exists for this variant.
        val level = first as LoyaltyLevel
        val benefits = second as List<*>
        val composer = composerArg as n_2
        val flags = flagsArg as Int
        if (composer.O(flags and 1, (flags and 0x11) != 16)) {
            val modifier = g6.l_2.b
            // The card gets 24 of horizontal padding, then t4.c_2.E adds 22 and 44 in its second
            // and fourth positions with 5 as the last argument.
            val cardModifier = t4.c_2.E(t4.c_2.C(modifier, 24f, 0.0f, 2), 0.0f, 22f, 0.0f, 44f, 5)
            val columnPolicy = u_2.a(t4.i_2.c, g6.c_2.E0, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnModifier = androidx.compose.ui.b_2.c(cardModifier, composer)
            val createNode = androidx.compose.ui.node.d_2.b
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            val setPolicy = androidx.compose.ui.node.d_2.f
            r5.i_2.x(columnPolicy, setPolicy, composer)
            val setLocals = androidx.compose.ui.node.d_2.e
            r5.i_2.x(columnLocals, setLocals, composer)
            val setHash = androidx.compose.ui.node.d_2.g
            r5.i_2.q(composer, columnHash, setHash)
            val checkHash = androidx.compose.ui.node.d_2.h
            r5.i_2.u(checkHash, composer)
            val setModifier = androidx.compose.ui.node.d_2.d
            r5.i_2.x(columnModifier, setModifier, composer)
            val rowWidth = w1_2.d(modifier, 1.0f)
            // The header row uses r1.a with t4.i_2.a and g6.c_2.B0, the same row policy the bank
            // screen uses for its picker row.
            val rowPolicy = r1.a(t4.i_2.a, g6.c_2.B0, composer, 0)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowModifier = androidx.compose.ui.b_2.c(rowWidth, composer)
            composer.b0()
            if (composer.S) {
                composer.k(createNode)
            } else {
                composer.l0()
            }
            r5.i_2.x(rowPolicy, setPolicy, composer)
            r5.i_2.x(rowLocals, setLocals, composer)
            ComposerOutlines.applyHash(rowHash, composer, setHash, composer, checkHash)
            r5.i_2.x(rowModifier, setModifier, composer)
            // Levels are mapped through the switch table by ordinal. Cases 4 and 5 share the elite
            // range, and an unmapped ordinal throws NoWhenBranchMatchedException.
            val rangeRes = when (LoyaltyLevelMappings.`$SwitchMap$com$renneno$ecommerce$ui$modules$account$loyalty$LoyaltyLevel`[level.ordinal]) {
                1 -> R.string.loyalty_program_info_point_range_bronze
                2 -> R.string.loyalty_program_info_point_range_silver
                3 -> R.string.loyalty_program_info_point_range_gold
                4, 5 -> R.string.loyalty_program_info_point_range_elite
                else -> throw NoWhenBranchMatchedException()
            }
            // The header formats loyalty_program_info_benefits_level_header with the capitalized
            // displayName of the level.
            val header = UiKit.formattedString(R.string.loyalty_program_info_benefits_level_header,
                arrayOf<Any?>(Texts.capitalized(level.displayName())), composer)
            val headerStyle = w0_2.a(AppTypography.body, 0L, 0L, u7.p_2.C0, null, 0L, null, 0, 0L, null, null, 0,
                16777211)
            val surface = AppColors.surface
            if (!(1.0f > 0.0)) {
                u4.a_2.a("invalid weight; must be greater than zero")
            }
            // The header text takes weight 1 in the row, so the point range gets only the width it
            // needs at the end of the row.
            w6_2.b(header, a1_2(1.0f, true), surface, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                headerStyle, composer, 384, 0, 131064)
            val range = UiKit.string(rangeRes, composer)
            val rangeStyle = w0_2.a(AppTypography.caption, 0L, 0L, u7.p_2.B0, null, 0L, null, 0, 0L, null, null, 0,
                16777211)
            val centerVertically = g6.c_2.C0
            // The range text is placed with g2_2 using g6.c_2.C0, the centerVertically value read
            // just above, inside the row.
            w6_2.b(range, g2_2(centerVertically), surface, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, rangeStyle, composer, 384, 0, 131064)
            // Closes the row. The divider, icon and benefits that follow are children of the card
            // column.
            composer.p(true)
            val dividerColor = AppColors.divider
            val spacing = 16f
            // The divider gets 16 of vertical padding from t4.c_2.C with 1 as its last argument,
            // along with 1f and the divider colour.
            s4_2.d(t4.c_2.C(modifier, 0.0f, spacing, 1), 1f, dividerColor, composer, 438, 0)
            val icon = Selectors.painter(level.iconRes(), 0, composer)
            val fit = f7.d_2.d
            // The level icon comes from the painter for level.iconRes(), sized with w1_2.n to 100
            // and scaled with f7.d_2.d.
            n4.g_2.c(icon, null, w1_2.n(modifier, 100f), null, fit, 0.0f, null, composer, 25016, 104)
            t4.c_2.h(w1_2.e(modifier, spacing), composer)
            // The benefit loop runs inside one X group, so each row's slots are matched by its
            // place in the list.
            composer.X(-1224041187)
            // Each benefit is resolved to text during composition, one row per entry, in list
            // order.
            for (source in benefits as Iterable<TextSource>) {
                LoyaltyBenefits.benefitRow(source.resolve(composer), composer, 0)
            }
            composer.p(false)
            // Closes the card column, the only node opened in this method.
            composer.p(true)
        } else {
            composer.R()
        }
        return Unit
    }

    /**
     * Entry point for every screen held here. [variant] picks the branch, and each branch casts
     * [first], [second] and the receiver to the types that screen expects. A wrong pairing of
     * variant and arguments fails with a ClassCastException at the first cast, not at
     * construction.
     */
    override fun e(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        // modifier and empty are read once and used by the inlined variants below. The named
        // helpers read these values again for themselves.
        val modifier = g6.l_2.b
        val empty = r5.k_2.a
        // Variants 7 to 28 go to named helpers. 0 to 6 and 11 are inlined, and any other value, 29
        // or above, renders the licenses list. The else branch therefore also catches out-of-range
        // variants.
        when (variant) {
            // Variant 0 is the category poll: one poll group per entry of pollState.groups, with
            // next and skip buttons in a footer.
            0 -> {
                // first must be a CategoryPollState. Every group in the loop below uses its groups
                // and selected values.
                val pollState = first as CategoryPollState
                val onAction = second as Function1<Any?, Unit>
                val padding = receiver as l1_2
                val composer = composerArg as n_2
                var flags = flagsArg as Int
                val start = g6.c_2.E0
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.f(padding)) 4 else 2)
                }
                if (composer.O(flags and 1, (flags and 0x13) != 18)) {
                    val fillMax = w1_2.c
                    val paddedModifier = t4.c_2.z(fillMax, padding)
                    val boxPolicy = o_2.d(g6.c_2.d, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxModifier = androidx.compose.ui.b_2.c(paddedModifier, composer)
                    val createNode = androidx.compose.ui.node.d_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.l0()
                    }
                    val setPolicy = androidx.compose.ui.node.d_2.f
                    r5.i_2.x(boxPolicy, setPolicy, composer)
                    val setLocals = androidx.compose.ui.node.d_2.e
                    r5.i_2.x(boxLocals, setLocals, composer)
                    val setHash = androidx.compose.ui.node.d_2.g
                    r5.i_2.q(composer, boxHash, setHash)
                    val checkHash = androidx.compose.ui.node.d_2.h
                    r5.i_2.u(checkHash, composer)
                    val setModifier = androidx.compose.ui.node.d_2.d
                    r5.i_2.x(boxModifier, setModifier, composer)
                    val column = t4.i_2.c
                    val outerPolicy = u_2.a(column, start, composer, 0)
                    val outerHash = composer.T.hashCode()
                    val outerLocals = composer.l()
                    // The outer column fills the box without padding of its own, because the
                    // scaffold padding is already on the box.
                    val outerModifier = androidx.compose.ui.b_2.c(fillMax, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(outerPolicy, setPolicy, composer)
                    r5.i_2.x(outerLocals, setLocals, composer)
                    ComposerOutlines.applyHash(outerHash, composer, setHash, composer, checkHash)
                    r5.i_2.x(outerModifier, setModifier, composer)
                    val fillWidth = w1_2.d(modifier, 1.0f)
                    if (!(1.0f > 0.0)) {
                        u4.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The scroll column takes weight 1 so the footer stays fixed under it.
                    val scrollModifier = n4.g_2.t(ModifierOutlines.weight(1.0f, true, fillWidth), n4.g_2.s(composer),
                        true)
                    val scrollPolicy = u_2.a(column, start, composer, 0)
                    val scrollHash = composer.T.hashCode()
                    val scrollLocals = composer.l()
                    val scrollMaterialized = androidx.compose.ui.b_2.c(scrollModifier, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(scrollPolicy, setPolicy, composer)
                    r5.i_2.x(scrollLocals, setLocals, composer)
                    ComposerOutlines.applyHash(scrollHash, composer, setHash, composer, checkHash)
                    r5.i_2.x(scrollMaterialized, setModifier, composer)
                    val verticalPadding = 24f
                    t4.c_2.h(w1_2.e(modifier, verticalPadding), composer)
                    val title = Texts.capitalized(UiKit.string(R.string.preferences_panel_poll_category_title, composer))
                    val body = AppTypography.body
                    val boldBody = w0_2.a(body, 0L, 0L, u7.p_2.B0, null, 0L, null, 0, 0L, null, null, 0, 16777211)
                    val primaryText = AppColors.primaryText
                    val horizontalPadding = 16f
                    w6_2.b(title, t4.c_2.C(modifier, horizontalPadding, 0.0f, 2), primaryText, null, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, boldBody, composer, 432, 0, 131064)
                    val subtitle = Texts.capitalized(
                        UiKit.string(R.string.preferences_panel_poll_category_subtitle, composer))
                    val secondaryText = AppColors.secondaryText
                    w6_2.b(subtitle, t4.c_2.C(modifier, horizontalPadding, 0.0f, 2), secondaryText, null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, body, composer, 432, 0, 131064)
                    t4.c_2.h(w1_2.e(modifier, verticalPadding), composer)
                    val groupSpacing = t4.i_2.g(horizontalPadding)
                    // The groups card is full width with the surface colour and shape i0_2.a, then
                    // 16/24 padding. Children are spaced 16 apart.
                    val groupsModifier = t4.c_2.B(n4.g_2.f(w1_2.d(modifier, 1.0f), AppColors.surface, i0_2.a),
                        horizontalPadding, verticalPadding)
                    val groupsPolicy = u_2.a(groupSpacing, start, composer, 6)
                    val groupsHash = composer.T.hashCode()
                    val groupsLocals = composer.l()
                    val groupsMaterialized = androidx.compose.ui.b_2.c(groupsModifier, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(groupsPolicy, setPolicy, composer)
                    r5.i_2.x(groupsLocals, setLocals, composer)
                    ComposerOutlines.applyHash(groupsHash, composer, setHash, composer, checkHash)
                    r5.i_2.x(groupsMaterialized, setModifier, composer)
                    composer.X(-2105360331)
                    // groups and selected are read once before the loop, so every group in this
                    // pass sees the same selection.
                    val groups = pollState.groups
                    val selected = pollState.selected
                    // One poll group is drawn per group. Every group shares the same selection
                    // set.
                    for (group in groups as Iterable<PollGroup>) {
                        val changed = composer.f(onAction)
                        var cachedSelect = composer.L()
                        if (changed || cachedSelect === empty) {
                            // Each group gets its own cached ValueActionLambda(2). The slots sit
                            // in loop order, so a change in the number of groups changes which
                            // slot each group reads.
                            cachedSelect = ValueActionLambda(2, onAction)
                            composer.i0(cachedSelect)
                        }
                        UiKit.pollGroup(cachedSelect as Function1<Any?, Unit>, group, selected, composer, 0)
                    }
                    // Closes the group loop and both inner nodes in one call.
                    ComposerOutlines.endGroups(composer, false, true, true)
                    val footerModifier = t4.c_2.B(w1_2.d(modifier, 1.0f), horizontalPadding, verticalPadding)
                    val footerPolicy = u_2.a(t4.i_2.c, start, composer, 0)
                    val footerHash = composer.T.hashCode()
                    val footerLocals = composer.l()
                    val footerMaterialized = androidx.compose.ui.b_2.c(footerModifier, composer)
                    val footerNode = androidx.compose.ui.node.d_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(footerNode)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(footerPolicy, androidx.compose.ui.node.d_2.f, composer)
                    r5.i_2.x(footerLocals, androidx.compose.ui.node.d_2.e, composer)
                    r5.i_2.q(composer, footerHash, androidx.compose.ui.node.d_2.g)
                    r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
                    r5.i_2.x(footerMaterialized, androidx.compose.ui.node.d_2.d, composer)
                    val nextLabel = UiKit.string(R.string.general_next, composer).uppercase()
                    // hasSelection is true when the shared selection set has at least one entry,
                    // whichever group it came from.
                    val hasSelection = !selected.isEmpty()
                    val nextModifier = w1_2.d(modifier, 1.0f)
                    val nextChanged = composer.f(onAction)
                    var cachedNext = composer.L()
                    if (nextChanged || cachedNext === empty) {
                        // ScreenActionLambda(1) is the next action and ScreenActionLambda(2) the
                        // skip action.
                        cachedNext = ScreenActionLambda(1, onAction)
                        composer.i0(cachedNext)
                    }
                    Buttons.primary(nextLabel, cachedNext as Function0<Unit>, nextModifier, false, null, null, 0L, 0L,
                        hasSelection, null, null, null, composer, 384, 0, 3832)
                    t4.c_2.h(w1_2.e(modifier, 8f), composer)
                    val skipColor = n6.s_2.i
                    val skipLabel = UiKit.string(R.string.preferences_panel_poll_skip_button, composer)
                    val skipModifier = w1_2.d(modifier, 1.0f)
                    val skipChanged = composer.f(onAction)
                    var cachedSkip = composer.L()
                    if (skipChanged || cachedSkip === empty) {
                        cachedSkip = ScreenActionLambda(2, onAction)
                        composer.i0(cachedSkip)
                    }
                    Buttons.text(skipLabel, cachedSkip as Function0<Unit>, skipModifier, skipColor, 0L, composer, 3456,
                        16)
                    composer.p(true)
                    // The first p(true) closes the footer and the second closes the outer column,
                    // so the overlay is a child of the box.
                    composer.p(true)
                    if (pollState.isLoading) {
                        composer.X(-1126468532)
                        ProgressOverlays.progressOverlay(null, false, false, false, composer, 0, 15)
                    } else {
                        composer.X(-1132224643)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            // Variant 1 lists the options of an OptionsState, one row each, in a scrolled column
            // with the loading overlay on top.
            1 -> {
                val optionsState = first as OptionsState
                val onAction = second as Function1<Any?, Unit>
                val padding = receiver as l1_2
                val composer = composerArg as n_2
                var flags = flagsArg as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.f(padding)) 4 else 2)
                }
                if (composer.O(flags and 1, (flags and 0x13) != 18)) {
                    val fillMax = w1_2.c
                    val paddedModifier = t4.c_2.z(fillMax, padding)
                    val boxPolicy = o_2.d(g6.c_2.d, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxModifier = androidx.compose.ui.b_2.c(paddedModifier, composer)
                    val createNode = androidx.compose.ui.node.d_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.l0()
                    }
                    val setPolicy = androidx.compose.ui.node.d_2.f
                    r5.i_2.x(boxPolicy, setPolicy, composer)
                    val setLocals = androidx.compose.ui.node.d_2.e
                    r5.i_2.x(boxLocals, setLocals, composer)
                    val setHash = androidx.compose.ui.node.d_2.g
                    r5.i_2.q(composer, boxHash, setHash)
                    val checkHash = androidx.compose.ui.node.d_2.h
                    r5.i_2.u(checkHash, composer)
                    val setModifier = androidx.compose.ui.node.d_2.d
                    r5.i_2.x(boxModifier, setModifier, composer)
                    val scrollModifier = n4.g_2.t(fillMax, n4.g_2.s(composer), true)
                    val columnPolicy = u_2.a(t4.i_2.c, g6.c_2.E0, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = androidx.compose.ui.b_2.c(scrollModifier, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(columnPolicy, setPolicy, composer)
                    r5.i_2.x(columnLocals, setLocals, composer)
                    ComposerOutlines.applyHash(columnHash, composer, setHash, composer, checkHash)
                    r5.i_2.x(columnModifier, setModifier, composer)
                    composer.X(-2126063202)
                    // Options are drawn in list order inside one X group. Each row's slots are
                    // matched by its position.
                    for (option in optionsState.options as List<OptionItem>) {
                        val label = option.label
                        val changed = composer.f(onAction) or composer.f(option)
                        var cachedClick = composer.L()
                        if (changed || cachedClick === empty) {
                            // Each row's lambda captures its own option and is rebuilt when
                            // composer.f reports a change in onAction or in that option.
                            cachedClick = ClickLambda(4, onAction, option)
                            composer.i0(cachedClick)
                        }
                        Rows.optionRow(0, label, cachedClick as Function0<Unit>, composer)
                    }
                    composer.p(false)
                    composer.p(true)
                    if (optionsState.isLoading) {
                        composer.X(-1657422375)
                        ProgressOverlays.progressOverlay(null, false, false, false, composer, 0, 15)
                    } else {
                        composer.X(-1659704502)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            // Variant 2 shows a ListingState as a lazy list inside the padded box.
            2 -> {
                val listingState = first as ListingState
                val onAction = second as Function1<Any?, Unit>
                val padding = receiver as l1_2
                val composer = composerArg as n_2
                var flags = flagsArg as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.f(padding)) 4 else 2)
                }
                if (composer.O(flags and 1, (flags and 0x13) != 18)) {
                    val fillMax = w1_2.c
                    val paddedModifier = t4.c_2.z(fillMax, padding)
                    val boxPolicy = o_2.d(g6.c_2.d, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxModifier = androidx.compose.ui.b_2.c(paddedModifier, composer)
                    val createNode = androidx.compose.ui.node.d_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(boxPolicy, androidx.compose.ui.node.d_2.f, composer)
                    r5.i_2.x(boxLocals, androidx.compose.ui.node.d_2.e, composer)
                    r5.i_2.q(composer, boxHash, androidx.compose.ui.node.d_2.g)
                    r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
                    r5.i_2.x(boxModifier, androidx.compose.ui.node.d_2.d, composer)
                    // The list is drawn only when there are items. The loading overlay is checked
                    // separately, so both can appear together.
                    if (!listingState.items.isEmpty()) {
                        composer.X(-1819554133)
                        val contentPadding = t4.c_2.g(0.0f, 0.0f, 0.0f, 24f, 7)
                        val itemSpacing = t4.i_2.g(8f)
                        // The item builder is tested on both listingState and onAction, because
                        // BoundLambda(8, listingState, onAction) captures both.
                        val changed = composer.f(listingState) or composer.f(onAction)
                        var cachedContent = composer.L()
                        if (changed || cachedContent === empty) {
                            cachedContent = BoundLambda(8, listingState, onAction)
                            composer.i0(cachedContent)
                        }
                        Lists.lazyColumn(fillMax, null, contentPadding, itemSpacing, null, null, false, null,
                            cachedContent as Function1<Any?, Unit>, composer, 24966, 490)
                    } else {
                        composer.X(-1822628651)
                    }
                    composer.p(false)
                    if (listingState.isLoading) {
                        composer.X(-1818755356)
                        ProgressOverlays.progressOverlay(null, false, false, false, composer, 0, 15)
                    } else {
                        // The overlay's else branch reuses the key of the empty-list else branch.
                        // Both are empty groups opened and closed right away.
                        composer.X(-1822628651)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            // Variant 3 is a back navigation button. first is the click and second an optional
            // enabled flag.
            3 -> {
                val onClick = first as Function0<Unit>
                val enabled = second as Boolean?
                val composer = composerArg as n_2
                val flags = flagsArg as Int
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    // A null enable flag is treated as disabled.
                    val isEnabled = enabled == true
                    // The disabled colour is a fixed value from i0_2.d. The enabled colour is
                    // AppColors.primaryText, and both go to b2_2.b.
                    val disabledColor = i0_2.d(4288256409L)
                    // s4_2.e gets the click, the enabled value, the colours and
                    // NavigationIcons.backIcon as its content.
                    s4_2.e(onClick, null, isEnabled, b2_2.b(0L, AppColors.primaryText, disabledColor, composer, 5), null,
                        NavigationIcons.backIcon, composer, 1572864, 50)
                } else {
                    composer.R()
                }
                return Unit
            }
            // Variant 4 is the delivery point popup. It has no composer.O skip test, so it runs in
            // full on every call.
            4 -> {
                val mapState = first as MapState
                val onAction = second as Function1<Any?, Unit>
                val composer = composerArg as n_2
                // The popup screen is tracked on every pass through this branch.
                ScreenTracking.track(AnalyticsScreenName.DELIVERY_POINT_POPUP, composer, 6)
                // The popup requires a point. A null point throws here.
                val point = mapState.point!!
                val address = mapState.address
                val kind = mapState.kind
                val isChosen = mapState.isChosen
                // ScreenActionLambda(8) is onSelect and ScreenActionLambda(9) the second popup
                // action. Both are cached on onAction.
                val firstChanged = composer.f(onAction)
                var cachedFirst = composer.L()
                if (firstChanged || cachedFirst === empty) {
                    cachedFirst = ScreenActionLambda(8, onAction)
                    composer.i0(cachedFirst)
                }
                val onSelect = cachedFirst as Function0<Unit>
                val secondChanged = composer.f(onAction)
                var cachedSecond = composer.L()
                if (secondChanged || cachedSecond === empty) {
                    cachedSecond = ScreenActionLambda(9, onAction)
                    composer.i0(cachedSecond)
                }
                // popup gets the point after the non-null assertion, so it never receives a null
                // point.
                DeliveryPointPopup.popup(point, kind, address, isChosen, onSelect, cachedSecond as Function0<Unit>,
                    composer, 0)
                return Unit
            }
            // Variant 5 is the preferences poll: a weighted lazy list over the poll state and a
            // footer with next and skip buttons.
            5 -> {
                val pollState = first as PreferencesPollState
                val onAction = second as Function1<Any?, Unit>
                val padding = receiver as l1_2
                val composer = composerArg as n_2
                var flags = flagsArg as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.f(padding)) 4 else 2)
                }
                if (composer.O(flags and 1, (flags and 0x13) != 18)) {
                    val fillMax = w1_2.c
                    val paddedModifier = t4.c_2.z(fillMax, padding)
                    val boxPolicy = o_2.d(g6.c_2.d, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxModifier = androidx.compose.ui.b_2.c(paddedModifier, composer)
                    val createNode = androidx.compose.ui.node.d_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.l0()
                    }
                    val setPolicy = androidx.compose.ui.node.d_2.f
                    r5.i_2.x(boxPolicy, setPolicy, composer)
                    val setLocals = androidx.compose.ui.node.d_2.e
                    r5.i_2.x(boxLocals, setLocals, composer)
                    val setHash = androidx.compose.ui.node.d_2.g
                    r5.i_2.q(composer, boxHash, setHash)
                    val checkHash = androidx.compose.ui.node.d_2.h
                    r5.i_2.u(checkHash, composer)
                    val setModifier = androidx.compose.ui.node.d_2.d
                    r5.i_2.x(boxModifier, setModifier, composer)
                    val column = t4.i_2.c
                    val start = g6.c_2.E0
                    val columnPolicy = u_2.a(column, start, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = androidx.compose.ui.b_2.c(fillMax, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(columnPolicy, setPolicy, composer)
                    r5.i_2.x(columnLocals, setLocals, composer)
                    ComposerOutlines.applyHash(columnHash, composer, setHash, composer, checkHash)
                    r5.i_2.x(columnModifier, setModifier, composer)
                    val fillWidth = w1_2.d(modifier, 1.0f)
                    if (!(1.0f > 0.0)) {
                        u4.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The list takes weight 1 in the column, so the footer keeps its height
                    // beneath it.
                    val listModifier = ModifierOutlines.weight(1.0f, true, fillWidth)
                    val changed = composer.f(pollState) or composer.f(onAction)
                    var cachedContent = composer.L()
                    if (changed || cachedContent === empty) {
                        // BoundLambda(14, pollState, onAction) builds the list items and is
                        // rebuilt when either of those two values changes.
                        cachedContent = BoundLambda(14, pollState, onAction)
                        composer.i0(cachedContent)
                    }
                    // Unlike the entries and listing variants, this lazy list gets no content
                    // padding or spacing and passes 0 and 510.
                    Lists.lazyColumn(listModifier, null, null, null, null, null, false, null,
                        cachedContent as Function1<Any?, Unit>, composer, 0, 510)
                    val footerModifier = t4.c_2.B(w1_2.d(modifier, 1.0f), 16f, 24f)
                    val footerPolicy = u_2.a(column, start, composer, 0)
                    val footerHash = composer.T.hashCode()
                    val footerLocals = composer.l()
                    val footerMaterialized = androidx.compose.ui.b_2.c(footerModifier, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(footerPolicy, setPolicy, composer)
                    r5.i_2.x(footerLocals, setLocals, composer)
                    ComposerOutlines.applyHash(footerHash, composer, setHash, composer, checkHash)
                    r5.i_2.x(footerMaterialized, setModifier, composer)
                    val nextLabel = UiKit.string(R.string.general_next, composer).uppercase()
                    val hasSelection = !pollState.selected.isEmpty()
                    val nextModifier = w1_2.d(modifier, 1.0f)
                    val nextChanged = composer.f(onAction)
                    var cachedNext = composer.L()
                    if (nextChanged || cachedNext === empty) {
                        // ListenerLambda(15) is the next action and ListenerLambda(16) the skip
                        // action.
                        cachedNext = ListenerLambda(15, onAction)
                        composer.i0(cachedNext)
                    }
                    Buttons.primary(nextLabel, cachedNext as Function0<Unit>, nextModifier, false, null, null, 0L, 0L,
                        hasSelection, null, null, null, composer, 384, 0, 3832)
                    t4.c_2.h(w1_2.e(modifier, 8f), composer)
                    val skipColor = n6.s_2.i
                    val skipLabel = UiKit.string(R.string.preferences_panel_poll_skip_button, composer)
                    val skipModifier = w1_2.d(modifier, 1.0f)
                    val skipChanged = composer.f(onAction)
                    var cachedSkip = composer.L()
                    if (skipChanged || cachedSkip === empty) {
                        cachedSkip = ListenerLambda(16, onAction)
                        composer.i0(cachedSkip)
                    }
                    Buttons.text(skipLabel, cachedSkip as Function0<Unit>, skipModifier, skipColor, 0L, composer, 3456,
                        16)
                    composer.p(true)
                    composer.p(true)
                    if (pollState.isLoading) {
                        composer.X(2031427674)
                        ProgressOverlays.progressOverlay(null, false, false, false, composer, 0, 15)
                    } else {
                        composer.X(2026606027)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            // Variant 6 is the guest return form: header, optional notice, order number and email
            // fields, and a next button that needs both fields filled in.
            6 -> {
                val formState = first as GuestReturnState
                val onAction = second as Function1<Any?, Unit>
                val padding = receiver as l1_2
                val composer = composerArg as n_2
                var flags = flagsArg as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.f(padding)) 4 else 2)
                }
                if (composer.O(flags and 1, (flags and 0x13) != 18)) {
                    val fillMax = w1_2.c
                    val paddedModifier = t4.c_2.z(fillMax, padding)
                    val boxPolicy = o_2.d(g6.c_2.d, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxModifier = androidx.compose.ui.b_2.c(paddedModifier, composer)
                    val createNode = androidx.compose.ui.node.d_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.l0()
                    }
                    val setPolicy = androidx.compose.ui.node.d_2.f
                    r5.i_2.x(boxPolicy, setPolicy, composer)
                    val setLocals = androidx.compose.ui.node.d_2.e
                    r5.i_2.x(boxLocals, setLocals, composer)
                    val setHash = androidx.compose.ui.node.d_2.g
                    r5.i_2.q(composer, boxHash, setHash)
                    val checkHash = androidx.compose.ui.node.d_2.h
                    r5.i_2.u(checkHash, composer)
                    val setModifier = androidx.compose.ui.node.d_2.d
                    r5.i_2.x(boxModifier, setModifier, composer)
                    val spacing = 16f
                    // The column gets 16 of horizontal padding only and then scrolls. The top and
                    // bottom spacing come from spacers inside it.
                    val scrollModifier = n4.g_2.t(t4.c_2.C(fillMax, spacing, 0.0f, 2), n4.g_2.s(composer), true)
                    val columnPolicy = u_2.a(t4.i_2.c, g6.c_2.E0, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnModifier = androidx.compose.ui.b_2.c(scrollModifier, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.l0()
                    }
                    r5.i_2.x(columnPolicy, setPolicy, composer)
                    r5.i_2.x(columnLocals, setLocals, composer)
                    ComposerOutlines.applyHash(columnHash, composer, setHash, composer, checkHash)
                    r5.i_2.x(columnModifier, setModifier, composer)
                    // The title comes after a 16 spacer, is upper-cased and drawn full width in
                    // the title style.
                    val title = TextOutlines.spacerAndString(spacing, R.string.returns_guest_form_header_title, modifier,
                        composer, composer).uppercase()
                    val titleStyle = w0_2.a(AppTypography.title, 0L, 0L, u7.p_2.C0, null, 0L, null, 0, 0L, null, null,
                        0, 16777211)
                    val primaryText = AppColors.primaryText
                    w6_2.b(title, w1_2.d(modifier, 1.0f), primaryText, null, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, titleStyle, composer, 432, 0, 131064)
                    val description = TextOutlines.spacerAndString(4f, R.string.returns_guest_form_header_description,
                        modifier, composer, composer)
                    val body = AppTypography.body
                    val secondaryText = AppColors.secondaryText
                    w6_2.b(description, w1_2.d(modifier, 1.0f), secondaryText, null, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, body, composer, 432, 0, 131064)
                    t4.c_2.h(w1_2.e(modifier, spacing), composer)
                    val notice = formState.notice
                    // The notice is shown only when it is non-null and not blank. Whitespace-only
                    // notices go to the empty else group.
                    if (notice != null && !notice.isBlank()) {
                        composer.X(163722250)
                        w6_2.b(notice, null, AppColors.highlight, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0,
                            w0_2.a(AppTypography.caption, 0L, 0L, u7.p_2.B0, null, 0L, null, 0, 0L, null, null, 0,
                                16777211), composer, 384, 0, 131066)
                        // TextOutlines.spacerAndEnd adds an 8 spacer and closes this branch's
                        // group with false, matching the plain p(false) of the else branch.
                        TextOutlines.spacerAndEnd(modifier, 8f, composer, false)
                    } else {
                        composer.X(160066079)
                        composer.p(false)
                    }
                    val orderNumber = formState.orderNumber
                    val numberLabel = UiKit.string(R.string.returns_guest_form_input_number_label, composer)
                    // The order number field uses returns_guest_form_input_number_label for both
                    // its label and its placeholder.
                    val numberPlaceholder = UiKit.string(R.string.returns_guest_form_input_number_label, composer)
                    val numberErrorRes = formState.orderNumberError
                    // emailError starts as null and is set only when the state has an email error.
                    var emailError: String? = null
                    val numberError: String?
                    if (numberErrorRes == null) {
                        composer.X(164839396)
                        composer.p(false)
                        numberError = null
                    } else {
                        // The order number error is built only when present, through
                        // TextOutlines.groupedString with a key next to the one used by the empty
                        // branch.
                        numberError = TextOutlines.groupedString(composer, 164839397, numberErrorRes, composer, false)
                    }
                    // The order number keyboard passes 6 as its third value and the email keyboard
                    // passes 7, so the two fields end with different action values.
                    val numberKeyboard = x0_2(0, 0, 6, 119)
                    val numberModifier = w1_2.d(modifier, 1.0f)
                    val numberChanged = composer.f(onAction)
                    var cachedNumber = composer.L()
                    if (numberChanged || cachedNumber === empty) {
                        cachedNumber = ValueActionLambda(13, onAction)
                        composer.i0(cachedNumber)
                    }
                    // Besides the usual values, the order number field gets a slot from z5.f_2.c
                    // wrapping SlotLambda(22, formState), so that slot is built from the form
                    // state.
                    InputFields.textField(orderNumber, cachedNumber as Function1<Any?, Unit>, numberModifier,
                        numberKeyboard, null, null, null, numberLabel, numberPlaceholder, null, null, numberError, null,
                        false, false, 0, 0, null, null, z5.f_2.c(-2074504054, SlotLambda(22, formState), composer),
                        null, null, composer, 3456, 805306368, 0, 3667568)
                    t4.c_2.h(w1_2.e(modifier, spacing), composer)
                    val email = formState.email
                    val emailLabel = UiKit.string(R.string.returns_guest_form_input_email_hint, composer)
                    // As with the order number, the email field uses one string,
                    // returns_guest_form_input_email_hint, for both its label and its placeholder.
                    val emailPlaceholder = UiKit.string(R.string.returns_guest_form_input_email_hint, composer)
                    val emailErrorRes = formState.emailError
                    if (emailErrorRes == null) {
                        composer.X(165520900)
                        composer.p(false)
                    } else {
                        emailError = TextOutlines.groupedString(composer, 165520901, emailErrorRes, composer, false)
                    }
                    val emailKeyboard = x0_2(0, 6, 7, 113)
                    val emailModifier = w1_2.d(modifier, 1.0f)
                    val emailChanged = composer.f(onAction)
                    var cachedEmail = composer.L()
                    if (emailChanged || cachedEmail === empty) {
                        // ValueActionLambda(14) receives the typed email and ValueActionLambda(13)
                        // the typed order number.
                        cachedEmail = ValueActionLambda(14, onAction)
                        composer.i0(cachedEmail)
                    }
                    InputFields.textField(email, cachedEmail as Function1<Any?, Unit>, emailModifier, emailKeyboard, null,
                        null, null, emailLabel, emailPlaceholder, null, null, emailError, null, false, false, 0, 0, null,
                        null, null, null, null, composer, 384, 0, 0, 4191856)
                    if (!(1.0f > 0.0)) {
                        u4.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weighted spacer pushes the next button to the bottom of the column when
                    // the form is short.
                    t4.c_2.h(a1_2(1.0f, true), composer)
                    val bottomSpacing = 24f
                    // The next label follows a 24 spacer and is upper-cased. spacerAndEnd later
                    // adds the same 24 under the button before closing the column.
                    val nextLabel = TextOutlines.spacerAndString(bottomSpacing, R.string.general_next, modifier, composer,
                        composer).uppercase()
                    // Next requires both the order number and the email to be non-blank.
                    // Whitespace alone counts as empty.
                    val canContinue = !formState.orderNumber.isBlank() && !formState.email.isBlank()
                    val nextModifier = w1_2.d(modifier, 1.0f)
                    val nextChanged = composer.f(onAction)
                    var cachedNext = composer.L()
                    if (nextChanged || cachedNext === empty) {
                        // ListenerLambda(17) is the next action. It is cached on onAction only,
                        // while canContinue is worked out again on every pass.
                        cachedNext = ListenerLambda(17, onAction)
                        composer.i0(cachedNext)
                    }
                    Buttons.primary(nextLabel, cachedNext as Function0<Unit>, nextModifier, false, null, null, 0L, 0L,
                        canContinue, null, null, null, composer, 384, 0, 3832)
                    TextOutlines.spacerAndEnd(modifier, bottomSpacing, composer, true)
                    if (formState.isLoading) {
                        composer.X(-1437356904)
                        ProgressOverlays.progressOverlay(null, false, false, false, composer, 0, 15)
                    } else {
                        composer.X(-1443724087)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            // Variants 7 to 10 hand the three arguments on unchanged. Each helper reads first and
            // second itself.
            7 -> return deliveryPointSheetContent(receiver, composerArg, flagsArg)
            8 -> return pointerInputModifier(receiver, composerArg, flagsArg)
            9 -> return militaryContent(receiver, composerArg, flagsArg)
            10 -> return scoreChipsContent(receiver, composerArg, flagsArg)
            // Variant 11 is the store map popup. It has no skip test and reads the selected store
            // from a StoresState.
            11 -> {
                val storesState = first as StoresState
                val onAction = second as Function1<Any?, Unit>
                val composer = composerArg as n_2
                // This branch requires a selected store. A null selection throws.
                val store = storesState.selectedStore!!
                val changed = composer.f(onAction)
                var cachedClose = composer.L()
                if (changed || cachedClose === empty) {
                    cachedClose = FormClickLambda(20, onAction)
                    composer.i0(cachedClose)
                }
                // popup gets the store after the non-null assertion and FormClickLambda(20) as its
                // close callback.
                StoreMapPopup.popup(store, cachedClose as Function0<Unit>, composer, 0)
                return Unit
            }
            12 -> return cardPersonalizationContent(receiver, composerArg, flagsArg)
            13 -> return summaryContent(receiver, composerArg, flagsArg)
            14 -> return studentContent(receiver, composerArg, flagsArg)
            15 -> return filtersDashboardContent(receiver, composerArg, flagsArg)
            16 -> return countryContent(receiver, composerArg, flagsArg)
            17 -> return cartOverviewContent(receiver, composerArg, flagsArg)
            18 -> return pageContainerItem(receiver, composerArg, flagsArg)
            19 -> return textItemContent(receiver, composerArg, flagsArg)
            20 -> return returnsInfoContent(receiver, composerArg, flagsArg)
            21 -> return toolbarActions(receiver, composerArg, flagsArg)
            22 -> return sizePollContent(receiver, composerArg, flagsArg)
            23 -> return entriesContent(receiver, composerArg, flagsArg)
            24 -> return couponsContent(receiver, composerArg, flagsArg)
            25 -> return pdfContent(receiver, composerArg, flagsArg)
            26 -> return loyaltyLevelCard(receiver, composerArg, flagsArg)
            27 -> return dashboardPollContent(receiver, composerArg, flagsArg)
            28 -> return bankAccountContent(receiver, composerArg, flagsArg)
            else -> {
                // first is a z1_2 holder whose value is read as a LicensesState, and second the
                // licenses actions. This branch covers variant 29 and any other value not listed
                // above.
                val stateHolder = first as z1_2
                val actions = second as LicensesActions
                val padding = receiver as l1_2
                val composer = composerArg as n_2
                var flags = flagsArg as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.f(padding)) 4 else 2)
                }
                if (composer.O(flags and 1, (flags and 0x13) != 18)) {
                    // While loading, only a spinner is shown, with no list. The two branches use
                    // different group keys and different closing calls.
                    if ((stateHolder.value as LicensesState).isLoading) {
                        composer.X(754701359)
                        val paddedModifier = t4.c_2.z(w1_2.c, padding)
                        // The loading box uses g6.c_2.w in its policy, where the screen boxes use
                        // g6.c_2.d, and it takes the scaffold padding.
                        val boxPolicy = o_2.d(g6.c_2.w, false)
                        val boxHash = composer.T.hashCode()
                        val boxLocals = composer.l()
                        val boxModifier = androidx.compose.ui.b_2.c(paddedModifier, composer)
                        val createNode = androidx.compose.ui.node.d_2.b
                        composer.b0()
                        if (composer.S) {
                            composer.k(createNode)
                        } else {
                            composer.l0()
                        }
                        r5.i_2.x(boxPolicy, androidx.compose.ui.node.d_2.f, composer)
                        r5.i_2.x(boxLocals, androidx.compose.ui.node.d_2.e, composer)
                        r5.i_2.q(composer, boxHash, androidx.compose.ui.node.d_2.g)
                        r5.i_2.u(androidx.compose.ui.node.d_2.h, composer)
                        r5.i_2.x(boxModifier, androidx.compose.ui.node.d_2.d, composer)
                        // n4_2.a is given AppColors.primaryText with 48 and 61, and is the only
                        // content of the loading box.
                        n4_2.a(null, AppColors.primaryText, 0.0f, 0L, 0, 0.0f, composer, 48, 61)
                        composer.p(true)
                        // p(true) closes the loading box node and p(false) closes the group opened
                        // for this branch, in that order.
                        composer.p(false)
                    } else {
                        composer.X(755026611)
                        val paddedModifier = t4.c_2.z(w1_2.c, padding)
                        val spacing = 8f
                        val itemSpacing = t4.i_2.g(spacing)
                        // The list gets 8 of content padding from t4.c_2.e and an 8 spaced
                        // arrangement, with the scaffold padding on its modifier.
                        val contentPadding = t4.c_2.e(0.0f, spacing, 1)
                        // The list builder is rebuilt when the state holder changes, or when
                        // actions is no longer the same instance.
                        val changed = composer.f(stateHolder) or composer.h(actions)
                        var cachedContent = composer.L()
                        if (changed || cachedContent === empty) {
                            // ListContentLambda(10, stateHolder, actions) gets the holder itself
                            // rather than its current value, so the builder reads the state when
                            // it runs.
                            cachedContent = ListContentLambda(10, stateHolder, actions)
                            composer.i0(cachedContent)
                        }
                        Lists.lazyColumn(paddedModifier, null, contentPadding, itemSpacing, null, null, false, null,
                            cachedContent as Function1<Any?, Unit>, composer, 24960, 490)
                        // Only the group's p(false) is needed here, because this branch opens no
                        // node of its own; the lazy list is emitted inside the group.
                        composer.p(false)
                    }
                } else {
                    composer.R()
                }
                // Unit is returned for both the loading and the list branches and for the skip
                // path.
                return Unit
            }
        }
    }

    /**
     * Pointer-input variant: the source becomes [first] and the callback [second]. That is the
     * reverse of the parameter order, and pointerInputModifier reads them the same way.
     */
    constructor(onChange: Function1<*, *>, source: r4.j_2) : this(8, source, onChange)
}
