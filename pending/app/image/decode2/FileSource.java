/*
 * Exposes a file path as an ImageSource whose buffered stream is opened on first request and then
 * reused. One lock object guards the closed flag and the cached stream, so source(),
 * openBufferedSource() and close() never run at the same time. Once close() has run, source() and
 * openBufferedSource() throw IllegalStateException. close() can be called again, and it repeats
 * both close calls because the cached stream field is not cleared.
 */
package app.image.decode2;

import app.io.BufferedFileInput;
import app.io.BufferedInput;
import app.io.FileAccess;
import app.io.FilePath;
import app.io.IoBuffers;

import app.ui.pagecontainer.ContainerUtils;

import kotlin.Unit;

import app.ui5.GalnoVoDialogs;

public final class FileSource implements ImageSource {
    public boolean closed;
    /**
     * Cached stream, null until openBufferedSource() first runs; read and written only while
     * holding lock.
     */
    public BufferedFileInput bufferedSource;
    public final FilePath source;
    public final FileAccess fileSystem;
    public final String path;
    /**
     * Extra resource released together with the stream; when it is null there is nothing extra to
     * close.
     */
    public final AutoCloseable closeable;
    public final Object lock;

    public FileSource(FilePath source, FileAccess fileSystem, String path, AutoCloseable closeable) {
        super();
        this.source = source;
        this.fileSystem = fileSystem;
        this.path = path;
        this.closeable = closeable;
        this.lock = new Object();
    }

    @Override
    public final FilePath source() {
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }

            FilePath current = this.source;
            return current;
        }
    }

    @Override
    public final GalnoVoDialogs metadata() {
        // Always null: this source reports no metadata.
        return null;
    }

    @Override
    public final BufferedInput openBufferedSource() {
        synchronized(this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }

            BufferedFileInput buffered = this.bufferedSource;
            // The first call opens the file through fileSystem and buffers it. Later calls return
            // that same object, so every caller shares one stream.
            if (buffered == null) {
                buffered = IoBuffers.buffer(fileSystem.openSource(source));
                this.bufferedSource = buffered;
            }

            return buffered;
        }
    }

    @Override
    public final void close() {
        synchronized(this.lock) {
            // Set before any resource is released, so a caller that gets the lock after this point
            // finds the source closed.
            this.closed = true;
            BufferedFileInput buffered = this.bufferedSource;
            if (buffered != null) {
                try {
                    buffered.close();
                } catch (RuntimeException e) {
                    // A runtime exception from closing the stream propagates, and the closeable
                    // below is then left unclosed; checked exceptions are ignored.
                    throw e;
                } catch (Exception e) {
                }
            }

            AutoCloseable closeable = this.closeable;
            if (closeable != null) {
                try {
                    ContainerUtils.closeQuietly(closeable);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                }
            }

            Unit unit = Unit.INSTANCE;
        }

    }

    @Override
    public final FileAccess getFileSystem() {
        return this.fileSystem;
    }
}
