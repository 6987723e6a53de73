/*
 * Two shared field-free instances, distinguishable only by object identity.
 */
package app.rma;

public final class ToggleMode
implements ModeSelector {
    public static final ToggleMode PRIMARY = new ToggleMode();
    public static final ToggleMode SECONDARY = new ToggleMode();
}
