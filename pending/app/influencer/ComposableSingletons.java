package app.influencer;

import app.availability6.ComposeLambdaSwitch;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.a_2 content;

    public static final int flagOff = 0;
    public static final int flagNone = 0;

    static {
        // Built once when the class loads, so every caller shares this one lambda instance.
        ComposeLambdaSwitch lambda = new ComposeLambdaSwitch(13);
        content = new androidx.compose.runtime.internal.a_2(lambda, -1060154000, false);
    }
}
