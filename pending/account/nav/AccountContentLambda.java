/*
 * Holds every argument that AccountHeader needs (a title, a message, three flags, a loyalty model,
 * five callbacks and a tag) so that the header can be composed again later by invoking this object
 * with a Composer.
 */
package account.nav;

import com.renneno.ecommerce.ui.modules.account.AccountScreenKt;

import compose.runtime.Composer;
import compose.runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccountContentLambda implements Function2 {
    public final LoyaltyProgramUiModel state;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final String message;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Function0 onClose;
    public final boolean cancelable;
    public final String title;
    public final String tag;
    public final boolean showToolbar;
    public final boolean isDialog;

    /**
     * Arguments are stored by position: s, s2 and s3 become title, message and tag, and b, b2 and
     * b3 become isDialog, showToolbar and cancelable. The five callbacks fill onConfirm, onCancel,
     * onDismiss, onRetry and onClose in that order.
     */
    public AccountContentLambda(final String s, final String s2, final boolean b, final boolean b2, final boolean b3, final LoyaltyProgramUiModel loyaltyProgramUiModel, final Function0 function0, final Function0 function2, final Function0 function3, final Function0 function4, final Function0 function5, final String s3, final int flags) {
        this.title = s;
        this.message = s2;
        this.isDialog = b;
        this.showToolbar = b2;
        this.cancelable = b3;
        this.state = loyaltyProgramUiModel;
        this.onConfirm = function0;
        this.onCancel = function2;
        this.onDismiss = function3;
        this.onRetry = function4;
        this.onClose = function5;
        this.tag = s3;
    }

    @Override
    public final Object invoke (final Object o,final Object o2){
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        int value = ComposerUtils.updateChangedFlags(1);
        // Fields reach AccountHeader in the same order the constructor took them, so reordering
        // either side would silently swap values of the same type.
        AccountScreenKt.AccountHeader(this.title, this.message, this.isDialog, this.showToolbar, this.cancelable, this.state,
                this.onConfirm, this.onCancel, this.onDismiss, this.onRetry, this.onClose, this.tag, composer, value);

        return Unit.INSTANCE;
    }
}
