/*
 * Builds ordinal-indexed lookup tables that turn StickersActionType and StickersPrizeType
 * constants into small case numbers for switch statements.
 */
package app.stickers;

import com.renneno.ecommerce.data.api.models.StickersActionType;
import com.renneno.ecommerce.data.api.models.StickersPrizeType;

public abstract class StickersActionEnumMappings {
    public static final int[] $SwitchMap$com$renneno$ecommerce$data$api$models$StickersActionType;
    public static final int[] $SwitchMap$com$renneno$ecommerce$data$api$models$StickersPrizeType;

    static {
        // Sized to the enum's constant count at runtime; any constant not listed keeps the default
        // 0.
        int[] iArr = new int[StickersActionType.values().length];
        try {
            // If the constant no longer exists at runtime, NoSuchFieldError is swallowed and that
            // slot stays 0, so class initialization does not fail.
            iArr[StickersActionType.QR_CODE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StickersActionType.BUTTON_CLICK.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$renneno$ecommerce$data$api$models$StickersActionType = iArr;
        int[] iArr2 = new int[StickersPrizeType.values().length];
        try {
            iArr2[StickersPrizeType.COUPON.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr2[StickersPrizeType.POINTS.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$renneno$ecommerce$data$api$models$StickersPrizeType = iArr2;
    }
}
