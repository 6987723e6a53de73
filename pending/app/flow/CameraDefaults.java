/*
 * Holds one shared Lazy default, created at class load by Factory.create(0).
 */
package app.flow;

import app.util.Factory;
import lazy.Lazy;

public abstract class CameraDefaults {
    public static final Lazy DEFAULT = Factory.create(0);
}
