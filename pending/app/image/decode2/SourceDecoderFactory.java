/*
 * Builds a new a_2 decoder for every request, with no checks on config or source. The request's
 * source, the options, the DecodeLimiter and the EmptyTag extras are passed through unchanged.
 */
package app.image.decode2;

import app.image.cache.ImageOptions;
import app.image.fetch.SourceResult;
import app.sync.DecodeLimiter;

public final class SourceDecoderFactory implements DecoderFactory {
  public final DecodeLimiter fileSystem;
  public final EmptyTag extras;

  public SourceDecoderFactory(DecodeLimiter fileSystem, EmptyTag extras) {
    super();
    this.fileSystem = fileSystem;
    this.extras = extras;
  }

  @Override
  public final Decoder create(SourceResult request, ImageOptions options) {
    // Never returns null, unlike ImageDecoderFactory.
    return new coil3.decode.a_2(request.source, options, fileSystem, extras);
  }
}
