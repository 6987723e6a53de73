/*
 * Supplies the composable body for a social media section. Kind 0 wraps a kind 1 copy in
 * AppScaffold.Scaffold. Kind 1 renders the section's container with
 * PageContainerComposeKt.renderPageContainer, passing onIconClick straight through. Nothing is
 * remembered in the composer, so the callback is taken from the item on each run.
 */
package app.ui;

import app.ui.pagecontainer.SocialMedia;
import composable.ComposableLambdaFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import theme.AppScaffold;

public final class SectionLambda implements Function2 {
   public final int kind;
   public final SocialMedia section;

   public SectionLambda(SocialMedia section, int kind) {
      this.kind = kind;
      this.section = section;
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
                  ComposableLambdaFactory.composableLambda(232106274, new SectionLambda(this.section, 1), composer),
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
            // If shouldExecute returns false, renderPageContainer is not called and skipToGroupEnd
            // is used instead.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               SocialMedia item = this.section;
               PageContainerComposeKt.renderPageContainer(item.container, item.onIconClick, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
      }
   }
}
