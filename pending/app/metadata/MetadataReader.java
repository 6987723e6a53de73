/*
 * Deserialises phone-number metadata from a stream into the list held by a
 * Phonemetadata$PhoneMetadataCollection. The stream is always closed afterwards. A null stream
 * yields an empty list and an empty result is rejected.
 */
package app.metadata;

import io.michaelrocks.libphonenumber.android.Phonemetadata$PhoneMetadataCollection;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class MetadataReader {
    public static final Logger logger = Logger.getLogger(MetadataReader.class.getName());

    public static List readMetadata(InputStream inputStream) {
        Logger logger2 = logger;
        List readExternal;
        ObjectInputStream objectInputStream = null;
        // A null stream is not an error here; callers get the immutable Collections.EMPTY_LIST.
        if (inputStream == null) {
            return Collections.EMPTY_LIST;
        }
        try {
            try {
                objectInputStream = new ObjectInputStream(inputStream);
                Phonemetadata$PhoneMetadataCollection phonemetadata$PhoneMetadataCollection = new Phonemetadata$PhoneMetadataCollection();
                phonemetadata$PhoneMetadataCollection.readExternal(objectInputStream);
                List list = phonemetadata$PhoneMetadataCollection.d;
                // An empty collection is treated as bad data and is never returned.
                if (!list.isEmpty()) {
                    readExternal = list;
                } else {
                    throw new IllegalStateException("Empty metadata");
                }
            } finally {
                // Closing the ObjectInputStream also closes the wrapped stream. If the
                // ObjectInputStream constructor threw, objectInputStream is still null, so the raw
                // stream is closed directly.
                if (objectInputStream != null) {
                    try {
                        objectInputStream.close();
                    } catch (IOException e) {
                        // Close failures are only logged, so they do not replace the result or an
                        // exception already in flight.
                        logger2.log(Level.WARNING, "Error closing input stream (ignored)", (Throwable) e);
                    }
                } else {
                    try {
                        inputStream.close();
                    } catch (IOException e2) {
                        logger2.log(Level.WARNING, "Error closing input stream (ignored)", (Throwable) e2);
                    }
                }
            }
        } catch (IOException e3) {
            // An IOException from opening or reading becomes unchecked. The IllegalStateException
            // for empty metadata passes through unchanged.
            throw new IllegalStateException("Unable to parse metadata file", e3);
        }
        return readExternal;
    }
}
