/*
 * Describes image input as a file path, optional metadata, a buffered stream and its file access;
 * implementations are AutoCloseable.
 */
package app.image.decode2;

import app.io.BufferedInput;
import app.io.FileAccess;
import app.io.FilePath;

import app.ui5.GalnoVoDialogs;

public interface ImageSource extends AutoCloseable {

  FilePath source();

  GalnoVoDialogs metadata();

  BufferedInput openBufferedSource();

  FileAccess getFileSystem();
}
