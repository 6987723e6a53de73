/*
 * Wraps an AssetFileDescriptor in a GalnoVoDialogs subtype and stores it exactly as given.
 */
package app.image.decode2;

import android.content.res.AssetFileDescriptor;

import app.ui5.GalnoVoDialogs;

public final class AssetFileSource extends GalnoVoDialogs {
  public final AssetFileDescriptor descriptor;

  public AssetFileSource(AssetFileDescriptor descriptor) {
    super();
    this.descriptor = descriptor;
  }
}
