/*
 * Captures the arguments of one OrderActions call and replays them whenever Compose invokes it as
 * a content lambda with a Composer and an Integer. Nothing is computed here: invoke hands the
 * stored callbacks, strings, date and flags back in the order the constructor received them.
 */
package app.screen;

import java.time.ZonedDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import composeruntime.Composer;
import composeruntime.ComposerUtils;

public final class ScreenContentLambda implements Function2 {
    public final ZonedDateTime date;
    public final String description;
    public final Function0 onBack;
    public final Function0 onNavigate;
    public final Function0 onRetry;
    public final boolean showBack;
    public final boolean showClose;
    public final boolean showLoading;
    public final boolean showNavBar;
    public final boolean showToolbar;
    public final String subtitle;
    public final String title;

    /**
     * Arguments bind by position. The three Function0 callbacks go to onBack, onNavigate and
     * onRetry, then come title, date, subtitle and description, then the five booleans from
     * showNavBar to showLoading.
     */
    public ScreenContentLambda(Function0 function0, Function0 function02, Function0 function03, String str, ZonedDateTime zonedDateTime, String str2, String str3, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, int i) {
        this.onBack = function0;
        this.onNavigate = function02;
        this.onRetry = function03;
        this.title = str;
        this.date = zonedDateTime;
        this.subtitle = str2;
        this.description = str3;
        this.showNavBar = z2;
        this.showToolbar = z3;
        this.showBack = z4;
        this.showClose = z5;
        this.showLoading = z6;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only cast and checked; the changed flags passed on are always
        // updateChangedFlags(1).
        OrderDetailsComposableKt.OrderActions(this.onBack, this.onNavigate, this.onRetry, this.title, this.date, this.subtitle, this.description, this.showNavBar, this.showToolbar, this.showBack, this.showClose, this.showLoading, composer, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
