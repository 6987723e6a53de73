/*
 * Compose content lambda whose kind picks the body. Kind 0 wraps a kind-1 instance of itself in
 * AppScaffold. Any other kind shows the analytics suggestion banner using the owner's value and
 * change callback. Both bodies skip their content when shouldCompose returns false.
 */
package app.taxonomy;

import app.lambdas.ComposableLambdas;
import app.runtime.ComposerHandle;
import theme.AppScaffold;
import app.widgets.TaxonomyComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {

    public final int kind;
    public final ColorValue owner;

    public ComposeContentLambda(ColorValue colorValue, int i) {
        this.kind = i;
        this.owner = colorValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        int intValue = (Integer) obj2;
        switch (this.kind) {
            case 0:
                    // With the flags argument at 2, shouldCompose gets 0 and false; with 3 it gets
                    // 1 and true.
                    if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                        AppScaffold.render(ComposableLambdas.create(-676211777, new ComposeContentLambda(this.owner, 1), composer), composer, 6);
                    } else {
                        composer.skipContent();
                    }
                    return Unit.INSTANCE;

            default:
                    if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                        ColorValue sVar = this.owner;
                        // owner.onChange is cast to Function1, so it must hold a one-argument
                        // function.
                        TaxonomyComposables.AnalyticsSuggestionBanner(0, sVar.value, (Function1) sVar.onChange, composer);
                    } else {
                        composer.skipContent();
                    }
                    return Unit.INSTANCE;
        }
    }
}
