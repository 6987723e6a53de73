/*
 * Size resolver that always yields the shared DescriptionContent constant without suspending, so
 * the continuation is never used. Because every instance yields the same constant, any two
 * RealSizeResolver objects compare equal and share one hash code.
 */
package size;

import coroutines.Continuation;

public final class RealSizeResolver implements SizeResolver {

    @Override
    public final Object size(Continuation continuation) {
        return DescriptionContent.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RealSizeResolver) {
            DescriptionContent size = DescriptionContent.INSTANCE;
            return size.equals(size);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return DescriptionContent.INSTANCE.hashCode();
    }

    @Override
    public final String toString() {
        return "RealSizeResolver(size=" + DescriptionContent.INSTANCE + ')';
    }
}
