/*
 * Holds two int constants, both 0, and one shared NavArgDefaultsKt instance.
 */
package app.navigation4;

public abstract class DashboardNavArgs {
    public static final int defaultFlagA = 0;
    public static final int defaultFlagB = 0;
    public static final NavArgDefaultsKt factory = new NavArgDefaultsKt();
}
