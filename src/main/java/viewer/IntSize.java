package viewer;

/**
 * No equals or hashCode override, so two sizes with the same values compare by identity.
 */
public final class IntSize {
    public final int width;
    public final int height;

    public IntSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
