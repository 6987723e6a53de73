/*
 * Binds the arguments of one of five composable calls and replays that call with the Composer
 * passed to invoke. The kind picks the target: 0 draws a graphic tile carousel, 1 shows loyalty
 * level benefits, 2 shows a gallery pager, 3 lays out a lazy grid, and any other kind shows an
 * address dropdown. Four loosely typed slots (primary, secondary, callback and extra) hold the
 * arguments. Each constructor fills them in its own order, so invoke must cast them back using the
 * layout of the matching constructor.
 */
package app.ui;

import app.compose.layout.GridItemSpan;
import app.compose.layout.GridSlot;
import app.compose.layout.LazyGridLayout;
import app.compose.layout.ModifierFactory;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;
import app.compose.ui.Modifier;
import app.core.PlayerFactory;
import app.ui.model.ProductComposablesKt;
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel;
import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoComposables;
import com.renneno.ecommerce.ui.modules.product.card.gallery.ProductCardGalleryScreenKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiScreenContentLambda implements Function2 {
    public final int kind;
    /**
     * Holds the Modifier that every kind passes on to its target composable.
     */
    public final Modifier composer;
    public final Object primary;
    public final Object secondary;
    /**
     * For kinds 0, 1 and 4 this is the source of the changed flags. For kind 2 it is the page
     * index, and for kind 3 it is an int passed straight to LazyGrid as its fourth argument.
     */
    public final int changed;
    public final Object callback;
    public final Object extra;
    /**
     * For kinds 0, 1 and 4 this is passed unchanged as the last argument. For kinds 2 and 3 it is
     * the source of the changed flags.
     */
    public final int changedNext;

    /**
     * Builds kind 4, which invoke handles in its default branch along with any other kind above 3.
     * The name goes into primary, the list into secondary, the label into extra and the dropdown
     * callback into callback.
     */
    public MultiScreenContentLambda(String name, Function1 function1, List list, Modifier modifier, String label, int changed, int changedNext) { // 4
        this.kind = 4;
        this.primary = name;
        this.callback = function1;
        this.secondary = list;
        this.composer = modifier;
        this.extra = label;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    public MultiScreenContentLambda(Modifier modifier, final GridItemSpan gridItemSpan, final LazyGridLayout lazyGridLayout, int changed, final GridSlot gridSlot, final androidx.compose.runtime.internal.a_2 content, int changedNext) { // 3
        this.kind = 3;
        this.composer = modifier;
        this.primary = gridItemSpan;
        this.secondary = lazyGridLayout;
        this.changed = changed;
        this.callback = gridSlot;
        this.extra = content;
        this.changedNext = changedNext;
    }

    /**
     * This general constructor stores the kind as given. For kind 0, invoke expects a carousel
     * model, a PlayerFactory and two Function1 callbacks. For kind 1 it expects a LoyaltyLevel and
     * three strings. Both use primary, secondary, callback and extra in that order.
     */
    public MultiScreenContentLambda(Object primary, Object secondary, Object callback, Object extra, Modifier modifier, int changed, int changedNext, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.callback = callback;
        this.extra = extra;
        this.composer = modifier;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    /**
     * Kind 2 stores the PlayerFactory in secondary and the media list in primary, the reverse of
     * the parameter order. It keeps the page index in changed.
     */
    public MultiScreenContentLambda(PlayerFactory playerFactory, List list, Set set, int changed, Function1 function1, Modifier modifier, int changedNext) { // 2
        this.kind = 2;
        this.secondary = playerFactory;
        this.primary = list;
        this.extra = set;
        this.changed = changed;
        this.callback = function1;
        this.composer = modifier;
        this.changedNext = changedNext;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                final GraphicTileCarouselUiModel graphicTileCarouselUiModel = (GraphicTileCarouselUiModel) this.primary;
                final PlayerFactory carouselPlayerFactory = (PlayerFactory) this.secondary;
                final Function1 firstCallback = (Function1) this.callback;
                final Function1 secondCallback = (Function1) this.extra;
                final Composer carouselComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set on the stored value before updateChangedFlags derives the flags for
                // the replayed call. For example, a changed value of 4 becomes an input of 5.
                final int carouselFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ComponentUtils.drawContainer(graphicTileCarouselUiModel, carouselPlayerFactory, firstCallback, secondCallback, this.composer, carouselComposer, carouselFlags, this.changedNext);
                return Unit.INSTANCE;
            case 1:
                LoyaltyLevel loyaltyLevel = (LoyaltyLevel) this.primary;
                String primaryText = (String) this.secondary;
                String progressText = (String) this.callback;
                String currentPointsText = (String) this.extra;
                Composer loyaltyComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                int loyaltyFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                LoyaltyInfoComposables.LevelBenefits(loyaltyLevel, primaryText, progressText, currentPointsText, this.composer, loyaltyComposer, loyaltyFlags, this.changedNext);
                return Unit.INSTANCE;
            case 2:
                final PlayerFactory galleryPlayerFactory = (PlayerFactory) this.secondary;
                final List mediaItems = (List) this.primary;
                final Set currentAndNeighbors = (Set) this.extra;
                final Function1 galleryCallback = (Function1) this.callback;
                final Composer galleryComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here changedNext, not changed, feeds the flags, because changed holds the page
                // index passed to GalleryPager.
                final int galleryFlags = ComposerUtils.updateChangedFlags(this.changedNext | 1);
                final int pageIndex = this.changed;
                ProductCardGalleryScreenKt.GalleryPager(galleryPlayerFactory, mediaItems, currentAndNeighbors, pageIndex, galleryCallback, this.composer, galleryComposer, galleryFlags);
                return Unit.INSTANCE;
            case 3:
                GridItemSpan gridItemSpan = (GridItemSpan) this.primary;
                final LazyGridLayout lazyGridLayout = (LazyGridLayout) this.secondary;
                final GridSlot gridSlot = (GridSlot) this.callback;
                final androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) this.extra;
                final Composer gridComposer = (Composer) obj;
                // Kind 3 never unboxes the second argument. Like kind 2, it derives its flags from
                // changedNext and passes changed through to LazyGrid.
                final int gridFlags = ComposerUtils.updateChangedFlags(this.changedNext | 1);
                final int gridChanged = this.changed;
                ModifierFactory.LazyGrid(this.composer, gridItemSpan, lazyGridLayout, gridChanged, gridSlot, content, gridComposer, gridFlags);
                return Unit.INSTANCE;
            default:
                String name = (String) this.primary;
                Function1 dropdownCallback = (Function1) this.callback;
                List items = (List) this.secondary;
                String fieldLabel = (String) this.extra;
                Composer dropdownComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                int dropdownFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                // AddressDropdown receives the Modifier before the field label, and changedNext
                // goes last.
                ProductComposablesKt.AddressDropdown(name, dropdownCallback, items, this.composer, fieldLabel, dropdownComposer, dropdownFlags, this.changedNext);
                return Unit.INSTANCE;
        }
    }

}
