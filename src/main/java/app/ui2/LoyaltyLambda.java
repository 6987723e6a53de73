package app.ui2;

import app.ui.layout.DialogContentLambda;

/**
 * The military success dialog's icon (declared nowhere; written from app/ui/military/MilitarySuccessScreen, which builds
 * it as kind 9): a check mark, drawn as the build's dialog icons are (DialogContentLambda). The other kinds are built
 * only by files that wait; the kind is accepted as the caller passes it.
 */
public final class LoyaltyLambda extends DialogContentLambda {
    public LoyaltyLambda(int kind) {
        super("\u2713");
    }
}
