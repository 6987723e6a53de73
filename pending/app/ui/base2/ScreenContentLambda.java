/*
 * One Function2 class serves three nested composable bodies, and kind selects which one runs. Kind
 * 0 provides the owner's screen tracking data through screenTrackerLocal around a kind 1 lambda.
 * Kind 1 renders AppScaffold around a kind 2 lambda. Any other kind asks the owner to handle
 * navigation. Each body runs only when composer.shouldExecute returns true and otherwise calls
 * skipToGroupEnd.
 */
package app.ui.base2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.Composer;
import app.compose.ComposerUtils;
import app.compose.ProvidableLocal;

import app.compose.lambda.ComposableLambdaFactory;

import app.config4.ScreenTrackingKt;
import theme.AppScaffold;

public final class ScreenContentLambda implements Function2 {

  /**
   * Expected to be 0, 1 or another value; every nested lambda carries the same owner.
   */
  public final int kind;

  public final ComposeFragment owner;

  public ScreenContentLambda(ComposeFragment owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (kind) {
      case 0:
        {
          Composer composer = (Composer) composerArg;
          int i = (Integer) changedArg;
          // changedArg is an int of change flags. Bit 0 is passed first, and the second argument
          // is false only when the low two bits equal 2: i == 2 gives false, while i == 3 gives
          // true.
          if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            ProvidableLocal tracker = ScreenTrackingKt.screenTrackerLocal;
            ComposeFragment owner = this.owner;
            // The kind 1 lambda is wrapped with rememberLambda and then passed as the content that
            // sees the provided tracking data.
            ComposerUtils.provideLocal(tracker.provides(owner.getScreenTrackingData()), ComposableLambdaFactory.rememberLambda(-2006363236, new ScreenContentLambda(owner, 1), composer), composer, 56);
          } else {
            composer.skipToGroupEnd();
          }

          return Unit.INSTANCE;
        }

      case 1:
        {
          Composer composer = (Composer) composerArg;
          int i = (Integer) changedArg;
          if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            // The kind 2 lambda becomes the scaffold's content, so navigation runs inside the
            // scaffold.
            AppScaffold.render(ComposableLambdaFactory.rememberLambda(1666525170, new ScreenContentLambda(this.owner, 2), composer), composer, 6);
          } else {
            composer.skipToGroupEnd();
          }

          return Unit.INSTANCE;
        }
    }

    {
      // Reached for every kind other than 0 and 1, including negative values.
      Composer composer = (Composer) composerArg;
      int i = (Integer) changedArg;
      if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
        owner.handleNavigation(0, composer);
      } else {
        composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
    }
  }
}
