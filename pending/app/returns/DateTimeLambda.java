package app.returns;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r5.i_2;
import r5.n_2;

import app.ui.returns.ReturnsComposables;

import theme.AppScaffold;

import z5.f_2;

/**
 * Composable lambda for the return date section: 0 wraps in the scaffold, 1 draws the section, 2
 * redraws it with forced change bits.
 */
public final class DateTimeLambda implements Function2 {
    public final int kind;
    public final DateTimeItem item;

    /**
     * The int argument is ignored; this constructor always builds kind 2.
     */
    public DateTimeLambda(DateTimeItem dateTimeItem, int i) {
        this.kind = 2;
        this.item = dateTimeItem;
    }

    public DateTimeLambda(DateTimeItem dateTimeItem, int i, byte b) {
        this.kind = i;
        this.item = dateTimeItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                n_2 composer = (n_2) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // Uses the three-argument constructor so the nested lambda gets kind 1, not
                    // the fixed kind 2.
                    AppScaffold.show(f_2.c(184235244, new DateTimeLambda(this.item, 1, (byte) 0), composer), composer, 6);
                    break;
                } else {
                    composer.R();
                    break;
                }
            case 1:
                n_2 composer2 = (n_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ReturnsComposables.ReturnDatetimeSection(this.item, composer2, 0);
                    break;
                } else {
                    composer2.R();
                    break;
                }
            default:
                n_2 composer3 = (n_2) obj;
                ((Integer) obj2).intValue();
                // The incoming flags are ignored and replaced by fixed change bits, so this path
                // never skips.
                int changedBits = i_2.A(1);
                ReturnsComposables.ReturnDatetimeSection(this.item, composer3, changedBits);
                break;
        }
        return Unit.INSTANCE;
    }
}
