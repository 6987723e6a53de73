/*
 * Renders one of six composable bodies, chosen by a selector fixed at construction, from three
 * captured objects that are cast to that body's parameter types on each call. The composer arrives
 * as the first invoke argument. Only selector 1 reads the second argument, an int of change bits,
 * and decides for itself whether to run or skip its group. The other selectors give their
 * composable a fixed value of ChangedFlags.update(1), or update(385) for selector 3. A wrong
 * pairing of selector and captured objects fails with ClassCastException when invoke runs, not at
 * construction.
 */
package app.stickers;

import com.renneno.ecommerce.data.api.models.StickersActionType;
import com.renneno.ecommerce.ui.modules.account.stickers.StickersScreenKt;
import com.renneno.ecommerce.ui.modules.blog.BlogComposables;
import com.renneno.ecommerce.ui.modules.deeplinklanguage.DeeplinkLanguageDialogKt;
import com.renneno.ecommerce.ui.modules.main.MainActivity;
import com.renneno.ecommerce.ui.modules.survey.start.SurveyStartScreenKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.callbacks.BoundActionFunction;
import deeplink.language.DeeplinkLanguageUiState;
import dispatch.MessageDispatcher;
import easteregg.EasterEggMessage;
import layout.ViewModifier;
import runtime.ChangedFlags;
import runtime.ComposeContext;
import runtime.ComposerCompanion;
import survey.SurveyStartUiState;
import app.util.ComposeSectionUi;
import app.util.ComposeStringUi;

public final class StickersComposeLambda implements Function2 {

    public final int selector;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * The first argument is not stored; only the selector and the three objects affect invoke.
     */
    public StickersComposeLambda(int flags, int i, Object obj, Object obj2, Object obj3) {
        this.selector = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.first;
        Object obj4 = this.second;
        Object obj5 = this.third;
        ComposeContext composer = (ComposeContext) obj;
        switch (this.selector) {
            case 0:
                StickersScreenKt.HowItWorksContent((StickersActionType) obj3, (Function0) obj4, (Function0) obj5, composer, ChangedFlags.update(1));
                return unit;
            case 1:
                EasterEggMessage easterEggMessage = (EasterEggMessage) obj3;
                MessageDispatcher messageDispatcher = (MessageDispatcher) obj4;
                MainActivity mainActivity = (MainActivity) obj5;
                int intValue = ((Number) obj2).intValue();
                // Example: a value of 2 gives intValue & 1 == 0 and makes (intValue & 3) != 2
                // false, while 3 gives 1 and true; when shouldExecute returns false the whole
                // group is skipped.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Remembered handler is rebuilt only when its inputs change
                    boolean inputsChanged = composer.changed(messageDispatcher) | composer.changed(mainActivity);
                    Object handler = composer.rememberedValue();
                    // The non-short-circuit | on the line above makes both changed() calls run on
                    // every pass; EMPTY means nothing has been remembered yet, so the first
                    // composition always builds the handler.
                    if (inputsChanged || handler == ComposerCompanion.EMPTY) {
                        handler = new BoundActionFunction(27, messageDispatcher, mainActivity);
                        composer.updateRememberedValue(handler);
                    }
                    ComposeSectionUi.Content(easterEggMessage, (Function1) handler, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 2:
                DeeplinkLanguageDialogKt.DeeplinkLanguageDialogContent((DeeplinkLanguageUiState) obj3, (Function0) obj4, (Function0) obj5, composer, ChangedFlags.update(1));
                return unit;
            case 3:
                SurveyStartScreenKt.SurveyStartContent((SurveyStartUiState) obj3, (Function1) obj4, (ViewModifier) obj5, composer, ChangedFlags.update(385));
                return unit;
            case 4:
                BlogComposables.BlogCategoryFilter((List) obj3, (Set) obj4, (Function1) obj5, composer, ChangedFlags.update(1));
                return unit;
            default:
                ComposeStringUi.Content((String) obj3, (Integer) obj4, (Function1) obj5, composer, ChangedFlags.update(1));
                return unit;
        }
    }

    /**
     * Convenience constructor for selector 1 that puts the message, dispatcher and activity in the
     * slots case 1 casts them from.
     */
    public StickersComposeLambda(EasterEggMessage easterEggMessage, MessageDispatcher messageDispatcher, MainActivity mainActivity) {
        this.selector = 1;
        this.first = easterEggMessage;
        this.second = messageDispatcher;
        this.third = mainActivity;
    }
}
