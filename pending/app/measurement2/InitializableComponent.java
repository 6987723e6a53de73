package app.measurement2;

import core.CredentialData;

/**
 * Manages component submodule initialization states.
 */
public abstract class InitializableComponent extends CredentialData {
    public boolean initialized;

    public InitializableComponent(AppContext appContext) {
        super(appContext);

        // Every constructed component counts toward the container's total, whether or not it ever
        // initializes.
        final AppContext container = (AppContext) owner;
        container.componentCount++;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * Throws on a second call even if onInitialize returned true, since initialized stays false
     * then.
     */
    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!onInitialize()) {
            final AppContext container = (AppContext) owner;
            container.initializedCount.incrementAndGet();
            initialized = true;
        }
    }

    /**
     * Subclasses need to override this with their initialization process.
     *
     * @return true if the component is not to be marked as initialized here.
     */
    public abstract boolean onInitialize();
}
