package disk.cache;

import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.Sink;

/**
 * Forwards to the delegate, but makes missing parent directories before writing.
 */
public final class TrackingFileSystem extends ForwardingFileSystem {
    public TrackingFileSystem(FileSystem delegate) {
        super(delegate);
    }

    // Creates the parent directories of the file before opening a sink to it.
    @Override
    public final Sink sink(Path file, boolean mustCreate) throws java.io.IOException {
        Path parent = file.parent();
        // A root path has no parent, so there is nothing to create.
        if (parent != null) {
            this.createDirectories(parent);
        }
        return super.sink(file, mustCreate);
    }
}
