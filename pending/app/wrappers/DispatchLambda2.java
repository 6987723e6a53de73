/*
 * Defers a call to one of four composables. The constructor stores its arguments, and invoke,
 * given a Composer, forwards them with freshly computed changed flags. classId picks the target: 0
 * for CategoryTabRow, 1 for ColorLabel, 2 for RatingRow and any other value for BadgeRowCompact.
 * The two constructors differ only in whether argument holds a callback or a Modifier.
 */
package app.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.callbacks.ProductComponents;
import app.functions.FunctionHolder;
import app.ui.model.ProductBadgesUiModel;
import app.ui.model.ProductComposablesKt;
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingScreenKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda2 implements Function2 {
    /**
     * Selects the branch in invoke; every value other than 0, 1 and 2 reaches the BadgeRowCompact
     * branch.
     */
    public final int classId;
    public final Object subject;
    public final int primaryInt;
    public final Object argument;
    public final int secondaryInt;

    /**
     * Used for cases 0 and 2, so the stored holder must also be castable to Function1 or
     * Function0, because those branches cast it.
     */
    public DispatchLambda2(Object subject, int primaryInt, FunctionHolder callback, int secondaryInt, int classId) {
        this.classId = classId;
        this.subject = subject;
        this.primaryInt = primaryInt;
        this.argument = callback;
        this.secondaryInt = secondaryInt;
    }

    /**
     * Used for case 1 and the default branch, which cast argument back to Modifier.
     */
    public DispatchLambda2(Object subject, Modifier modifier, int primaryInt, int secondaryInt, int classId) {
        this.classId = classId;
        this.subject = subject;
        this.argument = modifier;
        this.primaryInt = primaryInt;
        this.secondaryInt = secondaryInt;
    }

    /**
     * The flags come from the stored ints, not from the second argument. OR-ing 1 always sets the
     * lowest bit, so a stored 6 becomes 7 before updateChangedFlags.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.classId) {
            case 0: {
                List items = (List) this.subject;
                Function1 callback = (Function1) this.argument;
                Composer composer = (Composer) composerObject;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.secondaryInt | 1);
                ProductListingScreenKt.CategoryTabRow(items, this.primaryInt, callback, composer, flags);
                return Unit.INSTANCE;
            }
            // Here primaryInt feeds the flags and secondaryInt is passed through unchanged, the
            // reverse of cases 0 and 2.
            case 1: {
                String text = (String) this.subject;
                Modifier modifier = (Modifier) this.argument;
                Composer composer = (Composer) composerObject;
                ProductComponents.ColorLabel(RecomposeScopeImplKt.updateChangedFlags(this.primaryInt | 1), this.secondaryInt, modifier, text, composer);
                return Unit.INSTANCE;
            }
            case 2: {
                String text = (String) this.subject;
                Function0 callback = (Function0) this.argument;
                Composer composer = (Composer) composerObject;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.secondaryInt | 1);
                ProductComponents.RatingRow(text, this.primaryInt, callback, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                ProductBadgesUiModel productBadgesUiModel = (ProductBadgesUiModel) this.subject;
                Modifier modifier = (Modifier) this.argument;
                Composer composer = (Composer) composerObject;
                ProductComposablesKt.BadgeRowCompact(productBadgesUiModel, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.primaryInt | 1), this.secondaryInt);
                return Unit.INSTANCE;
            }
        }
    }
}
