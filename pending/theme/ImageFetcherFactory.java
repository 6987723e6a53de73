/*
 * Preview image handler that answers any image request with a ColorImage of the placeholder color,
 * wrapping it both as a painter and as a successful load result.
 */
package theme;

import coil3.decode.DataSource;

import app.coroutine.Continuation;
import app.image.cache.ImageRequest;
import com.renneno.ecommerce.app.image.cache.SuccessResult;

import graphics.ColorUtils;
import graphics.Colors;

import image.ColorImage;
import image.ImageLoader;

import preview.Painters;
import preview.PreviewHandler;
import preview.SuccessState;

public final class ImageFetcherFactory implements PreviewHandler {
    // Resolves every request to a solid color image, reported as loaded from memory.
    @Override
    public final Object handle(ImageLoader imageLoader, ImageRequest imageRequest, Continuation continuation) {
        ColorImage image = new ColorImage(ColorUtils.toArgb(Colors.placeholderColor));
        // The same image instance backs the painter and the SuccessResult; of the request, only
        // its context and the request itself are used.
        return new SuccessState(Painters.asPainter(image, imageRequest.context, 1), new SuccessResult(image, imageRequest, DataSource.MEMORY, null, null, false, false));
    }
}
