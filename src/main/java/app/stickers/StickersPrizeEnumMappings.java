/*
 * Builds an ordinal-indexed StickersPrizeType table for a switch; constants that are unlisted or
 * missing at runtime map to 0.
 */
package app.stickers;

import com.renneno.ecommerce.data.api.models.StickersPrizeType;

public abstract class StickersPrizeEnumMappings {
    public static final int[] $SwitchMap$com$renneno$ecommerce$data$api$models$StickersPrizeType;

    static {
        int[] iArr = new int[StickersPrizeType.values().length];
        try {
            // This order is the reverse of the StickersPrizeType table in
            // StickersActionEnumMappings, so each table is valid only for its own switch.
            iArr[StickersPrizeType.POINTS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[StickersPrizeType.COUPON.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$renneno$ecommerce$data$api$models$StickersPrizeType = iArr;
    }
}
