/*
 * Defers one of two choices until invoked. The variant is fixed by which constructor ran. Variant
 * 0 either starts an email activity or calls the fallback. Variant 1 calls one of two stored
 * actions. The flag picks the branch, and the fields are reused with a different meaning in each
 * variant.
 */
package app.prilera;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.renneno.ecommerce.ui.modules.account.prilera.dialog.PrileRaDialogComposables;

import pl.com.renneno.ecommerce.R;

import uc0.c_2;

/**
 * Variant 0 opens an e-mail draft when the flag is set and otherwise runs the fallback;
 * variant 1 runs one of two actions depending on the flag.
 */
public final class EmailOrFallbackAction implements Function0 {

    /**
     * 0 comes from the Context constructor and 1 from the two-action constructor; invoke treats
     * every value other than 0 as variant 1.
     */
    public final int variant;
    public final boolean flag;
    /**
     * Holds the Context in variant 0 and the second Function0 in variant 1, so the cast in invoke
     * is only valid for the matching variant.
     */
    public final Object target;
    public final Function0 action;

    public EmailOrFallbackAction(boolean flag, Context context, Function0 fallback) {
        this.variant = 0;
        this.flag = flag;
        this.target = context;
        this.action = fallback;
    }

    /**
     * The argument order differs from the field order: action goes to the action field and
     * otherAction to target.
     */
    public EmailOrFallbackAction(boolean flag, Function0 action, Function0 otherAction) {
        this.variant = 1;
        this.flag = flag;
        this.action = action;
        this.target = otherAction;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Context context = (Context) this.target;
                boolean sendEmail = this.flag;
                Function0 fallback = this.action;
                if (sendEmail) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"contest@mail.example"});
                    intent.putExtra("android.intent.extra.TEXT", PrileRaDialogComposables.emailTemplate);
                    // startActivity throws when no installed app handles the send intent. The
                    // exception is logged, and a long toast (duration 1) tells the user instead of
                    // crashing.
                    try {
                        context.startActivity(intent);
                    } catch (Exception exception) {
                        c_2.a.e(exception, "Failed to open email client");
                        Toast.makeText(context, R.string.error_no_email_app, 1).show();
                    }
                } else {
                    fallback.invoke();
                }
                return Unit.INSTANCE;
            default:
                boolean useAction = this.flag;
                Function0 otherAction = (Function0) this.target;
                Function0 chosenAction = this.action;
                // A true flag runs the action passed second to the constructor; a false flag runs
                // the one passed third.
                if (useAction) {
                    chosenAction.invoke();
                } else {
                    otherAction.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
