package app.deliverypoints2

import app.actions.ActionLambda
import app.callbacks.ProductComponents
import app.compose.lambdas.AccountComponents
import app.coupons.AccountCouponsComposables
import app.ui.compose4.AppTextFieldKt
import app.ui.compose4.ButtonsKt
import app.ui.icons.IconSingletons
import app.ui.screens.ScreenHeaderKt
import app.ui.support.ActionComponents
import app.ui.support.NavigationComponents
import app.util.StringResources
import app.ui.layout.s4_2
import pl.com.renneno.ecommerce.R
import t4.g2_2
import t4.w1_2
import theme.AppColors

/**
 * One Compose lambda class shared by many call sites; kind picks which composable is emitted for
 * the given text and content callback, and kinds 22 and above fall through to the last branch.
 */
class ComposeActionLambda(
    val text: String,
    val content: () -> Unit,
    val kind: Int,
) : Function2<r5.n_2, Int, Unit> {
    override fun invoke(composer: r5.n_2, changed: Int) {
        when (kind) {
            0 -> {
                // Bit 0 of changed is passed on, and the body is skipped through R() when the low
                // two bits equal 2, so recomposition does no work when the arguments are
                // unchanged.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Blank text, including the empty string, opens an empty group, so nothing is
                    // drawn but the X/p group calls stay balanced.
                    if (!text.isNotBlank()) {
                        composer.X(1592476061)
                    } else {
                        composer.X(1608174864)
                        s4_2.e(
                            content, null, false, null, null, ComposableSingletons.lambda0, composer, 1572864, 62
                        )
                    }
                    // Closes whichever group was opened above; both branches open exactly one
                    // group, so this call must stay outside the if/else.
                    composer.p(false)
                } else {
                    composer.R()
                }
            }

            1 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (!text.isNotBlank()) {
                        composer.X(2135029933)
                    } else {
                        composer.X(-2146150702)
                        val s = StringResources.stringResource(R.string.general_cancel, composer).uppercase()
                        val color = AppColors.accent
                        val alignment = g6.c_2.C0
                        // The 11 mask leaves the top padding unset; only the trailing 16.0f edge
                        // padding is applied, moving the button away from the aligned edge.
                        val modifier = t4.c_2.E(g2_2(alignment), 0.0f, 0.0f, 16.0f, 0.0f, 11)
                        // Click handler is remembered and only rebuilt when content changes
                        val contentChanged = composer.f(content)
                        // L() returns the remembered slot value, and r5.k_2.a marks an empty slot
                        // on the first composition.
                        var onClick = composer.L()
                        // A new ActionLambda is stored with i0 only when content has changed or
                        // nothing is stored yet, so the same click handler survives
                        // recompositions.
                        if (contentChanged || onClick === r5.k_2.a) {
                            onClick = ActionLambda(5, content)
                            composer.i0(onClick)
                        }
                        ButtonsKt.TextButton(
                            s,
                            onClick as () -> Unit,
                            modifier,
                            false,
                            null,
                            null,
                            color,
                            composer,
                            1572864,
                            56
                        )
                    }
                    composer.p(false)
                } else {
                    composer.R()
                }
            }

            2 -> {
                com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization.CardPersonalizationComposablesKt.CardPersonalizationButton(
                    r5.i_2.A(1), text, content, composer
                )
            }

            3 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Unlike kinds 0, 1 and 4, this check is only for emptiness, so text made of
                    // whitespace still shows the icon button.
                    if (!(text.length > 0)) {
                        composer.X(1931886088)
                    } else {
                        composer.X(1954186837)
                        s4_2.e(
                            content, null, false, null, null, IconSingletons.iconContent, composer, 1572864, 62
                        )
                    }
                    composer.p(false)
                } else {
                    composer.R()
                }
            }

            4 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    if (!text.isNotBlank()) {
                        composer.X(-761811119)
                    } else {
                        composer.X(-754945704)
                        s4_2.e(
                            content,
                            null,
                            false,
                            null,
                            null,
                            AccountCouponsComposables.iconContent,
                            composer,
                            1572864,
                            62
                        )
                    }
                    composer.p(false)
                } else {
                    composer.R()
                }
            }

            5 -> {
                // Kinds 5 and 9 have the same body and draw the text field even when the text is
                // empty.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    AppTextFieldKt.AppTextField(
                        content,
                        text,
                        null,
                        0,
                        false,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        252
                    )
                } else {
                    composer.R()
                }
            }

            6 -> {
                ScreenHeaderKt.ScreenHeader(
                    r5.i_2.A(1), text, content, composer
                )
            }

            7 -> {
                AccountComponents.AccountAction(
                    r5.i_2.A(1), text, content, composer
                )
            }

            8 -> {
                com.renneno.ecommerce.ui.modules.account.rma.returns.bank.country.ReturnCountryDialogKt.CountryItem(
                    r5.i_2.A(1), text, content, composer
                )
            }

            9 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    AppTextFieldKt.AppTextField(
                        content,
                        text,
                        null,
                        0,
                        false,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        252
                    )
                } else {
                    composer.R()
                }
            }

            10 -> {
                ProductComponents.ProductText(
                    r5.i_2.A(1), text, content, composer
                )
            }

            11 -> {
                ProductComponents.ProductLink(
                    r5.i_2.A(1), text, content, composer
                )
            }

            12 -> {
                com.renneno.ecommerce.ui.modules.product.card.composables.ProductCardComposablesKt.ProductCardAction(
                    r5.i_2.A(1), text, content, composer
                )
            }

            13 -> {
                ProductComponents.ProductButton(
                    r5.i_2.A(1), text, content, composer
                )
            }

            14 -> {
                ProductComponents.ProductLabel(
                    r5.i_2.A(1), text, content, composer
                )
            }

            15 -> {
                ActionComponents.ActionItem(
                    r5.i_2.A(1), text, content, composer
                )
            }

            16 -> {
                com.renneno.ecommerce.ui.modules.regulationelement.RegulationElementComposablesKt.RegulationText(
                    r5.i_2.A(1), text, content, composer
                )
            }

            17 -> {
                com.renneno.ecommerce.ui.modules.regulationelement.RegulationElementComposablesKt.RegulationLink(
                    r5.i_2.A(1), text, content, composer
                )
            }

            18 -> {
                com.renneno.ecommerce.ui.modules.account.rma.claim.bank.country.ClaimCountryDialogKt.CountryItem(
                    r5.i_2.A(1), text, content, composer
                )
            }

            19 -> {
                com.renneno.ecommerce.ui.modules.account.prilera.start.PrileRaStartScreenKt.StartButton(
                    r5.i_2.A(1), text, content, composer
                )
            }

            20 -> {
                NavigationComponents.NavigationAction(
                    r5.i_2.A(1), text, content, composer
                )
            }

            21 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Kind 21 passes true as the fourth argument and 3456 as the first changed
                    // mask; the else branch passes false and 384. This is the only difference
                    // between the two buttons.
                    ButtonsKt.AppButton(
                        text.uppercase(),
                        content,
                        w1_2.d(g6.l_2.b, 1.0f),
                        true,
                        null,
                        null,
                        0L,
                        0L,
                        false,
                        null,
                        null,
                        null,
                        composer,
                        3456,
                        0,
                        4080
                    )
                } else {
                    composer.R()
                }
            }

            else -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    ButtonsKt.AppButton(
                        text.uppercase(),
                        content,
                        w1_2.d(g6.l_2.b, 1.0f),
                        false,
                        null,
                        null,
                        0L,
                        0L,
                        false,
                        null,
                        null,
                        null,
                        composer,
                        384,
                        0,
                        4088
                    )
                } else {
                    composer.R()
                }
            }
        }
    }

    /**
     * This overload drops its third argument, so call sites can pass an extra slot without it
     * affecting kind.
     */
    constructor(
        text: String, content: () -> Unit, unused: Int, kind: Int,
    ) : this(text, content, kind)

    /**
     * Fixes kind at 2, the card personalization button.
     */
    constructor(content: () -> Unit, text: String, unused: Int) : this(text, content, 2)

    /**
     * The Byte parameter only makes this signature different from the (content, text, Int)
     * overload; its value is ignored.
     */
    constructor(
        content: () -> Unit, text: String, kind: Int, unused: Byte,
    ) : this(text, content, kind)
}
