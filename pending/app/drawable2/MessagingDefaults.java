/*
 * Static defaults: the fallback ImageLoaderFactory, and the key that this fallback sets to Unit.
 */
package app.drawable2;

import app.ui.holder.TaggedHolder;

import kotlin.Unit;

public abstract class MessagingDefaults {
    public static final MessagingFactory factory = new MessagingFactory();
    public static final TaggedHolder unitKey = new TaggedHolder(10, Unit.INSTANCE);
}
