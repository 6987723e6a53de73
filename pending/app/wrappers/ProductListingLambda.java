/*
 * Captures the seventeen arguments of ProductList plus a changed mask, so the call can be replayed
 * later with only a Composer. Unlike ProductListingContentLambda, it carries a Flow, a search
 * intent group and a subtitle, and it keeps its mask. invoke forwards every field in constructor
 * order.
 */
package app.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.lambda.SearchIntentGroupUiModel;
import com.renneno.ecommerce.data.api.models.PageContainer;
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingScreenKt;
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingThumbnailMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public final class ProductListingLambda implements Function2 {

    /**
     * Passed straight through to ProductList; this class never collects it.
     */
    public final Flow flow;

    public final PageContainer pageContainer;

    public final String title;

    public final ProductListingThumbnailMode thumbnailMode;

    public final boolean enabled;

    public final EasterEggUiModel easterEgg;

    public final SearchIntentGroupUiModel searchIntentGroup;

    public final String subtitle;

    public final boolean active;

    public final Function1 onSelect;

    public final Function0 onBack;

    public final Function0 onRefresh;

    public final Function0 onClose;

    public final Function1 onItemClick;

    public final Function1 onItemLongClick;

    public final Function2 onItemEvent;

    public final Function1 onAction;

    /**
     * Holds the caller's changed mask. invoke ORs in 1 before updateChangedFlags, so a stored 0
     * becomes 1 and a stored 4 becomes 5.
     */
    public final int changed;

    /**
     * Parameter order matches ProductList, and invoke relies on the same order, so any change must
     * be applied to both.
     */
    public ProductListingLambda(Flow flow, PageContainer pageContainer, String title, ProductListingThumbnailMode thumbnailMode, boolean enabled, EasterEggUiModel easterEgg, SearchIntentGroupUiModel searchIntentGroup, String subtitle, boolean active, Function1 onSelect, Function0 onBack, Function0 onRefresh, Function0 onClose, Function1 onItemClick, Function1 onItemLongClick, Function2 onItemEvent, Function1 onAction, int changed) {
        this.flow = flow;
        this.pageContainer = pageContainer;
        this.title = title;
        this.thumbnailMode = thumbnailMode;
        this.enabled = enabled;
        this.easterEgg = easterEgg;
        this.searchIntentGroup = searchIntentGroup;
        this.subtitle = subtitle;
        this.active = active;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onClose = onClose;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onItemEvent = onItemEvent;
        this.onAction = onAction;
        this.changed = changed;
    }

    /**
     * Flags come from the stored mask, not the second argument, and the first argument is cast to
     * Composer.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ProductListingScreenKt.ProductList(this.flow, this.pageContainer, this.title, this.thumbnailMode, this.enabled, this.easterEgg, this.searchIntentGroup, this.subtitle, this.active, this.onSelect, this.onBack, this.onRefresh, this.onClose, this.onItemClick, this.onItemLongClick, this.onItemEvent, this.onAction, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
