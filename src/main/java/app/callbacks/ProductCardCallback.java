/*
 * Captures every argument of the product card's MediaGallery composable and, when invoked with a
 * Composer and a number, calls it with them, returning Unit. Unlike the r5-based callbacks, it
 * uses the androidx Compose runtime and derives its flags from a stored value.
 */
package app.callbacks;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.renneno.ecommerce.ui.modules.product.card.composables.ProductCardComposablesKt;

import app.core.PlayerFactory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.model.ProductBadgesUiModel;

public final class ProductCardCallback
implements Function2 {
    public final PlayerFactory playerFactory;
    public final List items;
    public final Set selectedItems;
    public final ProductBadgesUiModel badges;
    public final Integer selectedIndex;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function1 firstListener;
    public final Function1 secondListener;
    public final Function1 thirdListener;
    /**
     * The caller's changed flags, kept so they can be combined with 1 on each invocation.
     */
    public final int changedFlags;

    public ProductCardCallback(PlayerFactory playerFactory, List items, Set selectedItems, ProductBadgesUiModel badges, Integer selectedIndex, boolean firstFlag, boolean secondFlag, Function1 firstListener, Function1 secondListener, Function1 thirdListener, int changedFlags) {
        this.playerFactory = playerFactory;
        this.items = items;
        this.selectedItems = selectedItems;
        this.badges = badges;
        this.selectedIndex = selectedIndex;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstListener = firstListener;
        this.secondListener = secondListener;
        this.thirdListener = thirdListener;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The casts require a Composer and a Number, or they throw ClassCastException.
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // ORing in 1 forces bit 0 on before updateChangedFlags converts the value. For example, a
        // stored 6 becomes 7, while a stored 7 is left unchanged.
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ProductCardComposablesKt.MediaGallery(this.playerFactory, this.items, this.selectedItems, this.badges, this.selectedIndex, this.firstFlag, this.secondFlag, this.firstListener, this.secondListener, this.thirdListener, composer, n2);
        return Unit.INSTANCE;
    }
}
