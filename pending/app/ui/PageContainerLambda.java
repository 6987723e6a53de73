/*
 * Supplies the composable body for a basketball banner. Kind 0 nests a kind 1 copy in
 * AppScaffold.Scaffold. Kind 1 draws PageContainerItemKt.PageContainerItem for the item's
 * container. The item also supplies the showRightArrow flag and the container-click callback, both
 * passed through without being remembered.
 */
package app.ui;

import app.ui.pagecontainer.BasketballBannerItem;
import com.renneno.ecommerce.data.api.models.PageContainer;
import composable.ComposableLambdaFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.ModifierFactory;
import layout.SizeModifiers;
import app.ui5.PageContainerItemKt;
import runtime.Composer;
import theme.AppScaffold;
import ui.ModifierCompanion;

public final class PageContainerLambda implements Function2 {
   public final int kind;
   public final BasketballBannerItem content;

   public PageContainerLambda(BasketballBannerItem content, int kind) {
      this.kind = kind;
      this.content = content;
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
                  ComposableLambdaFactory.composableLambda(-692863502, new PageContainerLambda(this.content, 1), composer),
                  composer,
                  6
               );
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         default:
            composer = (Composer)p0;
            int flags = (Integer)p1;
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
               BasketballBannerItem item = this.content;
               PageContainer container = item.container;
               boolean showRightArrow = item.showRightArrow;
               Function1 onContainerClick = item.onContainerClick;
               // The modifier is built from the inside out. ModifierFactory.paddedBy starts from
               // ModifierCompanion.INSTANCE with 16, and its result is then passed to
               // SizeModifiers.fillWidth with 1.0F, so the padding comes first in the chain.
               PageContainerItemKt.PageContainerItem(
                  SizeModifiers.fillWidth(
                     ModifierFactory.paddedBy(ModifierCompanion.INSTANCE, 16, 0.0F, 2),
                     1.0F
                  ),
                  container,
                  showRightArrow,
                  onContainerClick,
                  composer,
                  6
               );
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
      }
   }
}
