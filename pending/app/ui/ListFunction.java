/*
 * Wraps one call to AccountMenuKt.ClickableCodeComponent: the constructor stores four longs, a
 * list, two strings, a boolean and a callback, and invoke passes them on in the same order with
 * the Composer and a changed value.
 */
package app.ui;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListFunction implements Function2 {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final List item;
    public final String label;
    public final String code;
    public final boolean enabled;
    public final Function0 function;

    /**
     * The trailing int is ignored; fields are assigned in parameter order, so swapping arguments
     * at a call site reorders what the component receives without any error.
     */
    public ListFunction(long j, long j2, long j3, long j4, List list, String str, String str2, boolean z, Function0 function0, int unused) {
        this.first = j;
        this.second = j2;
        this.third = j3;
        this.fourth = j4;
        this.item = list;
        this.label = str;
        this.code = str2;
        this.enabled = z;
        this.function = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = ComposerUtils.changedFlags(1);
        AccountMenuKt.ClickableCodeComponent(this.first, this.second, this.third, this.fourth, this.item, this.label, this.code, this.enabled, this.function, composer, changed);
        return Unit.INSTANCE;
    }
}
