/*
 * Holds a ByteBuffer in a GalnoVoDialogs subtype, keeping the reference exactly as given.
 */
package app.image.decode2;

import java.nio.ByteBuffer;

import app.ui5.GalnoVoDialogs;

public final class ByteBufferSource extends GalnoVoDialogs {
  public final ByteBuffer buffer;

  public ByteBufferSource(ByteBuffer buffer) {
    super();
    this.buffer = buffer;
  }
}
