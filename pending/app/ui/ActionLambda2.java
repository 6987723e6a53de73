/*
 * Supplies the composable body for a video banner entry. Kind 0 builds a new instance with kind 1,
 * wraps it with ComposableLambdaFactory.composableLambda and passes it to AppScaffold.Scaffold.
 * Kind 1 renders the banner through PageContainerComposeKt.renderVideoItem, using the banner UI
 * model, a click callback and the owner's exoPlayerHelper. The owner, the UI model and the item
 * are kept unchanged so that the inner instance can be built from them. The click callback is
 * cached in the composer's remembered slot and rebuilt only when the item changes.
 */
package app.ui;

import actions.ActionHandlerLambda;
import app.ui.pagecontainer.VideoBannerItem;
import composable.ComposableLambdaFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.core.PlayerFactory;
import runtime.Composer;
import runtime.ComposerEmpty;
import theme.AppScaffold;

public final class ActionLambda2 implements Function2 {
   public final int kind;
   public final ExoPlayerViewHolder owner;
   public final VideoBannerUiModel label;
   public final VideoBannerItem action;

   public ActionLambda2(ExoPlayerViewHolder owner, VideoBannerUiModel label, VideoBannerItem action, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.label = label;
      this.action = action;
   }

   @Override
   public Object invoke(Object p0, Object p1) {
      switch (this.kind) {
         case 0:
            Composer composer = (Composer)p0;
            int changed = (Integer)p1;
            // The body runs only when shouldExecute agrees. With changed = 2 the low two bits
            // equal 2, so false is passed as its second argument. When the body does not run,
            // skipToGroupEnd is called instead and nothing is emitted.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // kind 0 wraps the kind 1 content in the app scaffold
               AppScaffold.Scaffold(
                  ComposableLambdaFactory.composableLambda(341786130, new ActionLambda2(this.owner, this.label, this.action, 1), composer),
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
               PlayerFactory playerHelper = this.owner.exoPlayerHelper;
               VideoBannerItem item = this.action;
               // The remembered ActionHandlerLambda is replaced when composer.changed reports a
               // different item. It is also replaced when the slot still holds ComposerEmpty.Empty
               // on first composition, so the callback wraps the current item.
               boolean itemChanged = composer.changed(item);
               Object remembered = composer.rememberedValue();
               if (itemChanged || remembered == ComposerEmpty.Empty) {
                  remembered = new ActionHandlerLambda(19, item);
                  composer.updateRememberedValue(remembered);
               }

               Function0 callback = (Function0)remembered;
               PageContainerComposeKt.renderVideoItem(this.label, callback, playerHelper, null, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
      }
   }
}
