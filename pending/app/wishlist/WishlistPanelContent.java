/*
 * Captures the arguments of one of two composable calls and makes that call again with a composer:
 * variant 0 runs WishListProductItemContent for a wish-list item, variant 1 runs
 * ButtonDefaults.button. The loosely typed primary, secondary and tertiary fields hold different
 * types per variant, and invoke casts them back to match. Both branches require the second invoke
 * argument to be an Integer and ignore its value.
 */
package app.wishlist;

import com.renneno.ecommerce.ui.modules.wishlist.WishlistScreens;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.layout.ButtonDefaults;
import layout.InfoCard;

import runtime.Composer;
import runtime.ComposerUtils;

import shapes.ShapeSpec;

import ui.Modifier;

public final class WishlistPanelContent implements Function2 {
    public final int variant;
    /**
     * WishlistItemUiModel for variant 0, InfoCard for variant 1.
     */
    public final Object primary;
    public final boolean flag;
    public final Function0 onClick;
    /**
     * Second action for variant 0, ShapeSpec for variant 1.
     */
    public final Object secondary;
    /**
     * Third action for variant 0, the button's content callback for variant 1; typed as Function
     * so both fit.
     */
    public final Function tertiary;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public WishlistPanelContent(WishlistItemUiModel item, boolean flag, Function0 onClick, Function0 secondAction,
            Function0 thirdAction, Modifier modifier, int changedFlags, int defaultFlags) {
        variant = 0;
        primary = item;
        this.flag = flag;
        this.onClick = onClick;
        secondary = secondAction;
        tertiary = thirdAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    WishlistItemUiModel item = (WishlistItemUiModel) primary;
                    Function0 secondAction = (Function0) secondary;
                    Function0 thirdAction = (Function0) tertiary;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Bit 1 is ORed into the captured changed flags before updateChangedFlags,
                    // while defaultFlags passes on unchanged; for example changedFlags 6 becomes
                    // 7.
                    int flags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                    WishlistScreens.WishListProductItemContent(item, flag, onClick, secondAction, thirdAction,
                            modifier, composer, flags, defaultFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    InfoCard infoCard = (InfoCard) primary;
                    ShapeSpec shapeSpec = (ShapeSpec) secondary;
                    Function2 content = (Function2) tertiary;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                    // Same flag handling; here onClick, modifier and flag lead the arguments,
                    // matching the variant-1 constructor order.
                    ButtonDefaults.button(onClick, modifier, flag, infoCard, shapeSpec, content, composer, flags,
                            defaultFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    public WishlistPanelContent(Function0 onClick, Modifier modifier, boolean flag, InfoCard infoCard,
            ShapeSpec shapeSpec, Function2 content, int changedFlags, int defaultFlags) {
        variant = 1;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flag = flag;
        primary = infoCard;
        secondary = shapeSpec;
        tertiary = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
