/*
 * Supplies the composable body for an upsell tile. Kind 0 wraps a kind 1 copy in
 * AppScaffold.Scaffold. Kind 1 renders AccountMenuKt.UpsellItemCard from the held UI model with
 * two callbacks. Both callbacks are PageContainerCallback instances around the same tile, one with
 * kind 0 and one with kind 1, and each is cached in its own remembered slot of the composer.
 */
package app.ui;

import app.ui.pagecontainer.GraphicTileItem;
import composable.ComposableLambdaFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerEmptyKey;
import theme.AppScaffold;

public final class NavigationLambda implements Function2 {
   public final int kind;
   public final GraphicTileUiModel host;
   public final GraphicTileItem item;

   public NavigationLambda(GraphicTileUiModel host, GraphicTileItem item, int kind) {
      this.kind = kind;
      this.host = host;
      this.item = item;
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
                  ComposableLambdaFactory.composableLambda(958633827, new NavigationLambda(this.host, this.item, 1), composer),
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
               GraphicTileItem tile = this.item;
               // Each remembered slot has its own composer.changed check on the tile, and the
               // checks are read in this order. The primary callback must stay first so that each
               // slot keeps its own cached value.
               boolean invalid = composer.changed(tile);
               Object remembered = composer.rememberedValue();
               ComposerEmptyKey empty = ComposerEmpty.Empty;
               Function0 primaryAction;
               if (invalid || remembered == empty) {
                  remembered = new PageContainerCallback(tile, 0);
                  composer.updateRememberedValue(remembered);
               }

               primaryAction = (Function0)remembered;
               // This second check guards the secondary callback's slot. On first composition that
               // slot holds ComposerEmpty.Empty, so a kind 1 PageContainerCallback is created.
               invalid = composer.changed(tile);
               remembered = composer.rememberedValue();
               Function0 secondaryAction;
               if (invalid || remembered == empty) {
                  remembered = new PageContainerCallback(tile, 1);
                  composer.updateRememberedValue(remembered);
               }

               secondaryAction = (Function0)remembered;
               AccountMenuKt.UpsellItemCard(this.host, primaryAction, secondaryAction, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
      }
   }
}
