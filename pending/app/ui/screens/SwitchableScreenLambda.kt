/*
 * Acts as a single two-argument function whose behaviour is fixed by an integer chosen at
 * construction. For most selectors, invoke treats its arguments as a Composer and an int of change
 * flags. It then either emits one AppTextField row, with a localized title and a click handler
 * cached in the composer, or skips the group. Selectors 7 and 24 instead take a Product and a
 * completion function and pass a wishlist-toggle object to the callback, and 27 renders
 * ProfileScaffold. The one callback is shared by every branch; the first constructor always pins
 * the selector to 27.
 */
package app.ui.screens

import account.nav.SelectionAction
import app.cart.ToggleProductOnWishlist
import app.core.capitalizeFirst
import app.deliverypoints.ComposableLambda
import app.navigation.ScreenEventInvoker
import app.onboarding.OnboardingStepLambda
import app.product.carousel.ToggleProductOnWishlistCarousel
import app.product.carousel.ValueDispatchLambda
import app.ui.compose4.AppTextField
import app.ui.debug.DebugNavigationDispatcher
import app.ui.layout.ItemDefaults
import app.util.StringResources
import app.wrappers.EnumSelectionAction
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.modules.account.profile.ProfileScaffold
import composition.Composer
import composition.ComposerDefaults
import composition.updateChangedFlags
import graphics.ColorValue
import lambdas.rememberComposableLambda
import military.OptionSelectedAction
import pl.com.renneno.ecommerce.R
import theme.AppColors

/**
 * Both fields are vals set once in a constructor, so a given instance takes the same branch of
 * invoke on every call.
 */
class SwitchableScreenLambda : Function2<Any?, Any?, Any?> {
    /**
     * Branch key read by invoke on every call; 0 to 28 match explicit cases and any other value,
     * negative ones included, falls into the else case.
     */
    val selector: Int
    /**
     * Shared by every branch: most wrap it in a click handler built in composition, branches 3 and
     * 21 also hand it to composable content, and 7 and 24 call it directly.
     */
    val callback: (Any?) -> Unit

    // Always builds the profile screen content; the given selector is not used.
    constructor(selector: Int, callback: (Any?) -> Unit) {
        this.selector = 27
        this.callback = callback
    }

    /**
     * Keeps the selector exactly as passed, so this is the only constructor that can reach
     * branches other than 27, including the else case.
     */
    constructor(callback: (Any?) -> Unit, selector: Int, marker: Byte) {
        this.selector = selector
        this.callback = callback
    }

    /**
     * Returns Unit for every selector. What p1 and p2 are depends on the selector: Composer plus
     * Int flags for the composition rows, Composer alone for 27, and Product plus Function0 for 7
     * and 24. Passing other types throws ClassCastException at the first cast of that branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sentinel compared by identity with the composer's remembered slot; when the slot still
        // holds it, no handler has been stored yet and one must be built.
        val empty = ComposerDefaults.empty
        when (selector) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The flags are split into two inputs. With changed = 2 this passes (0, false),
                // and with changed = 3 it passes (1, true). When shouldExecute returns false, the
                // else arm calls skipToGroupEnd and emits nothing. The same test guards every
                // Composer-and-flags branch below.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.get(R.string.preferences_panel_title, composer)
                    // The callback check runs on every execution, even when a cached handler
                    // exists, so the handler is rebuilt whenever a different callback instance is
                    // supplied.
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    // A new handler is built only when the slot holds the empty sentinel or the
                    // callback changed; otherwise the same handler object is reused across
                    // executions, and the row sees an unchanged onClick.
                    if (callbackChanged || onClick === empty) {
                        onClick = ClickDispatcher(0, callback)
                        // The new handler must be stored before the row is emitted, so the next
                        // execution finds it in the slot instead of the sentinel.
                        composer.updateRememberedValue(onClick)
                    }
                    // In the plain rows only onClick, title and composer vary; the trailing 0 and
                    // 252 go unchanged to every row that uses default colors and no extra content.
                    AppTextField(onClick as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same shape as branch 0 with the about title; the cached handler is a ClickDispatcher
            // built with 3 instead of 0.
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.get(R.string.settings_about, composer)
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = ClickDispatcher(3, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTextField(onClick as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Same shape again; the wardrobe title row caches a ClickDispatcher built with 4.
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.get(R.string.wardrobe_title, composer)
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = ClickDispatcher(4, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTextField(onClick as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Unlike the other ClickDispatcher rows, the title is not fetched before the remember
            // step; it is looked up inline in the row call below.
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = ClickDispatcher(7, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    // Besides the click handler, this row gets composable content remembered under
                    // a fixed key and built from ComposableLambda(0, callback), so callback is
                    // captured twice. The trailing flags become 12582912 and 124 instead of 0 and
                    // 252.
                    AppTextField(
                        onClick as Function0<Unit>,
                        StringResources.get(R.string.delivery_points_search_on_map, composer),
                        null, 0, false, null, null,
                        rememberComposableLambda(938937210, ComposableLambda(0, callback), composer),
                        composer, 12582912, 124
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Store stock title row; handler is a ClickDispatcher built with 13.
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.get(R.string.product_store_stock_title, composer)
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = ClickDispatcher(13, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTextField(onClick as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Shows the same preferences title as branch 0 but caches a SelectionAction. Branches
            // 14, 18 and 22 reuse that title with other handler classes, so the selector, not the
            // text, decides which handler the row gets.
            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.get(R.string.preferences_panel_title, composer)
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = SelectionAction(14, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTextField(onClick as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // SelectionAction built with 18; the title lookup happens inside the row call, after
            // the handler has been remembered.
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = SelectionAction(18, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTextField(
                        onClick as Function0<Unit>,
                        StringResources.get(R.string.returns_guest_form_header_title, composer),
                        null, 0, false, null, null, null, composer, 0, 252
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // No composer is involved and no flags are checked. p1 must be a Product and p2 a
            // Function0, and the pair is wrapped and passed straight to callback. Nothing is
            // cached, so each invoke creates a new wrapper.
            7 -> {
                val product = p1 as Product
                val onDone = p2 as Function0<Unit>
                callback(ToggleProductOnWishlist(product, onDone))
            }
            // Same general_fill_form title as branch 13, but this row's handler is an
            // OptionSelectedAction built with 1, while 13 uses OnboardingStepLambda.
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.get(R.string.general_fill_form, composer)
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = OptionSelectedAction(1, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTextField(onClick as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Returns title with an OptionSelectedAction built with 7.
            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.get(R.string.returns_title, composer)
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = OptionSelectedAction(7, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTextField(onClick as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Push settings title with an OptionSelectedAction built with 9.
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.get(R.string.blog_push_settings_title, composer)
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = OptionSelectedAction(9, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTextField(onClick as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Here the handler is remembered first and the title fetched afterwards, because the
            // row call needs the computed colors in the same argument list.
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.changed(callback)
                    var remembered = composer.rememberedValue()
                    if (callbackChanged || remembered === empty) {
                        remembered = OptionSelectedAction(24, callback)
                        composer.updateRememberedValue(remembered)
                    }
                    // The remembered value is cast once into a typed local so it can be passed
                    // alongside the color arguments below.
                    val onClick = remembered as Function0<Unit>
                    val title = StringResources.get(R.string.loyalty_program_card_preview_personalization, composer)
                    val background = ColorValue.background
                    val color = AppColors.primary
                    // This is the only row with explicit colors: ItemDefaults.colors gets the
                    // background color, 0L and AppColors.primary twice. The trailing flags change
                    // to 24576 and 172 to match.
                    AppTextField(
                        onClick, title, null, 0, false, null,
                        ItemDefaults.colors(background, 0L, color, color, composer, 50),
                        null, composer, 24576, 172
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Agreement title with an OptionSelectedAction built with 27.
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.get(R.string.agreement_title, composer)
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = OptionSelectedAction(27, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTextField(onClick as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Fill-form title again, this time with an OnboardingStepLambda built with 5.
            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.get(R.string.general_fill_form, composer)
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = OnboardingStepLambda(5, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTextField(onClick as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Preferences title with an OnboardingStepLambda built with 16.
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.get(R.string.preferences_panel_title, composer)
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = OnboardingStepLambda(16, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTextField(onClick as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Country title with an OnboardingStepLambda built with 18.
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.get(R.string.country_view_title, composer)
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = OnboardingStepLambda(18, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTextField(onClick as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // `1 and changed` equals `changed and 1`, so this is the same test as in the other
                // rows. Branch 28 shows the same cart summary title with a ValueDispatchLambda
                // instead.
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = OnboardingStepLambda(26, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTextField(
                        onClick as Function0<Unit>,
                        StringResources.get(R.string.cart_summary_view_title, composer),
                        null, 0, false, null, null, null, composer, 0, 252
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Returns info title with an EnumSelectionAction built with 14; branches 18, 19 and 20
            // use the same class with 23, 26 and 27.
            17 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.get(R.string.returns_info_title, composer)
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = EnumSelectionAction(14, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTextField(onClick as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Preferences title with an EnumSelectionAction built with 23.
            18 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.get(R.string.preferences_panel_title, composer)
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = EnumSelectionAction(23, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTextField(onClick as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // capitalizeFirst is applied to the looked-up string on every execution,
                    // before the row receives it; the result is not remembered.
                    val title = capitalizeFirst(
                        StringResources.get(R.string.returns_details_products, composer)
                    )
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = EnumSelectionAction(26, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTextField(onClick as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Debug settings title with an EnumSelectionAction built with 27.
            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.get(R.string.settings_debug, composer)
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = EnumSelectionAction(27, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTextField(onClick as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // The only row with no click handler: onClick is null and nothing is remembered, so
            // changed(callback) is never called here. The callback reaches the UI only through the
            // ComposableLambda(1, callback) content.
            21 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The flags are 12582918 and 124, differing from branch 3's 12582912 because
                    // the first argument here is null rather than a remembered handler.
                    AppTextField(
                        null,
                        StringResources.get(R.string.account_coupons_menu_item_title, composer),
                        null, 0, false, null, null,
                        rememberComposableLambda(56966762, ComposableLambda(1, callback), composer),
                        composer, 12582918, 124
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Preferences title with a DebugNavigationDispatcher built with 21.
            22 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.get(R.string.preferences_panel_title, composer)
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = DebugNavigationDispatcher(21, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTextField(onClick as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Bank header title with a DebugNavigationDispatcher built with 22, fetched inline
            // after the remember step.
            23 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = DebugNavigationDispatcher(22, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTextField(
                        onClick as Function0<Unit>,
                        StringResources.get(R.string.returns_bank_header_title, composer),
                        null, 0, false, null, null, null, composer, 0, 252
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Mirrors branch 7, but wraps the pair in ToggleProductOnWishlistCarousel; no composer
            // is read and nothing is cached.
            24 -> {
                val product = p1 as Product
                val onDone = p2 as Function0<Unit>
                callback(ToggleProductOnWishlistCarousel(product, onDone))
            }
            // Loyalty card join title with a ValueDispatchLambda built with 5.
            25 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.get(R.string.loyalty_card_join_header_title, composer)
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = ValueDispatchLambda(5, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTextField(onClick as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Profile and addresses title with a ValueDispatchLambda built with 6.
            26 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.get(R.string.account_profile_and_addresses_title, composer)
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = ValueDispatchLambda(6, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTextField(onClick as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // p2 is never read, so no skip check happens here. ProfileScaffold receives callback
            // and composer, with flags computed by updateChangedFlags from the constant 1. This is
            // the branch the selector-ignoring constructor always reaches.
            27 -> {
                val composer = p1 as Composer
                ProfileScaffold(callback, composer, updateChangedFlags(1))
            }
            // Cart summary title like branch 16, but the cached handler is a ValueDispatchLambda
            // built with 18.
            28 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = ValueDispatchLambda(18, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTextField(
                        onClick as Function0<Unit>,
                        StringResources.get(R.string.cart_summary_view_title, composer),
                        null, 0, false, null, null, null, composer, 0, 252
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Reached by any selector outside 0 to 28, which only the three-argument
                // constructor can produce; it shows the billing address title with a
                // ScreenEventInvoker built with 13.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(1 and changed, (changed and 3) != 2)) {
                    val title = StringResources.get(R.string.profile_billing_address_title, composer)
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === empty) {
                        onClick = ScreenEventInvoker(13, callback)
                        composer.updateRememberedValue(onClick)
                    }
                    AppTextField(onClick as Function0<Unit>, title, null, 0, false, null, null, null, composer, 0, 252)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Unit is returned even when a branch emitted nothing or only skipped its group, matching
        // the Any? return type of Function2.
        return Unit
    }
}
