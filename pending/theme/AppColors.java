/*
 * Holds the app's palette as static long values, each produced once by ColorUtils.color from a
 * long argument when the class is initialized. The first ten are set in their field initializers
 * and the rest in the static block, and Java runs these in textual order, so the inline values are
 * already assigned when the block starts.
 */
package theme;

import graphics.ColorUtils;

/**
 * Being abstract with only static members, the class is used through its fields and cannot be
 * instantiated directly.
 */
public abstract class AppColors {
    public static final long black = ColorUtils.color(4278190080L);
    public static final long white = ColorUtils.color(4294967295L);
    public static final long grayF9FAF9 = ColorUtils.color(4294572793L);
    public static final long grayA9A9A9 = ColorUtils.color(4289309097L);
    public static final long blue0B24FB = ColorUtils.color(4278920443L);
    public static final long blueEBEDFF = ColorUtils.color(4293651967L);
    public static final long blue253EFE = ColorUtils.color(4280631038L);
    public static final long redF60D45 = ColorUtils.color(4294315333L);
    public static final long gray444444 = ColorUtils.color(4282664004L);
    public static final long blue2087FF = ColorUtils.color(4280322047L);
    /**
     * These fields are blank finals, so Java requires the static block to assign each exactly
     * once; adding a field here without assigning it there fails to compile.
     */
    public static final long green01873C;
    public static final long errorRed;
    public static final long orangeF6990D;
    public static final long grayEDEDED;
    public static final long gray595959;
    public static final long blueD1D9FF;
    public static final long redFEEBEE;
    public static final long navy11193E;
    public static final long gray171717;
    public static final long grayF2F2F2;
    public static final long grayC4C4CD;
    public static final long gray151515;
    public static final long slate94A3B8;
    public static final long grayE7E7E7;
    public static final long grayFBFBFD;
    public static final long green00FB6E;
    public static final long yellowF8C300;
    public static final long amberD39900;
    public static final long grayAAAFB3;
    public static final long gray81909D;
    public static final long gray262626;
    public static final long orangeCC6D0D;
    public static final long brownA34C00;
    public static final long purple8E5BE0;
    public static final long navy161B45;

    static {
        ColorUtils.color(4280032031L);
        green01873C = ColorUtils.color(4278290236L);
        // Built from the same argument as redF60D45, so it holds the same value whenever
        // ColorUtils.color returns the same result for the same input.
        errorRed = ColorUtils.color(4294315333L);
        orangeF6990D = ColorUtils.color(4294351117L);
        grayEDEDED = ColorUtils.color(4293783021L);
        gray595959 = ColorUtils.color(4284045657L);
        blueD1D9FF = ColorUtils.color(4291942911L);
        redFEEBEE = ColorUtils.color(4294896622L);
        navy11193E = ColorUtils.color(4279310654L);
        gray171717 = ColorUtils.color(4279703319L);
        grayF2F2F2 = ColorUtils.color(4294111986L);
        grayC4C4CD = ColorUtils.color(4291085517L);
        gray151515 = ColorUtils.color(4279571733L);
        slate94A3B8 = ColorUtils.color(4287931320L);
        grayE7E7E7 = ColorUtils.color(4293388263L);
        grayFBFBFD = ColorUtils.color(4294704125L);
        green00FB6E = ColorUtils.color(4278254446L);
        yellowF8C300 = ColorUtils.color(4294492928L);
        amberD39900 = ColorUtils.color(4292057344L);
        grayAAAFB3 = ColorUtils.color(4289376179L);
        gray81909D = ColorUtils.color(4286681245L);
        gray262626 = ColorUtils.color(4280690214L);
        orangeCC6D0D = ColorUtils.color(4291587341L);
        brownA34C00 = ColorUtils.color(4288891904L);
        purple8E5BE0 = ColorUtils.color(4287519712L);
        navy161B45 = ColorUtils.color(4279638853L);
    }
}
