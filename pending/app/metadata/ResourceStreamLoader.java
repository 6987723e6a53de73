/*
 * Opens a named resource relative to this class with Class.getResourceAsStream. When nothing is
 * found, it logs a warning and returns null.
 */
package app.metadata;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ResourceStreamLoader implements loading.StreamLoader {
    public static final Logger logger = Logger.getLogger(ResourceStreamLoader.class.getName());

    @Override // loading.StreamLoader
    public final InputStream openResource(String str) {
        InputStream resourceAsStream = ResourceStreamLoader.class.getResourceAsStream(str);
        // Null is still returned after the warning. Passing that null to
        // MetadataReader.readMetadata yields an empty list.
        if (resourceAsStream == null) {
            logger.log(Level.WARNING, "File " + str + " not found");
        }
        return resourceAsStream;
    }
}
