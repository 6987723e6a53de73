/*
 * Restart lambda that calls one of two composables again with the arguments it captured. The first
 * constructor sets classId 0 and stores a match, modifier, visibility flag, content and two flag
 * words for MatchRow. The second sets classId 1 and reuses the same fields for SearchWishlistBar's
 * three callbacks, int argument, boolean and flags.
 */
package app.basketball.ui;

import com.renneno.ecommerce.data.api.models.BasketballMatch;

import compose.runtime.Composer;
import compose.runtime.ComposerUtils;
import compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui5.MatchRowKt;
import app.ui.components2.UiComponents;

// classId 0 restarts MatchRow, classId 1 restarts the search/wishlist bar.
public final class MatchRowLambda implements Function2 {
    public final int classId;

    /**
     * Holds a BasketballMatch for classId 0 and the first Function0 for classId 1; $modifier and
     * $content are shared between the cases the same way.
     */
    public final Object $match;

    public final Object $modifier;

    public final boolean $isVisible;

    public final Function $content;

    /**
     * For classId 0 these are MatchRow's changed flags; for classId 1 this field carries
     * SearchWishlistBar's int argument and $changed1 holds its flags.
     */
    public final int $changed;

    public final int $changed1;

    public MatchRowLambda(BasketballMatch basketballMatch, Modifier modifier, boolean z, Function2 function2, int i, int i2) {
        this.classId = 0;
        this.$match = basketballMatch;
        this.$modifier = modifier;
        this.$isVisible = z;
        this.$content = function2;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                BasketballMatch match = (BasketballMatch) this.$match;
                Modifier modifier = (Modifier) this.$modifier;
                Function2 function2 = (Function2) this.$content;
                Composer composer = (Composer) obj;
                // The low bit is set on the stored flags before updateChangedFlags; only the
                // composer from obj is used and obj2 is not read.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.$changed | 1);
                MatchRowKt.MatchRow(match, modifier, this.$isVisible, function2, composer, updateChangedFlags, this.$changed1);
                return Unit.INSTANCE;
            }
            default: {
                Function0 function0 = (Function0) this.$match;
                Function0 function02 = (Function0) this.$modifier;
                Function0 function03 = (Function0) this.$content;
                Composer composer = (Composer) obj;
                // Here $changed1 supplies the flags, because in this case $changed carries the
                // bar's int argument instead.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.$changed1 | 1);
                UiComponents.SearchWishlistBar(function0, function02, this.$changed, function03, this.$isVisible, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public MatchRowLambda(Function0 function0, Function0 function02, int i, Function0 function03, boolean z, int i2) {
        this.classId = 1;
        this.$match = function0;
        this.$modifier = function02;
        this.$changed = i;
        this.$content = function03;
        this.$isVisible = z;
        this.$changed1 = i2;
    }
}
