/*
 * Turns a value already held in memory into a decode result, choosing the path by a kind fixed at
 * construction. Kind 0 wraps a Bitmap in a BitmapDrawable. Kind 1 copies a ByteBuffer into a
 * MemoryBuffer and wraps it in a SourceResult tied to the cache directory. Any other kind treats
 * the data as a Drawable, rasterising VectorDrawable and AnimatedDrawable instances. Every result
 * reports DataSource.MEMORY, and decode never uses its continuation, so it finishes without
 * suspending.
 */
package app.image.decode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import app.coroutine.Continuation;
import app.image.bitmap.BitmapConfigs;
import app.image.drawable.AnimatedDrawable;
import app.image.request.CartOverviewDefaultEvent;
import app.image.source.CouponMapper;
import app.io.MemoryBuffer;
import app.util.DrawableUtils;

import coil.decode.DataSource;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class DecodeResultProducer implements Decoder {
    public final int kind;
    public final Object data;
    public final CartOverviewDefaultEvent options;

    /**
     * The argument order (data, options, kind) differs from the field order. The data is only cast
     * inside decode, so a value that does not match the kind throws ClassCastException there, not
     * here.
     */
    public DecodeResultProducer(Object obj, CartOverviewDefaultEvent cartOverviewDefaultEvent, int kind) {
        this.kind = kind;
        this.data = obj;
        this.options = cartOverviewDefaultEvent;
    }

    @Override
    public final Object decode(Continuation continuation) {
        int kind = this.kind;
        DataSource source = DataSource.MEMORY;
        boolean convert = false;
        Object data = this.data;
        CartOverviewDefaultEvent options = this.options;
        switch (kind) {
            case 0:
                {
                    Bitmap bitmap = (Bitmap) data;
                    Resources resources = options.context.getResources();
                    BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                    // The second argument is the conversion flag used by the default branch; it is
                    // false here because the bitmap is used as given.
                    return new ComponentBuilder(drawable, false, source);
                }
            case 1:
                {
                    ByteBuffer buffer = (ByteBuffer) data;
                    MemoryBuffer memoryBuffer;
                    // The finally block runs even when the copy throws, so the buffer's position
                    // is reset either way.
                    try {
                        memoryBuffer = new MemoryBuffer();
                        memoryBuffer.write(buffer);
                    } finally {
                        // rewind so the buffer can be read again
                        ((Buffer) buffer).position(0);
                    }
                    Context context = options.context;
                    Bitmap.Config[] configs = BitmapConfigs.SUPPORTED_CONFIGS;
                    File cacheDir = context.getCacheDir();
                    // mkdirs makes sure the cache directory exists before CouponMapper receives
                    // it; if the directory already exists, the call simply returns false with no
                    // effect.
                    cacheDir.mkdirs();
                    CouponMapper imageSource = new CouponMapper(memoryBuffer, cacheDir, null);
                    return new SourceResult(imageSource, null, source);
                }
            default:
                {
                    Drawable drawable = (Drawable) data;
                    Bitmap.Config[] configs = BitmapConfigs.SUPPORTED_CONFIGS;
                    // Only these two drawable types are rasterised. For example, a BitmapDrawable
                    // keeps convert false and is returned unchanged.
                    if (drawable instanceof VectorDrawable || drawable instanceof AnimatedDrawable) {
                        convert = true;
                    }
                    if (convert) {
                        // The drawable is drawn into a bitmap using the options' config, size,
                        // scale and allowInexactSize. The bitmap is then rewrapped with the
                        // context's resources, so the returned drawable is a new object.
                        Bitmap bitmap = DrawableUtils.toBitmap(drawable, options.config, options.size, options.scale,
                                options.allowInexactSize);
                        Resources resources = options.context.getResources();
                        drawable = new BitmapDrawable(resources, bitmap);
                    }
                    // convert tells the caller whether the returned drawable replaced the input.
                    return new ComponentBuilder(drawable, convert, source);
                }
        }
    }
}
