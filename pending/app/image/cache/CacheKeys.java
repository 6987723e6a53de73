/*
 * Declares keys for reading and writing image request extras. Each key is a TaggedHolder with
 * first argument 10 and a default value: the default transition factory, the default bitmap
 * config, null twice, TRUE twice and FALSE once. getBitmapConfig reads the BITMAP_CONFIG_KEY extra
 * from an ImageOptions.
 */
package app.image.cache;

import android.graphics.Bitmap;

import app.image.core.Extras;
import app.imageloader.ImageDefaults;
import app.ui.holder.TaggedHolder;

import image.transition.TransitionFactory;

public abstract class CacheKeys {
    public static final TaggedHolder SIZE_KEY = new TaggedHolder(10, TransitionFactory.DEFAULT);
    public static final TaggedHolder BITMAP_CONFIG_KEY = new TaggedHolder(10, ImageDefaults.DEFAULT_BITMAP_CONFIG);
    public static final TaggedHolder NULL_DEFAULT_KEY = new TaggedHolder(10, null);
    public static final TaggedHolder TRUE_DEFAULT_KEY;
    public static final TaggedHolder SECOND_NULL_DEFAULT_KEY;
    public static final TaggedHolder SECOND_TRUE_DEFAULT_KEY;
    public static final TaggedHolder FALSE_DEFAULT_KEY;

    static {
        Boolean enabled;
        // The assignment inside the call lets SECOND_TRUE_DEFAULT_KEY reuse the same Boolean.TRUE
        // reference.
        TRUE_DEFAULT_KEY = new TaggedHolder(10, enabled = Boolean.TRUE);
        SECOND_NULL_DEFAULT_KEY = new TaggedHolder(10, null);
        SECOND_TRUE_DEFAULT_KEY = new TaggedHolder(10, enabled);
        FALSE_DEFAULT_KEY = new TaggedHolder(10, Boolean.FALSE);
    }

    public static final Bitmap.Config getBitmapConfig(ImageOptions imageOptions) {
        // A null extra passes through the cast as null, while a value of any other type throws
        // ClassCastException here.
        return (Bitmap.Config) Extras.getExtra(imageOptions, BITMAP_CONFIG_KEY);
    }
}
