/*
 * Dials the phone number of the captured store item through the captured context. Any kind value
 * leads to the same dial call, and Unit.INSTANCE is returned.
 */
package app.ecommerce.ui2;

import android.content.Context;

import app.util2.DimensionUtils;
import app.navigation.ProductStoreUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextActionFunction0 implements Function0 {

    public final int kind;
    public final Context context;
    public final ProductStoreUiModel item;

    public ContextActionFunction0(Context context, ProductStoreUiModel item, int kind) {
        this.kind = kind;
        this.context = context;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                String phone = item.phone;
                // The number is read from item when the callback runs, not when it is built.
                DimensionUtils.dial(context, phone);
                return Unit.INSTANCE;
            }
            default: {
                String phone = item.phone;
                DimensionUtils.dial(context, phone);
                return Unit.INSTANCE;
            }
        }
    }
}
