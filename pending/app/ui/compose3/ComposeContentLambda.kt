package app.ui.compose3

import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.modules.account.composables.AccountEventsCalendarKt
import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoComposables
import com.renneno.ecommerce.ui.modules.account.rma.returns.reason.ReturnReasonScreenKt
import app.compose.lambdas.AccountComponents
import material.Dividers
import app.ui.layout.Text
import material.IconRenderer
import runtime.ComposerUtils
import runtime.UiComposer
import layout.BoxLayout
import layout.PaddingModifiers
import layout.SizeModifiers
import foundation.Backgrounds
import draw.ModifierHelper
import modifier.ModifierCompanion
import graphics.BitmapAccessor
import app.util.IconResources
import app.util.StringResources
import resources.TextSizes
import shapes.RoundedShapes
import app.registration.RegistrationComposables
import theme.AppColors
import theme.AppScaffold
import wishlist.MyWishlistComposables
import pl.com.renneno.ecommerce.R
import kotlin.coroutines.CoroutineContext

/**
 * Shared lambda implementation; [variant] selects which content or fold step runs.
 */
class ComposeContentLambda(val variant: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is ignored, so both constructors produce the same lambda for a given
     * variant.
     */
    constructor(unused: Int, variant: Int) : this(variant)

    /**
     * Every branch casts p1 and p2 to the types its variant expects. A wrong pairing of variant
     * and arguments throws ClassCastException rather than being ignored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val modifier = ModifierCompanion.INSTANCE
        return when (variant) {
            0 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // Bit 0 of changed is passed through, and bits 0–1 equal to 2 mark the call as
                // skippable. The content is drawn only when shouldExecute allows it, otherwise the
                // group is skipped.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val fontSize = TextSizes.fontSize(40, composer)
                    // The trailing integers are passed unchanged to Text.render. They must stay in
                    // step with its parameter list, because reordering the arguments would
                    // misalign them.
                    Text.render(
                        "\ud83c\udf81", PaddingModifiers.padding(ModifierCompanion.INSTANCE, 0f, 0f, 0f, 8f, 7), 0L, null,
                        fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 262124
                    )
                } else {
                    // In the skip path the composer is still told to skip to the end of this
                    // group, so its group structure stays balanced.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = IconResources.painterResource(R.drawable.ic_cart_add, 0, composer)
                    val tint = AppColors.Black
                    // The tint is given explicitly here, while most other icon branches pass 0L
                    // for the tint.
                    IconRenderer.icon(painter, null, SizeModifiers.size(modifier, 24f), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    MyWishlistComposables.Content(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    AppScaffold.wrap(RegistrationComposables.content, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconRenderer.icon(
                        IconResources.painterResource(R.drawable.ic_close, 0, composer), null,
                        SizeModifiers.size(modifier, 24f), 0L, composer, 440, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconRenderer.icon(
                        IconResources.painterResource(R.drawable.ic_clear, 0, composer),
                        StringResources.stringResource(R.string.filter_clear, composer),
                        SizeModifiers.size(modifier, 24f), 0L, composer, 392, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    BoxLayout.box(
                        Backgrounds.background(
                            ModifierHelper.clip(
                                SizeModifiers.height(
                                    SizeModifiers.width(PaddingModifiers.symmetricPadding(modifier, 0f, 16f, 1), 64f),
                                    4f
                                ),
                                RoundedShapes.percent(60)
                            ),
                            AppColors.Gray, BitmapAccessor.defaultShape
                        ),
                        composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconRenderer.icon(
                        IconResources.painterResource(R.drawable.ic_icon_trash, 0, composer), null,
                        SizeModifiers.size(modifier, 16f), 0L, composer, 440, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                // These casts only check the argument types. Nothing is drawn and Unit is
                // returned, so a null Product is accepted.
                p1 as Product?
                p2 as Function0<*>
                Unit
            }
            9 -> {
                val composer = p1 as UiComposer
                p2 as Int
                // This variant does not check shouldExecute. It always recomposes the content,
                // passing updateChangedFlags(1) in place of the incoming changed value.
                MyWishlistComposables.Content(ComposerUtils.updateChangedFlags(1), composer)
                Unit
            }
            10 -> {
                // This variant keeps the accumulated Boolean unchanged for every element, as a
                // fold step. A null element is allowed.
                val result = p1 as Boolean
                p2 as CoroutineContext.Element?
                result
            }
            // This variant is a fold step that adds each element to the accumulated context.
            // Variant 12 does the same.
            11 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            12 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            13 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    Dividers.Divider(null, 1f, AppColors.DividerColor, composer, 432, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val composer = p1 as UiComposer
                p2 as Int
                // Like variant 9, this always calls through with updateChangedFlags(1) and ignores
                // the caller's changed bits. The same applies to 15, 16, 19, 20, 21 and the
                // default branch.
                LoyaltyInfoComposables.LoyaltyInfoBackground(ComposerUtils.updateChangedFlags(1), composer)
                Unit
            }
            15 -> {
                val composer = p1 as UiComposer
                p2 as Int
                LoyaltyInfoComposables.LevelBenefits(ComposerUtils.updateChangedFlags(1), composer)
                Unit
            }
            16 -> {
                val composer = p1 as UiComposer
                p2 as Int
                LoyaltyInfoComposables.RulesSection(ComposerUtils.updateChangedFlags(1), composer)
                Unit
            }
            17 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconRenderer.icon(
                        IconResources.painterResource(R.drawable.ic_chevron_down, 0, composer), null,
                        SizeModifiers.size(modifier, 24f), 0L, composer, 440, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconRenderer.icon(
                        IconResources.painterResource(R.drawable.ic_arrow_back, 0, composer),
                        StringResources.stringResource(R.string.general_back, composer),
                        SizeModifiers.size(modifier, 24f), 0L, composer, 392, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val composer = p1 as UiComposer
                p2 as Int
                AccountComponents.showVersion(ComposerUtils.updateChangedFlags(1), composer)
                Unit
            }
            20 -> {
                val composer = p1 as UiComposer
                p2 as Int
                AccountEventsCalendarKt.EmptyEventsState(ComposerUtils.updateChangedFlags(1), composer)
                Unit
            }
            21 -> {
                val composer = p1 as UiComposer
                p2 as Int
                AccountComponents.loyaltyPointsSection(ComposerUtils.updateChangedFlags(1), composer)
                Unit
            }
            22 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The divider colour here is built from a literal ARGB value, not from
                    // AppColors.
                    Dividers.Divider(null, 1f, BitmapAccessor.color(4293848817L), composer, 432, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconRenderer.icon(
                        IconResources.painterResource(R.drawable.ic_chevron_down, 0, composer), null,
                        SizeModifiers.size(modifier, 24f), 0L, composer, 440, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The size is applied first and the rotation second, so the 16-unit icon turns
                    // by -45 degrees around its own bounds.
                    val rotatedModifier = ModifierHelper.rotate(SizeModifiers.size(modifier, 16f), -45.0f)
                    IconRenderer.icon(
                        IconResources.painterResource(R.drawable.ic_arrow_right, 0, composer), null,
                        rotatedModifier, 0L, composer, 56, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // No modifier is passed here, so the icon keeps the renderer's default size.
                    // The last argument is 12 instead of the usual 8.
                    IconRenderer.icon(
                        IconResources.painterResource(R.drawable.ic_edit_2, 0, composer), "Edit",
                        null, 0L, composer, 56, 12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            26 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconRenderer.icon(
                        IconResources.painterResource(R.drawable.ic_menu_calendar, 0, composer), "Open date picker",
                        SizeModifiers.size(modifier, 24f), 0L, composer, 440, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            27 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    IconRenderer.icon(
                        IconResources.painterResource(R.drawable.ic_arrow_back, 0, composer),
                        StringResources.stringResource(R.string.general_back, composer),
                        SizeModifiers.size(modifier, 24f), 0L, composer, 392, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28 -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val painter = IconResources.painterResource(R.drawable.ic_edit_2, 0, composer)
                    val tint = AppColors.Black
                    IconRenderer.icon(painter, null, SizeModifiers.size(modifier, 17f), tint, composer, 3512, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Any variant outside 0–28 lands here. An unexpected value renders the
                // return-reasons title, not an error.
                val composer = p1 as UiComposer
                p2 as Int
                ReturnReasonScreenKt.ReturnReasonsSectionTitle(ComposerUtils.updateChangedFlags(1), composer)
                Unit
            }
        }
    }
}
