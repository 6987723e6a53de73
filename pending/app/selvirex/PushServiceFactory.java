/*
 * Builds a new PushClient on each invoke when flag is 0, and an a_2 for any other flag. It follows
 * the same choice as ContextServiceFactory but reads the Context from a ContextHolder.
 */
package app.selvirex;

import kotlin.jvm.functions.Function0;

public final class PushServiceFactory implements Function0 {
    public final int flag;
    public final ContextHolder holder;

    public PushServiceFactory(ContextHolder contextHolder, int i) {
        this.flag = i;
        this.holder = contextHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.flag) {
            case 0:
                // The second PushClient argument is passed as null.
                return new pushservice.PushClient(this.holder.context, null);
            default:
                return new com.jallavo.sdk.push.a_2(this.holder.context);
        }
    }
}
