/*
 * Wraps one ContextDelegate, fixed at construction, with no behavior of its own.
 */
package ui.holder2;

import delegates.ContextDelegate;

public final class ContextHolder {
    public final ContextDelegate delegate;

    public ContextHolder(ContextDelegate contextDelegate) {
        this.delegate = contextDelegate;
    }
}
