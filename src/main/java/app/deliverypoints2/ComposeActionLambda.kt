/*
 * Renders one of many small Compose pieces through a (Composer, Int) function object, choosing the
 * piece by the kind fixed at construction and feeding it the stored text and callback. Several
 * branches follow Compose skipping: when the changed flags and the composer allow it, they skip to
 * the end of the group and keep the previous output. The other branches hand i_2.A(1), the text,
 * the callback and the composer to another composable with no skip check. The extra constructors
 * only reorder arguments or drop an unused one before reaching the main constructor.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.deliverypoints2

import app.actions.ActionLambda
import app.deliverypoints2.ComposeActionLambdaCalls.ProductComponents
import app.deliverypoints2.ComposeActionLambdaCalls.AccountComponents
import app.deliverypoints2.ComposeActionLambdaCalls.AccountCouponsComposables
import app.rma2.ScreenLambdaCalls
import app.deliverypoints2.ComposeActionLambdaCalls.ButtonsKt
import app.deliverypoints2.ComposeActionLambdaCalls.IconSingletons
import app.deliverypoints2.ComposeActionLambdaCalls.ScreenHeaderKt
import app.deliverypoints2.ComposeActionLambdaCalls.ActionComponents
import app.deliverypoints2.ComposeActionLambdaCalls.NavigationComponents
import app.compose.ComposeCompiled as StringResources
import app.deliverypoints2.ComposeActionLambdaCalls as s4_2
import pl.com.renneno.ecommerce.R
import app.deliverypoints2.ComposeActionLambdaCalls.g2_2
import app.deliverypoints2.ComposeActionLambdaCalls as w1_2
import theme.AppColors
import androidx.compose.runtime.Composer
import app.deliverypoints2.ComposeActionLambdaCalls as c_2
import app.deliverypoints2.ComposeActionLambdaCalls as i_2
import app.deliverypoints2.ComposeActionLambdaCalls as k_2
import app.deliverypoints2.ComposeActionLambdaCalls as l_2
import app.deliverypoints2.ComposeActionLambdaCalls.ComposableSingletons
import app.deliverypoints2.ComposeActionLambdaCalls.CardPersonalizationComposablesKt
import app.deliverypoints2.ComposeActionLambdaCalls.ReturnCountryDialogKt
import app.deliverypoints2.ComposeActionLambdaCalls.ProductCardComposablesKt
import app.deliverypoints2.ComposeActionLambdaCalls.RegulationElementComposablesKt
import app.deliverypoints2.ComposeActionLambdaCalls.ClaimCountryDialogKt
import app.deliverypoints2.ComposeActionLambdaCalls.PrileRaStartScreenKt

/**
 * text and content stay fixed for the life of the object, while kind is checked on every invoke,
 * and any kind above 21 uses the last branch.
 */
class ComposeActionLambda(
    val text: String,
    val content: () -> Unit,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When changed and 3 equals 2, the caller reports no change, so shouldExecute may
                // allow a skip; with any other value the body runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Blank text opens an empty group under its own key, so the composer can tell
                    // the empty and filled layouts apart. Both paths must reach the single
                    // endReplaceGroup below.
                    if (!text.isNotBlank()) {
                        composer.startReplaceGroup(1592476061)
                    } else {
                        composer.startReplaceGroup(1608174864)
                        s4_2.e(
                            content, null, false, null, null, ComposableSingletons.lambda0, composer, 1572864, 62
                        )
                    }
                    // This closes whichever replace group was opened above; without it, the
                    // composer's groups would be unbalanced.
                    composer.endReplaceGroup()
                } else {
                    // Keeps what the last run of this group emitted.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (!text.isNotBlank()) {
                        composer.startReplaceGroup(2135029933)
                    } else {
                        composer.startReplaceGroup(-2146150702)
                        // The label comes from the cancel string resource, upper-cased. text
                        // itself is never shown here and only decides whether the button appears.
                        val s = StringResources.stringResource(R.string.general_cancel, composer).uppercase()
                        val color = AppColors.accent
                        val alignment = c_2.C0
                        val modifier = c_2.E(g2_2(alignment), 0.0f, 0.0f, 16.0f, 0.0f, 11)
                        // Click handler is remembered and only rebuilt when content changes
                        val contentChanged = composer.changedInstance(content)
                        var onClick = composer.rememberedValue()
                        // A new ActionLambda is stored when the slot still holds k_2.a or the
                        // callback instance differs. Otherwise the stored one is reused, so
                        // TextButton receives the same instance across recompositions.
                        if (contentChanged || onClick === k_2.a) {
                            onClick = ActionLambda(5, content)
                            composer.updateRememberedValue(onClick)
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
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                // Kinds 2, 6, 7, 8 and 10 to 20 pass straight through to another composable, with
                // no skip check and no group of their own in this class.
                CardPersonalizationComposablesKt.CardPersonalizationButton(
                    i_2.A(1), text, content, composer
                )
            }

            3 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Unlike kinds 0 and 4, only an empty string hides the content here, so text
                    // made only of spaces still shows it.
                    if (!(text.length > 0)) {
                        composer.startReplaceGroup(1931886088)
                    } else {
                        composer.startReplaceGroup(1954186837)
                        // This is the same call as kind 0 except for the icon lambda in the sixth
                        // place.
                        s4_2.e(
                            content, null, false, null, null, IconSingletons.iconContent, composer, 1572864, 62
                        )
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (!text.isNotBlank()) {
                        composer.startReplaceGroup(-761811119)
                    } else {
                        composer.startReplaceGroup(-754945704)
                        // The shape matches kind 0, with AccountCouponsComposables.iconContent as
                        // the sixth argument.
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
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            5 -> {
                // Kinds 5 and 9 have the same body and draw the title bar even when the text is
                // empty.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // content is passed first and text second, with the remaining options left
                    // null, 0 or false.
                    ScreenLambdaCalls.AppTitleBar(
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
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                ScreenHeaderKt.ScreenHeader(
                    i_2.A(1), text, content, composer
                )
            }

            7 -> {
                AccountComponents.AccountAction(
                    i_2.A(1), text, content, composer
                )
            }

            8 -> {
                ReturnCountryDialogKt.CountryItem(
                    i_2.A(1), text, content, composer
                )
            }

            9 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ScreenLambdaCalls.AppTitleBar(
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
                    composer.skipToGroupEnd()
                }
            }

            10 -> {
                ProductComponents.ProductText(
                    i_2.A(1), text, content, composer
                )
            }

            11 -> {
                ProductComponents.ProductLink(
                    i_2.A(1), text, content, composer
                )
            }

            12 -> {
                ProductCardComposablesKt.ProductCardAction(
                    i_2.A(1), text, content, composer
                )
            }

            13 -> {
                ProductComponents.ProductButton(
                    i_2.A(1), text, content, composer
                )
            }

            14 -> {
                ProductComponents.ProductLabel(
                    i_2.A(1), text, content, composer
                )
            }

            15 -> {
                ActionComponents.ActionItem(
                    i_2.A(1), text, content, composer
                )
            }

            16 -> {
                RegulationElementComposablesKt.RegulationText(
                    i_2.A(1), text, content, composer
                )
            }

            17 -> {
                RegulationElementComposablesKt.RegulationLink(
                    i_2.A(1), text, content, composer
                )
            }

            18 -> {
                ClaimCountryDialogKt.CountryItem(
                    i_2.A(1), text, content, composer
                )
            }

            19 -> {
                PrileRaStartScreenKt.StartButton(
                    i_2.A(1), text, content, composer
                )
            }

            20 -> {
                NavigationComponents.NavigationAction(
                    i_2.A(1), text, content, composer
                )
            }

            21 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Kind 21 and the last branch both upper-case the text and stretch the
                    // modifier with 1.0f. They differ in the fourth argument, true here, and in
                    // the integer flags after composer.
                    ButtonsKt.AppButton(
                        text.uppercase(),
                        content,
                        w1_2.d(l_2.b, 1.0f),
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
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // This branch passes false as the fourth argument, and it is used for every
                    // kind not matched above, including negative ones.
                    ButtonsKt.AppButton(
                        text.uppercase(),
                        content,
                        w1_2.d(l_2.b, 1.0f),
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
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * The Int between content and kind is ignored; only text, content and kind reach the main
     * constructor.
     */
    constructor(
        text: String, content: () -> Unit, unused: Int, kind: Int,
    ) : this(text, content, kind)

    /**
     * This constructor always builds kind 2, the CardPersonalizationButton branch, and it ignores
     * the trailing Int.
     */
    constructor(content: () -> Unit, text: String, unused: Int) : this(text, content, 2)

    /**
     * It takes content before text and ignores the Byte, which keeps this signature distinct from
     * the three-argument constructor above.
     */
    constructor(
        content: () -> Unit, text: String, kind: Int, unused: Byte,
    ) : this(text, content, kind)
}
