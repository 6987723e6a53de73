/*
 * Builds a set of shared default values once, when the class is first initialised. Each value is
 * wrapped in a TaggedHolder whose first argument is 10: an empty list, a CompositeCache over two
 * BoundedCache instances of capacity 4096, Boolean.FALSE and Boolean.TRUE. applyDefaults stores a
 * ChainedCrossfadeFactory under CacheKeys.SIZE_KEY in a builder's extras.
 */
package app.image.cache;

import app.image.memory.BoundedCache;
import app.image.memory.CompositeCache;
import app.ui.holder.TaggedHolder;
import app.util.CapacityChecks;

import image.transition.ChainedCrossfadeFactory;

import kotlin.collections.EmptyList;

public abstract class CacheDefaults {
    public static final TaggedHolder DEFAULT_CACHE_KEY;
    public static final TaggedHolder DEFAULT_BOOLEAN_KEY;
    public static final TaggedHolder DEFAULT_FLAG_KEY;
    public static final TaggedHolder DEFAULT_ENABLED_KEY;

    static {
        EmptyList emptyList = EmptyList.INSTANCE;
        DEFAULT_CACHE_KEY = new TaggedHolder(10, emptyList);
        // Each BoundedCache is preceded by a capacity check on the same 4096 it is then built
        // with.
        CapacityChecks.checkCapacity(4096);
        BoundedCache firstCache = new BoundedCache(4096);
        CapacityChecks.checkCapacity(4096);
        BoundedCache secondCache = new BoundedCache(4096);
        // The two bounded caches are combined in the order they were created.
        CompositeCache compositeCache = new CompositeCache(firstCache, secondCache);
        // Despite the field name, the value held here is the composite cache, not a Boolean.
        DEFAULT_BOOLEAN_KEY = new TaggedHolder(10, compositeCache);
        Boolean bool = Boolean.FALSE;
        DEFAULT_FLAG_KEY = new TaggedHolder(10, bool);
        Boolean enabled = Boolean.TRUE;
        DEFAULT_ENABLED_KEY = new TaggedHolder(10, enabled);
    }

    public static final void applyDefaults(ImageRequestBuilder imageRequestBuilder) {
        TaggedHolder taggedHolder = CacheKeys.SIZE_KEY;
        ChainedCrossfadeFactory chainedCrossfadeFactory = new ChainedCrossfadeFactory(200);
        // SIZE_KEY's own default is TransitionFactory.DEFAULT, so this gives the builder a
        // crossfade factory in place of that default.
        imageRequestBuilder.extras().set(CacheKeys.SIZE_KEY, chainedCrossfadeFactory);


    }
}
