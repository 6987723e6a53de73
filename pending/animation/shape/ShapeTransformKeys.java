package animation.shape;

import app.util.DebugDescriptor;

public abstract class ShapeTransformKeys {

    /**
     * The position of each key in this list is the index that selectName returns for it, so
     * reordering the keys changes that mapping.
     */
    public static final DebugDescriptor JSON_KEYS = DebugDescriptor.of("nm", "c", "o", "tr", "hd");
}
