/*
 * Renders an AppStoriesRectangleItem in one of two modes picked by kind. Kind 0 builds a kind-1
 * copy holding the same item, wraps it with ComposableLambdaFactory.create and hands it to
 * AppScaffold.render, so the rectangle is drawn inside that scaffold. Any other kind draws the
 * rectangle directly from the item's container and onItemClick.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambdaFactory;
import app.ui.pagecontainer.AppStoriesRectangleItem;
import runtime.Composer;
import theme.AppScaffold;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final AppStoriesRectangleItem state;

    public ContentLambda(AppStoriesRectangleItem appStoriesRectangleItem, int kind) {
        this.kind = kind;
        this.state = appStoriesRectangleItem;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        AppStoriesRectangleItem appStoriesRectangleItem = this.state;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // The second argument is false only when the two low bits of the changed value
                // equal 2, as with 2 or 6. When shouldExecute returns false, the group is skipped
                // with skipToGroupEnd.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    AppScaffold.render(ComposableLambdaFactory.create(-1740141316, new ContentLambda(appStoriesRectangleItem, 1), composer), composer, 6);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            // Runs for kind 1, the copy built above, and for any other nonzero kind.
            default:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ComponentUtils.appStoriesRectangle(appStoriesRectangleItem.container, appStoriesRectangleItem.onItemClick, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
