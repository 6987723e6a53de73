/*
 * Static TaggedHolder keys, each pairing 10 with a value of a different type: Boolean true,
 * EmptyTag.INSTANCE, Double 1.0 and Integer 4.
 */
package app.drawable2;

import app.image.decode2.EmptyTag;
import app.ui.holder.TaggedHolder;

public abstract class SettingKeys {
    public static final TaggedHolder boolKey = new TaggedHolder(10, Boolean.TRUE);
    public static final TaggedHolder defaultKey = new TaggedHolder(10, EmptyTag.INSTANCE);
    public static final TaggedHolder doubleKey = new TaggedHolder(10, Double.valueOf(1.0d));
    public static final TaggedHolder intKey = new TaggedHolder(10, Integer.valueOf(4));
}
