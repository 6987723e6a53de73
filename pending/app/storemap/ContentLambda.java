/*
 * Packs a label, a click callback and a modifier into a two-argument Compose lambda whose invoke
 * picks a button composable by variant. Variants 0 to 2, 4 to 6 and every other value forward the
 * three stored values and the composer to a button composable defined elsewhere. Variant 3, which
 * the three-argument constructor always sets, draws its button here from change bits in the second
 * argument. Every branch returns Unit.INSTANCE.
 */
package app.storemap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.layout.PaddingValues2;
import app.compose.layout.SizeModifiers;
import app.compose.runtime.ComposerUtils;
import app.compose.runtime.UiComposer;
import app.compose.shape.CornerShape;
import app.compose.shape.CornerShapes;
import app.compose.ui.UiModifier;
import app.loyalty.PreviewComposable;
import app.ui.common.TextLambda;
import app.ui.layout.ContentColors;
import app.ui.layout.TextDefaults;
import app.ui.model.ProductComposablesKt;
import app.ui.storemap.ComposableLambdaFactory;

import com.renneno.ecommerce.ui.modules.account.avatar.AvatarDialogKt;
import com.renneno.ecommerce.ui.modules.account.help.faq.FaqComposablesKt;
import com.renneno.ecommerce.ui.modules.account.rma.claim.bank.ClaimBankUi;
import com.renneno.ecommerce.ui.modules.product.card.composables.ProductCardComposablesKt;
import com.renneno.ecommerce.ui.modules.product.card.stores.map.ProductStoresMapKt;

import theme.AppColors;

public final class ContentLambda implements Function2 {
    // Selects which composable this lambda renders
    public final int variant;
    public final String label;
    public final Function0 onClick;
    public final UiModifier modifier;

    /**
     * General constructor; any variant other than 0 to 6 makes invoke fall through to the
     * FaqActionButton branch.
     */
    public ContentLambda(String label, Function0 onClick, UiModifier modifier, int changed, int variant) {
        this.variant = variant;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Function0 onClick = this.onClick;
        UiModifier modifier = this.modifier;
        String label = this.label;
        switch (variant) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                ProductStoresMapKt.StoreActionButton(label, onClick, modifier, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                UiComposer composer = (UiComposer) obj;
                ProductComposablesKt.ProductActionButton(label, onClick, modifier, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                UiComposer composer = (UiComposer) obj;
                AvatarDialogKt.AvatarActionButton(label, onClick, modifier, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                UiComposer composer = (UiComposer) obj;
                int changed = (Integer) obj2;
                // Traces the low bits: changed = 3 gives shouldExecute(1, true), changed = 2 gives
                // shouldExecute(0, false); a false result skips the group and builds nothing.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Fixes the button height at 32 while keeping the caller's modifier.
                    UiModifier sizedModifier = SizeModifiers.height(modifier, 32);
                    CornerShape shape = CornerShapes.defaultShape;
                    PaddingValues2 defaultPadding = TextDefaults.contentPadding;
                    ContentColors colors = TextDefaults.colors(AppColors.buttonContainer, AppColors.buttonContent, 0L, 0L, composer, 12);
                    float horizontal = 16;
                    float vertical = 6;
                    // Padding is built from 16 and 6, each given twice in horizontal, vertical,
                    // horizontal, vertical order.
                    PaddingValues2 padding = new PaddingValues2(horizontal, vertical, horizontal, vertical);
                    // Button content is a TextLambda of the stored label, obtained through
                    // rememberLambda with the fixed number 456388084 and the current composer.
                    androidx.compose.runtime.internal.a_2 content = ComposableLambdaFactory.rememberLambda(456388084, new TextLambda(label, 4), composer);
                    // Hands the click callback, sized modifier, shape, colors, padding and text
                    // content to a_2.a, with false, nulls and two literal int flags in the other
                    // positions.
                    androidx.compose.material3.a_2.a(this.onClick, sizedModifier, false, shape, colors, null, null, padding, null, content, composer,
                            817889280, 356);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                UiComposer composer = (UiComposer) obj;
                ProductCardComposablesKt.CardActionButton(label, onClick, modifier, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                UiComposer composer = (UiComposer) obj;
                ClaimBankUi.ClaimBankButton(label, onClick, modifier, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                UiComposer composer = (UiComposer) obj;
                PreviewComposable.PreviewButton(label, onClick, modifier, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Reached by every variant not matched above; unlike the other delegating branches it
            // passes updateChangedFlags(385) instead of updateChangedFlags(1).
            default: {
                UiComposer composer = (UiComposer) obj;
                FaqComposablesKt.FaqActionButton(label, onClick, modifier, composer, ComposerUtils.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Shortcut that always sets variant 3, so invoke draws the inline button; its arguments come
     * in the order onClick, modifier, label, unlike the general constructor.
     */
    public ContentLambda(Function0 onClick, UiModifier modifier, String label) {
        this.variant = 3;
        this.onClick = onClick;
        this.modifier = modifier;
        this.label = label;
    }
}
