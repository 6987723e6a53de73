package widgets;

import androidx.compose.runtime.Composer;

/**
 * A block without parameters that app/callbacks/ComposeLambda's case 18 restarts. No caller, name or comment says
 * what it shows, so it emits nothing.
 */
public final class StaticBlocks {
    private StaticBlocks() {}

    public static void block(int changed, Composer composer) {
    }
}
