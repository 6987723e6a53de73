/*
 * Exposes a Registry through getEngine and an ImageRequest through getFetcher.
 */
package app.image.cache;

import app.image.core.Registry;

public interface ImageEngine {
    Registry getEngine();

    ImageRequest getFetcher();
}
