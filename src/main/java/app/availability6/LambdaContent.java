package app.availability6;

import app.ui.layout.DialogContentLambda;

/**
 * The icon of the back-in-stock confirmation (AvailabilityNotifyConfirmDialogKt): branch 0 of ComposeLambdaSwitch
 * (which waits in pending with the maps and other parts' code its other branches call), an envelope at 40 sp with
 * 8 dp below it, drawn as the duplicate notice's icon is. The kind is accepted as the caller passes it.
 */
public final class LambdaContent extends DialogContentLambda {
    public LambdaContent(int kind) {
        super("\u2709\ufe0f");
    }
}
