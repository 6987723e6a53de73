package app.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

import app.compose.ComposeCompiled;
import app.compose.ComposeUnits;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The icon of the duplicate back-in-stock notice (AvailabilityNotifyDialogKt): branch 12 of FunctionDispatcher (which
 * waits in pending with the other parts' composables its other branches call), a sweating face at 40 sp with 8 dp
 * below it. The kind is accepted as the caller passes it. The confirmation's envelope (app.availability6.LambdaContent)
 * is the same text in another emoji.
 */
public class DialogContentLambda implements Function2 {
    public final String emoji;

    public DialogContentLambda(int kind) {
        this("\ud83d\ude13");
    }

    protected DialogContentLambda(String emoji) {
        this.emoji = emoji;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The text and modifier are given (flags 54); every other argument keeps its default (mask 262124).
            ComposeCompiled.Text(this.emoji, ComposeUnits.padding(Modifier.Companion, 0f, 0f, 0f, 8f), 0L, null, TextUnitKt.getSp(40), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 262124);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
