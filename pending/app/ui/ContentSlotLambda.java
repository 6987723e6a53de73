/*
 * Supplies the composable body for a discover-more block tied to a slot number. Kind 0 nests a
 * kind 1 copy in AppScaffold.Scaffold. Kind 1 converts the item's container into a
 * DiscoverMoreUiModel, remembers two callbacks in the composer and calls
 * ViewHolderHelpers.renderDiscoverMore. The slot also picks an index from the shared static
 * ViewHolderHelpers.indexMap, which this code reads but does not write.
 */
package app.ui;

import app.ui.pagecontainer.DiscoverMore;
import com.renneno.ecommerce.ui.common.viewholders.ViewHolderHelpers;
import composable.ComposableLambdaFactory;
import app.dispatch.LambdaDispatcher;
import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerEmptyKey;
import theme.AppScaffold;

public final class ContentSlotLambda implements Function2 {
   public final int kind;
   public final DiscoverMore state;
   public final int slot;

   public ContentSlotLambda(DiscoverMore state, int slot, int kind) {
      this.kind = kind;
      this.state = state;
      this.slot = slot;
   }

   @Override
   public Object invoke(Object p0, Object p1) {
      switch (this.kind) {
         case 0:
            Composer composer = (Composer)p0;
            int changed = (Integer)p1;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // kind 0 wraps the kind 1 content in the app scaffold
               AppScaffold.Scaffold(
                  ComposableLambdaFactory.composableLambda(588755115, new ContentSlotLambda(this.state, this.slot, 1), composer),
                  composer,
                  6
               );
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         default:
            composer = (Composer)p0;
            changed = (Integer)p1;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               DiscoverMore item = this.state;
               // The UI model is recomputed on every run of this branch; only the two callbacks
               // below are remembered.
               DiscoverMoreUiModel uiModel = ViewHolderHelpers.toDiscoverMoreUiModel(item.container);
               boolean itemChanged = composer.changed(item);
               Object remembered = composer.rememberedValue();
               ComposerEmptyKey empty = ComposerEmpty.Empty;
               Function1 callback;
               // Remembered slots are read in call order. This item-keyed callback must therefore
               // be remembered before the slot-keyed function below; swapping them would pair each
               // cached value with the wrong key.
               if (itemChanged || remembered == empty) {
                  remembered = new LambdaDispatcher(2, item);
                  composer.updateRememberedValue(remembered);
               }

               callback = (Function1)remembered;
               LinkedHashMap indexMap = ViewHolderHelpers.indexMap;
               int slot = this.slot;
               // A slot with no entry in indexMap falls back to index 0. For example, slot 7
               // absent from the map gives index 0, while a mapped slot uses its stored Integer.
               Integer mapped = (Integer)indexMap.get(slot);
               int index;
               if (mapped != null) {
                  index = mapped;
               } else {
                  index = 0;
               }

               boolean slotChanged = composer.changed(slot);
               Object rememberedSlot = composer.rememberedValue();
               Function1 slotFunction;
               // The KindedFunction for this slot is rebuilt only when the slot number changes or
               // on first composition.
               if (slotChanged || rememberedSlot == empty) {
                  rememberedSlot = new KindedFunction(slot, 0);
                  composer.updateRememberedValue(rememberedSlot);
               }

               slotFunction = (Function1)rememberedSlot;
               ViewHolderHelpers.renderDiscoverMore(uiModel, callback, null, index, slotFunction, composer, 0, 4);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
      }
   }
}
