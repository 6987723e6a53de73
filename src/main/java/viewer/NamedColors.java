/*
 * Builds, once at class load, a fixed list of five name-to-color pairs: yellow, green, blue, pink
 * and red. Each long is passed to ColorKt.Color and wrapped in a ColorValue.
 */
package viewer;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import androidx.compose.ui.graphics.ColorKt;
import graphics.ColorValue;

public abstract class NamedColors {
    public static final List namedColors;

    static {
        // The pairs keep the order written here, so readers of the list see yellow first and red
        // last.
        List l = CollectionsKt.listOf(
                 new Pair[] {
                                new Pair("yellow" , new ColorValue(ColorKt.Color(4294967192L)))
                                , new Pair("green"  , new ColorValue(ColorKt.Color(4283695036L)))
                                , new Pair("blue"   , new ColorValue(ColorKt.Color(4286639103L)))
                                , new Pair("pink"   , new ColorValue(ColorKt.Color(4294953958L)))
                                , new Pair("red"    , new ColorValue(ColorKt.Color(4294922079L)))
                 }
        );


        namedColors = l;
    }
}
