/*
 * Returns a b_2 decoder only when the requested bitmap config is ARGB_8888 or HARDWARE and the
 * request's source converts to an android ImageDecoder.Source. In every other case create returns
 * null.
 */
package app.image.decode2;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import app.image.cache.CacheKeys;
import app.image.cache.ImageOptions;
import app.image.fetch.SourceResult;

import app.lottie.ImageDecoderSources;

import app.sync.DecodeLimiter;

public final class ImageDecoderFactory implements DecoderFactory {
    /**
     * Handed unchanged to each b_2 this factory creates.
     */
    public final DecodeLimiter fileSystem;

    public ImageDecoderFactory(DecodeLimiter fileSystem) {
        super();
        this.fileSystem = fileSystem;
    }

    @Override
    public final Decoder create(SourceResult request, ImageOptions options) {
        Bitmap.Config config = CacheKeys.getBitmapConfig(options);
        // Any other config, for example RGB_565, skips straight to the null return.
        if (config == Bitmap.Config.ARGB_8888 || config == Bitmap.Config.HARDWARE) {
            ImageDecoder.Source source = ImageDecoderSources.from(request.source, options);
            // ImageDecoderSources.from may yield null; in that case no decoder is made.
            if (source != null) {
                return new coil3.decode.b_2(source, request.source, options, fileSystem);
            }
        }
        return null;
    }

}
