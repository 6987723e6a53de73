package com.renneno.ecommerce.ui.modules.donation.rules;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The rules sheet's content as the compiled lambda that {@code app.donation2.DonationRulesComposables} holds (declared
 * nowhere; written from its caller): the sheet's {@code ColumnScope.RulesSheetContent()}.
 */
public final class RulesSheetContent implements Function3<ColumnScope, Composer, Integer, Unit> {
    @Override
    public Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            RulesSheetContentKt.RulesSheetContent(scope, composer, changed & 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
