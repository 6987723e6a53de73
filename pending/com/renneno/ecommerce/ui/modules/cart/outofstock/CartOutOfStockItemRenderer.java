/*
 * Renders one row of a lazy list of out-of-stock cart items. It takes the item scope and an index,
 * fetches the item from the held list, and draws an ItemRow whose action callback is bound to that
 * item and the held handler. The caller's change flags are folded into a dirty mask that decides
 * whether the row is drawn or skipped. Both the row content and the callback are cached in the
 * composer's remembered values.
 */
package com.renneno.ecommerce.ui.modules.cart.outofstock;

import app.ui.DispatchingCallback;

import app.cart6.Item;

import functions.AppColorScheme;
import functions.ComposeFunction4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import listitems.ItemRowKt;

import reflect.FunctionHolder;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerEmptyKey;

import app.ui.support.LazyItemProvider;

public final class CartOutOfStockItemRenderer implements ComposeFunction4 {
    public final List items;
    public final Function1 onItemAction;

    public CartOutOfStockItemRenderer(List items, Function1 onItemAction) {
        this.items = items;
        this.onItemAction = onItemAction;
    }

    @Override
    public final Object invoke(Object itemScope, Object index, Object composerArg, Object changedArg) {
        LazyItemProvider scope = (LazyItemProvider) itemScope;
        int itemIndex = ((Number) index).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // When bits 6 of the caller's flags are zero, the composer is asked about the scope: 4 is
        // added if it changed, 2 if not.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The index is handled the same way in bits 0x30: 32 if it changed, 16 if not. For
        // example, changed 0 with neither input changed gives dirty 2 | 16 = 18.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(itemIndex) ? 32 : 16;
        }
        // With dirty 18, 18 & 0x93 is 18, which is not 146, so the second argument is true. Only
        // the exact pattern 146 makes it false.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // itemIndex must lie within items, or List.get throws.
            Item item = (Item) items.get(itemIndex);
            composer.startReplaceGroup(-2121017011);
            Object content = composer.rememberedValue();
            ComposerEmpty empty = ComposerEmptyKey.EMPTY;
            // The content object captures no state, so it is stored once and reused on every later
            // pass.
            if (content == empty) {
                content = CartOutOfStockScreenKt$CartOutOfStockScreenContent$1$1$1$1$1$1.INSTANCE;
                composer.updateRememberedValue(content);
            }
            AppColorScheme itemContent = (AppColorScheme) (FunctionHolder) content;
            boolean itemChanged = composer.changedInstance(item);
            Function1 onItemAction = this.onItemAction;
            boolean invalid = itemChanged | composer.changed(onItemAction);
            Object callback = composer.rememberedValue();
            // The callback captures the item and the handler, so it is rebuilt when the composer
            // reports either one changed, or when nothing is stored yet.
            if (invalid || callback == empty) {
                callback = new DispatchingCallback(17, item, onItemAction);
                composer.updateRememberedValue(callback);
            }
            ItemRowKt.ItemRow(itemContent, null, (Function1) callback, composer, 6, 2);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
