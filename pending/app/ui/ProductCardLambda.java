/*
 * Composes the badge row for a product, with one class serving six lambdas chosen by kind. Kinds
 * 1, 2 and the default each wrap a new instance of kind 0, 3 and 4 respectively in a composable
 * lambda passed to AppScaffold. Kinds 0 and 3 remember the badge model built from the product and
 * rebuild it only when the product changes. Kind 4 rebuilds the model on every pass and places the
 * badge row inside a layout node it emits itself. When the product yields no badge model, no badge
 * row is drawn.
 */
package app.ui;

import androidx.compose.ui.node.d_2;
import com.renneno.ecommerce.data.api.models.Product;
import composable.ComposableLambdaFactory;
import layout.BoxKt;
import layout.SizeElement;
import layout.SizeModifiers;
import measure.MeasurePolicy;
import app.ui.model.ProductBadgesUiModel;
import app.ui.model.ProductComposablesKt;
import modifier.Alignment;
import modifier.Modifier;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import runtime.CompositionContext;
import theme.AppScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProductCardLambda implements Function2 {
    /**
     * Values 0 to 4 pick a case; any other value is the wrapper for kind 4.
     */
    public final int kind;
    public final Product product;

    public ProductCardLambda(Product product2, int i10) {
        this.kind = i10;
        this.product = product2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // changed compares the product by equality, unlike the changedInstance checks
                    // elsewhere, so an equal product keeps the remembered badges.
                    boolean changed = composer.changed(this.product);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerEmpty.Empty) {
                        rememberedValue = ProductComposablesKt.createProductBadges(this.product);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ProductBadgesUiModel productBadgesUiModel2 = (ProductBadgesUiModel) rememberedValue;
                    // Both branches start a replaceable group under a different key, and the
                    // single end(false) below closes whichever one was opened. A product switching
                    // between having and lacking badges is therefore seen as a change of branch.
                    if (productBadgesUiModel2 != null) {
                        composer.startReplaceableGroup(297186030);
                        ProductComposablesKt.BadgeRowCompact(productBadgesUiModel2, null, composer, 0, 2);
                    } else {
                        composer.startReplaceableGroup(289592921);
                    }
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                int intValue2 = (Integer) obj2;
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    AppScaffoldKt.AppScaffold(ComposableLambdaFactory.composableLambda(1633455625, new ProductCardLambda(this.product, 0), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                int intValue3 = (Integer) obj2;
                if (composer.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    AppScaffoldKt.AppScaffold(ComposableLambdaFactory.composableLambda(-1228458798, new ProductCardLambda(this.product, 3), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                int intValue4 = (Integer) obj2;
                // Kind 3 repeats kind 0 with its own group keys and is reached through the kind 2
                // wrapper.
                if (composer.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    boolean changed2 = composer.changed(this.product);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == ComposerEmpty.Empty) {
                        rememberedValue2 = ProductComposablesKt.createProductBadges(this.product);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    ProductBadgesUiModel productBadgesUiModel3 = (ProductBadgesUiModel) rememberedValue2;
                    if (productBadgesUiModel3 != null) {
                        composer.startReplaceableGroup(400413997);
                        ProductComposablesKt.BadgeRowCompact(productBadgesUiModel3, null, composer, 0, 2);
                    } else {
                        composer.startReplaceableGroup(396293136);
                    }
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                int intValue5 = (Integer) obj2;
                if (composer.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // Nothing is remembered here, so createProductBadges runs on every composition
                    // of this body.
                    ProductBadgesUiModel productBadges = ProductComposablesKt.createProductBadges(this.product);
                    if (productBadges != null) {
                        composer.startReplaceableGroup(1136245754);
                        SizeElement modifier = SizeModifiers.modifier;
                        // Content is aligned to the top start, with the shared size modifier
                        // applied to the node.
                        MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(Alignment.TopStart, false);
                        int hashCode = Long.hashCode(composer.compositeKeyHash);
                        CompositionContext compositionContext = composer.getCompositionContext();
                        Modifier materialized = androidx.compose.ui.b_2.c(modifier, composer);
                        Function0 function0 = d_2.b;
                        // The node is created while the composer is inserting and reused
                        // otherwise. Its measure policy, composition context, key hash and
                        // materialized modifier are set before the badge row is composed as its
                        // child.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(function0);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.set(measurePolicy, d_2.f, composer);
                        ComposerUtils.set(compositionContext, d_2.e, composer);
                        ComposerUtils.setInt(composer, hashCode, d_2.g);
                        ComposerUtils.init(d_2.h, composer);
                        ComposerUtils.set(materialized, d_2.d, composer);
                        ProductComposablesKt.BadgeRowCompact(productBadges, null, composer, 0, 2);
                        // end(true) closes the node opened by startNode; the end(false) after the
                        // if-else closes the replaceable group.
                        composer.end(true);
                    } else {
                        composer.startReplaceableGroup(1131358604);
                    }
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any kind outside 0 to 4 lands here and wraps kind 4.
            default:
                int intValue6 = (Integer) obj2;
                if (composer.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    AppScaffoldKt.AppScaffold(ComposableLambdaFactory.composableLambda(-2087975402, new ProductCardLambda(this.product, 4), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
