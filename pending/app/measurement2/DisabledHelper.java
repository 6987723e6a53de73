/*
 * Component whose initializeHelper always returns false; it adds nothing else to
 * InitializableComponent.
 */
package app.measurement2;

public final class DisabledHelper extends InitializableComponent {
    public DisabledHelper(AppContext container) {
        super(container);
    }

    @Override
    public final boolean initializeHelper() {
        return false;
    }
}
