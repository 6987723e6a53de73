/*
 * Composable function object whose type number picks how its stored content is hosted: inside
 * MaterialTheme with the app color scheme, inside AppTheme, inside ContentScope, invoked directly
 * with the default layout scope, or inside ContentHost.
 */
package theme;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.renneno.ecommerce.app.ui.layout.ContentScope;
import com.renneno.ecommerce.app.ui.layout.MaterialThemeKt;

import content.ContentHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout.LayoutScopes;

import runtime.ComposeFlags;
import runtime.Composer;

public final class ThemedContentLambda implements Function2 {
    public final int type;
    public final ComposableLambdaImpl content;

    public ThemedContentLambda(ComposableLambdaImpl content, int type) {
        this.type = type;
        this.content = content;
    }

    // Each type wraps the same composable content in a different host.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (type) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Cases 0 and 3 read the changed bits from obj2, and when shouldExecute is
                    // false the group is skipped and its earlier output kept; for example changed
                    // 2 passes 0 and false, while changed 1 passes 1 and true.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // MaterialTheme receives null for its two middle parameters and 6 as its
                        // changed flags.
                        MaterialThemeKt.MaterialTheme(AppThemeKt.colorScheme, null, null, content, composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    // Cases 1, 2 and the default ignore obj2 and pass fixed flags through
                    // updateChangedFlags, 7 here and 55 for ContentScope.
                    int flags = ComposeFlags.updateChangedFlags(7);
                    AppThemeKt.AppTheme(content, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int flags = ComposeFlags.updateChangedFlags(55);
                    ContentScope.provide(content, composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The changed argument is boxed because content.invoke takes Object
                        // parameters.
                        Integer changedArgument = 6;
                        content.invoke(LayoutScopes.DEFAULT, composer, changedArgument);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int flags = ComposeFlags.updateChangedFlags(7);
                    ContentHost.host(content, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    public ThemedContentLambda(ComposableLambdaImpl content, int unused, int type) {
        this.type = type;
        this.content = content;
    }
}
