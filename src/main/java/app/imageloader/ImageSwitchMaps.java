/*
 * Builds at class load a table mapping Logger.Level positions to case numbers 1 through 5, for
 * switch statements on that enum, and publishes it in the one static field. A second table for
 * ImageView.ScaleType is filled the same way in the same block.
 */
package app.imageloader;

import android.widget.ImageView;

import coil3.util.Logger;

public abstract class ImageSwitchMaps {
    /**
     * The field's name refers to Logger.Level, and it is assigned the level table.
     */
    public static final int[] $SwitchMap$coil3$util$Logger$Level;

    // Ordinal lookup tables used by enum switches.
    static {
        // Sized to the enum's constant count; slots never assigned stay 0, which a switch treats
        // as matching no case.
        int[] levelMap = new int[Logger.Level.values().length];
        try {
            // Position i gets i + 1, e.g. position 2 maps to case 3.
            levelMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            levelMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            levelMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            levelMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            levelMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        int[] scaleTypeMap = new int[ImageView.ScaleType.values().length];
        // Each store sits in its own try, so a NoSuchFieldError for one constant leaves the other
        // entries set.
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // scaleTypeMap is built but never published.
        $SwitchMap$coil3$util$Logger$Level = levelMap;
    }
}
