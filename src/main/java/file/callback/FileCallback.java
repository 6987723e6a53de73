package file.callback;

import java.io.File;

public interface FileCallback {

    /**
     * Receives the file produced by an operation.
     */
    void accept(File file);
}
