/*
 * Builds a Decoder from a SourceResult and ImageOptions; factories in this package may return
 * null.
 */
package app.image.decode2;

import app.image.cache.ImageOptions;
import app.image.fetch.SourceResult;

public interface DecoderFactory {
  Decoder create(SourceResult request, ImageOptions options);
}
