/*
 * Renders one lazy-list row as a column of products. The index picks a List of Products from
 * items, and the column fills the parent's width before applying the pager modifier. Each product
 * is drawn by productItem with the same four callbacks captured at construction, with a 16 spacer
 * between neighbours. Change flags for scope and index let the composer skip the whole row.
 */
package app.ui;

import com.renneno.ecommerce.data.api.models.Product;
import com.renneno.ecommerce.ui.common.viewholders.ViewHolderComposablesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import columns.Arrangements;
import columns.ColumnPolicies;
import columns.MeasurePolicy;
import functions.ComposeFunction4;
import groups.GroupHelpers;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.support.LazyItemProvider;
import modifier.Alignments;
import modifier.Modifier;
import modifier.ModifierCompanion;
import pagecontainer.LayoutHelpers;
import runtime.Composer;
import runtime.ComposerUtils;
import runtime.LocalValueMap;

public final class ProductListItemsRenderer implements ComposeFunction4 {
    public final ArrayList items;
    public final Modifier pager;
    public final Function1 onItemClick;
    public final Function1 callbacks;
    public final Function2 content;
    public final Function1 onSelect;

    public ProductListItemsRenderer(ArrayList items, Modifier modifier, Function1 onItemClick, Function1 callbacks, Function2 content, Function1 onSelect) {
        this.items = items;
        this.pager = modifier;
        this.onItemClick = onItemClick;
        this.callbacks = callbacks;
        this.content = content;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemProvider itemScope = (LazyItemProvider) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // When bits 1–2 of changed are clear, the caller supplied no state for the scope, so the
        // composer is asked and 4 (changed) or 2 (unchanged) is recorded. The index gets 32 or 16
        // the same way under mask 0x30.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInt(index) ? 32 : 16;
        }
        // Skipping needs dirty & 0x93 to equal 146: scope unchanged (2), index unchanged (16) and
        // bit 0x80 set, which only the caller's changed value can supply. For example, changed 0
        // with nothing changed gives dirty 18, and 18 & 0x93 is 18, so the body still runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // Each element of items must itself be a List, whose elements are cast to Product in
            // the loop.
            List list = (List) items.get(index);
            composer.startReplaceGroup(2059686614);
            Modifier fillParentMaxWidth = LazyItemProvider.fillParentMaxWidth(itemScope).then(pager);
            MeasurePolicy columnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int currentCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier materializeModifier = androidx.compose.ui.b_2.c(fillParentMaxWidth, composer);
            Function0 constructor = androidx.compose.ui.node.d_2.b;
            // A new node is created from constructor only while the composer is inserting;
            // otherwise the node already at this position is reused. The measure policy,
            // composition locals and key hash are written onto it afterwards, so those calls must
            // follow this step.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.setNodeValue(columnMeasurePolicy, androidx.compose.ui.node.d_2.f, composer);
            ComposerUtils.setNodeValue(currentCompositionLocalMap, androidx.compose.ui.node.d_2.e, composer);
            ComposerUtils.setKeyHash(composer, currentCompositeKeyHash, androidx.compose.ui.node.d_2.g);
            ComposerUtils.applyNodeAction(androidx.compose.ui.node.d_2.h, composer);
            Iterator iterator = LayoutHelpers.applyModifierAndIterate(composer, materializeModifier, androidx.compose.ui.node.d_2.d, -877971865, list);
            int position = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextPosition = position + 1;
                // position turns negative only after wrapping past Integer.MAX_VALUE, which
                // triggers throwIndexOverflow.
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ViewHolderComposablesKt.productItem(0, (Product) item, null, this.onItemClick, this.callbacks, this.onSelect, this.content, composer);
                // A spacer follows every product except the last. For three products, positions 0
                // and 1 get one and position 2 gets none; an empty list emits nothing.
                if (position < list.size() - 1) {
                    composer.startReplaceGroup(-1091839654);
                    LayoutHelpers.spacer(ModifierCompanion.EMPTY, 16, composer, false);
                } else {
                    // The last position opens and at once closes an empty replace group, under a
                    // different key from the spacer branch.
                    composer.startReplaceGroup(-1097371728);
                    composer.endGroup(false);
                }
                position = nextPosition;
            }
            GroupHelpers.endNode(composer, false, true, false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
