/*
 * Composes content for a reviews filter tag in two stages chosen by caseId. Case 0 wraps a new
 * ContentFunction with caseId 1 in a composable lambda and hands it to AppScaffold.Scaffold, so
 * the scaffold's content is the second stage. Case 1, like any other id, remembers a click handler
 * for the tag and renders AccountMenuKt.ProductLabel with the owner model. Both stages skip the
 * current group when shouldCompose returns false.
 */
package app.ui;

import app.compose.lambda.ComposableLambdaKt;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerEmpty;
import app.ui.action.ActionHandlerLambda;
import bundles.ReviewsFilterCustomTag;
import theme.AppScaffold;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentFunction implements Function2 {
    public final int caseId;
    public final ReviewsFilterUiModel owner;
    public final ReviewsFilterCustomTag item;

    public ContentFunction(ReviewsFilterUiModel reviewsFilterUiModel, ReviewsFilterCustomTag reviewsFilterCustomTag, int caseId) {
        this.caseId = caseId;
        this.owner = reviewsFilterUiModel;
        this.item = reviewsFilterCustomTag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseId = this.caseId;
        Composer composer = (Composer) obj;
        // obj2 is unboxed here and its low bits feed shouldCompose: for 2, intValue & 1 is 0 and
        // (2 & 3) != 2 is false; for 3 they are 1 and true.
        int intValue = (Integer) obj2;
        switch (caseId) {
            case 0:
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // The nested instance reuses the same owner and tag, so both stages see the
                    // same data.
                    AppScaffold.Scaffold(ComposableLambdaKt.composableLambda(-1429675198, new ContentFunction(this.owner, this.item, 1), composer), composer, 6);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    ReviewsFilterCustomTag reviewsFilterCustomTag = this.item;
                    // The changed check against the tag is what lets a new tag replace the
                    // remembered handler on the next pass.
                    boolean changed = composer.changed(reviewsFilterCustomTag);
                    Object rememberedValue = composer.rememberedValue();
                    // Recreate the click handler only when the tag changed or nothing was remembered yet.
                    if (changed || rememberedValue == ComposerEmpty.EMPTY) {
                        rememberedValue = new ActionHandlerLambda(10, reviewsFilterCustomTag);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    AccountMenuKt.ProductLabel(this.owner, function0, composer, 0);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
