/*
 * Builds a new push client on each invoke, using the Context held in a ConfigManager. The flag
 * chooses which type is created.
 */
package app.selvirex;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import texture.ConfigManager;

public final class ContextServiceFactory implements Function0 {
    public final ConfigManager context;
    public final int flag;

    public ContextServiceFactory(ConfigManager configManager, int i) {
        this.flag = i;
        this.context = configManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Flag 0 creates a PushClient with a null second argument; any other flag creates a
        // com.jallavo.sdk.push.a_2.
        switch (this.flag) {
            case 0:
                // The held context field is cast to Context, so any other object makes invoke fail
                // with ClassCastException.
                return new pushservice.PushClient((Context) this.context.context, null);
            default:
                return new com.jallavo.sdk.push.a_2((Context) this.context.context);
        }
    }
}
