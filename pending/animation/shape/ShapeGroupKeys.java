package animation.shape;

import app.util.DebugDescriptor;

public abstract class ShapeGroupKeys {

    /**
     * The position of each key in this list is the index that selectName returns for it.
     */
    public static final DebugDescriptor JSON_KEYS = DebugDescriptor.of("nm", "hd", "it");
}
