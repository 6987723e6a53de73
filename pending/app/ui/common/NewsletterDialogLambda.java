/*
 * Compose content lambda for the newsletter dialog, where screenIndex selects one of two nested
 * stages. Index 0 builds a new instance of itself with index 1, wraps it through f_2.c and hands
 * it to AppScaffold.render. Index 1 renders ComposeStringUi for the dialog's base view model. Both
 * stages run their work only when composer.O returns true, and call composer.R otherwise.
 */
package app.ui.common;

import com.renneno.ecommerce.ui.modules.newsletter.NewsletterDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.util.ComposeStringUi;
import r5.n_2;
import theme.AppScaffold;
import z5.f_2;

public final class NewsletterDialogLambda implements Function2 {
    public final int screenIndex;
    public final NewsletterDialog dialog;

    public NewsletterDialogLambda(NewsletterDialog dialog, int screenIndex) {
        this.screenIndex = screenIndex;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int screenIndex = this.screenIndex;
        boolean z = false;
        NewsletterDialog dialog = this.dialog;
        n_2 composer = (n_2) obj;
        // The low two bits of these flags decide the gate below. For 2, (2 & 3) == 2 gives false.
        // For 0 or 3 the comparison gives true.
        int intValue = ((Integer) obj2).intValue();
        switch (screenIndex) {
            case 0:
                int i = NewsletterDialog.$stable;
                // The ternary yields true or z, and z is always false here, so this condition is
                // the same as the one in the other branch.
                if (composer.O(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                    AppScaffold.render(f_2.c(-1564220757, new NewsletterDialogLambda(dialog, 1), composer), composer, 6);
                    break;
                } else {
                    composer.R();
                    break;
                }
            // Any index other than 0 takes this branch, including the 1 that case 0 passes in.
            default:
                int stable = NewsletterDialog.$stable;
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    ComposeStringUi.render(dialog.getBaseViewModel(), composer, 0);
                    break;
                } else {
                    composer.R();
                    break;
                }

        }
        return Unit.INSTANCE;
    }
}
