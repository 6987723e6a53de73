/*
 * Supplies the composable body for a tags carousel. Kind 0 places a kind 1 copy inside
 * AppScaffold.Scaffold. Kind 1 turns the item's container into a TagsCarouselUiModel with
 * PageContainerComposeKt.toElementGroup and renders it via renderTagList. The tag-click callback
 * is a LambdaDispatcher built around the item and remembered in the composer.
 */
package app.ui;

import app.ui.pagecontainer.TagsCarouselItem;
import composable.ComposableLambdaFactory;
import app.dispatch.LambdaDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerEmpty;
import theme.AppScaffold;

public final class ElementLambda implements Function2 {
   public final int kind;
   public final TagsCarouselItem element;

   public ElementLambda(TagsCarouselItem element, int kind) {
      this.kind = kind;
      this.element = element;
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
                  ComposableLambdaFactory.composableLambda(543282074, new ElementLambda(this.element, 1), composer),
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
               TagsCarouselItem item = this.element;
               // The element group is rebuilt on every run of this branch, whereas the callback
               // below is reused until the item changes.
               TagsCarouselUiModel uiModel = PageContainerComposeKt.toElementGroup(item.container);
               boolean itemChanged = composer.changed(item);
               Object remembered = composer.rememberedValue();
               // A new dispatcher is created when composer.changed reports a different item, or
               // when the slot is still ComposerEmpty.Empty on first composition; otherwise the
               // cached one is reused.
               if (itemChanged || remembered == ComposerEmpty.Empty) {
                  remembered = new LambdaDispatcher(8, item);
                  composer.updateRememberedValue(remembered);
               }

               Function1 callback = (Function1)remembered;
               PageContainerComposeKt.renderTagList(uiModel, callback, null, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
      }
   }
}
