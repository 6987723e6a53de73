/*
 * Renders Compose content for an AvatarItem, choosing a branch by kind. Kind 0 wraps a new kind-1
 * instance of this class, sharing the same host, in AppScaffold.Scaffold. Any other kind draws a
 * BlogItem built from the host's container.
 */
package app.ui;

import theme.AppScaffold;
import r5.Composer;
import app.ui.pagecontainer.AvatarItem;
import z5.ComposableLambdaFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda3 implements Function2 {
    public final int kind;
    public final AvatarItem host;

    public ContentLambda3(AvatarItem avatarItem, int i11) {
        kind = i11;
        host = avatarItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (kind) {
            case 0:
                // Passes bit 0 of the flags and whether the low two bits equal 2; a flag value of
                // 2 gives 0 and false. When the composer declines, the group is skipped instead of
                // drawn.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    AppScaffold.Scaffold(
                            ComposableLambdaFactory.composableLambda(-65871718, new ContentLambda3(host, 1), composer),
                            composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Every non-zero kind reaches this branch, not only kind 1.
                    AccountMenuKt.BlogItem(AccountMenuKt.toImageInfo(host.container), null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
