/*
 * Resolves a size through a continuation-taking call, and DEFAULT is built once when the interface
 * initializes.
 */
package size;

import coroutines.Continuation;

public interface SizeResolver {
    RealSizeResolver DEFAULT = createDefault();

    public static RealSizeResolver createDefault() {
        DescriptionContent descriptionContent = DescriptionContent.INSTANCE;
        return new RealSizeResolver();
    }

    Object size(Continuation continuation);
}
