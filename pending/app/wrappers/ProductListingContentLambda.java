/*
 * Captures the seventeen arguments of CategoriesPagerWithTabs as a Function2 so the call can be
 * replayed later with only a Composer. The constructor copies each argument into a final field,
 * and invoke passes all of them back in the same order, adding the Composer and a changed mask.
 */
package app.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.renneno.ecommerce.data.api.models.PageContainer;
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingScreenKt;
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingThumbnailMode;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductListingContentLambda implements Function2 {

    /**
     * Written once in the constructor and read only by invoke; the field order follows the
     * parameter order of CategoriesPagerWithTabs.
     */
    public final Function1 onPageChanged;

    public final List categories;

    public final ProductListingThumbnailMode thumbnailMode;

    public final CategoryUiModel category;

    public final PageContainer pageContainer;

    public final String title;

    public final boolean enabled;

    public final Function1 onSelect;

    public final Function1 onItemClick;

    public final EasterEggUiModel easterEgg;

    public final boolean active;

    public final Function0 onBack;

    public final Function0 onRefresh;

    public final Function0 onClose;

    public final Function1 onItemLongClick;

    public final Function2 onItemEvent;

    public final Function1 onAction;

    /**
     * Parameters keep the callee's order, so adding or moving one means changing the field list,
     * this constructor and the call in invoke together.
     */
    public ProductListingContentLambda(Function1 onPageChanged, List categories, ProductListingThumbnailMode thumbnailMode, CategoryUiModel category, PageContainer pageContainer, String title, boolean enabled, Function1 onSelect, Function1 onItemClick, EasterEggUiModel easterEgg, boolean active, Function0 onBack, Function0 onRefresh, Function0 onClose, Function1 onItemLongClick, Function2 onItemEvent, Function1 onAction, int changed) {
        this.onPageChanged = onPageChanged;
        this.categories = categories;
        this.thumbnailMode = thumbnailMode;
        this.category = category;
        this.pageContainer = pageContainer;
        this.title = title;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onItemClick = onItemClick;
        this.easterEgg = easterEgg;
        this.active = active;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onClose = onClose;
        this.onItemLongClick = onItemLongClick;
        this.onItemEvent = onItemEvent;
        this.onAction = onAction;
    }

    /**
     * The mask is computed from the constant 1 on every call, so each replay passes the same flags
     * regardless of the second argument. The first argument must be a Composer or the cast throws.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ProductListingScreenKt.CategoriesPagerWithTabs(this.onPageChanged, this.categories, this.thumbnailMode, this.category, this.pageContainer, this.title, this.enabled, this.onSelect, this.onItemClick, this.easterEgg, this.active, this.onBack, this.onRefresh, this.onClose, this.onItemLongClick, this.onItemEvent, this.onAction, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
